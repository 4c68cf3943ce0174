/*
 * Describes a guideview overlay layer built from the yindao1 layout, with a fixed anchor and fit
 * position and the constructor's offsets passed through unchanged. Each time the library asks for
 * the view, a new layout is inflated and an animation starts on its yindao_ss image.
 */
package com.example.memoryproject.design;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.UiHelper;

import com.binioter.guideview.Component;

public class GuideLayerConfig implements Component {
    private int offsetX;
    private int offsetY;

    public GuideLayerConfig(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getXOffset() {
        return this.offsetX;
    }

    @Override
    public int getYOffset() {
        return this.offsetY;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        RelativeLayout relativeLayout1 = (RelativeLayout) inflater.inflate(R.layout.yindao1, null);
        ImageView yindao_ss = relativeLayout1.findViewById(R.id.yindao_ss);
        // The animation is taken from UiHelper and started at once on the new image. Each call to
        // getView therefore runs it on a freshly inflated layer.
        Animation loadAnimation = UiHelper.getInstance().loadAnimation(relativeLayout1.getContext(), 11);
        yindao_ss.startAnimation(loadAnimation);
        return relativeLayout1;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
