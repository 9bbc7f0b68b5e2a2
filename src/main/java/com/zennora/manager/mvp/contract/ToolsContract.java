package com.zennora.manager.mvp.contract;

/**
 * Scan control for the tools tab, with separate pause and resume.
 */
public interface ToolsContract {

    void startScan();

    void stopScan();

    void pause();

    void resume();
}
