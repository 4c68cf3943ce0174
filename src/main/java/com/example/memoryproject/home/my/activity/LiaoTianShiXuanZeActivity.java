/*
 * Lists a clan's chat rooms, lets the user rename one, and sells an extra room through a
 * pay-then-confirm flow. Every list change ends in query, which refills the shared mList in place
 * and refreshes the adapter built on it. Adding a room first posts to addRoom, and its reply
 * supplies an order number and a count that are kept in fields. The chosen payment method then
 * runs createPayInfo. Success comes back through mHandler for Alipay or through an EventBus
 * WxPayEvent for WeChat. Both success paths end in sendStatus, which confirms the order and
 * reloads the list.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ChatRoomAdapter;
import com.example.memoryproject.model.ChatRoomBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.PayUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class LiaoTianShiXuanZeActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.ltsrv_chat_room)
    RecyclerView ltsrv_chat_room;//查询的页面显示全部聊天室
    @BindView(R.id.ltssp_chat_room)
    SwipeRefreshLayout ltssp_chat_room;


    @BindView(R.id.mylts_add)
    RelativeLayout mylts_add;//添加聊天室

    private Unbinder bind;
    private String token;
    /**
     * clan_id comes from the launching intent; shuzi holds the num value from the latest addRoom
     * reply and is sent back as num in sendStatus.
     */
    private int clan_id,shuzi;
    private Context mContext;
    private ChatRoomAdapter chatRoomAdapter;
    /**
     * The adapter receives this same list instance, so it is changed in place with clear and
     * addAll, never reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<ChatRoomBean> mList = new ArrayList<>();
    /**
     * Reused on every tap of the add button; each tap overwrites the same two keys, so it only
     * ever holds clan_id and money.
     */
    private final Map<String, Object> param = new HashMap<>();
    private IWXAPI msgApi;
    /**
     * Order number from the latest successful addRoom reply; createPayInfo and sendStatus both
     * send it, so they only make sense after that reply has arrived.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liao_tian_shi_xuan_ze);
        bind = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        // The WeChat API instance is created and registered with the same app ID, then kept in
        // msgApi for the WeChat branch of createPayInfo.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //绑定微信支付
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration in onCreate, so WxPayEvent no longer reaches this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        // Cancels in-flight OkGo requests tagged with this activity: the list query, rename, add
        // room and pay order.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    private void initView() {
        // The token is sent as the token header on every request in this screen.
        token = PrefsUtils.getString(MyApp.getContext(),"token");
        // Falls back to clan 1 when the intent carries no "zid" extra.
        clan_id = getIntent().getIntExtra("zid",1);

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("聊天室设置");

        mContext = this;
        // 聊天室列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ltsrv_chat_room.setLayoutManager(linearLayoutManager);
        chatRoomAdapter = new ChatRoomAdapter(mList);
        ltsrv_chat_room.setAdapter(chatRoomAdapter);
        // Initial load; until its reply arrives the list is empty.
        query();//查询聊天室列表
        //列表修改聊天室名称
        chatRoomAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatRoomBean item = (ChatRoomBean) adapter.getItem(position);
                new com.lxj.xpopup.XPopup.Builder(mContext)
                        .asInputConfirm("修改聊天室名称", "", new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                // The room id comes from the item captured when the row was
                                // tapped, and the typed text is sent as it is, even when empty.
                                int roomlist_id = item.getId();
                                xiugaiquery(roomlist_id,content);//修改聊天室名称
                            }
                        }).show();
            }
        });
        //添加下拉刷新
        ltssp_chat_room.setColorSchemeResources(R.color.blue);
        ltssp_chat_room.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                query();
                // The spinner is cleared at once rather than when the reply arrives, so it only
                // shows for the moment of the pull.
                ltssp_chat_room.setRefreshing(false);
            }
        });
    }

    //请求网络查询所有聊天室
    private void query() {
        // Posts the clan id with the token header; only a reply with code 200 touches the list,
        // and any other code leaves the current rows on screen.
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/Room_list/selList")
                .tag(this)
                .headers( "token",token)
                .params( "clan_id",clan_id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue( "code");
                if(code == 200){
                    // The data array is turned back into text and parsed as ChatRoomBean items,
                    // e.g. two room objects become two rows.
                    List<ChatRoomBean> chatRoomBeans = com.alibaba.fastjson.JSON.parseArray(json.getJSONArray("data").toJSONString(), ChatRoomBean.class);
                    mList.clear();
                    mList.addAll(chatRoomBeans);
                    chatRoomAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //增加成功后自增聊天室
    private void sendStatus(int s){
        // Confirms the paid order: order_sn and num come from the addRoom reply, zf_fangshi is the
        // caller's s (1 from the WeChat event, 2 from the Alipay handler), and the other fields
        // are fixed.
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/pay/orderStatus")
                .headers( "token",token)
                .params( "order_sn",orderNo)
                .params( "status",1)
                .params( "type",8)
                .params( "pudou",0)
                .params( "num",shuzi)
                .params( "zf_fangshi",s);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue( "code");
                if(code == 200){
                    ToastUtils.showShort("增加成功");
                    // Reloading makes the newly added room appear in the list.
                    query();
                }
            }
        });
    }


    //列表修改聊天室名称
    private void xiugaiquery(int id,String title) {
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/room_list/editRoomname")
                .tag(this)
                .headers( "token",token)
                .params( "roomlist_id",id)
                .params( "room_name",title);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue( "code");
                if(code == 200){
                    // Shows the server's data string as the toast text, then reloads so the new
                    // name shows.
                    ToastUtils.showShort(json.getString("data"));
                    LiaoTianShiXuanZeActivity.this.query();
                }
            }
        });
    }


    @OnClick({R.id.ll_common_back, R.id.mylts_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.mylts_add://新建聊天室
                ToastUtils.showShort("998元一个");
                param.put("clan_id",clan_id);
                param.put("money",998);
                // The map is turned into JSON text and back so upJson sends a JSON body such as
                // {"clan_id":5,"money":998}.
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(param));
                PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/room_list/addRoom")
                        .tag(this)
                        .headers( "token",token)
                        .upJson(json.toString());
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = json.getIntValue( "code");
                        if(code == 200){
                            // data is read as a string and parsed again, so it works whether the
                            // server nests it as an object or as JSON text.
                            JSONObject data = com.alibaba.fastjson.JSON.parseObject(json.getString( "data"));
                             // Both values are kept for the later pay-order and confirm calls.
                             shuzi = data.getInteger("num");
                            orderNo = data.getString("order_sn");
                            Log.d("订单号", "onSuccess: " +orderNo);
                            new com.lxj.xpopup.XPopup.Builder(mContext)
                                    .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                        @Override
                                        public void onSelect(int zf_type, String title) {
                                            createPayInfo(zf_type);//支付宝支付还是微信支付
                                        }
                                    }).show();
                        }else{
                            // Any non-200 reply shows the server's msg and opens no payment
                            // choice.
                            ToastUtils.showShort(json.getString("msg"));
                        }
                    }
                });
                break;
        }
    }


    //创建微信、支付宝支付订单
    private void createPayInfo(int payType) {
        // Asks the server for payment data for orderNo, with pay_type "ali" for 1 and "wx" for
        // anything else.
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/Pay/pay_order")
                .tag(this)
                .headers( "token",token)
                .params( "order_sn",orderNo)
                .params( "pay_type",payType == 1 ? "ali" : "wx");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json1 = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json1.getIntValue( "code");
                if (code == 200) {
                    // Alipay gets the order string and reports back through mHandler; WeChat gets
                    // the data object and reports back through a WxPayEvent.
                    if (payType == 1) {
                        String data = json1.getString("data");
                        PayUtils.payAsync(LiaoTianShiXuanZeActivity.this, data, mHandler);
                    } else {
                        PayUtils.wechatPay(json1.getJSONObject("data"), msgApi);
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Wraps the raw result map so its status and result text can be read.
                    vendor.pay.sdk.app.result.PayResult payResult = new vendor.pay.sdk.app.result.PayResult((Map<String, String>) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultInfo = payResult.getResult();

                    Logger.d(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);//支付宝支付状态2
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                // Messages 2 and any other number are ignored.
                case 2:
                    break;
                default:
                    break;
            }
        }
    };

    //微信支付，支付成功之后，调用服务器发送消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event){
        // Runs on the main thread; only a true pay type triggers confirmation, and a false event
        // is dropped without any message.
        if(event.getPayType()){
            sendStatus(1);//微信支付状态为1
        }


    }

}
