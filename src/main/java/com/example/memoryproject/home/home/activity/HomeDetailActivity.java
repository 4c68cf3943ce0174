/*
 * Shows a detail page with three fixed local images in a swipeable pager and three action icons.
 * Tapping the comment or share icon slides a full-width popup up from the bottom of the screen.
 * Tapping the like icon swaps its image. Nothing is loaded from the network; all content comes
 * from drawables and layouts.
 */
package com.example.memoryproject.home.home.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.family.ImagePagerAdapter;

import com.example.memoryproject.R;
import com.youth.banner.transformer.BackgroundToForegroundTransformer;

import java.util.ArrayList;

/**
 * 家圈详情
 */

public class HomeDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ImageView commentButton, shareButton, likeButton;

    /**
     * setContentView must have run first, because every findViewById here reads the activity's
     * layout.
     */
    private void initViewAndData() {
        commentButton = findViewById(R.id.detail_pinglun);
        shareButton = findViewById(R.id.detail_zhuanfa);
        likeButton = findViewById(R.id.detail_zan);

        viewPager = findViewById(R.id.details_vp);

        ImageView imageView = new ImageView(this, null);
        imageView.setBackgroundResource(R.drawable.marry);
        ImageView imageView1 = new ImageView(this);
        imageView1.setBackgroundResource(R.drawable.marry1);
        ImageView imageView2 = new ImageView(this);
        imageView2.setBackgroundResource(R.drawable.marry2);
        // The order of adding sets the page order: marry is page 0, marry1 is page 1 and marry2 is
        // page 2.
        ArrayList<ImageView> imageViewArrayList = new ArrayList<>();
        imageViewArrayList.add(imageView);
        imageViewArrayList.add(imageView1);
        imageViewArrayList.add(imageView2);

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, imageViewArrayList);
        viewPager.setAdapter(imagePagerAdapter);

        // The first argument asks ViewPager to draw its pages in reverse order, while the
        // transformer animates each page as it scrolls.
        viewPager.setPageTransformer(true, new BackgroundToForegroundTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame, so this logs once per frame. positionOffset runs
                // from 0 to 1 across a swipe; halfway from page 0 to page 1 it is 0.5.
                Log.e("tag", "this is offset--->" + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_pinglun:
                showCommentPopup();
                break;
            case R.id.detail_zhuanfa:
                showSharePopup();
                break;
            case R.id.detail_zan:
                // Only sets the liked icon. No branch restores it, so further taps leave it
                // unchanged.
                likeButton.setImageResource(R.drawable.zan);
                break;
        }
    }

    private void showSharePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_item, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //关闭弹窗
        Button cancel = view.findViewById(R.id.pop_cancel);

        // Focusable lets the popup receive the back key. A non-null background together with
        // outside touch lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Shown at the bottom of the window with no offset; it is full width and as tall as its
        // content.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Unlike the share popup, this one wires no cancel button, so it closes only on a back press
     * or a tap outside.
     */
    public void showCommentPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pinglunitem, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        // Layout first, then lookups, because initViewAndData finds every view by id in this
        // layout.
        initViewAndData();
    }
}
