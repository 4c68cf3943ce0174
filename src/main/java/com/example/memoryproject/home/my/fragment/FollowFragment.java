/*
 * Fetches the current user's fans list from the server and shows it as a vertical list.
 * onCreateView binds the views first and then starts the request, so follow_rv is set by the time
 * the callback runs. On success, each entry of the JSON "data" array becomes an AttentionListBean.
 * Only after the whole array is parsed are the layout manager and FansListAdapter attached. The
 * request is tagged with the fragment so that onDestroyView can cancel it before the bindings are
 * cleared.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FansListAdapter;
import com.example.memoryproject.home.my.bean.AttentionListBean;
import com.example.memoryproject.utils.PrefsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowFragment extends Fragment {

    /**
     * Set by FollowFragment_ViewBinding during bind and set back to null by unbind.
     */
    @BindView(R.id.follow_rv)
    RecyclerView follow_rv;
    private Unbinder unbinder;
    private ArrayList<AttentionListBean> attentionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_follow, container, false);
        unbinder = ButterKnife.bind(this, view);
        fetchFans();
        return view;
    }

    private void fetchFans(){
        // A fresh list is built on every fetch, and the adapter created on success is given this
        // same list.
        attentionList = new ArrayList<>();
        final String token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The tag(this) call links this request to the cancelTag(this) call in onDestroyView.
        // NO_CACHE makes every call go to the network.
        com.lzy.okgo.OkGo.<String>get("https://server.example/api/user/fansList")
                .tag(this)
                .headers("token", token)
                .cacheMode(com.lzy.okgo.cache.CacheMode.NO_CACHE)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            // Throws JSONException if the body is not an object or "data" is
                            // missing or not an array; the catch below then leaves the list
                            // without an adapter.
                            JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // getString and getInt throw if a key is missing, so one bad entry
                                // aborts the loop and the beans already added are never shown.
                                String area = object.getString("area");
                                String nickname = object.getString("nickname");
                                String avatar = object.getString("avatar");
                                int id = object.getInt("id");
                                attentionList.add(new AttentionListBean(id, avatar, nickname, area));
                            }
                            // The RecyclerView has no layout manager or adapter until the first
                            // response parses cleanly.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FollowFragment.this.getActivity());
                            follow_rv.setLayoutManager(linearLayoutManager);
                            FansListAdapter fansListAdapter = new FansListAdapter(FollowFragment.this.getActivity(), attentionList);
                            follow_rv.setAdapter(fansListAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request before clearing the bound view reference, so no response
        // reaches a null follow_rv.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
