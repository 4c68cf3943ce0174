/*
 * Adapts Glide to XPopup's image-loader interface. One method downloads a source to a cached file,
 * and the other loads it straight into an ImageView.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.memoryproject.R;

import java.io.File;

public class GlideImageLoader2 implements com.lxj.xpopup.interfaces.XPopupImageLoader {
    @Override
    public File getImageFile(Context context, Object source) {
        try {
            com.bumptech.glide.RequestBuilder<File> targetBuilder = com.bumptech.glide.Glide.with(context).downloadOnly();
            targetBuilder.load(source);
            // submit().get() blocks the calling thread until the download finishes. Any failure is
            // printed and turns into a null return.
            return targetBuilder.submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void loadImage(int maxWidth, Object source, ImageView imageView) {
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is not downscaled. The
        // launcher icon shows until the load completes.
        com.bumptech.glide.Glide.with(imageView).load(source)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).override(Integer.MIN_VALUE))
                .into(imageView);
    }
}
