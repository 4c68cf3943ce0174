// Stand-in for OkGo 3.x's com.lzy.okgo.request.PostRequest (not served): a POST with the body
// BodyRequest builds.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
