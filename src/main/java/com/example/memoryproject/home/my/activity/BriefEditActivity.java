/*
 * Lets the user edit a clan's introduction text and send it to the server. onCreate inflates the
 * layout, binds the views, then loads the stored token and sets the header title. Tapping edit_wc
 * sends the clan_id stored in preferences together with the current text, and the screen closes
 * once the reply parses as JSON. Tapping the back area closes it without sending anything.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class BriefEditActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_wc)
    TextView edit_wc;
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
    /**
     * Read once in initViewAndData, so every request sent from this screen uses the token that was
     * stored when the screen opened.
     */
    private String token;
    @OnClick({R.id.edit_wc, R.id.ll_common_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_wc:
                // The clan id comes from preferences under manager_id (set by the hub), not from the intent,
                // so it must have been stored before this screen is used.
                int clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
                // The request carries three values under the keys token, id and clan_intro; the
                // text is read at the moment of the tap, so edits made after tapping are not
                // included.
                com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/clan/editIntro")
                        .tag(this)
                        .headers("token", token)
                        .params("id", clan_id)
                        .params("clan_intro", edit_content.getText().toString())
                        .execute(new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                try {
                                    // The activity finishes only when the reply body parses as a
                                    // JSON object; on a JSONException the trace is printed, 保存失败
                                    // is shown and the screen stays open with the text in place.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    Log.e("简介编辑", jsonObject.toString());
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(BriefEditActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

               break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_brief_edit);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; initViewAndData uses tvCommonSave and tvCommonTitle, so it must run after
        // binding.
        ButterKnife.bind(this);
        initViewAndData();

    }

    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The shared header's save button is hidden because sending is started from edit_wc
        // instead.
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("简介编辑");
    }
}
