/*
 * Screen for withdrawing money from the user's wallet balance. onCreate binds the views and calls
 * intView, which fires query(0) to load the balance and the account's card and wires up the
 * fill-all and submit buttons. query stores the balance in money and the card number in kh.
 * onActivityResult overwrites kh and name when another card is picked. The submit listener checks
 * the typed amount against money and the card label, and only then does tixianquery post kh and
 * txjed. Requests are tagged with the activity so onDestroy can cancel them before the views are
 * unbound.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.BankLisitBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;

/**
 * 提现
 */

@SuppressLint("NonConstantResourceId")
public class WithdrawActivity extends AppCompatActivity {

    @BindView(R.id.withdraw_rl1)
    RelativeLayout mWithdrawRl1;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    @BindView(R.id.withdraw_text)
    TextView xuanzebank;
    @BindView(R.id.withdraw_tx)
    Button tixian;
    @BindView(R.id.tixian_all)
    TextView alltixian;
    @BindView(R.id.tixianed)
    EditText tixianed;
    @BindView(R.id.tixian_mymoney)
    TextView mymoney;
    @BindView(R.id.ktxmoney)
    TextView kemoney;
    /**
     * Read once, when the activity instance is created, and sent as the token header on every
     * request this screen makes.
     */
    private String token = PrefsUtils.getString(MyApp.getContext(), "token");
    private String name;
    /**
     * Full card number, sent as yh_num on submit; set by query or by a card chosen on the bank
     * card screen.
     */
    private String kh;
    /**
     * Wallet balance parsed from the server reply; it stays 0 until query succeeds, so before then
     * any positive amount fails the balance check.
     */
    private double money;
    BankLisitBean.DataBean bean;
    /**
     * Amount parsed on the last submit tap, read later by tixianquery when it builds the request.
     */
    private Double txjed;

    private void intView() {
        // p_id 0 is the same value tixianquery later posts as p_id.
        query(0);//查询余额和用户数据

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("提现");

        alltixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the whole balance into the input, for example 12.5 becomes "12.5", which
                // the submit handler parses back; before query returns this writes "0.0".
                tixianed.setText(money + "");
            }
        });

        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = tixianed.getText().toString();
                // Blank or whitespace-only input is rejected here; other text goes to
                // Double.parseDouble, which ignores leading and trailing whitespace itself.
                if (trim.trim().isEmpty()) {
                    Toast.makeText(WithdrawActivity.this, "请填写金额", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Text such as "abc" throws NumberFormatException and returns early with a
                        // toast, leaving txjed at its previous value.
                        txjed = Double.parseDouble(trim);
                    } catch (NumberFormatException e) {
                        Toast.makeText(WithdrawActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Checks run in order: over balance, exactly zero, then no card chosen; the
                    // request is sent only when all of them pass. For example, with a balance of
                    // 100 an input of 150 stops at this first check.
                    if (txjed>money){//如果填写的金额大于余额
                        Toast.makeText(WithdrawActivity.this, "提现金额不能大于钱包金额", Toast.LENGTH_SHORT).show();
                    }else if (txjed==0){
                        Toast.makeText(WithdrawActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                    }else if (xuanzebank.getText().toString().equals("选择银行卡")){
                        Toast.makeText(WithdrawActivity.this, "请先选择银行卡", Toast.LENGTH_SHORT).show();
                    }else{
                        tixianquery();
                    }
                }
            }
        });
    }

    //查询后台数据
    private void query(int p_id) {
        // Tagged with the activity so that onDestroy's cancelTag drops the request if the screen
        // closes first.
        Request request = com.lzy.okgo.OkGo.<String>get("https://test.backend.example/api/withdraw_deposit/selMoney")
                .tag(this);
        request.headers("token", token);//token
        request.params("p_id", p_id);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                // A reply whose code is not 200 is ignored with no message, leaving the balance at
                // 0 and the card label unchanged.
                int code = object.getIntValue("code");
                if (code == 200) {
                    JSONObject data = object.getJSONObject("data");
                    String yh_num = data.getString("yh_num");
                    // The data object is mapped to a bank bean here only to test whether it holds
                    // a card number.
                    bean = data.toJavaObject(BankLisitBean.DataBean.class);
                    if (!TextUtils.isEmpty(bean.getYh_num())){
                        kh = yh_num;
                        // Keeps the last four digits for display, for example "12345678" becomes
                        // "5678".
                        String substring = yh_num.substring(yh_num.length() - 4, yh_num.length());
                        String money = data.getString("money");
                        int yh_type = data.getInteger("yh_type");
                        // Each yh_type from 1 to 4 maps to one bank name; any other value leaves
                        // name at its previous value.
                        if (yh_type == 1) {
                            name = "中国银行";
                        }
                        if (yh_type == 2) {
                            name = "中国农业银行";
                        }
                        if (yh_type == 3) {
                            name = "中国工商银行";
                        }
                        if (yh_type == 4) {
                            name = "中国建设银行";
                        }
                        mymoney.setText(money);
                        // The balance is shown as the server's string but stored parsed, because
                        // the submit check compares doubles.
                        WithdrawActivity.this.money = Double.parseDouble(money);
                        kemoney.setText(money);
                        xuanzebank.setText(name + "(" + substring + ")");
                    }else{
                        // The account has no card: the balance is still loaded, and the label
                        // keeps its placeholder, so submit asks the user to choose a card.
                        String money = data.getString("money");
                        mymoney.setText(money);
                        WithdrawActivity.this.money = Double.parseDouble(money);
                        kemoney.setText(money);
                        Toast.makeText(WithdrawActivity.this, "请赶紧添加银行卡吧",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //提现
    private void tixianquery() {
        // Disabled while the request is in flight so repeated taps cannot send duplicate
        // withdrawals; onFinish turns it back on.
        tixian.setEnabled(false);
        com.lzy.okgo.OkGo.<String>post("https://test.backend.example/api/withdraw_deposit/addWithdrawDeposit")
                .tag(this)
                .headers("token", token)
                .params("p_id", 0)
                .params("yh_num", kh)
                .params("money", txjed + "")
                .params("content", "")
                .params("w_type", 0)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    // On code 200 the screen closes; any other code leaves it open with no
                    // message.
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            Toast.makeText(WithdrawActivity.this, "已提交，等待审核", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    // onFinish runs after both success and error, so the button is re-enabled on
                    // either path.
                    @Override
                    public void onFinish() {
                        tixian.setEnabled(true);
                    }
                });
    }

    //回传数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the card-list launch in onClick; a cancelled result leaves the
        // current card in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            name = data.getStringExtra("name");
            String stringExtra = data.getStringExtra("kh");
            kh = stringExtra;
            // Same last-four display as in query, for example "12345678" shows "5678".
            String substring = stringExtra.substring(stringExtra.length() - 4, kh.length());
            xuanzebank.setText(name + "(" + substring + ")");
        }
    }

    @OnClick({R.id.withdraw_rl1, R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the card list with request code 1; the chosen card comes back through
            // onActivityResult.
            case R.id.withdraw_rl1://选择银行卡
                Intent intent = new Intent(WithdrawActivity.this, BankCardActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_common_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Must come after setContentView so the bound fields find views in the inflated layout;
        // intView depends on those fields.
        bind = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);

        intView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unbinding so that no pending callback writes to views after the
        // bindings are cleared.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
