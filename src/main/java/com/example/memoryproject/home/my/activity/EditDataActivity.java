/*
 * Loads the user's saved profile into an edit form, lets the user change it, and posts the whole
 * form back as JSON. A surname change that is already saved follows a paid path instead. The
 * entered surname is posted with a price, and the reply gives an order number and the surname. A
 * chooser then calls createPayInfo. Its result comes back either through mHandler (pay_type "ali")
 * or as a WxPayEvent on EventBus (pay_type "wx"), and both routes end in sendStatus. The token,
 * orderNo, xing, count and the privacy fields are shared across these steps, and onCreate must
 * bind the views before initViewAndData touches them.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.UserInfo;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vendor.pay.sdk.app.result.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditDataActivity extends AppCompatActivity {

    /**
     * Body for the paid surname change. It is kept apart from params, which carries the profile
     * save, and only money and xing are ever put into it.
     */
    private final Map<String, Object> param = new HashMap<>();
    /**
     * Ranking shown in tvOrder. The plus and minus buttons keep it between 1 and 20, and a loaded
     * pai_hang overwrites it.
     */
    private int count = 1;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_sex)
    RelativeLayout tvSex;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;

    @BindView(R.id.date)
    RelativeLayout date;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.tv_hunyin1)
    TextView tvHunyin1;
    @BindView(R.id.tv_hunyin)
    RelativeLayout tvHunyin;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_second_name)
    EditText etSecondName;
    @BindView(R.id.et_zibei)
    EditText etZibei;
    @BindView(R.id.et_jiguan)
    EditText etJiguan;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bianji_xiugai)
    TextView xiugai;
    @BindView(R.id.info_description)
    TextView info_description;

    private String token;
    private Map<String, Object> params;

    /**
     * Privacy choice sent with every save. It stays at "0" and 2 until PrivacyActivity returns a
     * result.
     */
    private String privacy_money = "0";
    private int privacy = 2;

    private SharedPreferences token_info;
    private Context mContext;

    private IWXAPI msgApi;
    /**
     * orderNo and xing are set by the surname-change reply, and sendStatus reports both, so they
     * must be filled before a payment finishes.
     */
    private String orderNo;
    private String xing;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.d(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 reports the order as paid with zf_fangshi 2. Status 6001 only
                    // shows a cancel toast, and any other value shows a failure toast; neither
                    // sends a report.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to build payment data for orderNo. payType 1 sends pay_type "ali" and any
     * other value sends "wx", matching chooser positions 1 and 0.
     */
    private void createPayInfo(int payType) {
        PostRequest request = OkGo.<String>post("https://test.api.example/api/Pay/pay_order")//
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("pay_type",payType == 1?"ali":"wx");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Only code 200 starts a payment, and other codes are ignored. For "ali", data is
                // a string handed to payAsync with mHandler as the reply target. Otherwise data is
                // a JSON object given to wechatPay, whose outcome arrives later as a WxPayEvent.
                if(jsonObject.getIntValue("code") == 200){
                    if(payType == 1){
                        String aliPayInfo = jsonObject.getString("data");
                        //调用支付宝支付
                        PayUtils.payAsync(EditDataActivity.this,aliPayInfo,mHandler);
                    }else{
                        PayUtils.wechatPay(jsonObject.getJSONObject("data"),msgApi);
                    }
                }



            }
        });

    }


    /**
     * Fetches the saved profile. Code 200 fills the form, locks the surname and shows the xiugai
     * button, so from then on the surname changes only through the paid flow. Code 500 leaves the
     * surname editable and hides that button.
     */
    private void displayInfo() {
        PostRequest request = OkGo.<String>post("https://test.api.example/api/Genealogy/selMsg") //
                .tag(this)
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    UserInfo item = new UserInfo(jsonObject2.getIntValue("id"),
                            jsonObject2.getString("uname"),
                            jsonObject2.getString("xing"),
                            jsonObject2.getString("shengri"),
                            jsonObject2.getString("zi_bei"),
                            jsonObject2.getIntValue("sex"),
                            jsonObject2.getIntValue("jie_hun"),
                            jsonObject2.getString("ji_guan"),
                            jsonObject2.getString("phone"),
                            jsonObject2.getIntValue("name_auth"),
                            jsonObject2.getString("nhom"),
                            jsonObject2.getString("content"),
                            jsonObject2.getString("money"),
                            jsonObject2.getIntValue("chakan_status"),
                            jsonObject2.getIntValue("pai_hang"));

                    etFirstName.setText(item.getXing());
                    etFirstName.setEnabled(false);
                    xiugai.setVisibility(View.VISIBLE);

                    etSecondName.setText(item.getUname());
                    etZibei.setText(item.getZi_bei());
                    tvOrder.setText(item.getPai_hang() + "");
                    // Syncs count with the shown ranking so that plus and minus start from the
                    // loaded value rather than 1.
                    count = item.getPai_hang();
                    date1.setText(item.getShengri());
                    // sex 1 shows 男 and any other value shows 女. jie_hun 2 shows 未婚 and any other
                    // value shows 已婚. query maps these labels back the same way.
                    tvSex1.setText(item.getSex() == 1 ? "男" : "女");
                    tvHunyin1.setText(item.getJie_hun() == 2 ? "未婚" : "已婚");
                    etPhone.setText(item.getPhone());
                    etJiguan.setText(item.getJi_guan());
                    etAddress.setText(item.getNhom());
                    info_description.setText(item.getContent());

                }
                if (code == 500) {
                    etFirstName.setEnabled(true);
                    xiugai.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it configures info_description. The token is read
     * here before displayInfo sends it as a header.
     */
    private void initViewAndData() {
        mContext = this;
        info_description.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        info_description.setGravity(Gravity.TOP);
        info_description.setSingleLine(false);
        info_description.setHorizontallyScrolling(false);
        token_info = getSharedPreferences("token_info", MODE_PRIVATE);
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        params = new HashMap<>();
        // name_auth 0 is put once and stays in every save, since query only adds or replaces keys.
        params.put("name_auth",0);

        displayInfo();

    }



    /**
     * Gathers every form field into the shared params map and posts it as JSON. On code 200 it
     * removes the wrapId preference and closes the screen; any other code leaves the screen as it
     * is, with no message.
     */
    private void query() {
        // id is added only when a wrapId preference exists. Because params is reused, an id added
        // on an earlier failed save is still sent later.
        if (PrefsUtils.hasKey(this, "wrapId")) {
            String id = PrefsUtils.getString(this, "wrapId");
            params.put("id", id);
        }
        // This local xing shadows the field, which holds the surname returned by the paid change.
        String xing = etFirstName.getText().toString();
        String uname = etSecondName.getText().toString();
        String ziBei = etZibei.getText().toString();
        String order = tvOrder.getText().toString();
        String shengRi = date1.getText().toString();
        String sex = tvSex1.getText().toString();
        String hunyin = tvHunyin1.getText().toString();
        String phone = etPhone.getText().toString();
        String jiGuan = etJiguan.getText().toString();
        String address = etAddress.getText().toString();
        String description = info_description.getText().toString();

        params.put("xing", xing);
        params.put("uname", uname);
        params.put("zi_bei", ziBei);
        params.put("shengri", shengRi);
        // Labels map back to codes: 男 gives 1 and anything else gives 2, while 未婚 gives 2 and
        // anything else gives 1, mirroring displayInfo. pai_hang is sent as the text of tvOrder,
        // not as count.
        params.put("sex", TextUtils.equals(sex, "男") ? 1 : 2);
        params.put("phone",phone);
        params.put("pai_hang", order);
        params.put("jie_hun", TextUtils.equals(hunyin, "未婚") ? 2 : 1);
        params.put("ji_guan", jiGuan);
        params.put("nhom", address);
        params.put("content", description);
        params.put("privacy", privacy);
        params.put("privacy_money", privacy_money);
        // Round-trips params through fastjson to produce the JSON string used as the body.
        JSON json = JSON.parseObject(JSON.toJSONString(params));
        PostRequest request = OkGo.<String>post("https://test.api.example/api/Genealogy/addMsg") //
                .tag(this)
                .headers("token", token)
                .upJson(json.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    PrefsUtils.remove2(MyApp.getContext(), "wrapId");
                    finish();
                }

            }
        });
    }

    /**
     * 上报支付成功
     *
     * @param zfTypeId 支付方式
     */
    private void sendStatus(int zfTypeId) {
        // Reports orderNo as paid, together with the surname held in xing. zf_fangshi is 1 when
        // called from the WeChat event and 2 from the handler's success branch. On code 200 it
        // shows a success toast and writes the paid surname into the locked field; other codes are
        // ignored.
        int payWay = zfTypeId;
        PostRequest request = OkGo.<String>post("https://test.api.example/api/pay/orderStatus")//
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 6)
                .params("pudou", 0)
                .params("xing",xing)
                .params("zf_fangshi", payWay);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("修改成功");
                    etFirstName.setText(xing);

                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1, sent when tv_privacy is tapped, updates the
        // privacy fields. A missing privacy extra falls back to 2.
        if(requestCode == 1&& resultCode == RESULT_OK){
            privacy_money = data.getStringExtra("privacy_money");
            privacy = data.getIntExtra("privacy",2);
        }
    }

    @OnClick({R.id.date, R.id.tv_hunyin, R.id.tv_sex, R.id.bianji_xiugai, R.id.info_save,R.id.iv_add_order,R.id.iv_jian_order,R.id.tv_privacy,R.id.ll_back_wrap})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_wrap:
                finish();
                break;
            case R.id.info_save:
                query();
                break;
            case R.id.date:
                UiHelper.getInstance().showDatePicker(date1, mContext);
                break;
            case R.id.tv_sex:
                new XPopup.Builder(this)
                        .asCenterList("请选择一项", new String[]{"男", "女"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Logger.d(text);
                                        tvSex1.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.tv_hunyin:
                new XPopup.Builder(this)
                        .asCenterList("请选择一项", new String[]{"已婚", "未婚"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Logger.d(text);
                                        tvHunyin1.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.bianji_xiugai:
                // The entered surname is posted with money 99. A 200 reply leads to the payment
                // chooser, and any other reply shows the server's msg.
                Toast.makeText(mContext, "请慎重考虑", Toast.LENGTH_SHORT).show();
                new XPopup.Builder(this)
                        .asInputConfirm("", "修改姓氏/99元一次","请输入您的姓氏",
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        param.put("money", 99);
                                        param.put("xing", text);
                                        JSON json = JSON.parseObject(JSON.toJSONString(param));
                                        PostRequest request = OkGo.<String>post("https://test.api.example/api/Genealogy/editXing")
                                                .tag(this)
                                                .headers("token", token)
                                                .upJson(json.toString());
                                        request.execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Logger.d(response.body());
                                                JSONObject jsonObject = JSON.parseObject(response.body());
                                                int code = jsonObject.getIntValue("code");
                                                if(code == 200){
                                                    // data arrives as a string and is parsed a second
                                                    // time. xing and orderNo are stored here for
                                                    // sendStatus.
                                                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                                                    xing = jsonObject2.getString("xing");
                                                    orderNo = jsonObject2.getString("order_sn");
                                                    new XPopup.Builder(mContext)
                                                            .asCenterList("请选择支付方式", new String[]{"微信支付","支付宝支付"},
                                                                    new int[]{R.mipmap.wx_icon,R.mipmap.zcb_icon},
                                                                    new OnSelectListener() {
                                                                        @Override
                                                                        public void onSelect(int position, String text) {
                                                                            //position:0-微信支付，1=支付宝支付
                                                                            createPayInfo(position);
                                                                        }
                                                                    })
                                                            .show();
                                                }else{
                                                    ToastUtils.showShort(jsonObject.getString("msg"));
                                                }
                                            }
                                        });

                                    }
                                })
                        .show();
                break;
            case R.id.iv_add_order:
                // count is raised first and pulled back when it passes 20. For example, at 20 a
                // tap makes 21, count resets to 20, and the label keeps showing 20.
                count++;
                if (count <= 20) {
                    tvOrder.setText(count + "");
                } else {
                    count = 20;
                }
                break;
            case R.id.iv_jian_order:
                // Mirrors the plus button at the lower bound. At 1 a tap makes 0, count resets to
                // 1, and the label still shows 1.
                count--;
                if (count >= 1) {
                    tvOrder.setText(count + "");
                } else {
                    count = 1;
                }
                break;
            case R.id.tv_privacy:
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(new Intent(EditDataActivity.this,PrivacyActivity.class),1);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        // Fills the @BindView fields. Every later step that touches a view depends on this.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        //注册并获取IWXAPI
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        //将应用的appId注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");
        //注册eventBus
        EventBus.getDefault().register(this);
        // Runs after binding and after the EventBus registration that delivers WeChat payment
        // results, and it starts the profile load.
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        // The EventBus unregistration that follows matches the registration in onCreate, so
        // payment events stop reaching a destroyed activity.
        super.onDestroy();
        //eventBus反注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Only an event whose getPayType() is true reports the order, with zf_fangshi 1. A false
        // result is dropped without any message.
        if (event.getPayType()) {
            sendStatus(1);
        }
    }
}
