/*
 * Shows the clan's activities as a paged list with pull-to-refresh and load-more, and lets the
 * user sign up for an activity by paying. Tapping a row's sign-up label opens a confirm dialog.
 * Confirming calls applyActivity, whose order number is kept in orderSn. A pay-type dialog then
 * calls requestPayOrder, which hands the payment data either to PayUtils.payAsync, with the result
 * coming back in payHandler, or to the WeChat API, with the result coming back as a WxPayEvent
 * over EventBus. Both success paths end in checkOrderStatus. page, isLastPage and moveAboutList
 * are shared by refresh, load-more and the reload in onResume.
 */
package com.example.memoryproject.home.my.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.example.memoryproject.home.my.adapter.MoveAboutAdapter;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动通知
 */
public class EventsFragment extends Fragment {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    @BindView(R.id.iv_chat_tianqi)
    ImageView iv_chat_tianqi;
    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter in initView; loads clear and fill it in place and then
     * notify the adapter, so it must stay the same instance for the adapter to see changes.
     */
    private List<MoveAboutBean> moveAboutList;
    private MoveAboutAdapter adapter;
    private Context context;
    /**
     * page is the 1-based page number sent with each list request: load-more raises it before
     * requesting, a failed append lowers it again, and refresh and onResume reset it to 1.
     */
    private int clanId, page = 1;
    /**
     * Recomputed from each successful list response; load-more reads it to choose between
     * requesting the next page and ending load-more.
     */
    private boolean isLastPage = false;
    private String token;
    /**
     * Order number returned by applyActivity; requestPayOrder and checkOrderStatus both send it,
     * so payment can only start after an application has succeeded.
     */
    private String orderSn;
    private IWXAPI wxApi;//初始化请求微信支付对象

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_announcement, container, false);
        // Binding must come before initView, which reads all three bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        // The chat icon is visible by default and hidden only when arguments exist with isSelf
        // false; without arguments it stays visible.
        iv_chat_tianqi.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isSelf = bundle.getBoolean("isSelf");
            if (!isSelf) {
                iv_chat_tianqi.setVisibility(View.GONE);
            }
        }
        iv_chat_tianqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SodalityChatActivity.class);
                startActivity(intent);
            }
        });
        context = getActivity();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // wxApi is later passed to PayUtils.wechatPay for the WeChat payment path.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // This registration is undone in onDestroyView; since initView runs on each onCreateView,
        // the fragment is registered once per view.
        EventBus.getDefault().register(this);
        moveAboutList = new ArrayList<>();
        Bundle arguments = getArguments();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvNotice.setLayoutManager(linearLayoutManager);
        spNotice.setColorSchemeResources(R.color.blue);
        clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        adapter = new MoveAboutAdapter(moveAboutList);
        rvNotice.setAdapter(adapter);
        // Load-more raises page before checking isLastPage: once a response with last_page 3 on
        // page 3 marks the last page, the next trigger moves page to 4 and ends load-more without
        // sending a request.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (!isLastPage) {
                    loadActivityList(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Refresh restarts at page 1 and replaces the list; the load-more state is reset and the
        // spinner stops right away, before the request returns.
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadActivityList(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);
            }
        });
        // Only clicks on this child view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.announcement_text2);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MoveAboutBean item = (MoveAboutBean) adapter.getItem(position);
                TextView announcement_text2 = (TextView) view.findViewById(R.id.announcement_text2);
                String money = item.getMoney();
                // Sign-up proceeds only when the label currently reads exactly 活动开始报名; any other
                // label text gives a toast instead.
                if (view.getId() == R.id.announcement_text2 && announcement_text2.getText().toString().equals("活动开始报名")) {
                    showPayConfirmDialog(item.getId(), money);
                } else {
                    ToastUtils.showShort("暂时无法参与");
                }
            }
        });
        // A tap elsewhere on the row opens the detail screen with the activity id and a flag
        // marking this fragment as the caller.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MoveAboutBean  item= (MoveAboutBean) adapter.getItem(position);
                Intent intent = new Intent(context, VariousDetailsActivity.class);
                intent.putExtra("title","活动详情");
                intent.putExtra("id", item.getId());
                intent.putExtra("fromEventsFragment",true);
                startActivity(intent);
            }
        });
        // Shown by the adapter while moveAboutList is empty.
        adapter.setEmptyView(R.layout.hdnulllayout);

    }

    /**
     * Confirming passes the activity id and the money string on to applyActivity; cancelling does
     * nothing.
     */
    private void showPayConfirmDialog(int id, String money) {
        new com.lxj.xpopup.XPopup.Builder(context)
                .asConfirm("是否支付", "支付金额为:" + money + "元", "取消", "支付", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //确定支付
                        applyActivity(id, money);
                    }
                }, new com.lxj.xpopup.interfaces.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, 0).show();
    }

    private void showPayTypeDialog() {
        // The list position is the pay type: 0 for the first entry, 微信支付, and 1 for the second;
        // requestPayOrder sends 1 as "ali" and anything else as "wx".
        new com.lxj.xpopup.XPopup.Builder(context).asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon}, new com.lxj.xpopup.interfaces.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                requestPayOrder(position);
            }
        }).show();
    }

    /**
     * isClear true replaces the list, as in refresh and onResume; false appends the next page and
     * drives load-more. A failed append lowers page again so the same page is retried: if page 2
     * fails, page goes back to 1 and the next load-more asks for 2 again. A failed clearing load
     * changes nothing.
     */
    private void loadActivityList(boolean isClear) {
        com.lzy.okgo.request.GetRequest<String> request = com.lzy.okgo.OkGo.get("https://api.sample-host.example/api/activity/activityList");
        ((com.lzy.okgo.request.GetRequest<String>) request.headers("token", token)).params("clan_id", clanId)
                .params("page", page).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    List<MoveAboutBean> data1 = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), MoveAboutBean.class);
                    // Clearing waits until a good response has been parsed, so a failed refresh
                    // keeps the rows already shown.
                    if (isClear) moveAboutList.clear();
                    String current_page = data.getString("current_page");
                    // isLastPage takes whatever UiHelper.isNotGreaterThan returns for last_page
                    // and the current_page string.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), current_page);
                    moveAboutList.addAll(data1);
                    adapter.notifyDataSetChanged();
                    // Only appends finish load-more here; refresh already reset it in onRefresh.
                    if (!isClear) adapter.getLoadMoreModule().loadMoreComplete();
                } else if (!isClear) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (!isClear) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Posts the application with clan, activity id and amount. A 200 reply carries the order
     * number in data, which is stored before the pay-type dialog opens; any other code shows the
     * server's msg.
     */
    private void applyActivity(int id, String money) {
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post("https://api.sample-host.example/api/activity/activityApply");
        ((com.lzy.okgo.request.PostRequest<String>) request.headers("token", token)).params("clan_id", clanId)
                .params("id", id).params("money", money).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    orderSn = jsonObject.getString("data");
                    showPayTypeDialog();
                } else
                    ToastUtils.showShort(jsonObject.getString("msg"));
            }
        });
    }

    /**
     * The "ali" path passes the data string with payHandler to PayUtils.payAsync, and the "wx"
     * path passes the data object with wxApi to PayUtils.wechatPay; replies other than 200 are not
     * acted on.
     */
    private void requestPayOrder(int payType) {
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post("https://api.sample-host.example/api/Pay/pay_order");
        ((com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) request.tag(this)).headers("token", token)
                .params("order_sn", orderSn))
                .params("pay_type", payType == 1 ? "ali" : "wx")).execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    if (payType == 1) {
                        //支付宝支付
                        String orderInfo = jsonObject.getString("data");
                        //支付宝支付
                        PayUtils.payAsync(getActivity(), orderInfo, payHandler);
                    } else PayUtils.wechatPay(jsonObject.getJSONObject("data"), wxApi);
                }
            }
        });
    }

    /**
     * Only message what 1 is handled, and its obj must be the Map that PayResult reads;
     * requestPayOrder hands this Handler to PayUtils.payAsync.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    vendor.pay.sdk.app.result.PayResult payResult = new vendor.pay.sdk.app.result.PayResult((Map) msg.obj);
                    String resultInfo = payResult.getResult();
                    com.orhanobut.logger.Logger.d(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        checkOrderStatus(2);
                    } else {
                        // Status 6001 gives the cancel toast; any status other than 9000 and 6001
                        // gives the failure toast.
                        ToastUtils.showShort(TextUtils.equals(resultStatus, "6001") ? "支付取消" : "支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Sends orderSn with the fixed status, type and pudou values; zf_fangshi is the caller's
     * argument, 2 from payHandler and 1 from the WeChat event. Only a 200 reply shows anything, as
     * a toast of its data.
     */
    private void checkOrderStatus(int payType) {
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.post("https://api.sample-host.example/api/pay/orderStatus");
        ((com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) (
                (com.lzy.okgo.request.PostRequest<String>) ((com.lzy.okgo.request.PostRequest<String>) request.tag(this)).headers("token", token)).params("order_sn", orderSn))
                .params("status", 1)).params("type", 5)).params("pudou", 0)).params("zf_fangshi", payType).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200)
                    ToastUtils.showShort(jsonObject.getString("data"));
            }
        });
    }

    //监听微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Events whose getPayType is false are ignored.
        if (event.getPayType()) {
            checkOrderStatus(1);
        }
    }


    /**
     * Unregistering pairs with the registration in initView; after unbind the bound view fields
     * are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Each resume, including the first one after onCreateView, reloads page 1 with clearing, so
     * pages appended by load-more are dropped on return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadActivityList(true);
    }


}
