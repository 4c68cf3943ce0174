package com.example.memoryproject.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.n;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.PictureUploadListener;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.j0;
import com.luck.picture.lib.k0;
import com.luck.picture.lib.n1.k_2;

import d.a.a.e_2;
import d.q.a.d.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//聊天举报
@SuppressLint("NonConstantResourceId")
public class ChatReportActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_report_type)
    TextView tv_report_type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_cont_desc)
    EditText et_cont_desc;
    private Unbinder unbinder;
    private int reportId;
    private String token;
    private GridImageAdapter imageAdapter;
    private Context context;
    private Map<String, String> uploadedImageUrls = new HashMap<>();
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_report);
        StatusBarUtils.setStatusBarTransparent(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_title.setText("举报");
        tv_common_save.setText("发送");
        Intent intent = getIntent();
        reportId = intent.getIntExtra("receive_id", 0);
        context = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recycler.setLayoutManager(manager);
        int spacingInPixels = k_2.a(this, 8);
        recycler.h(new com.luck.picture.lib.decoration.a_2(4, spacingInPixels, false));
        imageAdapter = new GridImageAdapter(context, picAddListener);
        recycler.setAdapter(imageAdapter);
    }

    //添加图片点击监听器
    private GridImageAdapter.onAddPicClickListener picAddListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            j0 pictureSelectionModel = k0.a(ChatReportActivity.this).h(com.luck.picture.lib.b1.a_2.q());
            pictureSelectionModel.f(PictureConfig.createEngine());
            pictureSelectionModel.n(9)
                    .o(1)
                    .g(3)
                    .s(2)
                    .l(true)
                    .h(true)
                    .m(true)
                    .j(false)
                    .i(true)
                    .w(1, 1)
                    .r(false)
                    .d(new PictureUploadListener(imageAdapter, token, uploadedImageUrls, context));
        }
    };

    /*
    jubao_id int 举报的id
    jubao_type int 举报理由，1色情 2政治敏感 3违法暴力 4恐怖 5自杀自残
    content string 内容
    imgs arr[] 截图
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.tv_report_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save://发送
                List<com.luck.picture.lib.e1.a_2> localMedia = imageAdapter.getData();
                List<String> urls = new ArrayList<>();
                for (com.luck.picture.lib.e1.a_2 media : localMedia) {
                    String realPath = uploadedImageUrls.get(media.m());
                    urls.add(realPath);
                }
                params.put("imgs", d.a.a.a_2.u(urls));
                add();
                break;
            case R.id.tv_report_type://举报类型
                new d.p.b.f_2.a_2(this).f("请选择一项", new String[]{"色情", "政治敏感", "违法暴力", "恐怖", "自杀自残"}, new d.p.b.i.f_2() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_report_type.setText(text);
                        params.put("jubao_type", position + 1);
                    }
                }).H();
                break;

        }
    }

    private void add() {
        params.put("jubao_id", reportId);
        params.put("content", et_cont_desc.getText().toString());
        d.a.a.a_2 requestJson = d.a.a.a_2.o(d.a.a.a_2.u(params));
        c_2 callback = new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.r.a.f_2.c(response.a());
                e_2 data = d.a.a.a_2.o(response.a());
                int code = data.z("code");
                if (code == 200) {
                    String data1 = data.E("data");
                    n.l(data1);
                    finish();
                }
            }
        };
        d.q.a.a_2.<String>l("https://test.service.example/api/Report/addReport")
                .x(this)
                .s("token", token)
                .B(requestJson.toString())
                .d(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
