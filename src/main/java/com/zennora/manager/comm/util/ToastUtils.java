package com.zennora.manager.comm.util;

import com.zennora.utils.ToastUtil;

/**
 * Short toasts from any thread, shown on the main thread with the application context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        ToastUtil.show(text);
    }
}
