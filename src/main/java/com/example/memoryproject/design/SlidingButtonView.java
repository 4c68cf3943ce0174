/*
 * A horizontal scroll row that snaps, revealing the tv_select_function text as a swipe action.
 * onMeasure finds that view once. Each changed layout resets the scroll to 0 and stores the view's
 * width. When a drag ends or is cancelled, the row scrolls smoothly either fully open or fully
 * closed.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.example.memoryproject.R;

public class SlidingButtonView extends HorizontalScrollView {

    private int menuWidth;
    private boolean initialized = false;
    private TextView functionView;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if(changed){
            this.scrollTo(0,0);
            // The width is taken after super.onLayout has sized the children. A zero width here
            // would make every release snap closed.
            menuWidth = functionView.getWidth();

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // look up the function view once
        if(!initialized){
            functionView = (TextView) findViewById(R.id.tv_select_function);
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("SlidingButtonView", "onTouchEvent: ");
                settleScroll();
                // UP and CANCEL are consumed without calling super, so the base class does not
                // continue the scroll on its own and only settleScroll decides where the row ends
                // up.
                return true;
        }

        return super.onTouchEvent(ev);
    }

    private void settleScroll(){
        // Half the width is the threshold. For a 150px view, offset is 75: a release at scrollX 75
        // opens to 150, and one at 74 returns to 0.
        int offset = menuWidth/2;
        if(getScrollX()>=offset) {
            this.smoothScrollTo(menuWidth,0);
        }else{
            this.smoothScrollTo(0,0);
        }
    }

}
