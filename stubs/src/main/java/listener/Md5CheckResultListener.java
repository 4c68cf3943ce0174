// Stand-in for UpdateAppUtils' (teprinciple, 2.x) listener.Md5CheckResultListener (not served):
// told after a download whether the APK is signed like the installed app.
package listener;

public interface Md5CheckResultListener {

    void onResult(boolean result);
}
