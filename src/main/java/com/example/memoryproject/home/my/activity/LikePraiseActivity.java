package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.OriginAdapter;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import d.q.a.d.c_2;
import d.q.a.k.c.d_2;

import j.b0;
import j.c0;
import j.d0;
import j.g0;
import j.h0;
import j.i0;
import j.j_2;
import j.k_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 点赞 转发 吧
public class LikePraiseActivity extends AppCompatActivity implements View.OnClickListener{


    private ImageView likepraise_back;//返回
    private TextView likepraise_baocun;//保存
    private EditText likepraise_public;//请输入
    private ImageView iv_picter;//添加图片
    private RecyclerView rv_likepraise;//展示图片
    private PopupWindow popupWindow;
    private int maxSelectNum = 6;//上传图片的最大数量
    private OriginAdapter adapter;
    private List<com.luck.picture.lib.e1.a_2> likepraiseList;
    private String token;
    private int clan_id;
    private List<String> likepraisethums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_like_praise);

        likepraise_back = findViewById(R.id.likepraise_back);
        likepraise_baocun = findViewById(R.id.likepraise_baocun);
        likepraise_public = findViewById(R.id.likepraise_public);
        iv_picter = findViewById(R.id.iv_picter);
        rv_likepraise = findViewById(R.id.rv_likepraise);

        likepraise_back.setOnClickListener(this);
        likepraise_baocun.setOnClickListener(this);
        likepraise_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_likepraise.setOnClickListener(this);
        initViewAndData();
    }

    private void initViewAndData() {
        likepraiseList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_likepraise.setLayoutManager(manager);
        adapter = new OriginAdapter(this);
        adapter.setList(likepraiseList);
        adapter.setSelectMax(maxSelectNum);
        rv_likepraise.setAdapter(adapter);
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }

    //上传图片的弹框
    private void showPopueWindow() {
        View contentView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button bt1 = contentView.findViewById(R.id.btn_pop_album);
        Button bt2 = contentView.findViewById(R.id.btn_pop_camera);
        Button bt3 = contentView.findViewById(R.id.btn_pop_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        // 声明一个弹出框（设置宽度、高度）
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);  //这里很关键，点击除弹窗区域，弹窗消失
        // 绑定
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的图库,相册模式，还可以自定义相机拍照样式
                PictureSelectionModel o = PictureSelector.create(LikePraiseActivity.this).h(com.luck.picture.lib.b1.a_2.q());
                o.n(maxSelectNum);// 最大图片选择数量
                o.o(1);
                o.g(3);// 每行显示个数
                o.s(2);//可预览和不可预览   根据自己需求来，1是是不可预览  2是可预览
                o.q(true);//是否可拖拽
                o.h(true);//是否可续选
                o.m(true);//是否显示拍照按钮
                o.b(false);//设置为视频模式（单独拍照和录视频）
                o.a(true);//是否可播放视频
                o.e(100, 100);//裁剪输出图片尺寸（要裁剪的话需要使用到）
                o.w(1, 1);//裁剪比例
                o.r(false);// 是否开启点击声音
                o.c(188);
                popupWindow.dismiss();     //dismiss,隐藏
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               PictureSelector.create(LikePraiseActivity.this).h(com.luck.picture.lib.b1.a_2.q()).c(188);
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //将布局文件填充到窗口上
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }

    //上传一张图片，全部上传完成后提交
    private void uploadMultiFile(String url,String fileName) {
        File file = new File(url);
        h0 fileBody = h0.c(b0.d("image/jpg"), file);
        c0.a_2 builder = new c0.a_2();
        builder.e(c0.f);
        builder.b("file_name", fileName, fileBody);
        builder.a("imagetype", "multipart/form-data");
        c0 requestBody = builder.d();
        final g0.a_2 ab = new g0.a_2();
        ab.j("http://api.server.example/api/Upload");
        ab.f(requestBody);
        g0 request = ab.a();
        d0.b_2 bu = new d0.b_2();
        //建立客户端
        d0 client = bu.b();
        //执行Call
        j_2 call = client.r(request);
        //请求回调
        call.c(new k_2() {
            @Override
            public void onFailure(j_2 call, IOException e) {

            }

            @Override
            public void onResponse(j_2 call, final i0 response) {
                LikePraiseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//
                        try {

                            String data = new JSONObject(response.c().B()).getString("data");//使用上传文件之后的返回值
                            likepraisethums.add("https://test.server.example/"+data);

                            JSONObject json = new JSONObject();
                            json.put("content",likepraise_public.getText().toString());
                            json.put("clan_id",clan_id);//封装json数据结构

                            b0 jsonType = b0.d("application/json; charset=utf-8");
                            String[] list = new String[likepraisethums.size()];
                            JSONArray array = new JSONArray();
                            if(likepraisethums.size()==likepraiseList.size()){
                                for (int i = 0; i < likepraisethums.size(); i++) {
                                    String liat = likepraisethums.get(i);
                                    array.put(liat);
                                }
                            }else{
                                return;
                            }

                            if(likepraisethums.size() == array.length()){
                                json.put("img",array);
                            }else{
                                return;
                            }
                            h0 jsonBody = h0.d(jsonType, String.valueOf(json));

                            d_2<String> post = d.q.a.a_2.<String>l("https://test.server.example/api/dynamic/add")
                                    .x(this)
                                    .s( "token",token)
                                    .C(jsonBody);
                            post.d(new c_2() {
                                @Override
                                public void onSuccess(d.q.a.j.d_2<String> response) {
                                    finish();
                                }
                            });
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case 188:
                    List<com.luck.picture.lib.e1.a_2> list = PictureSelector.f(data);
                    likepraiseList.addAll(list);
                    adapter.setList(likepraiseList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.likepraise_back:
                finish();
                break;
            case R.id.likepraise_baocun:
                if (likepraiseList.size() != 0) {
                    for (int i = 0; i < likepraiseList.size(); i++) {
                        String url = likepraiseList.get(i).w();
                        uploadMultiFile(url, System.currentTimeMillis()+".jpg"); //以当前时间作为文件名上传
                    }
                }
                break;
        }

    }
}
