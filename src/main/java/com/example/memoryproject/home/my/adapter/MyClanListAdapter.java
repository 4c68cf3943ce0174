/*
 * Lists the clans shown to the user in relatives_item rows, with the clan name, an edition label
 * and a button that opens a management screen. The clan type selects the screen: 0 opens
 * ManageWelcomeRHActivity and 1 opens BusinessAdministrationActivity. Both first store the clan id
 * under "manager_id" in preferences, then pass "id" and "name" as extras. For any other type,
 * binding sets neither the label nor a click listener.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.bean.MyClanListBean;
import com.example.memoryproject.utils.PrefsUtils;

import java.util.ArrayList;

public class MyClanListAdapter extends RecyclerView.Adapter<MyClanListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<MyClanListBean> list;

    public MyClanListAdapter(Context context, ArrayList<MyClanListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyClanListAdapter.ViewHolder holder, final int i) {
        final MyClanListBean bean = list.get(i);
        // The name is set before the type branch, so it is shown for every type.
        holder.relatives_name.setText(bean.getClan_name());
        if (bean.getClan_type() == 0) { //个人版
            holder.relatives_type.setText("个人版");
            holder.relatives_butt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The management screen reads "manager_id" from prefs, so it must be written
                    // before startActivity.
                    PrefsUtils.putInt2(MyApp.getContext(), "manager_id", bean.getId());
                    // The "id" extra carries the same value just written to prefs, and "name"
                    // passes the clan name to the screen.
                    context.startActivity(new Intent(context, ManageWelcomeRHActivity.class).putExtra("id", bean.getId()).putExtra("name", bean.getClan_name()));
                }
            });
        } else if (bean.getClan_type() == 1) { //企业版
            // The enterprise edition opens a different management screen but uses the same
            // "manager_id" key.
            holder.relatives_type.setText("企业版");
            holder.relatives_butt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches write the same key, so the id of the clan opened most recently
                    // is the one stored.
                    PrefsUtils.putInt2(MyApp.getContext(), "manager_id", bean.getId());
                    context.startActivity(new Intent(context, BusinessAdministrationActivity.class).putExtra("id", bean.getId()).putExtra("name", bean.getClan_name()));
                }
            });
        }
    }


    @NonNull
    @Override
    public MyClanListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from relatives_item.
        View view = LayoutInflater.from(context).inflate(R.layout.relatives_item, null);
        return new MyClanListAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * relatives_butt is a TextView that acts as the button.
         */
        private TextView relatives_name, relatives_type, relatives_butt;

        public ViewHolder(View view) {
            super(view);
            relatives_name = view.findViewById(R.id.relatives_name);
            relatives_type = view.findViewById(R.id.relatives_type);
            relatives_butt = view.findViewById(R.id.relatives_butt);
        }
    }
}
