package com.zennora.manager.mvp.presenter.contract;

/**
 * Speed test phases as SpeedTestFragment chains them: startPing, startDownload, startUpload, and
 * cancel for a run still going.
 */
public interface SpeedTestPresenter {

    void startPing();

    void startUpload();

    void startDownload();

    void cancel();
}
