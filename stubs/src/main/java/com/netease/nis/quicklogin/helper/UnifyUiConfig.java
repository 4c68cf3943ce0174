// Stand-in for NetEase Yidun's com.netease.nis.quicklogin.helper.UnifyUiConfig (not served): the
// look of the one-tap login page, collected by its Builder. The page is never shown here (no
// carrier number, see QuickLogin), so the settings are only kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.listener.MaskNumberListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each Builder setter stores its argument in an insertion-ordered map under the setter's own name,
 * so a second call for the same key replaces the earlier value and keeps its place. addCustomView
 * appends one record per call, duplicates included. build copies the map and the list into
 * read-only collections, so Builder calls made after build do not reach a built config, and the
 * Context passed to build is not used.
 */
public class UnifyUiConfig {

    private final Map<String, Object> settings;
    private final MaskNumberListener maskNumberListener;
    private final List<CustomView> customViews;

    private UnifyUiConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        maskNumberListener = builder.maskNumberListener;
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** A view the app adds to the page, with its id, position type and click listener. */
    private static final class CustomView {
        final View view;
        final String viewId;
        final int positionType;
        final LoginUiHelper.CustomViewListener listener;

        CustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.viewId = viewId;
            this.positionType = positionType;
            this.listener = listener;
        }
    }

    public static class Builder {

        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private MaskNumberListener maskNumberListener;

        private Builder set(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setMaskNumberListener(MaskNumberListener maskNumberListener) {
            this.maskNumberListener = maskNumberListener;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return set("statusBarColor", statusBarColor);
        }

        public Builder setStatusBarDarkColor(boolean statusBarDarkColor) {
            return set("statusBarDarkColor", statusBarDarkColor);
        }

        public Builder setNavigationTitle(String navigationTitle) {
            return set("navigationTitle", navigationTitle);
        }

        public Builder setNavigationTitleColor(int navigationTitleColor) {
            return set("navigationTitleColor", navigationTitleColor);
        }

        public Builder setNavigationBackgroundColor(int navigationBackgroundColor) {
            return set("navigationBackgroundColor", navigationBackgroundColor);
        }

        public Builder setNavigationIcon(String navigationIcon) {
            return set("navigationIcon", navigationIcon);
        }

        public Builder setNavigationBackIconWidth(int navigationBackIconWidth) {
            return set("navigationBackIconWidth", navigationBackIconWidth);
        }

        public Builder setNavigationBackIconHeight(int navigationBackIconHeight) {
            return set("navigationBackIconHeight", navigationBackIconHeight);
        }

        public Builder setHideNavigation(boolean hideNavigation) {
            return set("hideNavigation", hideNavigation);
        }

        public Builder setLogoIconName(String logoIconName) {
            return set("logoIconName", logoIconName);
        }

        public Builder setLogoWidth(int logoWidth) {
            return set("logoWidth", logoWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return set("logoHeight", logoHeight);
        }

        public Builder setLogoXOffset(int logoXOffset) {
            return set("logoXOffset", logoXOffset);
        }

        public Builder setLogoTopYOffset(int logoTopYOffset) {
            return set("logoTopYOffset", logoTopYOffset);
        }

        public Builder setHideLogo(boolean hideLogo) {
            return set("hideLogo", hideLogo);
        }

        public Builder setMaskNumberColor(int maskNumberColor) {
            return set("maskNumberColor", maskNumberColor);
        }

        public Builder setMaskNumberSize(int maskNumberSize) {
            return set("maskNumberSize", maskNumberSize);
        }

        public Builder setMaskNumberXOffset(int maskNumberXOffset) {
            return set("maskNumberXOffset", maskNumberXOffset);
        }

        public Builder setMaskNumberTopYOffset(int maskNumberTopYOffset) {
            return set("maskNumberTopYOffset", maskNumberTopYOffset);
        }

        public Builder setMaskNumberBottomYOffset(int maskNumberBottomYOffset) {
            return set("maskNumberBottomYOffset", maskNumberBottomYOffset);
        }

        public Builder setSloganSize(int sloganSize) {
            return set("sloganSize", sloganSize);
        }

        public Builder setSloganColor(int sloganColor) {
            return set("sloganColor", sloganColor);
        }

        public Builder setSloganXOffset(int sloganXOffset) {
            return set("sloganXOffset", sloganXOffset);
        }

        public Builder setSloganTopYOffset(int sloganTopYOffset) {
            return set("sloganTopYOffset", sloganTopYOffset);
        }

        public Builder setSloganBottomYOffset(int sloganBottomYOffset) {
            return set("sloganBottomYOffset", sloganBottomYOffset);
        }

        public Builder setLoginBtnText(String loginBtnText) {
            return set("loginBtnText", loginBtnText);
        }

        public Builder setLoginBtnTextColor(int loginBtnTextColor) {
            return set("loginBtnTextColor", loginBtnTextColor);
        }

        public Builder setLoginBtnBackgroundRes(String loginBtnBackgroundRes) {
            return set("loginBtnBackgroundRes", loginBtnBackgroundRes);
        }

        public Builder setLoginBtnWidth(int loginBtnWidth) {
            return set("loginBtnWidth", loginBtnWidth);
        }

        public Builder setLoginBtnHeight(int loginBtnHeight) {
            return set("loginBtnHeight", loginBtnHeight);
        }

        public Builder setLoginBtnTextSize(int loginBtnTextSize) {
            return set("loginBtnTextSize", loginBtnTextSize);
        }

        public Builder setLoginBtnXOffset(int loginBtnXOffset) {
            return set("loginBtnXOffset", loginBtnXOffset);
        }

        public Builder setLoginBtnTopYOffset(int loginBtnTopYOffset) {
            return set("loginBtnTopYOffset", loginBtnTopYOffset);
        }

        public Builder setLoginBtnBottomYOffset(int loginBtnBottomYOffset) {
            return set("loginBtnBottomYOffset", loginBtnBottomYOffset);
        }

        public Builder setPrivacyTextStart(String privacyTextStart) {
            return set("privacyTextStart", privacyTextStart);
        }

        public Builder setProtocolText(String protocolText) {
            return set("protocolText", protocolText);
        }

        public Builder setProtocolLink(String protocolLink) {
            return set("protocolLink", protocolLink);
        }

        public Builder setProtocol2Text(String protocol2Text) {
            return set("protocol2Text", protocol2Text);
        }

        public Builder setProtocol2Link(String protocol2Link) {
            return set("protocol2Link", protocol2Link);
        }

        public Builder setPrivacyTextColor(int privacyTextColor) {
            return set("privacyTextColor", privacyTextColor);
        }

        public Builder setPrivacyProtocolColor(int privacyProtocolColor) {
            return set("privacyProtocolColor", privacyProtocolColor);
        }

        public Builder setHidePrivacyCheckBox(boolean hidePrivacyCheckBox) {
            return set("hidePrivacyCheckBox", hidePrivacyCheckBox);
        }

        public Builder setPrivacyXOffset(int privacyXOffset) {
            return set("privacyXOffset", privacyXOffset);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return set("privacyState", privacyState);
        }

        public Builder setPrivacySize(int privacySize) {
            return set("privacySize", privacySize);
        }

        public Builder setPrivacyBottomYOffset(int privacyBottomYOffset) {
            return set("privacyBottomYOffset", privacyBottomYOffset);
        }

        public Builder setPrivacyTextGravityCenter(boolean privacyTextGravityCenter) {
            return set("privacyTextGravityCenter", privacyTextGravityCenter);
        }

        public Builder setCheckedImageName(String checkedImageName) {
            return set("checkedImageName", checkedImageName);
        }

        public Builder setUnCheckedImageName(String unCheckedImageName) {
            return set("unCheckedImageName", unCheckedImageName);
        }

        public Builder setProtocolPageNavTitle(String protocolPageNavTitle) {
            return set("protocolPageNavTitle", protocolPageNavTitle);
        }

        public Builder setProtocolPageNavColor(int protocolPageNavColor) {
            return set("protocolPageNavColor", protocolPageNavColor);
        }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, viewId, positionType, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
