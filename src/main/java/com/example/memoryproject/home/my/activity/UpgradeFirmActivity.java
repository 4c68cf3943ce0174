/*
 * Collects a clan's enterprise-upgrade details and images, then takes payment and reports it to
 * the server. Pressing save runs addInfo; its success stores the returned order in dataBeans and
 * orderNo and opens the payment-method list. The chosen index goes to createPayInfo, which starts
 * either the "ali" flow, whose result comes back through mHandler, or the "wx" flow, whose result
 * arrives as a WxPayEvent on EventBus. Both success paths end in sendStatus, which reuses the
 * stored order and then opens MyClanRelativesListActivity. Image results reach addInfo through
 * imgMap, which is handed to UiHelper.uploadFile after each pick.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.home.my.adapter.SimpleWordAdapter;
import com.example.memoryproject.home.my.bean.QiYeshengjiBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vendor.pay.sdk.app.result.PayResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class UpgradeFirmActivity extends AppCompatActivity {

    private Context mContext;

    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_clan_owner)
    EditText etClanOwner;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.user_head_icon)
    CircleImageView userHeadIcon;
    @BindView(R.id.iv_show_card)
    ImageView ivShowCard;

    /**
     * Read from preferences in initView and sent as the "token" header on every request here.
     */
    private String token;
    /**
     * Holds the stored "manager_id" value, which is sent to the server as "id".
     */
    private int clan_id;

    private List<String> mList = new ArrayList<>();
    @BindView(R.id.simple_word)
    RecyclerView simpleWord;

    /**
     * Looked up by addInfo under the keys "license" and "avatar"; if no upload has filled a key,
     * get returns null for it.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Reused across calls: each addInfo puts the same nine keys, so a second save overwrites the
     * first one's values instead of adding to them.
     */
    private final Map<String, Object> params = new HashMap<>();

    private String avtor2;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;


    /**
     * Starts as an empty bean so sendStatus's getters have an object to read before addInfo
     * succeeds; addInfo replaces it with the server's "data".
     */
    private QiYeshengjiBean.DataBean dataBeans = new QiYeshengjiBean.DataBean();
    /**
     * Null until addInfo succeeds; createPayInfo and sendStatus both send it as "order_sn".
     */
    private String orderNo;
    /**
     * Created and registered in onCreate; passed to PayUtils.wechatPay for the "wx" flow.
     */
    private IWXAPI msgApi;
    private Unbinder bind;

    /**
     * Sends the form fields, the two image values and a fixed money value as JSON; only a reply
     * with code 200 moves on to payment.
     */
    private void addInfo() {
        params.put("id", clan_id);
        params.put("user_name", etPhone.getText().toString());
        params.put("site", etEmail.getText().toString());
        params.put("user_legal", etClanOwner.getText().toString());
        params.put("user_sfz", etPersonalName.getText().toString());
        params.put("user_phone", etBankCard.getText().toString());
        params.put("license", imgMap.get("license"));
        params.put("avatar", imgMap.get("avatar"));
        params.put("money",18000);


        // The map is serialized and parsed back into a JSONObject; under fastjson's default
        // settings null map values are not written, so an image key with no upload is left out of
        // the body.
        JSONObject obj = JSON.parseObject(JSON.toJSONString(params));
        Logger.d(obj.toJSONString());

        // Tagged with this activity so onDestroy's cancelTag drops the request if the screen
        // closes first.
        com.lzy.okgo.OkGo.<String>post("https://test.memory-api.example/api/clan/updateType")
                .tag(this)
                .headers("token", token)
                .upJson(obj.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // orderNo must be set before popup, because createPayInfo reads the
                            // field when the user picks a method.
                            dataBeans = jsonObject.getObject("data", QiYeshengjiBean.DataBean.class);
                            orderNo = dataBeans.getOrder_sn();
                            popup();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Touches bound views, so it must run after ButterKnife.bind in onCreate.
     */
    private void initView() {
        mContext = this;
        tvCommonSave.setText("下一步");
        tvCommonTitle.setText("升级企业版");
        avtor2 = getIntent().getStringExtra("avtors");
        Glide.with(mContext)
                .load(avtor2)
                .into(userHeadIcon);
        token = PrefsUtils.getString(MyApp.a(), "token");
        clan_id = PrefsUtils.getInt(MyApp.a(), "manager_id");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        simpleWord.setLayoutManager(manager);
        mList.add("1.更多权益请参考“反馈帮助-宗亲问题”里面第二条"
                );
        SimpleWordAdapter adapter = new SimpleWordAdapter(mList);
        simpleWord.setAdapter(adapter);
    }

    /**
     * position is the index tapped in popup. For example, tapping the second item gives 1, so
     * pay_type is "ali" and the "data" string goes to payAsync. Index 0 gives "wx" and the "data"
     * object goes to wechatPay. A reply whose code is not 200 does nothing.
     */
    private void createPayInfo(final int position) {
        com.lzy.okgo.OkGo.<String>post("https://test.memory-api.example/api/Pay/pay_order")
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
                            if (position == 1) {
                                String payCode = jsonObject.getString("data");
                                // mHandler receives this flow's result in handleMessage.
                                PayUtils.payAsync(UpgradeFirmActivity.this, payCode, mHandler);
                            } else {
                                // The result of this flow comes back as a WxPayEvent in
                                // onEventMainThread, not through mHandler.
                                PayUtils.wechatPay(jsonObject.getJSONObject("data"), msgApi);
                            }
                        }


                    }
                });
    }

    /**
     * The item order here has to match createPayInfo's test, where index 1 means "ali" and every
     * other index means "wx".
     */
    private void popup() {
        new com.lxj.xpopup.XPopup.Builder(mContext)
                .asCenterList("请选择支付方式",
                        new String[]{"微信支付", "支付宝支付"},
                        new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int i, String s) {
                                createPayInfo(i);
                            }
                        }).show();
    }

    /**
     * Both picker branches use the same request code. The image key and the target view are stored
     * in the UiHelper singleton before the gallery opens, and a later pick on the other control
     * replaces them.
     */
    @OnClick({R.id.tv_common_save, R.id.ll_common_back, R.id.rl_submit_card_img, R.id.user_head_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_submit_card_img:
                UiHelper.getInstance().setImageKey("license");
                UiHelper.getInstance().setImageView(ivShowCard);
                PictureSelector.create(UpgradeFirmActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(PictureConfig.getPictureStyle())
                        .imageSpanCount(3)
                        .selectionMode(1)
                        .isCompress(true)
                        .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.user_head_icon:
                UiHelper.getInstance().setImageKey("avatar");
                UiHelper.getInstance().setImageView(userHeadIcon);
                PictureSelector.create(UpgradeFirmActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(PictureConfig.getPictureStyle())
                        .imageSpanCount(3)
                        .selectionMode(1)
                        .isCompress(true)
                        .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            // Sends the form with no local check of the fields; an empty EditText is sent as "".
            case R.id.tv_common_save:
                addInfo();
                break;
        }
    }

    /**
     * Handles only a RESULT_OK return from the picker. Each selected item is uploaded, using its
     * compressed path when isCompressed is true and its real path otherwise. A cancelled pick
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<com.luck.picture.lib.entity.LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    for (com.luck.picture.lib.entity.LocalMedia l : localMedia) {
                        String path;
                        if (l.isCompressed()) {
                            path = l.getCompressPath();
                        } else {
                            path = l.getRealPath();
                        }
                        UiHelper.getInstance().uploadFile(path, mContext, token, imgMap);
                    }
            }
        }
    }

    /**
     * Registers with EventBus before any payment can start, so a WxPayEvent can reach this
     * activity; onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_firm);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);

        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Runs on the main thread. Only an event whose getPayType is true reports the order, with
     * zf_fangshi 1; a false event is ignored without a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent wxPayEvent) {
        if (wxPayEvent.getPayType()) {
            sendStatus(1);
        }
    }

    /**
     * position becomes "zf_fangshi": 1 from the "wx" event and 2 from the "ali" handler. The order
     * fields come from dataBeans, as the server returned them in addInfo, not from the current
     * EditText contents. This request carries no tag, so onDestroy's cancelTag does not cancel it.
     */
    private void sendStatus(final int position) {
        com.lzy.okgo.OkGo.<String>post("https://test.memory-api.example/api/pay/orderStatus")
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 7)
                .params("pudou", 0)
                .params("zf_fangshi", position)
                .params("id", dataBeans.getId())
                .params("avatar", dataBeans.getAvatar())
                .params("user_name", dataBeans.getUser_name())
                .params("site", dataBeans.getSite())
                .params("user_legal", dataBeans.getUser_legal())
                .params("user_sfz", dataBeans.getUser_sfz())
                .params("user_phone", dataBeans.getUser_phone())
                .params("license", dataBeans.getLicense())

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());

                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // On code 200 it shows the server's "data" text, opens the clan list and
                        // closes this screen; any other code leaves the user here with no message.
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            Intent intent = new Intent(mContext, MyClanRelativesListActivity.class);
                            startActivity(intent);
                            finish();
                        }


                    }
                });

    }

    /**
     * Created with the no-argument Handler constructor during field setup on the main thread, so
     * handleMessage runs on that thread's Looper and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and its obj is cast to a String map for PayResult.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.d(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);
                    } else {
                        String msgT;
                        // Only "6001" gives the cancel toast ("支付取消"); any other non-"9000"
                        // status, including null, gives the failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            msgT = "支付取消";
                        } else {
                            msgT = "支付失败";
                        }
                        ToastUtils.showShort(msgT);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancels the tagged requests and unregisters from EventBus before unbinding, which sets the
     * bound view fields to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        bind.unbind();

    }
}
