// Stand-in for GuideView's (binioter) com.binioter.guideview.GuideBuilder (not served): collects
// the target view, the look of the mask and the components, and creates the Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    private final List<Component> components = new ArrayList<>();
    private View targetView;
    private int alpha = 255;
    private int highTargetCorner;
    private int highTargetPadding;
    private boolean overlayTarget;
    private OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Opacity of the mask, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Corner radius of the hole around the target, in dp. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /** Space between the target and the edge of its hole, in dp. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    /** true: touches on the target are taken by the guide too; false: they reach the target. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(targetView, alpha, highTargetCorner, highTargetPadding, overlayTarget,
                onVisibilityChangedListener, new ArrayList<>(components));
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
