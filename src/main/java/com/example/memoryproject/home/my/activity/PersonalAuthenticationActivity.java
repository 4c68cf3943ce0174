/*
 * Collects a user's profile details and three uploaded images, submits them as an application,
 * then takes payment and reports the paid order back to the server. A click on an image view
 * records an image key and the target view in the UiHelper singleton and opens the gallery picker;
 * onActivityResult then uploads each picked file into the shared imgMap. Choosing a bean amount
 * posts it for a price quote, which updates totalMoney. Submit checks the form, posts params,
 * stores the returned order number and offers two payment options. Success arrives through
 * mHandler or a WxPayEvent, and both paths call sendStatus, which closes the screen when the
 * server answers code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import vendor.pay.sdk.app.result.PayResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PersonalAuthenticationActivity extends AppCompatActivity {

    /**
     * Set to this activity in initViewAndData, which onCreate runs before any click, so the popups
     * and toasts in click handlers get a non-null context.
     */
    private Context mContext;
    private Unbinder bind;
    /**
     * Read from preferences on create and sent as the token header on every request in this class.
     */
    private String token;
    /**
     * Bean amount chosen from the bottom list. It stays 0 until a choice is made and is sent to
     * both the price quote and the status report.
     */
    private int pudou;
    /**
     * Order number returned by the add request. createPayInfo and sendStatus both send it as
     * order_sn, so it must be set before either runs.
     */
    private String orderNo;
    private IWXAPI msgApi;
    /**
     * Upload results keyed by image key. addInfo requires at least three entries and reads the
     * avatar, user_img_front and user_img_verso keys from it.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Reused request body for addInfo; each submit overwrites the same nine keys before
     * serializing.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Amount sent as money on submit. It starts at 2000.00, is replaced by each quote, and is
     * reset to 2000.00 when a quote returns a code other than 200.
     */
    private double totalMoney = 2000.00;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.user_head_icon)
    ImageView user_head_icon;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_id_card)
    EditText et_user_id_card;
    @BindView(R.id.et_clan_name)
    EditText et_clan_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_id_card_before)
    ImageView iv_id_card_before;
    @BindView(R.id.iv_id_card_after)
    ImageView iv_id_card_after;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    /**
     * Receives the result of the second payment option, because createPayInfo hands this handler
     * to PayUtils.payAsync; messages with any other what value are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                Logger.d(payResult.getResult());

                String resultStatus = payResult.getResultStatus();
                // Status 9000 reports the order with zf_fangshi 2. Status 6001 shows a cancelled
                // toast, any other status shows a failure toast, and neither of those sends a
                // report.
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendStatus(2);
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };

    @OnClick(
            {
                    R.id.user_head_icon, R.id.iv_id_card_before, R.id.iv_id_card_after, R.id.ll_common_back,
                    R.id.tv_submit_pay, R.id.rl_click_one
            }
    )
    public void onClick(View view) {
        UiHelper ioUtil;
        ImageView imgView;
        switch (view.getId()) {
            // Each image click first stores the upload key and the display view in the UiHelper
            // singleton, because onActivityResult passes uploadFile only the path, context, token
            // and map.
            case R.id.user_head_icon:
                UiHelper.getInstance().setImageKey("avatar");
                ioUtil = UiHelper.getInstance();
                imgView = user_head_icon;
                ioUtil.setImageView(imgView);
                openPic();
                break;
            case R.id.iv_id_card_before:
                UiHelper.getInstance().setImageKey("user_img_front");
                ioUtil = UiHelper.getInstance();
                imgView = iv_id_card_before;
                ioUtil.setImageView(imgView);
                openPic();
                break;
            case R.id.iv_id_card_after:
                UiHelper.getInstance().setImageKey("user_img_verso");
                ioUtil = UiHelper.getInstance();
                imgView = iv_id_card_after;
                ioUtil.setImageView(imgView);
                openPic();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_submit_pay:
                addInfo();
                break;
            case R.id.rl_click_one:
                new XPopup.Builder(mContext)
                        .asBottomList("请选择谱豆数", new String[]{"5000谱豆", "10000谱豆", "15000谱豆", "20000谱豆"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Maps the list index to beans in steps of 5000: position 0 gives
                                // 5000 and position 3 gives 20000, matching the four labels. A new
                                // quote is requested each time.
                                pudou = 5000 + position * 5000;
                                calculation();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored, so imgMap and the key set in
        // onClick stay unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

                // Each picked item is uploaded separately, with the same token and map.
                for (LocalMedia media : mediaList) {
                    String picPath;
                    // Prefers the compressed copy, which openPic enables, and falls back to the
                    // real path when there is none.
                    if (media.isCompressed()) {
                        picPath = media.getCompressPath();
                    } else {
                        picPath = media.getRealPath();
                    }

                    UiHelper.getInstance().uploadFile(picPath, mContext, token, imgMap);
                }
            }
        }
    }

    // 计算金额
    private void calculation() {
        // Requests a price for the chosen bean amount. type and money are fixed at 1 and 2000,
        // whatever the current totalMoney is.
        OkGo.<String>post("https://service.example/api/wallet/selClanmoney")
                .tag(this)
                .headers("token", token)
                .params("pudou", pudou)
                .params("type", 1)
                .params("money", 2000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());

                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // On code 200 the data string is both shown and parsed as the new total;
                        // for example, data "1500" sets the label to 合计：1500元 and totalMoney to
                        // 1500.0.
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            String data = jsonObject.getString("data");
                            tv_total_price.setText("合计：" + data + "元");
                            totalMoney = Double.parseDouble(data);
                        } else {
                            // Any other code restores the default label and total, so an earlier
                            // quote is not carried into the submit.
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            tv_total_price.setText("合计：2000元");
                            totalMoney = 2000.00;
                        }
                    }
                });
    }

    // 申请入驻
    private void addInfo() {
        // All five text fields must be non-empty and imgMap must hold at least three uploads;
        // otherwise a toast is shown and nothing is sent.
        if (et_user_name.getText().toString().isEmpty() || et_user_id_card.getText().toString().isEmpty() ||
                et_phone.getText().toString().isEmpty() || et_clan_name.getText().toString().isEmpty() ||
                et_email.getText().toString().isEmpty() || imgMap.size() < 3) {
            Toast.makeText(mContext, "信息未输入完整哦！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Image entries are read by key, while the size check above only counts entries and does
        // not check for these specific keys.
        params.put("avatar", imgMap.get("avatar"));
        params.put("user_name", et_user_name.getText().toString());
        params.put("user_sfz", et_user_id_card.getText().toString());
        params.put("user_phone", et_phone.getText().toString());
        params.put("clan_name", et_clan_name.getText().toString());
        params.put("user_email", et_email.getText().toString());
        params.put("user_img_front", imgMap.get("user_img_front"));
        params.put("user_img_verso", imgMap.get("user_img_verso"));
        params.put("money", totalMoney);

        // Serializing the map and parsing it back gives a JSON object whose text form becomes the
        // request body.
        String json = JSON.toJSONString(params);
        JSON json1 = JSON.parseObject(json);

        OkGo.<String>post("https://service.example/api/clan/add")
                .tag(this)
                .headers("token", token)
                .upJson(json1.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // The data field is kept as the order number for payment, and then the
                            // payment choice is shown.
                            orderNo = jsonObject.getString("data");
                            popup();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    // 选择支付方式
    private void popup() {
        // The list order fixes the position values that createPayInfo relies on: 0 for the first
        // option and 1 for the second.
        new XPopup.Builder(mContext)
                .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        createPayInfo(position);
                    }
                }).show();

    }

    // 创建支付信息
    private void createPayInfo(final int position) {
        OkGo.<String>post("https://service.example/api/Pay/pay_order")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("pay_type", position == 1 ? "ali" : "wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // The response data differs by option. For position 1 it is a string,
                            // passed with mHandler to payAsync; otherwise it is an object, passed
                            // with msgApi to wechatPay.
                            if (position == 1) {
                                String data = jsonObject.getString("data");
                                PayUtils.payAsync(
                                        PersonalAuthenticationActivity.this, data,
                                        mHandler);
                            } else {
                                JSONObject data = jsonObject.getJSONObject("data");
                                PayUtils.wechatPay(data, msgApi);
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    // 发送支付状态
    private void sendStatus(final int position) {
        // Reports the order as paid, with position sent as zf_fangshi: 1 from the WxPayEvent path
        // and 2 from mHandler. This request has no tag, so cancelTag in onDestroy does not cancel
        // it. The screen closes only on code 200; other codes leave it open with no message.
        OkGo.<String>post("https://service.example/api/pay/orderStatus")
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 1)
                .params("pudou", pudou)
                .params("zf_fangshi", position)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_personal_authentication);

        // Binding must follow setContentView so the views exist; the Unbinder is kept for
        // onDestroy.
        bind = ButterKnife.bind(this);

        // Creates the WeChat API handle and registers the app id. createPayInfo later passes this
        // handle to wechatPay.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Registering lets onEventMainThread receive WxPayEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;

        tv_common_title.setText("账户资料");
        tv_common_save.setVisibility(View.GONE);

        token = PrefsUtils.getString(MyApp.getContext(), "token");
    }


    private void openPic() {
        // Opens the gallery for images only, and the result comes back through onActivityResult
        // with CHOOSE_REQUEST.
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        selectionModel.imageEngine(PictureConfig.getPictureStyle());
        selectionModel.imageSpanCount(3);
        selectionModel.selectionMode(1);
        // Compression is enabled here, which is why onActivityResult checks isCompressed first.
        selectionModel.isCompress(true);
        selectionModel.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity, which covers calculation, addInfo and
        // createPayInfo, so their callbacks do not reach views that unbind is about to clear.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Only events whose getPayType returns true report the order; false is ignored. ThreadMode
        // MAIN lets sendStatus and the later finish run on the UI thread.
        if (event.getPayType()) {
            sendStatus(1);
        }
    }

}
