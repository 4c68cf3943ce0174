/*
 * Fetches the signed-in user's clans once, when its view is created, builds ClanBean items from
 * the JSON by hand, and shows them in a list. The adapter and layout manager are attached only
 * inside the success callback, so the list stays empty until a response parses. Tapping a clan
 * stores its id in preferences under clan_id and opens ClanAllActivity.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Intent;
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
import com.example.memoryproject.home.my.activity.ClanAllActivity;
import com.example.memoryproject.home.my.adapter.MyClanAdapter;
import com.example.memoryproject.home.my.bean.ClanBean;
import com.example.memoryproject.utils.PrefsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClanFragment extends Fragment {
    @BindView(R.id.clan_rv)
    RecyclerView clan_rv;
    private Unbinder unbinder;
    /**
     * Rebuilt on each loadClans call; the click listener indexes into this same list.
     */
    private ArrayList<ClanBean> clanList;
    private MyClanAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_clan, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadClans();
        return view;
    }
    /**
     * Holds the id of the last clan parsed from the response.
     */
    private int clanId;
    private void loadClans() {
        clanList = new ArrayList<>();
        String token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        // Same endpoint as LineageFragment, but with no uid or page parameter.
        com.lzy.okgo.OkGo.<String>get("https://test.backend.example/api/clan/myClan")
                .tag(this)
                .headers("token",token)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Here data is read directly as an array; a missing key or a non-array
                            // value makes org.json throw, and the catch below only logs it.
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i< data.length();i++){
                                JSONObject o = data.getJSONObject(i);
                                String avatar = o.getString("avatar");
                                String clan_name = o.getString("clan_name");
                                String clan_num = o.getString("clan_num");
                                int user_num = o.getInt("user_num");
                                int id = o.getInt("id");
                                // Overwritten on each pass, so it ends as the id of the last clan
                                // in the response.
                                clanId = id;
                                clanList.add(new ClanBean(avatar,clan_name,clan_num,user_num,id));
                            }
                            // Created only after the loop, so a parse failure partway through
                            // leaves no adapter and nothing on screen.
                            adapter = new MyClanAdapter(MyClanFragment.this.getActivity(), clanList);
                            clan_rv.setAdapter(adapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(MyClanFragment.this.getActivity());
                            clan_rv.setLayoutManager(layoutManager);
                            adapter.setClanOnclickListenst(new MyClanAdapter.ClanOnclickListenst() {
                                @Override
                                public void onClick(int i) {
                                    // The adapter's position maps straight into clanList, because
                                    // the adapter was given this same list.
                                    ClanBean bean = clanList.get(i);
                                    // Stores the tapped clan's id under the same clan_id key that
                                    // LineageFragment writes.
                                    PrefsUtils.putInt2(MyClanFragment.this.getActivity(), "clan_id", bean.getId());
                                    startActivity(new Intent(MyClanFragment.this.getActivity(), ClanAllActivity.class));
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
