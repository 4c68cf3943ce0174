/*
 * Lets the user pick one of three privacy levels and returns the choice to the calling screen as
 * an activity result. Tapping a row marks its radio icon and writes the level number and an amount
 * into a single Intent created in initData. The save button returns that Intent with RESULT_OK,
 * while back closes without setting a result.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class PrivacyActivity extends AppCompatActivity {

    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @BindView(R.id.iv_select_one)
    ImageView ivSelectOne;

    @BindView(R.id.iv_select_two)
    ImageView ivSelectTwo;

    @BindView(R.id.iv_select_three)
    ImageView ivSelectThree;


    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Binding must follow setContentView because the binder searches the window's view tree
        // for every bound id.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initData();
    }

    @OnClick({R.id.ll_common_back, R.id.rl_first_wrap, R.id.rl_second_wrap, R.id.rl_third_wrap, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_first_wrap:
                setSelect(1);
                break;
            case R.id.rl_second_wrap:
                setSelect(2);
                break;
            case R.id.rl_third_wrap:
                setSelect(3);
                break;
            case R.id.tv_common_save:
                // If no row was tapped, the Intent carries no extras, so the caller gets RESULT_OK
                // with neither privacy nor privacy_money.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initData() {
        intent = new Intent();
        tvCommonTitle.setText("家谱信息隐私设置");
    }

    /**
     * Clears all three icons first so exactly one shows as selected; any value other than 1 or 2
     * falls to the third option. The same extra keys are overwritten on each call, so the last tap
     * wins.
     */
    private void setSelect(int i) {
        unSelect();
        if (i == 1) {
            ivSelectOne.setImageResource(R.mipmap.radioselected);
            // The amount is read as text at the moment option 1 is chosen; an empty field gives an
            // empty string.
            String money = etMoney.getText().toString();
            // Each option puts its own number as "privacy"; only this one takes a fee.
            intent.putExtra("privacy", 1);
            intent.putExtra("privacy_money", money);

        } else if (i == 2) {
            ivSelectTwo.setImageResource(R.mipmap.radioselected);
            intent.putExtra("privacy", 2);
            intent.putExtra("privacy_money", "0");
        } else {
            ivSelectThree.setImageResource(R.mipmap.radioselected);
            intent.putExtra("privacy", 3);
            intent.putExtra("privacy_money", "0");
        }
    }

    private void unSelect() {
        ivSelectOne.setImageResource(R.mipmap.radiounselected);
        ivSelectTwo.setImageResource(R.mipmap.radiounselected);
        ivSelectThree.setImageResource(R.mipmap.radiounselected);
    }
}
