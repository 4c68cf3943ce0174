/*
 * Collects invoice details from three text fields and a radio choice and posts them as JSON with
 * the saved token, handing the server's data value back as the "id" result extra. The params map
 * is shared state. initView seeds rise_type with 1, the radio listener overwrites rise_type and
 * toggles the tax-number row, and add fills the other keys just before sending. On a code 200
 * reply the activity sets RESULT_OK, shows a toast and closes; other codes leave the screen open
 * with no message.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class InvoiceApplicationActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.radioGroupButton0)
    RadioButton radioGroupButton0;
    @BindView(R.id.radioGroupButton3)
    RadioButton radioGroupButton3;
    @BindView(R.id.rg_box)
    RadioGroup rgBox;
    @BindView(R.id.et_bill_haed)
    EditText etBillHaed;
    @BindView(R.id.et_fee_num)
    EditText etFeeNum;
    @BindView(R.id.et_bill_desc)
    EditText etBillDesc;
    @BindView(R.id.iv_bill_show)
    ImageView ivBillShow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_tax_num)
    LinearLayout llTaxNum;
    private Unbinder bind;
    private Context mContext;
    private String token;
    /**
     * Request body kept across calls; rise_type lasts between radio changes and submits, while add
     * overwrites every other key on each submit.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_application);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    private void initView() {
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("发票申请");
        token= PrefsUtils.getString(MyApp.getContext(),"token");
        mContext=this;
        // Default until the radio group reports a change, so 1 is sent if the user never touches
        // it.
        params.put("rise_type",1);
        rgBox.setOnCheckedChangeListener(this);
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_common_back, R.id.btn_submit})
    public void onClick(View view) {
        // Back closes the screen; submit builds and sends the request.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_submit:
                add();
                break;
            default:
                break;
        }
    }

    private void add(){
        // invoice_type is always 0, and the text fields are trimmed, so whitespace-only input is
        // sent as an empty string.
        params.put("invoice_type",0);
        params.put("invoice_rise",etBillHaed.getText().toString().trim());
        params.put("tax_num",etFeeNum.getText().toString().trim());
        params.put("content",etBillDesc.getText().toString().trim());
        Logger.d(params.toString());
        // Round-trips the map through fastjson to get the JSON text used as the body; the request
        // is tagged with this activity.
        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
        com.lzy.okgo.OkGo.<String>post("https://api.service.example/api/invoice/addInvoice")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = result.getIntValue("code");
                        if (code == 200) {
                            String data = result.getString("data");
                            Intent intent = new Intent();
                            // The server's data string goes back to the caller under "id" with
                            // RESULT_OK before the screen closes.
                            intent.putExtra("id",data);
                            setResult(RESULT_OK,intent);
                            ToastUtils.showShort("发票申请成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int rb) {
        // Only radioGroupButton3 shows the tax-number row and sets rise_type 1; radioGroupButton0
        // and any other id hide it and set 0.
        switch (rb) {
            case R.id.radioGroupButton0:
                showOrHide(false);
                break;
            case R.id.radioGroupButton3:
                showOrHide(true);
                break;
            default:
                showOrHide(false);
                break;
        }
    }

    /**
     * The row's visibility and rise_type always change together, so what the user sees matches
     * what is sent.
     */
    private void showOrHide(boolean is) {
        if (is) {
            llTaxNum.setVisibility(View.VISIBLE);
            params.put("rise_type",1);
        } else {
            llTaxNum.setVisibility(View.GONE);
            params.put("rise_type",0);
        }
    }
}
