// Stand-in for UpdateAppUtils' (teprinciple, 2.x) listener.UpdateDownloadListener (not served):
// the progress of the APK download, reported on the main thread.
package listener;

public interface UpdateDownloadListener {

    void onStart();

    /** Percent done, 0 to 100. */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
