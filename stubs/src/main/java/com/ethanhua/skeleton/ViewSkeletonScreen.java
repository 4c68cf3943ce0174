// Stand-in for Skeleton's com.ethanhua.skeleton.ViewSkeletonScreen: takes the bound view out of
// its parent and puts the placeholder layout in its place, with a light band sweeping across it
// (the shimmer) while it shows; hide() swaps the real view back.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * The constructor records the bound view's parent and its index in that parent, so the view must
 * already be attached, and Builder.show builds the screen and swaps it in at once; hide swaps back
 * only while the placeholder still sits in that parent, so a second call does nothing.
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final View skeletonView;
    private final ViewGroup parent;
    private final int index;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        parent = (ViewGroup) actualView.getParent();
        index = parent.indexOfChild(actualView);
        Context context = actualView.getContext();
        View placeholder = LayoutInflater.from(context).inflate(builder.layoutRes, parent, false);
        if (builder.shimmer) {
            int color = builder.colorRes != 0 ? ContextCompat.getColor(context, builder.colorRes) : 0x66FFFFFF;
            ShimmerLayout shimmer = new ShimmerLayout(context, color, builder.angle, builder.duration);
            shimmer.addView(placeholder);
            skeletonView = shimmer;
        } else {
            skeletonView = placeholder;
        }
    }

    private void show() {
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, params);
    }

    @Override
    public void hide() {
        if (skeletonView.getParent() == parent) {
            parent.removeView(skeletonView);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int colorRes;
        private boolean shimmer = true;
        private int angle = 20;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** The colour resource of the shimmer band. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** The tilt of the shimmer band, in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** How long one sweep of the shimmer band takes, in milliseconds. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Draws a tilted band of the shimmer colour over its child, moving left to right, over and over. */
    private static final class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint();
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        private final int color;
        private final int angle;
        private float progress;

        ShimmerLayout(Context context, int color, int angle, int duration) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            float band = width / 3f;
            float x = -band + progress * (width + band);
            paint.setShader(new LinearGradient(x, 0, x + band, 0,
                    new int[]{color & 0x00FFFFFF, color, color & 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.rotate(angle, width / 2f, height / 2f);
            canvas.drawRect(-width, -height, 2 * width, 2 * height, paint);
            canvas.restore();
        }
    }
}
