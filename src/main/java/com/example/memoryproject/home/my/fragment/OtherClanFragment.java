/*
 * Lists clans for a surname with paging, search and pull-to-refresh, and runs a join-and-pay flow
 * for a chosen clan. onCreateView binds the views, creates the WeChat API object, registers with
 * EventBus and calls initView to wire the adapter and listeners, and onResume then reloads page 1.
 * Tapping a row button calls requestJoinClan; for a paid clan the server returns an order number,
 * showPayDialog lets the user pick a method, and requestPay hands the order to PayUtils. Results
 * return through payHandler or a WxPayEvent, and both paths end in queryOrderStatus. The fields
 * page, searchContent, orderSn, money and tv_status carry state between these steps.
 */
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
    /**
     * Set from each list response by UiHelper.isNotGreaterThan and read by the load-more listener.
     */
    private boolean hasMore = false;
    /**
     * One-based page index sent with each list request. Resume, refresh and search reset it to 1,
     * and load-more increments it.
     */
    private int page = 1;
    /**
     * Backing list shared with surnameAdapter. It is changed in place and the adapter is then
     * notified, so this same instance must be kept.
     */
    private List<LineageBean> lineageList;
    /**
     * The row click sets money and requestJoinClan sets orderSn. requestPay and queryOrderStatus
     * reuse both, so only the latest order is tracked.
     */
    private String searchContent,orderSn,money;
    private IWXAPI wxApi;
    /**
     * Holds the button of the row whose order is being paid, so it can be relabelled when
     * queryOrderStatus succeeds.
     */
    private TextView tv_status;

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment, including the first display after onCreateView, reloads
        // the first page and replaces the list.
        page = 1;
        loadSurnameList(true);
    }

    private void initView() {
        context = getActivity();
        lineageList = new ArrayList<>();
        Bundle bundle = getArguments();
        token = PrefsUtils.getString(MyApp.getContext(),"token");
        // Without arguments the surname comes from preferences. With arguments the bundle's value
        // is used, even when that value is null.
        surname = bundle == null ? PrefsUtils.getString(MyApp.getContext(), "surname") : bundle.getString("surname");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        other_rv.setLayoutManager(linearLayoutManager);
        surnameAdapter = new SurnameAdapter(lineageList,context);
        other_rv.setAdapter(surnameAdapter);
        surnameAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new page is fetched only when hasMore is false; otherwise load-more is ended.
                // Example: with hasMore false and page 1, this requests page 2 with cleared set to
                // false, so the rows are appended.
                if (!hasMore) {
                    page++;
                    loadSurnameList(false);
                } else {
                    surnameAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        spLineage.setColorSchemeResources(R.color.blue);
        spLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadSurnameList(true);
                // The refresh spinner stops right away instead of waiting for the request to
                // finish.
                surnameAdapter.getLoadMoreModule().loadMoreComplete();
                spLineage.setRefreshing(false);
            }
        });

        surnameAdapter.addChildClickViewIds(R.id.tv_lineage_look,R.id.tv_money);
        surnameAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                LineageBean item = (LineageBean) adapter.getItem(position);
                com.orhanobut.logger.Logger.d(item.toString());
                TextView tv = (TextView) view;
                String text = tv.getText().toString();
                // Both tv_lineage_look and tv_money are registered, so either tapped view is cast
                // to TextView. The join request goes out when the item's status is 3 or the button
                // text equals this literal; any other case only shows a toast.
                if (item.getStatus() == 3 || TextUtils.equals(text,"申请加入")) {
                    // money is captured before the request so that queryOrderStatus can send it
                    // later.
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
                    // searchContent stays set for later paging and refreshes until another search
                    // replaces it. An empty box sends an empty content parameter.
                    searchContent = etSelect.getText().toString().trim();
                    loadSurnameList(true);
                    /*隐藏软键盘*/
                    KeyboardUtils.hideSoftInput(etSelect);
                    surnameAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * When cleared is true the response replaces the list; when false it is appended. The list is
     * cleared only after a 200 response, so a failed request keeps the old rows.
     */
    private void loadSurnameList(boolean cleared) {
        com.lzy.okgo.OkGo.<String>get("https://server.example/api/clan/surnameClan")
                .tag(this)
                .headers("token",token)
                .params("surname",surname)
                .params("content",searchContent)
                .params("page",page)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200){
                            com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                            // The page payload is nested: data.data holds the rows, while
                            // data.last_page and data.current_page drive hasMore.
                            List<LineageBean> tmpList = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), LineageBean.class);

                            if (cleared) {
                                lineageList.clear();
                            }
                            int last_page = data.getIntValue("last_page");
                            String current_page = data.getString("current_page");
                            // current_page arrives as a string, and UiHelper compares it with the
                            // integer last_page.
                            hasMore = UiHelper.getInstance().isNotGreaterThan(last_page, current_page);
                            lineageList.addAll(tmpList);
                            surnameAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and failure, so a load-more request
                        // always closes its loading state here.
                        if (!cleared) surnameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    private void showPayDialog() {
        // The list position chosen here becomes pos in requestPay, where 1 maps to "ali" and any
        // other position maps to "wx".
        String[] itemslabel =  new String[]{"微信支付", "支付宝支付"};
        int[] images = new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon};
        new com.lxj.xpopup.XPopup.Builder(context)
                .asCenterList("请选择支付方式", itemslabel, images, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String content) {
                        requestPay(position);
                    }
                })
                .show();
    }

    private void requestJoinClan(LineageBean item, TextView tv) {
        com.lzy.okgo.OkGo.<String>post("https://server.example/api/clan/jiaClan")
                .tag(this)
                .headers("token", token)
                .params("clan_id", item.getId())
                .params("money", item.getRu_money())
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            // On a 200 response, an item with ru_status 2 and clan_type 1 is
                            // treated as a paid join: data is the order number and the pay dialog
                            // opens. Otherwise ru_status 1 shows a fixed message, and any other
                            // status relabels the button and shows the server's msg.
                            if (item.getRu_status() == 2 && item.getClan_type() == 1) {
                                tv_status = tv;
                                orderSn = jsonObject.getString("data");
                                showPayDialog();
                            } else {
                                String msg;
                                if (item.getRu_status() == 1) {
                                    msg = "拒绝任何人加入";
                                } else {
                                    tv.setText("申请中");
                                    msg = jsonObject.getString("msg");
                                }
                                ToastUtils.showShort(msg);
                            }
                        }
                    }
                });
    }

    /**
     * pos decides both the pay_type parameter and how data is read. For 1, data is an order string
     * passed to payAsync, and the result returns through payHandler. For any other value, data is
     * an object passed to wechatPay, and the result returns as a WxPayEvent.
     */
    private void requestPay(int pos) {
        com.lzy.okgo.OkGo.<String>post("https://server.example/api/Pay/pay_order")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderSn)
                .params("pay_type", pos == 1 ? "ali" : "wx")
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            if (pos == 1) {
                                String orderStr = jsonObject.getString("data");
                                PayUtils.payAsync(OtherClanFragment.this.getActivity(), orderStr, payHandler);
                            } else {
                                com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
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
                // msg.obj is cast unchecked to a string map, so the sender must post that type.
                vendor.pay.sdk.app.result.PayResult payResult = new vendor.pay.sdk.app.result.PayResult((Map<String, String>) msg.obj);
                com.orhanobut.logger.Logger.d(payResult.getResult());
                // "9000": paid, "6001": cancelled by the user
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")){
                    // zf_fangshi 2 marks this path; the WeChat event passes 1.
                    queryOrderStatus(2);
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

    /**
     * Reports the paid order using orderSn and money from the current join flow, with fixed
     * status, type and pudou values. On a 200 response the server's data text is toasted, and the
     * saved button, if any, is relabelled.
     */
    private void queryOrderStatus(int payType) {
        com.lzy.okgo.OkGo.<String>post("https://server.example/api/pay/orderStatus")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderSn)
                .params("status", 1)
                .params("type", 4)
                .params("pudou", 0)
                .params("money", money)
                .params("zf_fangshi", payType)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            ToastUtils.showShort(data);
                            if (tv_status != null) {
                                tv_status.setText("申请中");
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_clan, container, false);
        unbinder = ButterKnife.bind(this,view);
        // The API object must exist before any requestPay, because wechatPay receives it.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Pairs with unregister in onDestroyView. EventBus throws if the same subscriber registers
        // twice, so each new view needs the earlier unregister.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Only a true pay type triggers the status query; false is ignored.
        boolean payType = event.getPayType();
        if (payType){
            queryOrderStatus(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
