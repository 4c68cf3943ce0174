package com.example.memoryproject.design;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.memoryproject.R;

import d.e.a.c_2;

public class FriendsLayerConfig implements c_2 {
    private int offsetX;
    private int offsetY;

    public FriendsLayerConfig(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public int b() {
        return this.offsetX;
    }

    @Override
    public int c() {
        return this.offsetY;
    }

    @Override
    public View d(LayoutInflater inflater) {
        RelativeLayout relativeLayout1 = (RelativeLayout) inflater.inflate(R.layout.layer_frends, null);
        return relativeLayout1;
    }

    @Override
    public int e() {
        return 32;
    }
}
