/*
 * Shows the about page: it hands WiFiBaseActivity the toolbar, title and layout, fills the version
 * row with the installed package's version name, and opens the version-content screen when that
 * row is tapped.
 */
package com.zennora.manager.mvp.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.AboutUsBinding;
import com.zennora.manager.comm.manager.FeatureLauncher;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;

public class AboutUsActivity extends WiFiBaseActivity<AboutUsBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_about_us);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reads versionName from this app's own PackageInfo, requested with flags 0 so no extra
        // data is fetched; if the lookup throws, the stack trace is printed and tvVersion keeps
        // whatever text the layout gives it.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Label and version are joined by a colon with no space, e.g. a label "Version" and
            // versionName "2.1" give "Version:2.1".
            binding.tvVersion.setText(getString(R.string.version_info) + ":" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        binding.tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeatureLauncher.openVersionContent(AboutUsActivity.this);
            }
        });
    }
}
