// Stand-in for the maker's utils library (not served): toasts and main-thread posting.
package com.zennora.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    /** Shows the string resource from any thread. */
    public static void show(final int resId) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtils.getContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the text from any thread. */
    public static void show(final String text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Runs at once when called on the main thread, otherwise posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /** Always posts to the main looper, even from the main thread. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
