/*
 * Shows the clan introduction text for the clan id saved in preferences, plus a button that opens
 * the clan group chat. onCreateView binds the views and calls loadIntro. loadIntro first sets the
 * chat button's visibility from the isSelf argument, then posts the request. The response fills
 * brief_content and shows or hides the placeholder morenjj. The request is tagged with the
 * fragment so that onDestroyView can cancel it before the views are unbound.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介
 */
public class BriefFragment extends Fragment {

    @BindView(R.id.brief_content)
    TextView brief_content;
    @BindView(R.id.chat_qun)
    ImageView chat_qun;
    @BindView(R.id.morenjj)
    TextView morenjj;
    private Unbinder unbinder;

    public BriefFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brief, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadIntro();
        return view;
    }

    private void loadIntro() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            boolean isSelf = arguments.getBoolean("isSelf");
            // The button is hidden only when arguments exist and isSelf is false or absent; with
            // no arguments it stays visible.
            if(!isSelf){
                chat_qun.setVisibility(View.GONE);
            }
        }
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        int clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        OkGo.<String>post("https://test.server.example/api/clan/selIntro")
                .tag(this)
                .headers("token", token)
                .params("id", clanId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = null;
                        // Guards against a response delivered after onDestroyView has unbound the
                        // views, which sets this field to null.
                        if (brief_content == null) {
                            return;
                        }
                        try {
                            jsonObject = new JSONObject(response.body());
                            // The data field is shown as is, and no code field is checked. A
                            // missing data key throws JSONException, which leaves the previous
                            // text and placeholder state in place.
                            brief_content.setText(jsonObject.getString("data"));
                            // Whitespace-only text counts as empty, so a value of "  " shows the
                            // placeholder.
                            if(brief_content.getText().toString().trim().isEmpty()){
                                morenjj.setVisibility(View.VISIBLE);
                            }else{
                                morenjj.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the tagged intro request before the view fields are cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * BriefFragment_ViewBinding routes chat_qun clicks here.
     */
    @OnClick({R.id.chat_qun})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_qun:
                startActivity(new Intent(getActivity(), SodalityChatActivity.class));
                break;
        }
    }
}
