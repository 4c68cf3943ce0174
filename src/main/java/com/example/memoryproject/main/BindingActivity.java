/*
 * Logs in by phone number: one button asks the backend to text a code to the number, and the other
 * sends the number and the code back. The login reply goes to the static onLoginReply, which
 * MainActivity also uses for its one-tap and third-party logins. On success it stores the token
 * and user id, then opens HomeActivity on a cleared task.
 */
package com.example.memoryproject.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Phone login: sends an SMS code to the number entered and logs in with the number and the code.
 */
public class BindingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both fields are read on every click, so each button sees the current text.
     */
    private EditText phoneEdit;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_binding);
        phoneEdit = findViewById(R.id.binding_phone);
        codeEdit = findViewById(R.id.binding_code);
        findViewById(R.id.binding_send_code).setOnClickListener(this);
        findViewById(R.id.binding_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Trimmed first, so input made only of spaces counts as empty below.
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The phone check comes before the switch because both buttons need a number; the code is
        // checked only for login.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.binding_send_code:
                // Tagged with the activity so the request can be grouped by it; the reply only
                // shows the server's msg and changes no state.
                OkGo.<String>post("https://server.example/api/user/sendCode")
                        .tag(this)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ToastUtils.showShort(JSON.parseObject(response.body()).getString("msg"));
                            }
                        });
                break;
            case R.id.binding_login:
                // Only login needs the code; sending a code works without one.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                OkGo.<String>post("https://server.example/api/user/phoneLogin")
                        .tag(this)
                        .params("phone", phone)
                        .params("code", code)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The shared handler gets the raw body; parsing and branching on
                                // the code happen there.
                                onLoginReply(BindingActivity.this, response.body());
                            }
                        });
                break;
        }
    }

    /**
     * A login reply with code 200 carries data.token and data.id: both are stored, the home screen
     * opens in place of the login screens. Any other code shows msg.
     */
    static void onLoginReply(Activity activity, String body) {
        // Parsed as a JSON object; the branch below depends on its numeric code field.
        JSONObject jsonObject = JSON.parseObject(body);
        // fastjson's getIntValue returns 0 for a missing code, so such a reply takes the else
        // branch and shows msg.
        if (jsonObject.getIntValue("code") == 200) {
            JSONObject data = jsonObject.getJSONObject("data");
            // The token and user id are stored before the home screen starts, so HomeActivity can
            // read them at once.
            PrefsUtils.putString2(MyApp.getContext(), "token", data.getString("token"));
            PrefsUtils.putInt2(MyApp.getContext(), "current_user_id", data.getIntValue("id"));
            Intent intent = new Intent(activity, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from home
            // cannot return to MainActivity or BindingActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtils.showShort(jsonObject.getString("msg"));
        }
    }
}
