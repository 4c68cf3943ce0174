// Stand-in for Banner 1.4's com.youth.banner.listener.OnBannerListener: told which banner page was
// tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
