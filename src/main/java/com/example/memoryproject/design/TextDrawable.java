/*
 * A TextView that shows left, top and right compound drawables at sizes set in XML instead of
 * their own sizes. readAttributes loads the three drawables and their widths and heights.
 * onMeasure applies those sizes as bounds, and onDraw attaches the drawables to the text. The
 * setters swap a drawable and call invalidate to request a redraw.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextDrawable extends AppCompatTextView {
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Context context;
    private int leftWidth;
    private int leftHeight;
    private int rightWidth;
    private int rightHeight;
    private  int topWidth;
    private  int topHeight;
    private Drawable topDrawable;


    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The indexes follow ThemeAttrs.attrIds: the drawables sit at 0, 3 and 6, and each one's
        // height and then width sit in the two slots after it.
        TypedArray ta = context.obtainStyledAttributes(attrs, app.attrs.ThemeAttrs.attrIds);
        leftDrawable = ta.getDrawable(0);
        rightDrawable = ta.getDrawable(3);
        topDrawable = ta.getDrawable(6);

        // Sizes are read only for drawables that are present; the others stay 0. A missing size
        // falls back to 20dp, which is 60px at density 3.0.
        if (leftDrawable!=null) {
            leftWidth = ta.getDimensionPixelOffset(2, dipToPx(context, 20));
            leftHeight = ta.getDimensionPixelOffset(1, dipToPx(context, 20));
        }
        if(rightDrawable!=null){
            rightWidth = ta.getDimensionPixelOffset(5, dipToPx(context, 20));
            rightHeight = ta.getDimensionPixelOffset(4, dipToPx(context, 20));
        }
        if(topDrawable!=null){
            topWidth = ta.getDimensionPixelOffset(8, dipToPx(context, 20));
            topHeight = ta.getDimensionPixelOffset(7, dipToPx(context, 20));
        }
        // The TypedArray is recycled only after every index has been read, because it cannot be
        // used after this call.
        ta.recycle();

    }

    public int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 15dp at density 1.5
        // gives 22.5 + 0.5 = 23.0, which becomes 23 rather than 22.
        return (int) (dip * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setCompoundDrawables keeps each drawable's current bounds, so the sizes come from
        // onMeasure. The bottom slot is always empty.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bounds are set after super.onMeasure, on every measure pass. Each drawable is placed
        // at 0,0 with its configured width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable!=null) {
            leftDrawable.setBounds(0, 0, leftWidth, leftHeight);
        }
        if(rightDrawable!=null){
            rightDrawable.setBounds(0,0,rightWidth, rightHeight);
        }
        if(topDrawable!=null){
            topDrawable.setBounds(0,0,topWidth, topHeight);
        }
    }

    public void setDrawable(Drawable drawable) {
        topDrawable = drawable;
        invalidate();
    }

    public void setDrawableLeft(int leftId) {
        // The resource is loaded through the context stored at construction. The right and top
        // setters use the same approach.
        leftDrawable = context.getResources().getDrawable(leftId);
        invalidate();
    }

    public void setDrawableLeft(Drawable drawable) {
        leftDrawable = drawable;
        invalidate();
    }

    public void setDrawableRight(int rightId) {
        rightDrawable = context.getResources().getDrawable(rightId);
        invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        rightDrawable = drawable;
        invalidate();
    }

    public void setDrawableTop(int topId) {
        topDrawable = context.getResources().getDrawable(topId);
        invalidate();
    }
}
