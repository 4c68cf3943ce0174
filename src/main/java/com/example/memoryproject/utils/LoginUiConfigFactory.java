/*
 * Builds the UI configuration for the quick-login SDK's one-tap login page. A custom bottom layout
 * is inflated and positioned first, and the pencil icon inside it is fetched. The pencil's size
 * and position are only set later, in the mask-number callback, because they depend on the width
 * given to the number field there. The builder then sets the title bar, logo, number, slogan,
 * button and privacy row, and adds both custom views. Tapping the pencil opens BindingActivity and
 * closes the login page through the QuickLogin passed in.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.memoryproject.R;
import com.example.memoryproject.main.BindingActivity;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.MaskNumberListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class LoginUiConfigFactory {
    public static UnifyUiConfig buildLoginUiConfig(Context context, QuickLogin login) {
        // 控件一、（底部）自定义可见文字控件：格式为相对布局
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent, so its params are set here: horizontally
        // centred, with a 130dp bottom margin.
        layoutParams1.setMargins(0, 0, 0, DensityUtils.dp2px(context, 130));
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams1);
        // 控件二、中部图标铅笔，点击跳转
        ImageView pencilView = (ImageView) relativeLayout.findViewById(R.id.pencil);


        // The logo, number, slogan and button are offset from the title bar's bottom edge: 10,
        // 170, 210 and 240 in the SDK's units. The pencil's 160dp top margin is set separately in
        // the callback, so moving the number field means updating the pencil as well.
        return new UnifyUiConfig.Builder()

                // 隐藏号码回调：放置铅笔图标
                .setMaskNumberListener(new MaskNumberListener() {
                    @Override
                    public void onGetMaskNumber(TextView view, String maskNumber) {
                        // 设置手机号码样式（宽度、颜色、位置）
                        int width = DensityUtils.dp2px(context, 100);
                        // The number field gets a fixed 100dp width so its right edge can be
                        // computed for the pencil.
                        view.setWidth(width);
                        view.setTextColor(Color.BLACK);
                        view.setGravity(Gravity.CENTER);

                        // 放置中部图标铅笔
                        int halfWidth = width / 2;
                        // Despite its name, this value is the x of the number field's right edge,
                        // given that the field is centred. For example, a 1080 px screen at
                        // density 3 gives width 300 and half 150, so 540 + 150 = 690.
                        int screenWidthPx = DensityUtils.getScreenWidthPx(context) / 2 + halfWidth;
                        pencilView.setImageResource(R.drawable.login_bi);
                        pencilView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The pencil is sized 40 x 40 in raw pixels, not dp.
                        RelativeLayout.LayoutParams pencilPa = new RelativeLayout.LayoutParams(40, 40);
                        // setMargins sets the right margin to 200dp, but the top and left margins
                        // are then overwritten below. In the example the left margin is 690 - 23 =
                        // 667 px, with a top margin of 160dp.
                        pencilPa.setMargins(0, 0, DensityUtils.dp2px(context, 200), 0);
                        pencilPa.topMargin = DensityUtils.dp2px(context, 160);
                        pencilPa.leftMargin = screenWidthPx - 23;
                        pencilView.setLayoutParams(pencilPa);
                    }
                })

                // x 标题栏设置
                .setStatusBarColor(Color.BLACK) // 设置状态栏颜色
                .setStatusBarDarkColor(true) // 设置状态栏黑色字体
                .setNavigationTitle(" ") // 设置导航栏标题
                .setNavigationTitleColor(Color.WHITE) // 设置导航栏标题颜色
                .setNavigationBackgroundColor(Color.WHITE) // 设置导航栏背景颜色
                .setNavigationIcon(" ") // 设置导航栏返回图标

                .setNavigationBackIconWidth(0)  // 设置导航栏返回图标宽度
                .setNavigationBackIconHeight(0)  // 设置导航栏返回图标高度
                .setHideNavigation(false)  //设置是否隐藏导航栏


                // x 手机Logo设置
                .setLogoIconName("you_icon") // 设置 logo 图标名称
                .setLogoWidth(80) // 设置 logo 尺寸（宽）
                .setLogoHeight(80) // 设置 logo 尺寸（高）
                .setLogoXOffset(0) // 设置 logo X 偏移量
                .setLogoTopYOffset(10) // 设置 logo 相对标题栏下边缘 Y 偏移量
                .setHideLogo(false) // 设置是否隐藏logo

                // x 手机栏设置
                .setMaskNumberColor(Color.BLACK) // 设置手机栏字体颜色
                .setMaskNumberSize(14) // 设置手机栏字体大小
                .setMaskNumberXOffset(0) // 设置手机栏 X 偏移量
                .setMaskNumberTopYOffset(170) // 设置手机栏相对标题栏下边缘 y 偏移量
                .setMaskNumberBottomYOffset(0) // 设置控件底部 y 偏移量

                // x 口号设置
                .setSloganSize(15) // 设置口号字体大小
                .setSloganColor(Color.BLACK) // 设置口号字体颜色
                .setSloganXOffset(0) // 设置口号相对于屏幕左边的x偏移量，相对左边
                .setSloganTopYOffset(210) // 设置口号相对于标题栏下边缘y偏移量，相对上边
                .setSloganBottomYOffset(0) // 设置控件底部 y 偏移量，相对于屏幕底部

                // 登陆按钮主题设置
                .setLoginBtnText("一键登录") // 设置登录按钮的文字提示
                .setLoginBtnTextColor(Color.WHITE) // 设置登录按钮上的文字颜色
                .setLoginBtnBackgroundRes("button_bg") // 设置登录按钮的背景
                .setLoginBtnWidth(400) // 设置登录按钮的宽度
                .setLoginBtnHeight(45) // 设置登录按钮的高度
                .setLoginBtnTextSize(15) // 设置登录按钮文字的大小
                .setLoginBtnXOffset(0) // 设置登录按钮相对于屏幕左边的x偏移量，相对左边
                .setLoginBtnTopYOffset(240) // 设置登录按钮相对于标题栏下边缘y偏移量，相对上边
                .setLoginBtnBottomYOffset(0) // 设置登录按钮相对于屏幕底部的y偏移量

                // x 隐私栏位协议文案设置
                .setPrivacyTextStart("同意")
                .setProtocolText("用户服务协议")
                .setProtocolLink("https://www.baidu.com")
                .setProtocol2Text("隐私政策")
                .setProtocol2Link("https://www.baidu.com")
                .setPrivacyTextColor(Color.BLACK) // 设置隐私栏条款之外的文字颜色
                .setPrivacyProtocolColor(Color.BLUE) // 设置条款的文字颜色
                .setHidePrivacyCheckBox(false) // 设置是否隐藏多选框
                .setPrivacyXOffset(0) // 设置隐私条款相对于屏幕左边的x偏移量，相对左边
                .setPrivacyState(true) // 设置隐私条款默认点击框为勾选
                .setPrivacySize(12) // 设置隐私条款字体大小
                .setPrivacyBottomYOffset(20) // 设置隐私条款相对于屏幕下边的y偏移量
                .setPrivacyTextGravityCenter(true) // 设置隐私栏多行时的文字是否居中
                .setCheckedImageName("yd_checkbox_checked2")
                .setUnCheckedImageName("yd_checkbox_unchecked2")
                .setProtocolPageNavTitle("易盾一键登录SDK服务条款") // 设置协议条款跳转界面导航栏标题
                .setProtocolPageNavColor(Color.WHITE) // 设置协议条款跳转界面导航栏字体颜色


                // 添加自定义文字控件
                .addCustomView(relativeLayout, "relative", 0, null)

                // 添加自定义铅笔控件：点击跳转绑定页面
                .addCustomView(pencilView, "pencil", 0, new LoginUiHelper.CustomViewListener() {
                    // The context given to this callback shadows the factory's context. The new
                    // activity is started before quitActivity closes the login page held by the
                    // captured QuickLogin.
                    @Override
                    public void onClick(Context context, View view) {
                        // 启动 BindingActivity
                        context.startActivity(new Intent(context, BindingActivity.class));
                        // 关闭一键登录页面
                        login.quitActivity();
                    }
                }).build(context);
    }
}
