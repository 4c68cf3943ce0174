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

import d.a.a.e_2;
import d.q.a.d.c_2;
import d.q.a.k.c.d_2;
import d.r.a.f_2;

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
    private int clan_id,shuzi;
    private Context mContext;
    private ChatRoomAdapter chatRoomAdapter;
    private List<ChatRoomBean> mList = new ArrayList<>();
    private final Map<String, Object> param = new HashMap<>();
    private IWXAPI msgApi;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liao_tian_shi_xuan_ze);
        bind = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //绑定微信支付
        EventBus.c().m(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.c().o(this);
        bind.unbind();
    }

    private void initView() {
        token = PrefsUtils.getString(MyApp.getContext(),"token");
        clan_id = getIntent().getIntExtra("zid",1);

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("聊天室设置");

        mContext = this;
        // 聊天室列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ltsrv_chat_room.setLayoutManager(linearLayoutManager);
        chatRoomAdapter = new ChatRoomAdapter(mList);
        ltsrv_chat_room.setAdapter(chatRoomAdapter);
        query();//查询聊天室列表
        //列表修改聊天室名称
        chatRoomAdapter.setOnItemClickListener(new d.f.a.c.a.i.d_2() {
            @Override
            public void onItemClick(d.f.a.c.a.b_2<?, ?> adapter, View view, int position) {
                ChatRoomBean item = (ChatRoomBean) adapter.getItem(position);
                new d.p.b.f_2.a_2(mContext)
                        .o("修改聊天室名称", "", new d.p.b.i.e_2() {
                            @Override
                            public void onConfirm(String content) {
                                int roomlist_id = item.getId();
                                xiugaiquery(roomlist_id,content);//修改聊天室名称
                            }
                        }).H();
            }
        });
        //添加下拉刷新
        ltssp_chat_room.setColorSchemeResources(R.color.blue);
        ltssp_chat_room.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                query();
                ltssp_chat_room.setRefreshing(false);
            }
        });
    }

    //请求网络查询所有聊天室
    private void query() {
        d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/Room_list/selList")
                .x(this)
                .s( "token",token)
                .v( "clan_id",clan_id);
        post.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                f_2.c(response.a());
                e_2 json = d.a.a.a_2.o(response.a());
                int code = json.z( "code");
                if(code == 200){
                    List<ChatRoomBean> chatRoomBeans = d.a.a.a_2.n(json.B("data").d(), ChatRoomBean.class);
                    mList.clear();
                    mList.addAll(chatRoomBeans);
                    chatRoomAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //增加成功后自增聊天室
    private void sendStatus(int s){
        d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/pay/orderStatus")
                .x(this)
                .s( "token",token)
                .w( "order_sn",orderNo)
                .v( "status",1)
                .v( "type",8)
                .v( "pudou",0)
                .v( "num",shuzi)
                .v( "zf_fangshi",s);
        post.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                f_2.c(response.a());
                e_2 json = d.a.a.a_2.o(response.a());
                int code = json.z( "code");
                if(code == 200){
                    ToastUtils.l("增加成功");
                    query();
                }
            }
        });
    }


    //列表修改聊天室名称
    private void xiugaiquery(int id,String title) {
        d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/room_list/editRoomname")
                .x(this)
                .s( "token",token)
                .v( "roomlist_id",id)
                .w( "room_name",title);
        post.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                e_2 json = d.a.a.a_2.o(response.a());
                int code = json.z( "code");
                if(code == 200){
                    ToastUtils.l(json.E("data"));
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
                ToastUtils.l("998元一个");
                param.put("clan_id",clan_id);
                param.put("money",998);
                e_2 json = d.a.a.a_2.o(d.a.a.a_2.u(param));
                d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/room_list/addRoom")
                        .x(this)
                        .s( "token",token)
                        .B(json.toString());
                post.d(new c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        e_2 json = d.a.a.a_2.o(response.a());
                        int code = json.z( "code");
                        if(code == 200){
                            e_2 data = d.a.a.a_2.o(json.E( "data"));
                             shuzi = data.A("num");
                            orderNo = data.E("order_sn");
                            Log.d("订单号", "onSuccess: " +orderNo);
                            new d.p.b.f_2.a_2(mContext)
                                    .i("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon}, new d.p.b.i.f_2() {
                                        @Override
                                        public void onSelect(int zf_type, String title) {
                                            createPayInfo(zf_type);//支付宝支付还是微信支付
                                        }
                                    }).H();
                        }else{
                            ToastUtils.l(json.E("msg"));
                        }
                    }
                });
                break;
        }
    }


    //创建微信、支付宝支付订单
    private void createPayInfo(int payType) {
        d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/Pay/pay_order")
                .x(this)
                .s( "token",token)
                .w( "order_sn",orderNo)
                .w( "pay_type",payType == 1 ? "ali" : "wx");
        post.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                f_2.c(response.a());
                e_2 json1 = d.a.a.a_2.o(response.a());
                int code = json1.z( "code");
                if (code == 200) {
                    if (payType == 1) {
                        String data = json1.E("data");
                        PayUtils.payAsync(LiaoTianShiXuanZeActivity.this, data, mHandler);
                    } else {
                        PayUtils.wechatPay(json1.C("data"), msgApi);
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
                    d.l.a.b.a.a_2 payResult = new d.l.a.b.a.a_2((Map<String, String>) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultInfo = payResult.a();

                    f_2.c(resultInfo);
                    String resultStatus = payResult.b();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);//支付宝支付状态2
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.l("支付取消");
                        } else {
                            ToastUtils.l("支付失败");
                        }
                    }
                    break;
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
        if(event.getPayType()){
            sendStatus(1);//微信支付状态为1
        }


    }

}
