// Stand-in for Skeleton's com.ethanhua.skeleton.SkeletonScreen: a placeholder shown while a
// screen loads; hide() puts the real view back.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
