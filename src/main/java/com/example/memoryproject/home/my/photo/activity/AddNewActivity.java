/*
 * Shows a page of seven animation previews plus a no-effect option, and returns the chosen one to
 * the caller as a PhotoTempBean. Each option is a trio of views: a picture, a button image that
 * plays a preview on that picture and relabels the text view, and that text view, whose tap builds
 * a bean numbered 1 to 7 (8 for wuxiaoguo). That bean is stored under "returnData" in the shared
 * intent field, RESULT_OK is set and the activity finishes. onCreate binds the views through the
 * Unbinder, then initViewAndData sets context and intent before setClickListeners installs every
 * listener; onDestroy releases the bindings.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AddNewActivity extends AppCompatActivity {

    /**
     * Header views from the shared title bar; initViewAndData hides the save action and sets the
     * title.
     */
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;


    /**
     * Each effect uses three views: the picture that gets animated, the bf-prefixed image that
     * starts the preview, and the txt-prefixed label that confirms the choice. The same pattern
     * repeats for the groups below through xuanz.
     */
    @BindView(R.id.yxxs)
    ImageView yxxs;
    @BindView(R.id.bfyxxs)
    ImageView bfyxxs;
    @BindView(R.id.txtyxxs)
    TextView txtyxxs;

    @BindView(R.id.ysxx)
    ImageView ysxx;
    @BindView(R.id.bfysxx)
    ImageView bfysxx;
    @BindView(R.id.txtysxx)
    TextView txtysxx;


    @BindView(R.id.yzxy)
    ImageView yzxy;
    @BindView(R.id.bfyzxy)
    ImageView bfyzxy;
    @BindView(R.id.txtyzxy)
    TextView txtyzxy;

    @BindView(R.id.yyxz)
    ImageView yyxz;
    @BindView(R.id.bfyyxz)
    ImageView bfyyxz;
    @BindView(R.id.txtyyxz)
    TextView txtyyxz;


    @BindView(R.id.yyxj)
    ImageView yyxj;
    @BindView(R.id.bfyyxj)
    ImageView bfyyxj;
    @BindView(R.id.txtyyxj)
    TextView txtyyxj;

    @BindView(R.id.yjxy)
    ImageView yjxy;
    @BindView(R.id.bfyjxy)
    ImageView bfyjxy;
    @BindView(R.id.txtyjxy)
    TextView txtyjxy;

    @BindView(R.id.xuanz)
    ImageView xuanz;
    @BindView(R.id.bfxuanz)
    ImageView bfxuanz;
    @BindView(R.id.txtxuanz)
    TextView txtxuanz;

    /**
     * Text option with no preview; tapping it returns bean number 8 directly.
     */
    @BindView(R.id.wuxiaoguo)
    TextView wuxiaoguo;

    /**
     * Starts as an empty list and is replaced in initViewAndData by the "allInfo" extra read from
     * the intent field.
     */
    private List<PhotoTempBean> allList = new ArrayList<>();
    /**
     * Result intent, created once in initViewAndData; every confirm listener adds its bundle to
     * this same object before setResult, so it must exist before any click can happen.
     */
    private Intent intent;
    /**
     * Set to the activity itself in initViewAndData; the shake listeners pass it to UiHelper to
     * load their animations.
     */
    private Context context;

    /**
     * Bound to the back area through the view binding, which wraps it in a debouncing listener;
     * finishing here sets no result, so the caller receives the default cancelled outcome.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back)  finish();

    }

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; calling unbind a second
     * time throws, as the binding class shows.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // Order matters: the layout must be inflated before bind can find the views, and
        // initViewAndData touches bound views, so it runs last.
        setContentView(R.layout.activity_add_new);
        unbinder = ButterKnife.bind(this);
        initViewAndData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references held by the binding so the destroyed activity no longer
        // points at its views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewAndData() {
        context = this;
        // The shared title bar's save action has no use on this page, so it is removed from layout
        // rather than left as blank space.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("添加新页");
        PrefsUtils.getString(MyApp.getContext(), "token");
        intent = new Intent();
        allList = (List<PhotoTempBean>) intent.getSerializableExtra("allInfo");
        // Installed last so the listeners see context and intent already assigned.
        setClickListeners();
    }

    /**
     * Registers two listeners per effect: the preview listener animates the picture and changes
     * the label text, and the label listener returns the choice. The label listener is attached at
     * once, so tapping the label returns the choice whether or not the preview was played first.
     */
    private void setClickListeners() {
        bfyxxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyframes 0, -100, 0, 0 are spread evenly over 2000 ms, so each of the three
                // segments takes about 667 ms: the picture rises 100 px, drops back, then holds
                // still for the last third. Repeat count 1 plays the cycle twice, about 4000 ms in
                // all, and RESTART starts again at the first keyframe, which equals the end value,
                // so there is no visible jump.
                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(yxxs, "translationY",0f, -100, 0, 0);
                //设置持续时间
                objectAnimator.setDuration(2000);
                //设置动画次数
                objectAnimator.setRepeatCount(1);
                //设置播放模式,从头开始或者从尾部反转,这些模式是ValueAnimator类中定义好的,我们拿来使用就行
                //ValueAnimator.RESTART：从头开始
                //ValueAnimator.REVERSE：从尾部反向播放
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimator.start();
                // The label becomes "添加" (Add) to show that it now confirms this effect; the text
                // stays changed after the animation ends.
                txtyxxs.setText("添加");
            }
        });
        txtyxxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number passed first and eleventh is the effect number, 1 here; the other
                // arguments are identical in all eight confirm listeners, so this number is the
                // only value that differs between choices.
                PhotoTempBean photobean = new PhotoTempBean(1,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,1,"","");
                Bundle bundle =new Bundle();
                // Stored under "returnData"; putExtras copies the bundle's entries into the shared
                // intent, so the bean travels with the result set next.
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // The toast says the page was added and points the user to the lower-left control
                // to reorder it.
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                // Finishing returns control to the starting activity, which then receives
                // RESULT_OK along with the intent.
                AddNewActivity.this.finish();
            }
        });

        bfysxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyframes 0, 100, -100, 0 move the picture down 100 px, up to 100 px above its
                // start, then back, each leg about 667 ms of the 2000 ms cycle; the cycle plays
                // twice.
                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(ysxx, "translationY",0f, 100, -100, 0);
                //设置持续时间
                objectAnimator.setDuration(2000);
                //设置动画次数
                objectAnimator.setRepeatCount(1);
                //设置播放模式,从头开始或者从尾部反转,这些模式是ValueAnimator类中定义好的,我们拿来使用就行
                //ValueAnimator.RESTART：从头开始
                //ValueAnimator.REVERSE：从尾部反向播放
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimator.start();
                txtysxx.setText("添加");
            }
        });

        txtysxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result path as the first label, with 2 as the effect number.
                PhotoTempBean photobean = new PhotoTempBean(2,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,2,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });

        bfyzxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same keyframes as the previous preview but on translationX: right 100 px, left
                // to -100 px, then back to the start.
                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(yzxy, "translationX",0f, 100, -100, 0);
                //设置持续时间
                objectAnimator.setDuration(2000);
                //设置动画次数
                objectAnimator.setRepeatCount(1);
                //设置播放模式,从头开始或者从尾部反转,这些模式是ValueAnimator类中定义好的,我们拿来使用就行
                //ValueAnimator.RESTART：从头开始
                //ValueAnimator.REVERSE：从尾部反向播放
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimator.start();
                txtyzxy.setText("添加");
            }
        });
        txtyzxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns effect number 3 through the same setResult and finish sequence.
                PhotoTempBean photobean = new PhotoTempBean(3,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,3,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });

        bfyyxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides left 100 px and back within the first two thirds of each 2000 ms cycle,
                // then holds at the start for the final third.
                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(yyxz, "translationX",0f, -100, 0, 0);
                //设置持续时间
                objectAnimator.setDuration(2000);
                //设置动画次数
                objectAnimator.setRepeatCount(1);
                //设置播放模式,从头开始或者从尾部反转,这些模式是ValueAnimator类中定义好的,我们拿来使用就行
                //ValueAnimator.RESTART：从头开始
                //ValueAnimator.REVERSE：从尾部反向播放
                objectAnimator.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimator.start();
                txtyyxz.setText("添加");
            }
        });

        txtyyxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns effect number 4.
                PhotoTempBean photobean = new PhotoTempBean(4,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,4,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });




        bfyyxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The animation comes from UiHelper keyed by 5, the same number this effect's
                // label returns, and needs context, which initViewAndData set before any listener
                // existed. Unlike the ObjectAnimator previews, a view Animation only changes how
                // the picture is drawn, not its properties.
                Animation shake = UiHelper.getInstance().loadAnimation(context, 5);//加载动画
                yyxj.startAnimation(shake); //给组件播放动画效果
                txtyyxj.setText("添加");
            }
        });

        txtyyxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns effect number 5.
                PhotoTempBean photobean = new PhotoTempBean(5,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,5,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });

        bfyjxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two animators run side by side, one per axis, both with values 0.5, 1, 1, 1 and
                // the same timing, so the picture snaps to half size, grows back to full size in
                // the first third of each 2000 ms cycle and holds; each plays twice. They are
                // started one after the other, and their identical settings keep the two axes in
                // step.
                ObjectAnimator objectAnimatorx = ObjectAnimator
                        .ofFloat(yjxy, "scaleX",0.5f,1f,1,1);
                ObjectAnimator objectAnimatory = ObjectAnimator
                        .ofFloat(yjxy, "scaleY",0.5f,1f,1,1);
                //设置持续时间
                objectAnimatorx.setDuration(2000);
                //设置动画次数
                objectAnimatorx.setRepeatCount(1);
                objectAnimatory.setDuration(2000);
                objectAnimatory.setRepeatCount(1);
                //设置播放模式,从头开始或者从尾部反转,这些模式是ValueAnimator类中定义好的,我们拿来使用就行
                //ValueAnimator.RESTART：从头开始
                //ValueAnimator.REVERSE：从尾部反向播放
                objectAnimatorx.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimatorx.start();
                objectAnimatory.setRepeatMode(ValueAnimator.RESTART);
                // 开始执行动画
                objectAnimatory.start();
                txtyjxy.setText("添加");
            }
        });

        txtyjxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns effect number 6.
                PhotoTempBean photobean = new PhotoTempBean(6,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,6,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });

        bfxuanz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded with key 7, matching the number the xuanz label returns.
                Animation shake = UiHelper.getInstance().loadAnimation(context, 7);//加载动画
                xuanz.startAnimation(shake); //给组件播放动画效果
                txtxuanz.setText("添加");
            }
        });

        txtxuanz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns effect number 7.
                PhotoTempBean photobean = new PhotoTempBean(7,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,7,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });
        // This option has no preview button, so its label returns effect number 8 straight away.
        wuxiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTempBean photobean = new PhotoTempBean(8,"uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png","",
                        0,0,0,0,0,0,0,8,"","");
                Bundle bundle =new Bundle();
                bundle.putSerializable("returnData", photobean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                AddNewActivity.this.finish();
            }
        });
    }
}
