/*
 * Shows the accounts the user follows. It gives the search field a 14dp hint, fetches the
 * attention list with the stored token, turns each entry into an AttentionListBean and then
 * attaches a fresh adapter over the collected list. The request bypasses the cache, so each
 * onCreateView fetches the list again.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.AttentionAdapter;
import com.example.memoryproject.home.my.bean.AttentionListBean;
import com.example.memoryproject.utils.PrefsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注列表
 */
public class FansFragment extends Fragment {

   /**
    * Rebuilt on each load and filled from the response before an adapter is created over it.
    */
   private ArrayList<AttentionListBean> attentionList;
    @BindView(R.id.fans_rv)
    RecyclerView fans_rv;
    @BindView(R.id.fans_edit)
    EditText fans_edit;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadAttentionList();
        return view;
    }

    private void loadAttentionList() {
        attentionList = new ArrayList<>();

        SpannableString spannableString = new SpannableString("搜索用户备注或名字");
        // Size 14 with dip set to true, spanning the whole hint text.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fans_edit.setHint(new SpannedString(spannableString));

        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.GetRequest<String> request = com.lzy.okgo.OkGo.get("https://api.sample-host.example/api/user/attentionList");
        ((com.lzy.okgo.request.GetRequest<String>) request.tag(this).headers("token", token)).cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Each entry must have area, nickname and avatar strings and an int id. A
                    // missing key, or a data field that is not an array, throws JSONException and
                    // skips the adapter setup, so nothing is shown, not even entries already
                    // parsed.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String area = object.getString("area");
                        String nickname = object.getString("nickname");
                        String avatar = object.getString("avatar");
                        int id = object.getInt("id");
                        attentionList.add(new AttentionListBean(id, avatar, nickname, area));
                    }
                    // The layout manager and adapter are attached only after a successful parse; a
                    // response arriving after onDestroyView finds fans_rv null and is ignored.
                    if (fans_rv == null) {
                        return;
                    }
                    // A new layout manager and adapter are set on each successful response.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    fans_rv.setLayoutManager(layoutManager);
                    AttentionAdapter adapter = new AttentionAdapter(getActivity(), attentionList);
                    fans_rv.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After unbind fans_rv is null, which the success callback checks for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
