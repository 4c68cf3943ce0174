/*
 * Lets a user write formatted text in a RichEditorNew and post it as HTML, together with a dbname
 * from the launching intent and the stored manager id. initView reads the intent extras and the
 * stored token, builds a six-button tool grid, and attaches the click handler; each button's flag
 * picks an editor call. Picked images come back in onActivityResult under request code CHOOSE_REQUEST. Each
 * picked file is then uploaded, and the returned address is passed to the editor. The save button
 * calls addCont, which posts the collected params with the token header and closes the screen on a
 * 200 reply.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureEngine;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.rex.editor.view.RichEditorNew;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.luck.picture.lib.config.PictureConfig;

public class AddHtmlActivity extends AppCompatActivity {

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
    /**
     * Tool entries shown in rvBtnGroup; each carries the flag that onItemClick switches on, so
     * list order sets the button order but not the action.
     */
    private List<ChooseDialogData> mList = new ArrayList<>();
    private EditToolAdapter editToolAdapter;
    /**
     * Read once in initView from preferences and sent as a header on both the upload and the save
     * request.
     */
    private String token;
    /**
     * Loaded from preferences under the key manager_id and sent by addCont under the name clan_id.
     */
    private int manage_id;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks up the bound views in the
        // layout just set.
        setContentView(R.layout.activity_release_notice);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initView();
    }

    /**
     * Size applied on a font-size tap when isClick is true; taps alternate between this value and
     * 2.
     */
    private int fontSize = 3;
    /**
     * Request fields kept for the screen's whole life: dbname is put here in initView, while
     * clan_id and content are added or overwritten on each save.
     */
    private Map<String, Object> params = new HashMap<>();

    private void initView() {
        mContext = this;
        Intent it = getIntent();
        String title = it.getStringExtra("title");
        String dbname = it.getStringExtra("dbname");
        // Stored now so every later save sends the dbname the screen was opened with.
        params.put("dbname", dbname);
        tvCommonTitle.setText(title);
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        manage_id = PrefsUtils.getInt(MyApp.getAppContext(), "manager_id");
        richEditor.setHint("请输入内容");
        richEditor.setPadding(10, 10, 10, 10);
        // Six columns match the six tool entries below, so they all fit in one row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(manager);
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("下划线", R.mipmap.tianqi_underline, 2));
        mList.add(new ChooseDialogData("图片", R.mipmap.tianqi_insert_img, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));
        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);
        // The action is chosen by the item's flag, not its position; for example, the image entry
        // is third in the list but carries flag 5.
        editToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (((ChooseDialogData) adapter.getItem(position)).getFlag()) {
                    case 1://加粗
                        richEditor.setBold();
                        break;
                    case 2://下划线
                        richEditor.setUnderline();
                        break;
                    case 3://有序列表
                        richEditor.setNumbers();
                        break;
                    case 4://无序列表
                        richEditor.setBullets();
                        break;
                    case 5://图片
                        setImage();
                        break;
                    case 6://字号
                        // isClick starts true, so the first tap applies fontSize (3) and clears
                        // it, the second applies 2 and sets it again, and so on alternately.
                        boolean isBig = isClick ? true : false;
                        if (isBig) {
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

    /**
     * Font-size toggle state read by flag 6; true means the next tap applies fontSize rather than
     * 2.
     */
    private boolean isClick = true;

    /**
     * Opens the picture selector for images; the CHOOSE_REQUEST passed last is the request code
     * onActivityResult checks before uploading the picks.
     */
    private void setImage() {
        PictureSelectionModel selector =
                PictureSelector.create(AddHtmlActivity.this).openGallery(
                        PictureMimeType.ofImage()
                );
        selector.imageEngine(PictureEngine.createEngine());
        selector.imageSpanCount(3);
        selector.selectionMode(1);
        selector.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传图片
     *
     * @param path 图片地址
     */
    private void upload(final String path) {
        // The path comes from a picked LocalMedia; the file is sent under the form field
        // file_name, with the token header added below.
        File file = new File(path);
        Request postRequest = (Request) OkGo.post("https://staging.example/api/upload/index");
        // Tagged with the activity context, the same object addCont tags its request with through
        // this.
        Request request = postRequest.tag(mContext);
        request.headers("token", token);
        final PostRequest postRequestFial = (PostRequest) ((PostRequest) ((PostRequest) request).params("file_name", file)).isMultipart(true);
        postRequestFial.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reponseJson = response.body();
                JSONObject jsonObject = JSON.parseObject(reponseJson);
                int code = jsonObject.getIntValue("code");
                // Only a code of 200 in the JSON body is acted on; data holds a relative path that
                // is joined to the server base address before being handed to richEditor.insertImage.
                if (code == 200) {
                    String url = jsonObject.getString("data");
                    url = "https://staging.example/" + url;
                    richEditor.insertImage(url);
                }

            }
        });
    }

    /**
     * Back and save share one handler: back closes without sending anything, save sends the editor
     * content.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                addCont();
                break;
        }
    }

    /**
     * 添加内容
     */
    private void addCont() {
        // Put on every save, so repeated saves overwrite clan_id and content in the same map while
        // the dbname from initView stays.
        params.put("clan_id", manage_id);
        params.put("content", richEditor.getHtml());
        // Round-trips the map through fastjson to get a JSON object whose string form is handed to
        // the request's upJson call.
        JSON jsonArray = JSON.parseObject(JSON.toJSONString(params));
        Request postRequest = (Request) OkGo.post("https://staging.example/api/Xing_Filiation/add");
        Request request = postRequest.tag(this);
        request.headers("token", token);
        final PostRequest postRequestFial = (PostRequest) ((PostRequest) request).upJson(jsonArray.toString());
        postRequestFial.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reponseJson = response.body();
                Logger.d(reponseJson);
                JSONObject jsonObject = JSON.parseObject(reponseJson);
                int code = jsonObject.getIntValue("code");
                // On code 200 a toast is shown and the screen closes; any other code leaves the
                // editor open with its content.
                if (code == 200) {
                    ToastUtils.showShort("添加成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a cancelled pick or any other request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each picked item starts its own upload, so with several picks the editor receives
            // the addresses in the order the replies arrive.
            for (LocalMedia media : selectList){
                upload(media.getRealPath());
            }
        }
    }
}
