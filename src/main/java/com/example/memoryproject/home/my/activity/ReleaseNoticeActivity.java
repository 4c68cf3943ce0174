/*
 * Lets a manager write an announcement in a rich-text editor and publish it. The stored token and
 * manager_id are read once at creation, and a six-button formatting toolbar is built. Tapping save
 * sends the editor's HTML together with both stored values. Each toolbar entry carries a numeric
 * flag that selects the editor call, so list order and flags are independent, and the font-size
 * button alternates between two sizes through isClick.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.rex.editor.view.RichEditorNew;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布公告
 */
public class ReleaseNoticeActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.rv_btn_group)
    RecyclerView rvBtnGroup;
    private String token;
    /**
     * Read from preferences under "manager_id" once at creation and sent as "clan_id" with every
     * publish.
     */
    private int manageId;

    private List<ChooseDialogData> mList = new ArrayList<>();
    private EditToolAdapter editToolAdapter;
    /**
     * Applied on the first font-size press. The other size, 2, is written directly in the handler.
     */
    private int fontSize = 3;
    /**
     * While true, the next font-size press applies fontSize; after that press the next one applies
     * 2.
     */
    private boolean isClick = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_release_notice);
        ButterKnife.bind(this);
        initViewAndData();
    }

    /**
     * 初始化界面数据
     */
    private void initViewAndData() {
        // Both values are read only here, so they stay fixed for the life of this page.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        manageId = PrefsUtils.getInt(MyApp.getContext(), "manager_id");

        tvCommonSave.setText("发布");
        tvCommonTitle.setText("发布公告");
        richEditor.setHint("请输入内容");
        richEditor.setPadding(10, 10, 10, 10);

        // Six columns for the six buttons, so the toolbar fits on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(gridLayoutManager);
        // The flags run 1, 2, 5, 3, 4, 6 in list order. Because the handler switches on the flag,
        // reordering entries does not change what each button does.
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("下划线", R.mipmap.tianqi_underline, 2));
        mList.add(new ChooseDialogData("倾斜", R.mipmap.tianqi_italic, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));

        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);

        editToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ChooseDialogData data = (ChooseDialogData) baseQuickAdapter.getItem(position);
                // The switch uses the item's flag rather than its position. Each flag from 1 to 5
                // calls a different editor method.
                switch (data.getFlag()) {
                    case 1:
                        richEditor.setBold();
                        break;
                    case 2:
                        richEditor.setUnderline();
                        break;
                    case 3:
                        richEditor.setNumbers();
                        break;
                    case 4:
                        richEditor.setBullets();
                        break;
                    case 5:
                        richEditor.setItalic();
                        break;
                    case 6:
                        // Example: the first press sets size 3, the second sets 2, and the third
                        // sets 3 again.
                        if (isClick) {
                            richEditor.setFontSize(fontSize);
                            isClick = false;
                        } else {
                            richEditor.setFontSize(2);
                            isClick = true;
                        }
                        break;
                    // A flag outside 1 to 6 does nothing.
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // The HTML is read when save is tapped, so the editor's current content with its
                // formatting is sent. No emptiness check runs before the request.
                String content = richEditor.getHtml();
                com.lzy.okgo.request.PostRequest dPublish = (com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo
                        .post("https://server.example/api/notice/add").tag(this))
                        .headers("token", token))
                        .params("clan_id", manageId))
                        .params("content", content);
                // Only code 200 shows the added-successfully text and closes the page. Any other code
                // shows the server's msg and the page stays open with its content.
                dPublish.execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") != 200) {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            return;
                        }
                        ToastUtils.showShort("添加成功");
                        ReleaseNoticeActivity.this.finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
