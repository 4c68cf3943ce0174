/*
 * A horizontal scroll row that snaps: when a drag ends, it settles either fully scrolled to reveal
 * the ll_btn_group button group or back at the start. onMeasure looks the group up once. onLayout
 * then resets the scroll and records the group's width whenever the layout changes, and the touch
 * handler uses that width to choose where to settle.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.memoryproject.R;

public class SlidingButtonGroupView extends HorizontalScrollView {

    private int menuWidth;
    private boolean initialized = false;
    private LinearLayout buttonGroup;

    public SlidingButtonGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if(changed){
            this.scrollTo(0,0);
            // The width is read after super.onLayout, once the group has its laid-out size. The
            // scroll is reset first, so any re-layout shows the closed position.
            menuWidth = buttonGroup.getWidth();

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!initialized){
            buttonGroup = (LinearLayout) findViewById(R.id.ll_btn_group);
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("SlidingButtonGroupView", "onTouchEvent: ");
                settleScroll();
                // Returning true without calling super for UP and CANCEL keeps
                // HorizontalScrollView's own end-of-drag handling from running, so only the snap
                // scroll moves the row.
                return true;
        }

        return super.onTouchEvent(ev);
    }

    private void settleScroll(){
        // Snaps to the nearer end. With a 200px group, a release at scrollX 100 or more opens it
        // fully, and a release below 100 closes it.
        int offset = menuWidth/2;
        if(getScrollX()>=offset) {
            this.smoothScrollTo(menuWidth,0);
        }else{
            this.smoothScrollTo(0,0);
        }
    }

}
