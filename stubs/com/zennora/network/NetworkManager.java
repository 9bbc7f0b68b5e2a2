// Stand-in for the maker's network library (not served): keeps the application context.
package com.zennora.network;

import android.content.Context;

public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private Context context;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
