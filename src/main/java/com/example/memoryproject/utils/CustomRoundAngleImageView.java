/*
 * Image view that clips its drawing to a rectangle with rounded corners of radius 15 pixels.
 * onLayout caches the view size, and onDraw builds the clip path from those cached values.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {
    float viewWidth;
    float viewHeight;

    /**
     * Delegating to the three-argument constructor already runs init, so init runs twice here; it
     * only sets a layer type, so repeating it changes nothing.
     */
    public CustomRoundAngleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        init(context,attributeSet);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Below API 18, clipPath does not work on hardware-accelerated canvases, so the view falls
        // back to a software layer.
        if (Build.VERSION.SDK_INT < 18) {
            this.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is in raw pixels, not dp, so corners look smaller on denser screens.
        int r = 15;
        // Clipping is skipped for small views: a 20×10 view fails the height test and is drawn
        // square.
        if (viewWidth >= r && viewHeight > r) {
            Path path = new Path();
            // The path runs clockwise from (r,0). Each corner is a quadratic curve with its
            // control point at the true corner, so a 100×50 view has straight top edge points from
            // 15 to 85.
            path.moveTo(r, 0);
            path.lineTo(viewWidth - r, 0);
            path.quadTo(viewWidth, 0, viewWidth, r);
            path.lineTo(viewWidth, viewHeight - r);
            path.quadTo(viewWidth, viewHeight, viewWidth - r, viewHeight);
            path.lineTo(r, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - r);
            path.lineTo(0, r);
            path.quadTo(0, 0, r, 0);
            //裁剪区域
            canvas.clipPath(path);
        }
        // The base draw runs after clipPath so the image is confined to the rounded shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both sizes stay 0 until the first layout, so no clipping happens before it.
        viewWidth = (float)this.getWidth();
        viewHeight = (float)this.getHeight();
    }
}
