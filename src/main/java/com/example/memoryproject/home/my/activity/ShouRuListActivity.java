/*
 * Shows a clan's income records for one month, its balance, and a withdrawal dialog, for the clan
 * id passed in the intent as "zqid". onCreate binds the views and runs init, which puts the
 * current yyyy-MM in the month label and attaches the adapter to the shared list. onResume then
 * calls query(true), which reads that label, clears the list and refills it with the server's rows
 * and balance. Pull-to-refresh, load-more and the month picker all go back through query and
 * differ only in whether the list is cleared first. The withdraw button opens pop(), whose dialog
 * is filled by querytx() and by the card picker's result, and whose submit checks the amount
 * against the balance querytx stored.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ShouRuXQAdapter;
import com.example.memoryproject.home.my.bean.ShouRuTx;
import com.example.memoryproject.home.my.bean.ShouRuxqBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShouRuListActivity extends AppCompatActivity {
    @BindView(R.id.shouru_time) TextView time;
    @BindView(R.id.shouru_yumoney) TextView yue;
    @BindView(R.id.shouru_tixian) Button tixian;
    /**
     * Same view id as swipeRefreshLayout below; init works through the findViewById copy, so both
     * fields reach the same layout.
     */
    @BindView(R.id.shouru_sw) SwipeRefreshLayout shuaxin;
    @BindView(R.id.tv_common_save) TextView tvCommonSave;
    @BindView(R.id.tv_common_title) TextView tvCommonTitle;
    @BindView(R.id.iv_common_back) ImageView ivCommonBack;


    /**
     * Dialog views, looked up again on every pop() call from a freshly inflated layout; they stay
     * null until the dialog is first opened, and onActivityResult writes to yhk, which can only be
     * reached from inside that dialog.
     */
    private Button tx;
    private TextView yhk, shourutx_kt;
    /**
     * kname and yhkh hold the chosen bank name and the full card number, which is sent as yh_num;
     * jine keeps the amount exactly as typed, and that text, not the parsed number, is what gets
     * posted.
     */
    private String kname, yhkh, dtime, jine;
    /**
     * sjmoney is the withdrawable balance parsed by querytx and is the upper bound for txjed, the
     * parsed amount.
     */
    private Double txjed,sjmoney;
    private EditText txje;
    /**
     * Read from preferences at the start of query(); querytx and the withdrawal post reuse the
     * last value, which onResume's query has already set before the dialog can be opened.
     */
    private String token;
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place, never
     * replaced, so notifyDataSetChanged always reflects it.
     */
    private List<ShouRuxqBean.DataBean.DataBeanx> list=new ArrayList<>();
    private  ShouRuXQAdapter adapter;
    /**
     * Clan id from the intent, 0 when the extra is absent; sent as clan_id in both queries and as
     * p_id in the withdrawal.
     */
    private int zqid;

    /**
     * Bumped by load-more and reset to 1 on refresh and resume; the request built in query does
     * not include it.
     */
    private int currentPage = 1;//当前页下表
    /**
     * Set from each successful query reply; once true, load-more stops asking for more rows.
     */
    private boolean isLoaded = false;//是否加载完成
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Needs the ButterKnife fields bound, so it runs from onCreate after bind; it only wires views
     * and listeners, and the first fetch comes from onResume.
     */
    private void init() {
        zqid = getIntent().getIntExtra("zqid",0);
        Log.d("我的宗亲id", "init: "+zqid);
        //        获取当前年月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
                dtime=sdf.format(date);
                // The label text doubles as the query month: query sends it with "-1" appended, so
                // a label of yyyy-MM becomes yyyy-MM-1.
                time.setText(dtime);


        tvCommonTitle.setText("收入账单");
        tvCommonSave.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.shouru_recy);
        swipeRefreshLayout = findViewById(R.id.shouru_sw);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShouRuXQAdapter(R.layout.shouruitem, list,this);
        recyclerView.setAdapter(adapter);

        //下拉刷新
        swipeRefreshLayout.measure(0,0);
        swipeRefreshLayout.setRefreshing(true);//开始刷新
        // Right after setRefreshing(true) this check holds, so the indicator is switched straight
        // back off and the screen opens with it hidden.
        if (swipeRefreshLayout.isRefreshing()){//判断是否正在刷新
            //若是正在刷新则停止刷新
            swipeRefreshLayout.setRefreshing(false);
        }
        //设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page and query(true), which clears the list only when the
                // reply arrives; the spinner stops immediately because query returns before the
                // response.
                currentPage = 1;
                query(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);//停止刷新
            }
        });

        //上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter rises on every trigger, even when isLoaded already says there is
                // nothing more; the isLoaded branch alone decides whether query(false) appends
                // another batch.
                currentPage++;//每上拉一次增加一次页码
                if (!isLoaded){
                    adapter.getLoadMoreModule().loadMoreComplete();
                    query(false);//刷新查询
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });


    }

    /**
     * Each call inflates and shows a new dialog and rebinds the dialog fields to it; querytx then
     * fills the card label and available amount asynchronously, so they change after the dialog
     * appears.
     */
    private void pop() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        View v = View.inflate(getApplication(), R.layout.shourtixian,null);
        b.setView(v);
        final AlertDialog dialog=b.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shapebank);
        dialog.show();
        yhk = v.findViewById(R.id.shourudz_yhk);
        txje = v.findViewById(R.id.shourtx_money);
        shourutx_kt = v.findViewById(R.id.shourutx_kt);
        tx = v.findViewById(R.id.shourutx_tx);
        yhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ShouRuListActivity.this,BankCardActivity.class);
                // Request code 2 is the one onActivityResult matches to update the card label.
                startActivityForResult(intent,2);
            }
        });
        //提现
        tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jine = txje.getText().toString();
                // Checks run in order: blank text, amount above sjmoney, amount of zero, card
                // label still the placeholder; the request is sent only when all pass. With a
                // balance of 100, typing 150 is refused, 0 is refused, and 50 is posted once a
                // card is chosen.
                if (jine.trim().isEmpty()){
                    Toast.makeText(ShouRuListActivity.this, "请填写金额", Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        txjed=Double.parseDouble(jine);
                    } catch (NumberFormatException e) {
                        Toast.makeText(ShouRuListActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (sjmoney==null || txjed>sjmoney){
                        Toast.makeText(ShouRuListActivity.this, "提现金额不能大于钱包金额", Toast.LENGTH_SHORT).show();

                    }else if (txjed==0){
                        Toast.makeText(ShouRuListActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                    }else {
                        // The label keeps its placeholder text until querytx finds a card on file
                        // or the card picker returns one.
                        if(yhk.getText().toString().equals("选择银行卡")){
                            Toast.makeText(ShouRuListActivity.this, "请先选择银行卡", Toast.LENGTH_SHORT).show();

                        }else{
                            // Posts the clan id, the full card number, the typed amount text, an
                            // empty content and w_type 2; the dialog closes only on code 200, and
                            // other codes leave it open with no message.
                            v.setEnabled(false);
                            OkGo.<String>post("https://test.clanapp.example/api/withdraw_deposit/addWithdrawDeposit")
                                    .tag(this)
                                    .headers("token",token)
                                    .params("p_id",zqid)
                                    .params("yh_num",yhkh)
                                    .params("money",jine)
                                    .params("content","")
                                    .params("w_type",2)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> ssoes) {
                                            String dtss = ssoes.body();
                                            JSONObject jsonObjects = JSON.parseObject(dtss);
                                            int code=jsonObjects.getIntValue("code");
                                            if (code==200){
                                                Toast.makeText(ShouRuListActivity.this, "已提交您的提现申请", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            v.setEnabled(true);
                                        }
                                    });
                        }

                    }
                }

            }
        });
        querytx();

    }

    /**
     * isfrst true clears the list before the new rows are added, giving a reload; false appends,
     * which load-more and the month picker use.
     */
    private void query(final boolean isfrst) {
        String month = time.getText().toString();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
            OkGo.<String>get("https://test.clanapp.example/api/clanmoney_caozuo/caozuoList")
                    .tag(this)
                    .headers("token",token)
                    .params("today",month+"-1")
                    .params("clan_id",zqid)
                    .params("page",currentPage)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> success) {
                            String dt=success.body();
                            JSONObject jsonObject = JSON.parseObject(dt);
                            int code=jsonObject.getIntValue("code");
                            // Any other code leaves the list, the balance and isLoaded unchanged.
                            if (code==200){
                                JSONObject json = jsonObject.getJSONObject("data");
                                JSON array =json.getJSONArray("data");
                                // The same data object is read twice: mapped as a DataBean for the
                                // zong_money total shown as the balance, and through its inner
                                // "data" array for the rows.
                                ShouRuxqBean.DataBean data=json.toJavaObject(ShouRuxqBean.DataBean.class);

                                String zonmoney = data.getZong_money();
                                yue.setText(zonmoney);
                                List<ShouRuxqBean.DataBean.DataBeanx> dataBeanList=JSON.parseArray(array.toJSONString(), ShouRuxqBean.DataBean.DataBeanx.class);
                                // Clearing waits for the reply, so the old rows stay on screen
                                // while the request is in flight.
                                if (isfrst == true){
                                    list.clear();//刷新就把list数组  有的数据全部清除
                                }
                                // isLoaded takes UiHelper's isNotGreaterThan result for last_page
                                // against the reply's current_page entry.
                                isLoaded = UiHelper.getInstance().isNotGreaterThan(json.getIntValue("last_page"), json.getString("current_page"));

                                list.addAll(dataBeanList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
    }

    /**
     * Fetches the withdrawable amount and the card on file for the dialog opened by pop(); it
     * writes to the dialog views, so it is called only after pop() has looked them up.
     */
    private void querytx() {
        OkGo.<String>get("https://test.clanapp.example/api/clanmoney_caozuo/selMoney")
                .tag(this)
                .headers("token",token)
                .params("clan_id",zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> success) {
                        String sc=success.body();
                        JSONObject jsonObject = JSON.parseObject(sc);
                        int code=jsonObject.getIntValue("code");
                        if (code==200){
                            JSONObject json = jsonObject.getJSONObject("data");
                            ShouRuTx.DataBean data = json.toJavaObject(ShouRuTx.DataBean.class);
                            int role = data.getYh_type();
                            String money = data.getMoney();
                            // yh_type 0 means no card on file, and the placeholder label stays; 1
                            // to 4 pick a bank name, while any other nonzero value keeps whatever
                            // kname held before. The label shows the name and the last four
                            // digits, so a number ending 6789 gives name(6789).
                            if (role!=0){
                                if (role==1){
                                    kname="中国银行";
                                }
                                if (role==2){
                                    kname="中国农业银行";
                                }
                                if (role==3){
                                    kname="中国工商银行";
                                }
                                if (role==4){
                                    kname="中国建设银行";
                                }
                                String yhnum = data.getYh_num();
                                // yhkh is set here as well, so a card on file can be submitted
                                // without opening the picker.
                                yhkh=yhnum;
                                String subyhnum = yhnum.substring(yhnum.length() - 4, yhnum.length());
                                yhk.setText(kname+"("+subyhnum+")");
                            }
                            // Set whether or not a card exists; this is the balance the submit
                            // check compares against.
                            sjmoney=Double.parseDouble(money);
                            shourutx_kt.setText(money+"元");

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card picker's result with RESULT_OK is used; it supplies the bank name as
        // "name" and the card number as "kh", replacing what querytx set.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            kname = data.getStringExtra("name");
            yhkh = data.getStringExtra("kh");
            String ffs = yhkh.substring(yhkh.length() - 4, yhkh.length());
            yhk.setText(kname + "(" + ffs + ")");

        }

    }

    /**
     * Wired by the generated binding, which routes these three ids here through debouncing
     * listeners.
     */
    @OnClick({R.id.ll_common_back,R.id.shouru_time,R.id.shouru_tixian})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.shouru_time:
                setPopTime2(time,ShouRuListActivity.this);

                break;
            case R.id.shouru_tixian:
                pop();
               break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this); //设置沉浸式状态栏
        setContentView(R.layout.activity_shou_ru);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs on every return to the screen, including right after onCreate: it sets the page back to
     * 1 and fully reloads whatever month the label currently shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        query(true);
    }

    //选择时间
    public void setPopTime2(final TextView tv, Context context){
        Calendar startDate=Calendar.getInstance();
        startDate.set(2000, 5, 1);
        Calendar endDate=Calendar.getInstance();
        endDate.set(2020, 5, 1);
        TimePickerPopup popupview = new TimePickerPopup(context);
        popupview.setMode(TimePickerPopup.Mode.YM);//年月模式
        popupview.setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeConfirm(Date date, View view) {
                tv.setText(TimeUtils.date2String(date,"yyyy-MM"));
                    list.clear();
                    adapter.notifyDataSetChanged();
                currentPage = 1;
                query(false);

            }

            @Override
            public void onTimeChanged(Date date) {
            }

        });

        // asCustom hands popupview to the builder, and show() then displays it.
        new XPopup.Builder(context)
                .asCustom(popupview);
        popupview.show();

    }


}
