// Stand-in for XPopup 2.x's com.lxj.xpopup.interfaces.XPopupImageLoader: the app's loader that the
// image viewer popup draws its picture with.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
