/*
 * Describes one overlay layer for the guideview library. It inflates the layer_frends layout and
 * reports a fixed anchor and fit position. It also passes on the X and Y offsets from the
 * constructor unchanged, and the library reads all of these to place the layer next to the view
 * being highlighted.
 */
package com.example.memoryproject.design;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.memoryproject.R;

import com.binioter.guideview.Component;

public class FriendsLayerConfig implements Component {
    private int offsetX;
    private int offsetY;

    public FriendsLayerConfig(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public int getAnchor() {
        return 2;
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
        RelativeLayout relativeLayout1 = (RelativeLayout) inflater.inflate(R.layout.layer_frends, null);
        return relativeLayout1;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
