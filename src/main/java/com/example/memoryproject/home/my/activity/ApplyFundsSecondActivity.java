/*
 * Shows the second step of a fund application: a withdrawal form for the activity passed in the
 * intent, plus the description from the first step. query loads a TqBankCardBean whose card
 * number, bank type and maximum amount fill the form. The card row opens TqBankCardActivity to
 * pick another card, and onActivityResult writes the chosen card back into the same bean. Confirm
 * calls add, which sends the bean's card number, the typed amount and the description, and the
 * screen finishes on code 200. The shared bean is the one state that all three paths read and
 * write.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

@SuppressLint("NonConstantResourceId")
public class ApplyFundsSecondActivity extends AppCompatActivity {

    private Context mContext;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_need_get_money)
    TextView tvNeedGetMoney;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private Unbinder bind;
    private int hd_id;
    private String token;
    /**
     * Set by query's success callback and later updated by onActivityResult; add, the tv_total
     * click and onActivityResult all read it.
     */
    private TqBankCardBean bean;
    private String desc;

    /**
     * Indexed by yh_type minus one: type 1 picks the first bank and icon, type 4 the last, so
     * banks and icons must stay the same length and order.
     */
    private String[] banks = {"中国银行", "中国农业银行", "中国工商银行", "中国建设银行"};
    private int[] icons = {R.mipmap.tianqi_zgyh, R.mipmap.tianqi_zgnyyh, R.mipmap.tianqi_zhgsyh, R.mipmap.tianqi_zgjsyh};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_appply_funds_second);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("提现");
        mContext = this;
        Intent intent = getIntent();
        hd_id = intent.getIntExtra("id", 0);
        // desc is the text typed in the first step and is only forwarded to add as content.
        desc = intent.getStringExtra("desc");
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        query();
    }

    private void query() {
        com.lzy.okgo.request.GetRequest getRequest = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.base.Request) com.lzy.okgo.OkGo.get("https://test.server.example/api/withdraw_deposit/selMoney").tag(this)).headers("token", token)).params("p_id", hd_id);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                switch (json.getIntValue("code")) {
                    case 200:
                        com.alibaba.fastjson.JSON data = json.getJSONObject("data");
                        bean = data.toJavaObject(TqBankCardBean.class);
                        // With an empty card number the card row and limit text stay as laid out,
                        // though bean is still kept for later use.
                        if (!TextUtils.isEmpty(bean.getYh_num())) {
                            tvBankName.setText(banks[bean.getYh_type() - 1]);
                            tvCardNum.setText("尾号" + UiHelper.getInstance().getLastFourChars(bean.getYh_num()));
                            // The limit text is 本次最高可申请, then getMoney, then 元; for example, 500
                            // gives 本次最高可申请500元.
                            tvNeedGetMoney.setText("本次最高可申请" + bean.getMoney() + "元");
                            ivCardIcon.setImageResource(icons[bean.getYh_type() - 1]);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_sure, R.id.ll_common_back, R.id.ll_click, R.id.tv_total})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                add();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_click:
                // Request code 1 ties the card picker's reply to onActivityResult.
                startActivityForResult(new Intent(mContext, TqBankCardActivity.class), 1);
                break;
            case R.id.tv_total:
                // Fills the amount with the full maximum from getMoney, the same value shown in
                // the limit text.
                if (bean != null) {
                    etPrice.setText(bean.getMoney());
                }
                break;
        }
    }

    private void add() {
        // The request carries the token, p_id, the bean's card number, the amount text as typed,
        // desc as content, and a w_type of 1.
        if (bean == null) {
            return;
        }
        com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.post("https://test.server.example/api/withdraw_deposit/addWithdrawDeposit").tag(this)).headers("token", token)).params("p_id", hd_id)).params("yh_num", bean.getYh_num())).params("money", etPrice.getText().toString())).params("content", desc)).params("w_type", 1);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                // On 200 the data field goes to ToastUtils.showShort and the screen finishes; any other code passes
                // msg to ToastUtils.showShort and leaves the form open for another try.
                switch (json.getIntValue("code")) {
                    case 200:
                        ToastUtils.showShort(json.getString("data"));
                        finish();
                        break;
                    default:
                        ToastUtils.showShort(json.getString("msg"));
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request code 1 is used; cancelling the picker keeps the
        // current card.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The card number and bank type come back as yh_num and yh_type extras and overwrite
            // the bean, so a later add sends the newly chosen card.
            String yh_num = data.getStringExtra("yh_num");
            int type = data.getIntExtra("yh_type", 0);
            if (bean == null) {
                bean = new TqBankCardBean();
            }
            bean.setYh_num(yh_num);
            bean.setYh_type(type);
            tvBankName.setText(banks[bean.getYh_type() - 1]);
            ivCardIcon.setImageResource(icons[bean.getYh_type() - 1]);
            tvCardNum.setText("尾号" + UiHelper.getInstance().getLastFourChars(bean.getYh_num()));
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
