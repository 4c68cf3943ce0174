// Stand-in for OkGo 3.x's com.lzy.okgo.cache.CacheMode (not served). No response cache is kept
// here: DEFAULT leaves caching to the OkHttpClient's HTTP rules, NO_CACHE always asks the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
