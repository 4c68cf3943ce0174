// Stand-in for Skeleton's com.ethanhua.skeleton.Skeleton: where a placeholder screen is built.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    /** A placeholder that will stand in the place of this view (which must have a parent). */
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
