// Stand-in for Umeng's com.umeng.socialize.media.UMImage (not served): a share thumbnail, from a
// drawable resource or from an image URL or path.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;
    private final String source;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.source = null;
    }

    public UMImage(Context context, String source) {
        this.resourceId = 0;
        this.source = source;
    }
}
