/*
 * Runs a form for publishing an activity: a title, a place, a fee, four times, a headcount and
 * rich-text content. onCreate inflates the layout, binds the views, and then initView loads the
 * stored token and manager id and builds a formatting toolbar for the editor. Taps on the four
 * time labels open an hour picker for that label. Tapping save runs add(), which copies every
 * field into params, posts them as JSON with the token header, and closes the screen when the
 * server answers code 200. The post is tagged with the activity, so onDestroy can cancel it before
 * the view bindings are released.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.rex.editor.view.RichEditorNew;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.rv_btn_group)
    RecyclerView rvBtnGroup;
    @BindView(R.id.et_activity_name)
    EditText et_activity_name;
    @BindView(R.id.tv_begin_sign)
    TextView tv_begin_sign;
    @BindView(R.id.tv_stop_sign)
    TextView tv_stop_sign;
    @BindView(R.id.tv_begin_activity)
    TextView tv_begin_activity;
    @BindView(R.id.tv_stop_activity)
    TextView tv_stop_activity;
    @BindView(R.id.et_address_act)
    EditText et_address_act;//活动地址
    @BindView(R.id.et_price_act)
    EditText et_price_act;//活动费用
    @BindView(R.id.et_cjrs)
    EditText et_cjrs;//参与活动人数要求

    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which nulls
     * every bound view field.
     */
    private Unbinder bind;
    /**
     * Toolbar entries; the third constructor argument is the flag that the item click switch maps
     * to an editor command.
     */
    private List<ChooseDialogData> mList = new ArrayList<>();
    private EditToolAdapter editToolAdapter;
    /**
     * Size applied on the first tap of the font-size button; later taps alternate with size 2,
     * driven by isClick.
     */
    private int fontSize = 3;
    /**
     * True when the next font-size tap applies fontSize. Taps go 1st → 3, 2nd → 2, 3rd → 3, and so
     * on.
     */
    private boolean isClick = true;
    /**
     * Set in initView and passed to the hour picker as its context.
     */
    private Context mContext;

    /**
     * One handler for every bound clickable view, chosen by view id; the binding class routes each
     * view's click here.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save,R.id.tv_begin_sign,R.id.tv_stop_sign,R.id.tv_begin_activity,R.id.tv_stop_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_begin_sign:
                // Each picker gets its own label; add() later sends that label's text unchanged as
                // the matching time field.
                UiHelper.getInstance().showHourPicker(tv_begin_sign,mContext);
                break;
            case R.id.tv_stop_sign:
                UiHelper.getInstance().showHourPicker(tv_stop_sign,mContext);
                break;
            case R.id.tv_begin_activity:
                UiHelper.getInstance().showHourPicker(tv_begin_activity,mContext);
                break;
            case R.id.tv_stop_activity:
                UiHelper.getInstance().showHourPicker(tv_stop_activity,mContext);
                break;
            case R.id.tv_common_save:
                add();
                break;
        }
    }
    /**
     * Read from preferences in initView and sent as the "token" request header.
     */
    private String token;//登录的唯一标识
    /**
     * Read from the "manager_id" preference and sent as "clan_id".
     */
    private int manage_id;//族长的ID
    /**
     * 添加活动
     * */
    private Map<String,Object> params = new HashMap<>();

    /**
     * Every value except clan_id is sent as the text shown on screen, and an empty field goes as
     * an empty string. Content is the editor's HTML.
     */
    private void add() {
        params.put("clan_id",manage_id);
        params.put("title",et_activity_name.getText().toString());
        params.put("site",et_address_act.getText().toString());
        params.put("money",et_price_act.getText().toString());
        params.put("b_create_time",tv_begin_sign.getText().toString());
        params.put("b_stop_time",tv_stop_sign.getText().toString());
        params.put("create_time",tv_begin_activity.getText().toString());
        params.put("stop_time",tv_stop_activity.getText().toString());
        params.put("ren_num_xz",et_cjrs.getText().toString());
        params.put("content",richEditor.getHtml());

        // Round-trips the map through fastjson so the same JSON object can be logged and then sent
        // as the body.
        com.alibaba.fastjson.JSON parms = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
        Logger.d(parms.toJSONString());
        PostRequest request = com.lzy.okgo.OkGo.post("https://api.server.example/api/activity/activityAdd");
        // The tag lets onDestroy's cancelTag(this) drop this request if the screen closes first.
        request.tag(this);
        request.headers("token",token);
        // upJson sends the body as JSON, unlike the form parameters used by the bill screen.
        request.upJson(parms.toString());
        // Only onSuccess is overridden, so a failed connection shows nothing here.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // fastjson's getIntValue yields 0 when "code" is absent, which takes the else
                // branch and shows "msg".
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    ToastUtils.showShort("添加成功");
                    finish();
                }else {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_publish);
        // Binding must follow setContentView because the lookups search the inflated layout.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        manage_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
        tvCommonSave.setText("发布");
        tvCommonTitle.setText("发布活动");
        richEditor.setHint("请输入内容");
        richEditor.setPadding(10, 10, 10, 10);

        // Six columns for six entries, so the whole toolbar fits on one row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(manager);
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("居中", R.mipmap.justify_center, 2));
        // The flags are not in list order (italic is 5 but listed third), so the flag, not the
        // position, decides the command.
        mList.add(new ChooseDialogData("倾斜", R.mipmap.tianqi_italic, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));
        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);
        editToolAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching on the item's flag keeps each command correct if the list is
                // reordered.
                switch (((ChooseDialogData) adapter.getItem(position)).getFlag()) {
                    case 1:
                        richEditor.setBold();
                        break;
                    case 2:
                        richEditor.setAlignCenter();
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
                        //字号在 fontSize 与 2 之间切换
                        if (isClick) {
                            richEditor.setFontSize(fontSize);
                            isClick = false;
                        } else {
                            richEditor.setFontSize(2);
                            isClick = true;
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any post still pending from add() before the bound view fields are cleared.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
