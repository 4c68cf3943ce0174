// Stand-in for UpdateAppUtils (teprinciple, 2.x; package update), which is not served: update()
// shows a dialog with the update's title and content; "update now" downloads the APK through
// OkHttp, with the progress on the dialog's button and in a notification, and reports start,
// progress, finish or error to the app's listener on the main thread. After a download it tells
// the MD5 listener whether the APK is signed like the installed app.
package update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UpdateAppUtils {

    private static final String CHANNEL_ID = "update_app";
    private static final int NOTIFICATION_ID = 0x5501;
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    /** The context given to init: the dialog is shown on it, so it must be an Activity. */
    private static Context context;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The dialog here is a plain Dialog built on this context, so an application context makes
     * update() fail when the dialog is shown; the library shows its own activity and works with
     * one.
     */
    public static void init(Context context) {
        UpdateAppUtils.context = context;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener md5CheckResultListener) {
        this.md5CheckResultListener = md5CheckResultListener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener updateDownloadListener) {
        this.updateDownloadListener = updateDownloadListener;
        return this;
    }

    public void update() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        if (uiConfig.getUpdateLogoImgRes() != null) {
            ImageView logo = new ImageView(context);
            logo.setImageResource(uiConfig.getUpdateLogoImgRes());
            logo.setAdjustViewBounds(true);
            root.addView(logo);
        }
        TextView title = new TextView(context);
        title.setText(updateTitle);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        TextView content = new TextView(context);
        content.setText(updateContent);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        final Button updateButton = new Button(context);
        updateButton.setText("立即更新");
        if (uiConfig.getUpdateBtnBgColor() != null) {
            updateButton.setBackgroundColor(uiConfig.getUpdateBtnBgColor());
            updateButton.setTextColor(Color.WHITE);
        }
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Off WiFi this only shows a toast and downloads anyway; the library asks in a
                // dialog whether to go on over mobile data.
                if (updateConfig.getCheckWifi() && !isOnWifi()) {
                    Toast.makeText(context, "当前不是WiFi网络，正在使用移动数据下载", Toast.LENGTH_SHORT).show();
                }
                download(dialog, updateButton);
            }
        });
        root.addView(updateButton);
        Button laterButton = new Button(context);
        laterButton.setText("暂不更新");
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(laterButton);

        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void download(final Dialog dialog, final Button updateButton) {
        updateButton.setEnabled(false);
        if (updateDownloadListener != null) {
            updateDownloadListener.onStart();
        }
        showProgress(0);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String name = Uri.parse(apkUrl).getLastPathSegment();
        final File apk = new File(dir != null ? dir : context.getCacheDir(), name != null ? name : "update.apk");
        client.newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e, updateButton);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response raw = response) {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    }
                    ResponseBody body = raw.body();
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateButton.setText("下载中 " + percent + "%");
                                        showProgress(percent);
                                        if (updateDownloadListener != null) {
                                            updateDownloadListener.onDownload(percent);
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (IOException e) {
                    failed(e, updateButton);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager().cancel(NOTIFICATION_ID);
                        // Nothing is installed after the download: the file stays in the app's
                        // downloads folder and only the listeners hear of it, while the library
                        // goes on to open the installer for the APK.
                        dialog.dismiss();
                        if (updateDownloadListener != null) {
                            updateDownloadListener.onFinish();
                        }
                        if (updateConfig.getNeedCheckMd5() && md5CheckResultListener != null) {
                            md5CheckResultListener.onResult(signedLikeInstalledApp(apk));
                        }
                    }
                });
            }
        });
    }

    private void failed(final Throwable e, final Button updateButton) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notificationManager().cancel(NOTIFICATION_ID);
                updateButton.setEnabled(true);
                updateButton.setText("立即更新");
                if (updateDownloadListener != null) {
                    updateDownloadListener.onError(e);
                }
            }
        });
    }

    private void showProgress(int percent) {
        NotificationManager manager = notificationManager();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = updateConfig.getNotifyImgRes() != 0 ? updateConfig.getNotifyImgRes() : context.getApplicationInfo().icon;
        builder.setSmallIcon(icon)
                .setContentTitle(updateTitle)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private boolean isOnWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private boolean signedLikeInstalledApp(File apk) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo downloaded = packageManager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo installed = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return downloaded != null && downloaded.signatures != null
                    && Arrays.equals(downloaded.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
