/*
 * Text view whose glyphs are painted with a four-color horizontal gradient that keeps sliding
 * across the text. onSizeChanged builds the gradient and matrix once a width is known. After that,
 * each onDraw shifts the gradient and schedules the next redraw 50 ms later.
 */
package com.example.memoryproject.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class NenoTextview extends TextView {
    private Paint paint;
    private LinearGradient gradient;
    private Matrix matrix;
    int viewWidth;
    int translateX = 0;


    public NenoTextview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            // Steps a tenth of the width per frame. With width 200 it goes 0, 20 … 200, then 220
            // exceeds the width and wraps to -100.
            translateX += viewWidth/10;
            if (translateX>viewWidth)translateX = -viewWidth/2;
            matrix.setTranslate(translateX,0);
            gradient.setLocalMatrix(matrix);
            // Each draw schedules the next, so the animation continues as long as the view keeps
            // drawing.
            postInvalidateDelayed(50);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero width is used; later size changes keep the original gradient
        // span.
        if (viewWidth==0){
            viewWidth = getMeasuredWidth();
            if (viewWidth>0){
                paint = getPaint();
                // The colors are ARGB. With null positions they are spaced evenly, and CLAMP
                // repeats the edge colors outside the span while the gradient is shifted.
                gradient = new LinearGradient(
                    0,
                    0,
                    viewWidth,
                    0,
                    new int[]{0xff0000ff, 0xffffff00, 0xffff0000, 0xff00ff00},
                    null,
                    Shader.TileMode.CLAMP
                );
                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }
    }
}
