/*
 * Lets a user publish an advertisement and pay for it. The screen collects the ad type, day count,
 * invoice choice, image and link into the shared params map and asks the server for the base
 * price. The user can then get a reduced price by choosing a pudou amount. Submitting the ad
 * returns an order number and starts WeChat or Alipay payment. The usual path is getPrice (on
 * start and on each day change), optionally calculation, then add, popup and createPayInfo, and
 * finally sendStatus once the Alipay handler or the WeChat EventBus event reports success. Every
 * request is an OkGo POST carrying the stored token header, and most are tagged with the activity
 * so onDestroy can cancel them.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.GlideImageLoader2;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用途:发布广告
 */
@SuppressLint("NonConstantResourceId")
public class PublicAdvertisingActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The view fields below are filled when ButterKnife.bind runs in onCreate and set back to null
     * by unbind in onDestroy, so they can only be used between those two points.
     */
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_show_img)
    TextView tvShowImg;
    @BindView(R.id.radioGroupButton0)
    RadioButton radioGroupButton0;
    @BindView(R.id.radioGroupButton3)
    RadioButton radioGroupButton3;
    @BindView(R.id.rg_box)
    RadioGroup rgBox;
    @BindView(R.id.et_web_url)
    EditText etWebUrl;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    @BindView(R.id.tv_img_url)
    TextView tvImgUrl;
    @BindView(R.id.tv_show_days)
    TextView tvShowDays;
    @BindView(R.id.tv_computer)
    TextView tvComputer;
    @BindView(R.id.tv_is_invoice)
    TextView tvIsInvoice;
    @BindView(R.id.tv_btn_sub)
    TextView tvBtnSub;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Used only as the source view handed to the image viewer popup that shows the example ad
     * picture.
     */
    @BindView(R.id.iv_hide_local)
    ImageView iv_hide_local;

    private Context mContext;
    private Unbinder bind;
    /**
     * Request body shared by getPrice and add. initView seeds clan_id, type 1, piao_ju 0 and
     * stop_time 1, the click handlers and onActivityResult overwrite keys, and add appends dj_url
     * and money just before sending. Values are of mixed types: piao_ju is either the int 0 or the
     * invoice id String.
     */
    private Map<String, Object> params = new HashMap<>();
    private String token;
    private int clan_id;
    /**
     * WeChat API handle registered in onCreate and passed to PayUtils.wechatPay.
     */
    private IWXAPI msgApi;
    /**
     * Day counts indexed by the position picked in the day list, so position 4 ("7天") stores
     * stop_time 7.
     */
    private final int[] timeInt = new int[]{1, 2, 3, 5, 7, 15, 30};
    /**
     * Starts at 2000 and is replaced by the reduced price that calculation parses from the server.
     */
    private double totalMoney = 2000;
    /**
     * Pudou amount chosen for a price reduction, where 0 means none. getPrice resets it,
     * calculation resets it when the server refuses, and sendStatus reports it with the paid
     * order.
     */
    private int pudou;
    /**
     * Order number returned by add. createPayInfo and sendStatus both send it as order_sn, so
     * payment only makes sense after add has succeeded.
     */
    private String orderNo;
    /**
     * Base price from getPrice, sent to calculation as the amount the pudou reduction applies to.
     */
    private double needMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_advertising);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);

        // The WeChat handle is created and registered with the same app id before any payment can
        // start. EventBus registration is paired with unregister in onDestroy, so WxPayEvent
        // reaches onEventMainThread only while this screen exists.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests tagged with this activity so their callbacks do not run against
        // unbound views. sendStatus sets no tag, so its request is not cancelled here.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    private void initView() {
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("发布广告");
        rgBox.setOnCheckedChangeListener(this);
        // The token and clan_id are read once, and every request sends this token as a header.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        params.put("clan_id", clan_id);
        params.put("type", 1);
        params.put("piao_ju", 0);
        params.put("stop_time", 1);

        // getPrice serializes params, so the defaults must already be in place. The first price is
        // therefore for type 1, one day, no invoice.
        getPrice();
        // mContext is read only by the popups opened from onClick, which run after onCreate has
        // returned.
        mContext = this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only radioGroupButton3 switches to type 2. Any other checked id, including
        // radioGroupButton0, falls back to type 1.
        showOrHide(checkedId == R.id.radioGroupButton3);
    }

    /**
     * Type 2 shows the web link row and its note, and type 1 hides them. Whatever is in etWebUrl
     * is still sent as dj_url by add in both cases.
     */
    private void showOrHide(boolean bl) {
        if (bl) {
            rlWeb.setVisibility(View.VISIBLE);
            tvIsShow.setVisibility(View.VISIBLE);
            params.put("type", 2);
        } else {
            rlWeb.setVisibility(View.GONE);
            tvIsShow.setVisibility(View.GONE);
            params.put("type", 1);
        }
    }


    /**
     * A single handler serves seven views, and the binding class wires each listed id to it.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_show_img, R.id.tv_img_url, R.id.tv_show_days, R.id.rl_click_two, R.id.rl_click_one, R.id.tv_btn_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_btn_sub:
                add();
                break;
            case R.id.tv_img_url:
                // 打开图片选择, 结果在 onActivityResult 中以 CHOOSE_REQUEST 返回
                PictureSelectionModel pictureSelector = PictureSelector
                        .create(PublicAdvertisingActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                pictureSelector.imageEngine(PictureConfig.getImageEngine());//设置图片加载引擎
                pictureSelector.imageSpanCount(3);
                pictureSelector.selectionMode(1);
                pictureSelector.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_click_two:
                new com.lxj.xpopup.XPopup.Builder(mContext).asCenterList("请选择是否开票",
                        new String[]{"本次不开具发票", "本次开具发票"},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvIsInvoice.setText(text);
                                // Position 1 opens InvoiceApplicationActivity with request code 1,
                                // and piao_ju is then set from the returned id in
                                // onActivityResult. If that screen returns without RESULT_OK,
                                // piao_ju keeps its earlier value while the label already shows
                                // the new choice.
                                if (position == 1) {
                                    //到发票申请
                                    Intent intent = new Intent(mContext, InvoiceApplicationActivity.class);
                                    startActivityForResult(intent, 1);
                                } else {
                                    params.put("piao_ju", position);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_show_days:
                new com.lxj.xpopup.XPopup.Builder(mContext).asCenterList("请选择天数",
                        new String[]{"1天", "2天", "3天", "5天", "7天", "15天", "30天"},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvShowDays.setText(text);
                                // The new day count changes stop_time and re-requests the base
                                // price, which also discards any chosen pudou.
                                params.put("stop_time", timeInt[position]);
                                getPrice();
                            }
                        })
                        .show();
                break;
            case R.id.rl_click_one:
                new com.lxj.xpopup.XPopup.Builder(mContext).asBottomList("请选择谱豆数",
                        new String[]{"20谱豆", "40谱豆", "80谱豆", "160谱豆", "320谱豆", "640谱豆", "1280谱豆"},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Position p maps to 10 × 2^(p+1): position 0 gives 20 and
                                // position 6 gives 1280, matching the labels. The double from
                                // Math.pow is cast to int before multiplying by 10.
                                pudou = (int) Math.pow(2, (position + 1)) * 10;
                                // Asks the server whether this pudou amount can be applied to
                                // needMoney.
                                calculation();
                            }
                        })
                        .show();
                break;
            case R.id.tv_show_img:
                /*新建dialog界面*/
                new com.lxj.xpopup.XPopup.Builder(mContext).asImageViewer(iv_hide_local, R.mipmap.tianqi_example_ad, new GlideImageLoader2()).show();
                break;
        }
    }

    /**
     * 向服务端请求支付参数并调起支付宝或微信支付
     */
    private void createPayInfo(int pay_type) {
        // pay_type is the chooser position. A value of 1 sends "ali" and hands the returned data
        // string to PayUtils.payAsync, whose result reaches mHandler. Any other value sends "wx"
        // and passes the data object to PayUtils.wechatPay, whose outcome comes back as a
        // WxPayEvent. A non-200 code is ignored without any message.
        PostRequest<String> post = com.lzy.okgo.OkGo.post("https://api.backend.example/api/Pay/pay_order");
        post.tag(this);
        post.headers("token", token);
        post.params("order_sn", orderNo);
        post.params("pay_type", pay_type == 1 ? "ali" : "wx");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (fromObject.getIntValue("code") == 200) {
                    if (pay_type == 1) {
                        String data = fromObject.getString("data");
                        PayUtils.payAsync(PublicAdvertisingActivity.this, data, mHandler);
                    } else {
                        // 调用微信客户端支付
                        JSONObject data = fromObject.getJSONObject("data");
                        PayUtils.wechatPay(data, msgApi);
                    }
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1: 支付宝支付结果
            if (msg.what == 1) {
                // msg.obj is cast to a raw Map and wrapped in PayResult to read the status string.
                // On success, sendStatus(2) marks the order paid via Alipay. Status 6001 is told
                // apart from other statuses only to choose the toast text.
                vendor.pay.sdk.app.result.PayResult payResult = new vendor.pay.sdk.app.result.PayResult((Map) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Logger.d(resultInfo);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendStatus(2);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    String resultStatus1 = TextUtils.equals(resultStatus, "6001") ? "支付取消" : "支付失败";
                    ToastUtils.showShort(resultStatus1);
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Only a successful WeChat event confirms the order, with zf_fangshi 1; an unsuccessful
        // event shows nothing here.
        if (event.getPayType()) {
            sendStatus(1);
        }
    }

    /**
     * 计算总价
     */
    private void calculation() {
        // Sends pudou and needMoney with type 2, and the server's msg is toasted whatever the
        // code. On 200 the returned string becomes both the shown price and totalMoney, so add
        // will submit this reduced amount. Otherwise pudou drops back to 0 and the shown price
        // stays as it was.
        PostRequest<String> post = com.lzy.okgo.OkGo.post("https://api.backend.example/api/wallet/selClanmoney");
        post.tag(this);
        post.headers("token", token);
        post.params("pudou", pudou);
        post.params("type", 2);
        post.params("money", needMoney);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = fromObject.getIntValue("code");
                ToastUtils.showShort(fromObject.getString("msg"));
                if (code == 200) {
                    String data = fromObject.getString("data");
                    tvPrice.setText(data);
                    // The text is shown before parsing, so a non-numeric data value would already
                    // be on screen when Double.parseDouble throws.
                    totalMoney = Double.parseDouble(data);
                } else {
                    pudou = 0;
                }
            }
        });
    }

    /**
     * Round-trips params through fastjson to get a JSONObject and posts its text as the JSON body.
     * On 200, needMoney takes the returned number, any earlier pudou choice is discarded, the user
     * is prompted to pick again and the base price is shown. A non-200 response leaves the
     * previous price.
     */
    private void getPrice() {
        String params1 = com.alibaba.fastjson.JSON.toJSONString(params);
        JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(params1);
        PostRequest<String> post = com.lzy.okgo.OkGo.post("https://api.backend.example/api/advertisement/selMoney");
        post.tag(this);
        post.headers("token", token);
        post.upJson(fromObject.toString());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (fromObject.getIntValue("code") == 200) {
                    needMoney = fromObject.getDoubleValue("data");
                    pudou = 0;
                    ToastUtils.showShort("请选择谱豆减免数");
                    tvPrice.setText("" + needMoney);
                }
            }
        });
    }

    /**
     * Adds the link and the currently shown price (base or reduced, sent as a string) to params
     * and posts them. On 200 it keeps the returned order number and opens the payment chooser;
     * otherwise it toasts the server message. Each successful tap overwrites orderNo with the
     * latest order.
     */
    private void add() {
        params.put("dj_url", etWebUrl.getText().toString().trim());
        params.put("money", tvPrice.getText().toString().trim());
        Logger.d(params.toString());
        String params1 = com.alibaba.fastjson.JSON.toJSONString(params);
        JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(params1);

        PostRequest<String> post = com.lzy.okgo.OkGo.post("https://api.backend.example/api/advertisement/add");
        post.tag(this);
        post.headers("token", token);
        post.upJson(fromObject.toString());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (fromObject.getIntValue("code") == 200) {
                    orderNo = fromObject.getString("data");
                    popup();
                } else {
                    ToastUtils.showShort(fromObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Positions follow the labels, so 0 is WeChat and 1 is Alipay. The position is passed straight
     * to createPayInfo as pay_type.
     */
    private void popup() {
        new com.lxj.xpopup.XPopup.Builder(mContext).asCenterList("请选择支付方式",
                new String[]{"微信支付", "支付宝支付"},
                new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon},
                new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        createPayInfo(position);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so data is only read for OK results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //发票申请回调
                case 1:
                    // Request code 1 is the invoice screen, and its "id" extra replaces the
                    // default piao_ju 0.
                    String stringExtra = data.getStringExtra("id");
                    params.put("piao_ju", stringExtra);
                    break;
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST:   // 图片选择
                    List<com.luck.picture.lib.entity.LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded separately; with several, whichever response
                    // arrives last sets img.
                    for (com.luck.picture.lib.entity.LocalMedia localMedia : result) {
                        upload(localMedia.getRealPath());
                    }
                    break;
            }
        }
    }


    //上传图片
    private void upload(String url) {
        // Sends the file as the multipart field file_name. On 200 the returned path is shown in
        // tvImgUrl and stored as img for add; a non-200 response keeps the previous image.
        File file = new File(url);
        PostRequest<String> post1 = com.lzy.okgo.OkGo.post("https://api.backend.example/api/upload/index");
        post1.tag(this);
        post1.headers("token", token);
        post1.params("file_name", file);
        post1.isMultipart(true);
        post1.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (fromObject.getIntValue("code") == 200) {
                    String pic = fromObject.getString("data");
                    tvImgUrl.setText(pic);
                    params.put("img", pic);
                }
            }
        });
    }

    //支付成功后
    private void sendStatus(int pay_type) {
        // Reports the order as paid with status 1, type 2, the chosen pudou and the payment
        // method. On 200 the server's data text is toasted and the screen closes. Other codes
        // leave the screen open with no message.
        PostRequest<String> post = com.lzy.okgo.OkGo.post("https://api.backend.example/api/pay/orderStatus");
        post.headers("token", token);
        post.params("order_sn", orderNo);
        post.params("status", 1);
        post.params("type", 2);
        post.params("pudou", pudou);
        post.params("zf_fangshi", pay_type);//1微信2支付宝
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject fromObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = fromObject.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort(fromObject.getString("data"));
                    finish();
                }
            }
        });
    }
}
