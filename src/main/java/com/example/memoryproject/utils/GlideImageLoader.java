/*
 * Banner image loader that hands any Glide-loadable path, such as a URL, file or resource, to
 * Glide and shows the image in the view with corners rounded by 20 pixels.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
