// Stand-in for GuideView's (binioter) com.binioter.guideview.Guide (not served): show(Activity)
// lays a mask over the activity's window, with a rounded hole around the target view and each
// component placed beside or over the target; a tap dismisses it. Shown and dismissed are
// reported to the builder's listener.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class Guide {

    private final View targetView;
    private final int alpha;
    private final int highTargetCorner;
    private final int highTargetPadding;
    private final boolean overlayTarget;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private final List<Component> components;
    private MaskView maskView;

    Guide(View targetView, int alpha, int highTargetCorner, int highTargetPadding, boolean overlayTarget,
          GuideBuilder.OnVisibilityChangedListener listener, List<Component> components) {
        this.targetView = targetView;
        this.alpha = alpha;
        this.highTargetCorner = highTargetCorner;
        this.highTargetPadding = highTargetPadding;
        this.overlayTarget = overlayTarget;
        this.listener = listener;
        this.components = components;
    }

    public void show(Activity activity) {
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            view.setTag(component);
            maskView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    /**
     * Unlike the library's Guide, where dismiss() is public so a caller can close the guide
     * itself, this stub keeps it private: only a tap on the mask closes the guide here.
     */
    private void dismiss() {
        if (maskView == null || maskView.getParent() == null) {
            return;
        }
        ((ViewGroup) maskView.getParent()).removeView(maskView);
        maskView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private final class MaskView extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /** The hole around the target, in this view's coordinates. */
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] target = new int[2];
            int[] mask = new int[2];
            targetView.getLocationInWindow(target);
            getLocationInWindow(mask);
            float padding = highTargetPadding * density;
            hole.set(target[0] - mask[0] - padding, target[1] - mask[1] - padding,
                    target[0] - mask[0] + targetView.getWidth() + padding,
                    target[1] - mask[1] + targetView.getHeight() + padding);
            int width = right - left;
            int height = bottom - top;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = (int) hole.left - w;
                        y = fit(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) hole.right;
                        y = fit(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), hole.left, hole.right, w);
                        y = (int) hole.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component.getFitPosition(), hole.left, hole.right, w);
                        y = (int) hole.bottom;
                        break;
                    default:
                        x = fit(component.getFitPosition(), hole.left, hole.right, w);
                        y = fit(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                }
                x += (int) (component.getXOffset() * density);
                y += (int) (component.getYOffset() * density);
                // Kept inside the mask so that every component stays on screen.
                x = Math.max(0, Math.min(x, width - w));
                y = Math.max(0, Math.min(y, height - h));
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_START) {
                return (int) start;
            }
            if (fitPosition == Component.FIT_END) {
                return (int) end - size;
            }
            return (int) ((start + end - size) / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float corner = highTargetCorner * density;
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!overlayTarget && hole.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
