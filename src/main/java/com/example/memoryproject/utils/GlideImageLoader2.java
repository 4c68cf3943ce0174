package com.example.memoryproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.memoryproject.R;

import java.io.File;

public class GlideImageLoader2 implements d.p.b.i.i_2 {
    @Override
    public File a(Context context, Object source) {
        try {
            com.bumptech.glide.i_2<File> targetBuilder = com.bumptech.glide.b_2.t(context).q();
            targetBuilder.C0(source);
            return targetBuilder.G0().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void b(int maxWidth, Object source, ImageView imageView) {
        com.bumptech.glide.b_2.u(imageView).w(source)
                .a(new com.bumptech.glide.q.h_2().X(R.mipmap.ic_launcher).U(Integer.MIN_VALUE))
                .y0(imageView);
    }
}
