package com.zennora.manager.mvp.presenter;

import android.app.Activity;

import com.zennora.manager.mvp.data.model.RouterDataModel;
import com.zennora.manager.mvp.data.model.contract.EntryProvider;
import com.zennora.manager.mvp.fragment.callback.ItemListView;

/**
 * Hands the default router logins from the model to the password list.
 */
public class PasswordPresenter {
    private final EntryProvider model;

    public PasswordPresenter(Activity activity) {
        model = new RouterDataModel(activity);
    }

    /**
     * Delivers the entries at once: the file is small and ships with the app.
     */
    public void attachView(ItemListView view) {
        view.showItems(model.getEntries());
    }
}
