// Stand-in for Umeng's com.umeng.socialize.bean.SHARE_MEDIA (not served): the platforms the app
// authorizes with or shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    QZONE,
    SINA
}
