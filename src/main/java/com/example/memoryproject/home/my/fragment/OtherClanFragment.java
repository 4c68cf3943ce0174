package com.example.memoryproject.home.my.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.n;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.SurnameAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.j_2;

@SuppressWarnings("unchecked")
public class OtherClanFragment extends Fragment{
    private Unbinder unbinder;
    @BindView(R.id.other_rv)
    RecyclerView other_rv;
    @BindView(R.id.et_select)
    EditText etSelect;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.sp_lineage)
    SwipeRefreshLayout spLineage;

    private Context context;
    private SurnameAdapter surnameAdapter;
    private String token,surname;
    private boolean hasMore = false;
    private int page = 1;
    private List<LineageBean> lineageList;
    private String searchContent,orderSn,money;
    private IWXAPI wxApi;
    private TextView tv_status;

    @Override
    public void w0() {
        super.w0();
        page = 1;
        loadSurnameList(true);
    }

    private void initView() {
        context = e();
        lineageList = new ArrayList<>();
        Bundle bundle = j();
        token = PrefsUtils.getString(MyApp.getContext(),"token");
        surname = bundle.getString("surname");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(e());
        other_rv.setLayoutManager(linearLayoutManager);
        surnameAdapter = new SurnameAdapter(lineageList,context);
        other_rv.setAdapter(surnameAdapter);
        surnameAdapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                page++;
                if (!hasMore) {
                    surnameAdapter.getLoadMoreModule().p();
                    loadSurnameList(false);
                } else {
                    surnameAdapter.getLoadMoreModule().q();
                }
            }
        });
        spLineage.setColorSchemeResources(R.color.blue);
        spLineage.setOnRefreshListener(new SwipeRefreshLayout.j_2() {
            @Override
            public void onRefresh() {
                page = 1;
                loadSurnameList(true);
                surnameAdapter.getLoadMoreModule().p();
                spLineage.setRefreshing(false);
            }
        });

        surnameAdapter.addChildClickViewIds(R.id.tv_lineage_look,R.id.tv_money);
        surnameAdapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
                LineageBean item = (LineageBean) adapter.getItem(position);
                d.r.a.f_2.c(item.toString());
                TextView tv = (TextView) view;
                String text = tv.getText().toString();
                if (item.getStatus() == 3 || TextUtils.equals(text,"申请加入")) {
                    money = item.getRu_money();
                    requestJoinClan(item,tv);
                } else {
                    Toast.makeText(context, "等待审批中", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    searchContent = etSelect.getText().toString().trim();
                    loadSurnameList(true);
                    /*隐藏软键盘*/
                    e_2.c(etSelect);
                    surnameAdapter.getLoadMoreModule().p();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadSurnameList(boolean cleared) {
        d.q.a.a_2.<String>a("https://server.example/api/clan/surnameClan")
                .x(this)
                .s("token",token)
                .w("surname",surname)
                .w("content",searchContent)
                .v("page",page)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200){
                            d.a.a.e_2 data = jsonObject.C("data");
                            List<LineageBean> tmpList = d.a.a.a_2.n(data.B("data").d(), LineageBean.class);

                            if (cleared) {
                                lineageList.clear();
                            }
                            int last_page = data.z("last_page");
                            String current_page = data.E("current_page");
                            hasMore = UiHelper.getInstance().isNotGreaterThan(last_page, current_page);
                            lineageList.addAll(tmpList);
                            surnameAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void showPayDialog() {
        String[] itemslabel =  new String[]{"微信支付", "支付宝支付"};
        int[] images = new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon};
        new d.p.b.f_2.a_2(context)
                .i("请选择支付方式", itemslabel, images, new d.p.b.i.f_2() {
                    @Override
                    public void onSelect(int position, String content) {
                        requestPay(position);
                    }
                })
                .H();
    }

    private void requestJoinClan(LineageBean item, TextView tv) {
        d.q.a.a_2.<String>l("https://server.example/api/clan/jiaClan")
                .x(this)
                .s("token", token)
                .v("clan_id", item.getId())
                .w("money", item.getRu_money())
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200) {
                            if (item.getRu_status() == 2 && item.getClan_type() == 1) {
                                tv_status = tv;
                                orderSn = jsonObject.E("data");
                                showPayDialog();
                            } else {
                                String msg;
                                if (item.getRu_status() == 1) {
                                    msg = "拒绝任何人加入";
                                } else {
                                    tv.setText("申请中");
                                    msg = jsonObject.E("msg");
                                }
                                n.l(msg);
                            }
                        }
                    }
                });
    }

    private void requestPay(int pos) {
        d.q.a.a_2.<String>l("https://server.example/api/Pay/pay_order")
                .x(this)
                .s("token", token)
                .w("order_sn", orderSn)
                .w("pay_type", pos == 1 ? "ali" : "wx")
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200) {
                            if (pos == 1) {
                                String orderStr = jsonObject.E("data");
                                PayUtils.payAsync(OtherClanFragment.this.e(), orderStr, payHandler);
                            } else {
                                d.a.a.e_2 data = jsonObject.C("data");
                                PayUtils.wechatPay(data, wxApi);
                            }
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("SuspiciousMethodCalls")
        @Override
        public void handleMessage(Message msg) {
            // result of the Alipay call
            if (msg.what == 1) {
                d.l.a.b.a.a_2 payResult = new d.l.a.b.a.a_2((Map<String, String>) msg.obj);
                d.r.a.f_2.c(payResult.a());
                // "9000": paid, "6001": cancelled by the user
                String resultStatus = payResult.b();
                if (TextUtils.equals(resultStatus, "9000")){
                    queryOrderStatus(2);
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        n.l("支付取消");
                    } else {
                        n.l("支付失败");
                    }
                }
            }
        }
    };

    private void queryOrderStatus(int payType) {
        d.q.a.a_2.<String>l("https://server.example/api/pay/orderStatus")
                .x(this)
                .s("token", token)
                .w("order_sn", orderSn)
                .v("status", 1)
                .v("type", 4)
                .v("pudou", 0)
                .w("money", money)
                .v("zf_fangshi", payType)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200) {
                            String data = jsonObject.E("data");
                            n.l(data);
                            if (tv_status != null) {
                                tv_status.setText("申请中");
                            }
                        }
                    }
                });
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_clan, container, false);
        unbinder = ButterKnife.b(this,view);
        wxApi = WXAPIFactory.createWXAPI(l(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        c_2.c().m(this);
        initView();
        return view;
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        boolean payType = event.getPayType();
        if (payType){
            queryOrderStatus(1);
        }
    }

    @Override
    public void i0() {
        super.i0();
        c_2.c().o(this);
        unbinder.unbind();
    }
}
