/*
 * Edits account details, namely phone, email, bank card number and bank name, payee, an avatar and
 * a card image, in one of two modes chosen by the title extra. initView picks the mode, reads the
 * token and clan id from prefs and calls query to prefill the fields. Tapping the avatar or the
 * card area stores an image key and a target ImageView in the UiHelper singleton, then opens the
 * picture selector. onActivityResult passes each chosen file path, with imgMap, to
 * UiHelper.uploadFile. On save, addInfo collects the fields and the imgMap entries for avatar and
 * yh_img, posts them as JSON and finishes the activity on code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.model.AccountBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class AccountModificationActivity extends AppCompatActivity {

    private Unbinder bind;
    /**
     * Read from prefs in initView and sent as the token header on the query, save and upload
     * calls.
     */
    private String token;
    /**
     * Read from the manager_id pref and sent as clan_id by both query and addInfo.
     */
    private int clan_id;
    /**
     * Placeholder, fallback and error image, applied only to the card image load in query.
     */
    private RequestOptions options;
    private Context mContext;
    /**
     * True only when the title extra equals one fixed string. It decides which rows are shown and
     * which field supplies yh_payee.
     */
    private boolean isPersonal;
    /**
     * Passed to uploadFile for each chosen image; addInfo later reads the avatar and yh_img
     * entries from it.
     */
    private Map<String, String> imgMap = new HashMap<>();
    /**
     * A field, so a later save overwrites the same keys in place.
     */
    private Map<String, Object> params = new HashMap<>();
    @BindView(R.id.ll_clan_name)
    LinearLayout llClanName;
    @BindView(R.id.ll_clan_owner)
    LinearLayout llClanOwner;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_clan_name)
    EditText etClanName;
    @BindView(R.id.et_clan_owner)
    EditText etClanOwner;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank_addr)
    EditText etBankAddr;
    @BindView(R.id.iv_show_card)
    ImageView ivShowCard;
    @BindView(R.id.user_head_icon)
    CircleImageView userHeadIcon;
    @BindView(R.id.ll_personal_owner)
    LinearLayout llPersonalOwner;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;

    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.user_head_icon, R.id.rl_submit_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                this.finish();
                break;
            case R.id.tv_common_save:
                addInfo();
                break;
            case R.id.user_head_icon:
                // Both picker buttons use the same request code, so the key and the target view
                // are stored here, before the selector opens. That way the later upload knows
                // which image it is for.
                UiHelper.getInstance().setImageKey("avatar");
                UiHelper.getInstance().setImageView(userHeadIcon);
                PictureSelectionModel selector = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                selector.imageEngine(PictureConfig.create());
                selector.imageSpanCount(3);
                selector.selectionMode(1);
                selector.isCompress(true);
                selector.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_submit_card_img:
                UiHelper.getInstance().setImageKey("yh_img");
                UiHelper.getInstance().setImageView(ivShowCard);
                PictureSelectionModel selector1 = PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                selector1.imageEngine(PictureConfig.create());
                selector1.imageSpanCount(3);
                selector1.selectionMode(1);
                selector1.isCompress(true);
                selector1.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code the picture selector is started with in onClick
        if (resultCode == RESULT_OK && requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
            // Each returned item is uploaded separately with the same token and imgMap.
            List<com.luck.picture.lib.entity.LocalMedia> array = PictureSelector.obtainMultipleResult(data);
            for (com.luck.picture.lib.entity.LocalMedia media : array) {
                String path;
                // isCompress(true) is set in onClick, so the compressed file is preferred when one
                // exists; otherwise the real path is used.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getRealPath();
                }
                UiHelper.getInstance().uploadFile(path, mContext, token, imgMap);
            }

        }
    }

    /**
     * Personal mode sends only the personal name as yh_payee. The other mode also sends clan_name
     * and takes the payee from the owner field. The image keys get whatever imgMap holds, which is
     * null if no image was stored under that key.
     */
    private void addInfo() {
        params.put("clan_id", clan_id);
        if (isPersonal) {
            params.put("yh_payee", etPersonalName.getText().toString());
        } else {
            params.put("clan_name", etClanName.getText().toString());
            params.put("yh_payee", etClanOwner.getText().toString());
        }
        params.put("user_phone", etPhone.getText().toString());
        params.put("user_email", etEmail.getText().toString());
        params.put("yh_num", etBankCard.getText().toString());
        params.put("yh_name", etBankAddr.getText().toString());
        params.put("yh_img", imgMap.get("yh_img"));
        params.put("avatar", imgMap.get("avatar"));
        // The map is converted to JSON text and parsed back, producing the JSON body passed to
        // upJson.
        com.alibaba.fastjson.JSON object = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
        Logger.d(object.toJSONString());
        Request request = com.lzy.okgo.OkGo.post("https://test.appserver.example/api/clan/accountEdit").tag(this);
        ((com.lzy.okgo.request.PostRequest) request.headers("token", token)).upJson(object.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                // On code 200 the data string is shown as a toast and the screen closes; any other
                // code shows msg and stays open.
                if (code == 200) {
                    String data = json.getString("data");
                    ToastUtils.showShort(data);
                    finish();
                }else {
                    ToastUtils.showShort(json.getString("msg"));
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it changes the bound rows and title.
     */
    private void initView() {
        options = new RequestOptions()
                .placeholder(R.mipmap.tianqi_add_img)
                .fallback(R.mipmap.tianqi_add_img)
                .error(R.mipmap.tianqi_add_img);
        mContext = this;
        String title = getIntent().getStringExtra("title");
        // TextUtils.equals handles null, so a missing title extra gives the clan mode.
        isPersonal = TextUtils.equals(title, "账户资料");
        if (!isPersonal) {
            llClanName.setVisibility(View.VISIBLE);
            llClanOwner.setVisibility(View.VISIBLE);
        } else {
            // In personal mode the personal-name row is shown.
            llPersonalOwner.setVisibility(View.VISIBLE);
        }
        tvCommonTitle.setText(title);
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
        // Runs last because the request needs the token and clan_id that were just loaded.
        query();
    }

    private void query() {
        Request request = com.lzy.okgo.OkGo.get("https://test.appserver.example/api/clan/accountSel").tag(this);
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) request.headers("token", token)).params("clan_id", clan_id)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                // The etPhone null check skips filling the form once unbind has cleared the view
                // fields.
                if (code == 200 && etPhone != null) {
                    JSONObject data = json.getJSONObject("data");
                    AccountBean bean = data.toJavaObject(AccountBean.class);
                    etPhone.setText(bean.getUser_phone());
                    etEmail.setText(bean.getUser_email());
                    etClanName.setText(bean.getClan_name());
                    // The payee fills both the owner field and the personal-name field, so
                    // whichever row is visible shows it.
                    etClanOwner.setText(bean.getYh_payee());
                    etPersonalName.setText(bean.getYh_payee());
                    etBankCard.setText(bean.getYh_num());
                    etBankAddr.setText(bean.getYh_name());
                    // The server returns image paths that are joined to a fixed base address. The
                    // avatar loads without the options; the card image falls back to the
                    // placeholder.
                    com.bumptech.glide.Glide.with(mContext).load("https://test.appserver.example/" + bean.getAvatar()).into(userHeadIcon);
                    com.bumptech.glide.Glide.with(mContext).load("https://test.appserver.example/" + bean.getYh_img()).apply(options).into(ivShowCard);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modification);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
