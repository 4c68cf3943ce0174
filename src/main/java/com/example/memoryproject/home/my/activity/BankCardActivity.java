/*
 * Lists the user's saved bank cards, lets the user add one through a dialog, and returns a chosen
 * card to the calling activity. onCreate binds the views and calls intView, which attaches the
 * adapter to the shared banklist and starts querybank. querybank clears banklist, requests the
 * saved cards and refills the list when the response code is 200. The add dialog built by pop
 * checks the card number length and passes the input to query, whose success handler calls
 * querybank again. Tapping a card maps its yh_type back to a bank name and finishes with
 * RESULT_OK, putting that name under "name" and the card number under "kh".
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.BankListAdapter;
import com.example.memoryproject.home.my.bean.BankLisitBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BankCardActivity extends AppCompatActivity {
    @BindView(R.id.myban_add)
    LinearLayout addbank;
    @BindView(R.id.mybank_recy)
    RecyclerView myban;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    private BankListAdapter bankListAdapter;
    private String kname;
    private int type;
    /**
     * Read once when the activity instance is constructed, so a token stored later is not seen by
     * this instance.
     */
    String token = PrefsUtils.getString(MyApp.getContext(), "token");
    /**
     * The same list object is given to BankListAdapter, so it is changed in place (clear, then
     * addAll) and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<BankLisitBean.DataBean> banklist = new ArrayList<>();
    /**
     * Spinner entries in display order; query maps each name to a type code by its position here,
     * 1 to 4, and the item handler maps codes back to the same names.
     */
    private static final String[] list = {"中国银行", "中国农业银行", "中国工商银行", "中国建设银行",};
    private ArrayAdapter<String> adapter;

    private void intView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myban.setLayoutManager(manager);
        // Must run after ButterKnife.bind, because myban and the other bound fields are null
        // before it.
        bankListAdapter = new BankListAdapter(banklist, this);
        myban.setAdapter(bankListAdapter);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("银行卡");
        querybank();
        addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();

            }
        });
        bankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                Intent intent = new Intent();
                // Codes 1 to 4 match list entries 0 to 3; for example, a card with yh_type 3 is
                // returned with the third name in list.
                int yh_type = banklist.get(position).getYh_type();
                if (yh_type == 1) {
                    kname = "中国银行";
                }
                if (yh_type == 2) {
                    kname = "中国农业银行";
                }
                if (yh_type == 3) {
                    kname = "中国工商银行";
                }
                if (yh_type == 4) {
                    kname = "中国建设银行";
                }
                String yh_num = banklist.get(position).getYh_num();
                intent.putExtra("name", kname);
                intent.putExtra("kh", yh_num);
                // The screen closes right after a selection, handing the name and card number back
                // as the activity result.
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    private void pop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) and setCanceledOnTouchOutside(false) mean this dialog closes only
        // through the cancel text or the confirm button.
        View view = View.inflate(getApplication(), R.layout.banklist, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shapebank);
        dialog.getWindow().setDimAmount(0.48f);
        dialog.show();
        // This local Spinner named banklist shadows the card-list field inside pop and its
        // listeners.
        final Spinner banklist = view.findViewById(R.id.xuanze_bank);
        final EditText kahao = view.findViewById(R.id.xuanze_kahao);
        Button button = view.findViewById(R.id.xuanze_queding);
        final EditText ckrname = view.findViewById(R.id.xuanze_name);
        TextView cancelText = view.findViewById(R.id.xuanze_quxiao);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        banklist.setAdapter(adapter);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bankname = banklist.getSelectedItem().toString();
                String kahaoo = kahao.getText().toString();
                String kmname = ckrname.getText().toString();
                // A number of 10 characters or fewer is rejected, while an 11-character entry
                // passes; no other check is made on the number or the holder name.
                if (kahaoo.length() <= 10) {
                    ToastUtils.showShort("请输入正确的银行卡号");

                } else {
                    query(bankname, kahaoo, kmname);
                }
                // The dialog closes on both branches, so after a rejected number the user must
                // reopen it through addbank.
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends a new card with holder name kmname, number kahaoo and the type code for bankname; on
     * success it shows a confirmation and reloads the whole list through querybank.
     */
    private void query(String bankname, String kahaoo, String kmname) {
        // Map the selected bank name to the server's bank type code
        if (bankname.equals("中国银行")) {
            // The spinner offers only the four names in list, so one branch always assigns type;
            // for example, the second name gives 2.
            type = 1;
        }
        if (bankname.equals("中国农业银行")) {
            type = 2;
        }
        if (bankname.equals("中国工商银行")) {
            type = 3;
        }
        if (bankname.equals("中国建设银行")) {
            type = 4;
        }
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://test.backend.example/api/bank_card/addBankCard");
        request.tag(this);
        request.headers("token", token);
        request.params("user_name", kmname);
        request.params("yh_num", kahaoo);
        request.params("yh_type", type);
        ((com.lzy.okgo.request.PostRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (com.alibaba.fastjson.JSON.parseObject(response.body()).getIntValue("code") == 200) {
                    Toast.makeText(BankCardActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // The new card appears by refetching the full list, not by adding it locally.
                    querybank();
                }
            }
        });
    }

    private void querybank() {
        // Clearing happens before the request, so the list stays empty until a response with code
        // 200 refills it.
        banklist.clear();
        bankListAdapter.notifyDataSetChanged();
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get("https://test.backend.example/api/bank_card/selBankCard");
        request.tag(this);
        request.headers("token", token);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (object.getIntValue("code") == 200) {
                    List<BankLisitBean.DataBean> list = com.alibaba.fastjson.JSON.parseArray(object.getJSONArray("data").toJSONString(), BankLisitBean.DataBean.class);
                    banklist.addAll(list);
                    bankListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        // ll_common_back is the only id routed here by the binding.
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(R.layout.activity_bank_card);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        intView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null and the back listener is detached, so
        // nothing may touch them past this point.
        bind.unbind();
    }
}
