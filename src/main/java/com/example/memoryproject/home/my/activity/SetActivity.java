/*
 * Shows the settings screen: a back control plus entries that open the account security page, the
 * about page, or log out. Logging out happens only when a token is stored. It then removes the
 * token along with six other stored user and clan identifiers before starting MainActivity. Views
 * are bound in onCreate and released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

/*
 * 设置活动页面
 */
@SuppressLint("NonConstantResourceId")
public class SetActivity extends AppCompatActivity {
    private Context mContext;
    private Unbinder bind;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    private void initView() {
        // The shared header's save button is hidden, and only the title is shown.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("设置");
        // onClick builds every Intent from mContext, which is set here during onCreate before any
        // tap can arrive.
        mContext = this;
    }
    /*
     * 设置点击事件
     */
    @OnClick({R.id.ll_common_back, R.id.set_1, R.id.set_6, R.id.set_8})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_common_back: // 返回
                finish();
                break;
            case R.id.set_1: //账号与安全
                intent = new Intent(mContext, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.set_6://关于应用
                intent = new Intent(mContext, AboutAppActivity.class);
                startActivity(intent);
                break;
            case R.id.set_8://退出
                //若已经登录，则退出
                if(PrefsUtils.hasKey(mContext, "token")){
                    PrefsUtils.remove2(mContext, "token");            //清除登录凭证
                    PrefsUtils.remove2(mContext, "session_id");       //清除会话id
                    PrefsUtils.remove2(mContext, "invitationCode");   //清除邀请码
                    PrefsUtils.remove2(mContext, "tq_app_user_id");   //清除tq用户id
                    PrefsUtils.remove2(mContext, "current_user_id");  //清除本人id
                    PrefsUtils.remove2(mContext, "clan_id");          //清除氏族id
                    PrefsUtils.remove2(mContext, "manager_id");       //清除管理员id
                    intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }
            default:
                break;
        }
    }

    /*活动创建生命周期*/
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the required views exist, and
        // initView comes after it because it writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        //加入自己的window
        StatusBarUtils.setStatusBarTransparent(this);
        //属性赋值
        bind = ButterKnife.bind(this);
        //初始化页面
        initView();
    }

    @Override
    protected void onDestroy() {
        // unbind nulls both text views and removes the four click listeners; calling it twice
        // throws.
        super.onDestroy();
        bind.unbind();
    }

}
