package com.example.memoryproject.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: holds the application Context for the whole app and sets up the libraries
 * once. When the system property server.url is set, every HTTP request goes to its scheme, host
 * and port instead of the one written in the URL (path and query stay); Glide loads images
 * through the same client.
 */
public class MyApp extends Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context a() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Utils.init(this);
        OkHttpClient client = createHttpClient();
        OkGo.getInstance().setOkHttpClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String serverUrl = System.getProperty("server.url");
                if (serverUrl == null || serverUrl.isEmpty()) {
                    return chain.proceed(request);
                }
                HttpUrl server = HttpUrl.get(serverUrl);
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
    }
}
