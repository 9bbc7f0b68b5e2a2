package com.zennora.manager.mvp.presenter.contract;

/**
 * Speed test phases as SpeedTestFragment chains them: startScan pings, pause measures the
 * download, stopScan the upload, and resume cancels a run still going.
 */
public interface SpeedTestPresenter {

    void startScan();

    void stopScan();

    void pause();

    void resume();
}
