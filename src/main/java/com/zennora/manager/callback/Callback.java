package com.zennora.manager.callback;

/**
 * Receives one result of type T, e.g. one output line of a ping.
 */
public interface Callback<T> {
    void onResult(T result);
}
