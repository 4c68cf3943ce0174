/*
 * Shows one of four rich-text pages for the stored clan in a RichEditorNew view, chosen by the
 * "tianqi_type" argument, with a button that opens the chat screen. initView wires the button,
 * fills urlMap with the label-to-endpoint table, then calls loadWebInfo. loadWebInfo looks up the
 * endpoint and loads data.content into the editor on a 200 response.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.model.WebInfo;
import com.example.memoryproject.utils.PrefsUtils;
import com.rex.editor.view.RichEditorNew;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ParentalFragment extends Fragment{
    @BindView(R.id.web_rich_text)
    RichEditorNew webRichText;
    @BindView(R.id.hsg_qunliao)
    ImageView hsg_qunliao;
    private Unbinder unbinder;
    /**
     * Maps each tianqi_type label to its endpoint. initView fills it before loadWebInfo reads it,
     * so the lookup depends on that order.
     */
    private Map<String,String> urlMap = new HashMap<>();

    private void initView() {
        Bundle bundle = getArguments();
        // Null arguments keep the button visible. If arguments exist, a missing isSelf key reads
        // as false and hides the button, the same as an explicit false.
        if (bundle != null &&  !bundle.getBoolean("isSelf")) {
            hsg_qunliao.setVisibility(View.GONE);
        }
        hsg_qunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SodalityChatActivity.class);
                startActivity(intent);
            }
        });

        urlMap.put("像赞","https://server.example/api/Like_Praise/sel");
        urlMap.put("家训","https://server.example/api/Jia_Lecture/sel");
        urlMap.put("源流","https://server.example/api/Xing_Filiation/sel");
        urlMap.put("迁徙","https://server.example/api/Jia_Migrate/sel");

        getActivity();
        loadWebInfo();
    }

    private void loadWebInfo() {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The label must match a urlMap key exactly to select an endpoint.
        String tianqi_type = getArguments().getString("tianqi_type");
        int clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        com.lzy.okgo.OkGo.<String>get(urlMap.get(tianqi_type))
                .headers("token",token)
                .params("clan_id",clan_id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // The view check covers a response that arrives after onDestroyView has
                        // cleared the binding, because this request carries no tag to cancel.
                        if (code == 200 && webRichText != null) {
                            WebInfo webInfo = jsonObject.getJSONObject("data").toJavaObject(WebInfo.class);
                            webRichText.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
