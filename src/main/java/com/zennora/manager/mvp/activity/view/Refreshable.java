/*
 * Single no-argument callback, onUpdate, which passes no data to its implementer.
 */
package com.zennora.manager.mvp.activity.view;

public interface Refreshable {
    void onUpdate();
}
