/*
 * Collects an enterprise's details and four images, submits them to create a clan record, then
 * takes payment for the returned order and reports the result. Tapping an image view stores its
 * key and view on the shared UiHelper and opens the picker, and onActivityResult hands each chosen
 * file to UiHelper.uploadFile together with imgMap. Submitting checks the form, posts it, keeps
 * the returned order number in orderNo and shows a WeChat/Alipay chooser, after which
 * createPayInfo fetches payment data for that order. Alipay results come back through mHandler and
 * WeChat results through a WxPayEvent on EventBus, and both lead to sendStatus, which reports the
 * order and closes the screen.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import vendor.pay.sdk.app.result.PayResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交企业认证信息
 */
@SuppressLint("NonConstantResourceId")
public class EnterpriseAuthenticationActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.user_head_icon)
    ImageView user_head_icon;/*头像*/
    @BindView(R.id.et_company_name)
    EditText et_company_name; /*企业名称*/
    @BindView(R.id.et_company_addr)
    EditText et_company_addr; /*地址*/
    @BindView(R.id.et_company_owner)
    EditText et_company_owner;/*企业法人*/
    @BindView(R.id.et_user_id_card)
    EditText et_user_id_card;/*身份证号码*/
    @BindView(R.id.et_clan_name)
    EditText et_clan_name;/*家族名*/
    @BindView(R.id.et_phone)
    EditText et_phone; /*电话*/
    @BindView(R.id.et_email)
    EditText et_email;/*邮箱*/
    @BindView(R.id.iv_id_card_before)
    ImageView iv_id_card_before;/*正面*/
    @BindView(R.id.iv_id_card_after)
    ImageView iv_id_card_after;/*背面*/
    @BindView(R.id.iv_company_license)
    ImageView iv_company_license;/*营业执照*/
    private Unbinder bind;
    /**
     * Maps image keys to upload results and is shared with UiHelper.uploadFile. addInfo reads
     * avatar, user_img_front, user_img_verso and license from it and requires at least four
     * entries.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Order number from the create call. createPayInfo and sendStatus both send it as order_sn, so
     * both depend on addInfo having succeeded first.
     */
    private String orderNo;
    private Context mContext;
    /**
     * Kept across submits, so a repeat submit overwrites each key's earlier value rather than
     * starting from an empty map.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Read from prefs in initViewAndData and sent as the token header on every request in this
     * class.
     */
    private String token;
    /**
     * Created and registered in onCreate; createPayInfo passes it to PayUtils.wechatPay for WeChat
     * orders.
     */
    private IWXAPI msgApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Logger.d(payResult.getResult());
                String resultStatus = payResult.getResultStatus();
                // Status "9000" reports the order with zf_fangshi 2, the Alipay value. "6001"
                // shows only a cancel toast, and any other status shows a failure toast; in both
                // of these cases the order is not reported.
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendStatus(2);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    private void addInfo() {
        // All seven text fields must be non-empty and imgMap must hold at least four entries. For
        // example, with three images uploaded nothing is sent and the incomplete-info toast
        // appears.
        if (imgMap.size() >= 4 && !et_company_name.getText().toString().isEmpty() && !et_company_addr.getText().toString().isEmpty() && !et_company_owner.getText().toString().isEmpty()
                && !et_user_id_card.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() && !et_clan_name.getText().toString().isEmpty()
                && !et_email.getText().toString().isEmpty()) {
            params.put("avatar", imgMap.get("avatar"));
            params.put("user_name", et_company_name.getText().toString());
            params.put("site", et_company_addr.getText().toString());
            params.put("user_legal", et_company_owner.getText().toString());
            params.put("user_sfz", et_user_id_card.getText().toString());
            params.put("user_phone", et_phone.getText().toString());
            params.put("clan_name", et_clan_name.getText().toString());
            params.put("user_email", et_email.getText().toString());
            params.put("user_img_front", imgMap.get("user_img_front"));
            params.put("user_img_verso", imgMap.get("user_img_verso"));
            params.put("license", imgMap.get("license"));
            // The amount is fixed at 20000 on every submit.
            params.put("money", 20000);
            // The params go through a JSON round trip: they are serialised to text and parsed back
            // to a JSON object, and that object's text is both logged and sent as the request
            // body.
            String paramsJson = JSON.toJSONString(params);
            JSON json = JSON.parseObject(paramsJson);
            Logger.d(json.toJSONString());
            Request body = OkGo.post("https://test.clan-app.example/api/clan/create");
            // Tagging the request with the activity lets onDestroy cancel it through OkGo's
            // cancelTag.
            body.tag(this);
            ((PostRequest) body).headers("token", token);
            ((PostRequest) body).upJson(json.toString());
            ((PostRequest) body).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Logger.d(response.body());
                    JSONObject e = JSON.parseObject(response.body());
                    int code = e.getIntValue("code");
                    // On a 200 code, data is stored as the order number before the chooser opens,
                    // because createPayInfo reads orderNo. Any other code shows the server's msg
                    // instead.
                    if (code == 200) {
                        orderNo = e.getString("data");
                        popup();
                    } else {
                        ToastUtils.showShort(e.getString("msg"));
                    }
                }
            });
        } else {
            Toast.makeText(mContext, "信息未输入完整哦!", Toast.LENGTH_SHORT).show();
        }
    }

    /*获取支付信息*/
    private void createPayInfo(int position) {
        Request pay = OkGo.post("https://test.clan-app.example/api/Pay/pay_order");
        pay.tag(this);
        pay.headers("token", token);
        pay.params("order_sn", this.orderNo);
        // The position comes from the chooser in popup: index 1 is Alipay and sends "ali", and
        // index 0 is WeChat and sends "wx".
        pay.params("pay_type", position == 1 ? "ali" : "wx");
        ((PostRequest) pay).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject e = JSON.parseObject(response.body());
                int code = e.getIntValue("code");
                // On a 200 code, Alipay reads data as a string and passes it to PayUtils.payAsync
                // with mHandler for the result. WeChat reads data as a JSON object and passes it
                // with msgApi to PayUtils.wechatPay. Any other code does nothing.
                if (code == 200) {
                    if (position == 1) {
                        String data = e.getString("data");
                        PayUtils.payAsync(EnterpriseAuthenticationActivity.this, data, mHandler);
                    } else {
                        JSONObject data = e.getJSONObject("data");
                        PayUtils.wechatPay(data, msgApi);
                    }
                }
            }
        });
    }


    private void initViewAndData() {
        tv_common_title.setText("企业认证");
        tv_common_save.setVisibility(View.GONE);
        // mContext is set here and later used for the toast, the popup and uploadFile, so this
        // must run before any of them.
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
    }

    /*拍照上传*/
    private void openPic() {
        PictureSelectionModel picture = PictureSelector.create(EnterpriseAuthenticationActivity.this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        picture.imageEngine(PictureConfig.getEngine());
        picture.imageSpanCount(3);
        // selectionMode is 1 and compression is on; onActivityResult prefers the compressed path
        // whenever an item reports it was compressed.
        picture.selectionMode(1);
        picture.isCompress(true);
        // CHOOSE_REQUEST is the request code that onActivityResult checks before it handles any
        // picked media.
        picture.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
    }

    private void popup() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        // The item order sets the position that createPayInfo receives: 0 for WeChat and 1 for
        // Alipay.
        builder.asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付", }, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String tag) {
                        createPayInfo(position);
                    }
                }).show();
    }

    /**
     * payStatus is sent as zf_fangshi: 1 from the WeChat event and 2 from the Alipay handler.
     * status, type and pudou are always sent as 1, 0 and 0. On a 200 code the server's data text
     * is toasted and the activity finishes; otherwise nothing happens.
     */
    private void sendStatus(int payStatus) {
        Request status = OkGo.post("https://test.clan-app.example/api/pay/orderStatus");
        status.headers("token", token);
        status.params("order_sn", orderNo);
        status.params("status", 1);
        status.params("type", 0);
        status.params("pudou", 0);
        status.params("zf_fangshi", payStatus);
        ((PostRequest) status).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject e = JSON.parseObject(response.body());
                int code = e.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort(e.getString("data"));
                    finish();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker request are handled; a cancelled pick does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<com.luck.picture.lib.entity.LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (com.luck.picture.lib.entity.LocalMedia localMedia : list) {
                String url;
                // Uses the compressed file when compression produced one, otherwise the real path.
                if (localMedia.isCompressed()) {
                    url = localMedia.getCompressPath();
                } else {
                    url = localMedia.getRealPath();
                }
                // uploadFile is given no key or view. Those were set on the shared UiHelper
                // instance in onClick just before the picker opened.
                UiHelper.getInstance().uploadFile(url, mContext, token, imgMap);
            }
        }
    }

    @OnClick({R.id.ll_common_back, R.id.tv_submit_info, R.id.user_head_icon,
            R.id.iv_id_card_before, R.id.iv_id_card_after, R.id.iv_company_license
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_submit_info: /*提交信息*/
                addInfo();
                break;
            case R.id.user_head_icon:/*头像*/
                // The key and view are set before openPic, so they are already on UiHelper when
                // the picked file is uploaded. The three cases below follow the same pattern.
                UiHelper.getInstance().setImageKey("avatar");
                UiHelper.getInstance().setImageView(user_head_icon);
                openPic();
                break;
            case R.id.iv_id_card_before:/*正面*/
                UiHelper.getInstance().setImageKey("user_img_front");
                UiHelper.getInstance().setImageView(iv_id_card_before);
                openPic();
                break;
            case R.id.iv_id_card_after:/*背面*/
                UiHelper.getInstance().setImageKey("user_img_verso");
                UiHelper.getInstance().setImageView(iv_id_card_after);
                openPic();
                break;
            case R.id.iv_company_license:/*营业执照*/
                UiHelper.getInstance().setImageKey("license");
                UiHelper.getInstance().setImageView(iv_company_license);
                openPic();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_enterprise_authentication);
        // Binding must happen before initViewAndData, which writes to the bound title and save
        // views.
        bind = ButterKnife.bind(this);
        // The WeChat API is created and registered here so msgApi is ready before any WeChat
        // payment in createPayInfo.
        msgApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Registering lets onEventMainThread receive WxPayEvent. onDestroy unregisters it again.
        EventBus.getDefault().register(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the requests tagged with this activity before the views are unbound.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    /*接收通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent wxPayEvent) {
        // Only events whose getPayType() is true report the order, with zf_fangshi 1; events with
        // false are ignored.
        if (wxPayEvent.getPayType()) {
            sendStatus(1);
        }
    }
}
