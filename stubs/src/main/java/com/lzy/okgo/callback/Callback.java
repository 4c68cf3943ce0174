// Stand-in for OkGo 3.x's com.lzy.okgo.callback.Callback (not served): turns the raw OkHttp
// response into T and receives the outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Called on the OkHttp thread with a successful (2xx) response. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Called on the main thread after onSuccess or onError. */
    void onFinish();
}
