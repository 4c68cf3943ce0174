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
    private Map<String,String> urlMap = new HashMap<>();

    private void initView() {
        Bundle bundle = j();
        if (bundle != null &&  !bundle.getBoolean("isSelf")) {
            hsg_qunliao.setVisibility(View.GONE);
        }
        hsg_qunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(e(), SodalityChatActivity.class);
                r1(intent);
            }
        });

        urlMap.put("像赞","https://server.example/api/Like_Praise/sel");
        urlMap.put("家训","https://server.example/api/Jia_Lecture/sel");
        urlMap.put("源流","https://server.example/api/Xing_Filiation/sel");
        urlMap.put("迁徙","https://server.example/api/Jia_Migrate/sel");

        e();
        loadWebInfo();
    }

    private void loadWebInfo() {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        String tianqi_type = j().getString("tianqi_type");
        int clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        d.q.a.a_2.<String>a(urlMap.get(tianqi_type))
                .s("token",token)
                .v("clan_id",clan_id)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200) {
                            WebInfo webInfo = jsonObject.C("data").x(WebInfo.class);
                            webRichText.B(webInfo.getContent());
                        }
                    }
                });
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.b(this,view);
        initView();
        return view;
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.unbind();
    }
}
