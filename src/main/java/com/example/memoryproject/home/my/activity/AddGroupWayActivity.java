/*
 * Sets how users may join the clan whose id arrives as the "zid" extra: open to everyone, closed
 * to everyone, or paid. The save button checks the three radio buttons in order and calls query
 * with type 0, 1 or 2. Each type sends a POST to the same endpoint with clan_id, type and money.
 * With code 200 the screen shows a toast and closes; otherwise it shows the server's msg and stays
 * open. ButterKnife bindings are held in bind and released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.lzy.okgo.callback.StringCallback;

@SuppressLint("NonConstantResourceId")
public class AddGroupWayActivity extends AppCompatActivity {
    /**
     * Clan id taken from the intent; it is 0 when the extra is missing.
     */
    private int zid;
    /**
     * Fee for the paid type. It is set only in the type 2 branch and is also shown in that success
     * toast.
     */
    private int fkje;
    private String token;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.yxallpop)
    RadioButton yxallpop;
    @BindView(R.id.jjallpop)
    RadioButton jjallpop;
    @BindView(R.id.fufeipop)
    RadioButton fufeipop;
    @BindView(R.id.fufeije)
    EditText jine;
    /**
     * The Unbinder returned by ButterKnife.bind, released once in onDestroy.
     */
    private Unbinder bind;

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_way);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super and clears the view fields and the back listener.
        bind.unbind();
    }

    private void initView() {
        Intent intent = getIntent();
        zid = intent.getIntExtra("zid", 0);
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        tv_common_title.setText("选择加群方式");
        tv_common_save.setText("保存");
        // The save listener is set in code rather than by annotation. If none of the radio buttons
        // is checked, nothing is sent and the screen stays open.
        tv_common_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first checked button decides the type: 0 for open, 1 for closed, 2 for paid.
                if (yxallpop.isChecked()) {
                    query(0);
                } else if (jjallpop.isChecked()) {
                    query(1);
                } else if (fufeipop.isChecked()) {
                    query(2);
                }
            }
        });
    }

    /**
     * jinqunfangshi is the join type chosen in the save handler. A value other than 0, 1 or 2
     * sends nothing.
     */
    private void query(int jinqunfangshi) {
        if (jinqunfangshi == 0) {
            // Type 0 sends money 0; success closes the screen.
            com.lzy.okgo.OkGo.<String>post("https://api.server.example/api/clan/jinClanset")
                    .tag(this)
                    .headers("token", token)
                    .params("clan_id", zid)
                    .params("type", 0)
                    .params("money", 0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                            if (reply.getIntValue("code") != 200) {
                                Toast.makeText(AddGroupWayActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(AddGroupWayActivity.this, "设置允许所有人进群", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } else if (jinqunfangshi == 1) {
            // Type 1 also sends money 0, differing from type 0 only in type and toast text.
            com.lzy.okgo.OkGo.<String>post("https://api.server.example/api/clan/jinClanset")
                    .tag(this)
                    .headers("token", token)
                    .params("clan_id", zid)
                    .params("type", 1)
                    .params("money", 0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                            if (reply.getIntValue("code") != 200) {
                                Toast.makeText(AddGroupWayActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(AddGroupWayActivity.this, "设置拒绝所有人进群", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } else if (jinqunfangshi == 2) {
            // The text is trimmed first. For example, " 25 " gives 25 and "0" gives 0, which the
            // next check raises to 1.
            String ffje = jine.getText().toString().trim();
            // an empty amount counts as 0 and falls back to 1 below
            fkje = ffje.isEmpty() ? 0 : Integer.parseInt(ffje);
            // Any zero amount is raised to 1, so the paid type never sends 0.
            if (ffje.isEmpty() || fkje == 0) {
                fkje = 1;
            }
            com.lzy.okgo.OkGo.<String>post("https://api.server.example/api/clan/jinClanset")
                    .tag(this)
                    .headers("token", token)
                    .params("clan_id", zid)
                    .params("type", 2)
                    .params("money", fkje)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                            if (reply.getIntValue("code") != 200) {
                                Toast.makeText(AddGroupWayActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The toast appends the amount actually sent; for example it ends in 1
                            // when the field was left blank.
                            Toast.makeText(AddGroupWayActivity.this,
                                    "设置付费进群成功,如果输入0元或者不输入则默认设置为1元" + fkje,
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }
    }
}
