/*
 * Binds a list of ClanBean items into clan_item rows, each showing the clan number, name, member
 * count and a Glide avatar loaded from a fixed server prefix plus the bean's avatar path. Row taps
 * are passed by position to the single ClanOnclickListenst stored in the adapter. With no listener
 * set, taps do nothing. The list is held by reference, so a caller that changes it must also call
 * the adapter's notify methods.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.ClanBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

//我的宗亲会的适配器
public class MyClanAdapter extends RecyclerView.Adapter<MyClanAdapter.ViewHolder>{

    private Context context;
    private ArrayList<ClanBean> list;
    /**
     * Public and also set through setClanOnclickListenst. It is read when a tap happens, not at
     * bind time, so a listener set after the rows are bound still receives taps.
     */
    public ClanOnclickListenst clanOnclickListenst;

    public MyClanAdapter(Context context, ArrayList<ClanBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the constructor's list, so that list must not be null.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyClanAdapter.ViewHolder holder, final int position) {
        final ClanBean bean=list.get(position);
        // When a field is null the view keeps the text it already has, either from the layout or
        // from a previously bound row, rather than being cleared.
        holder.clan_code.setText(bean.getClan_num()==null?holder.clan_code.getText().toString():bean.getClan_num());
        holder.clan_name.setText(bean.getClan_name()==null?holder.clan_name.getText().toString():bean.getClan_name());
        holder.clan_num.setText(""+bean.getUser_num()==null?holder.clan_num.getText().toString() : ""+bean.getUser_num());
        // The avatar value is appended to the server prefix, so it must be a path relative to that
        // root.
        Glide.with(context).load("https://test.clan.example/"+bean.getAvatar())
                .into(holder.clan_img);
        //宗亲基本信息的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过接口传递点击事件到监听
                if (clanOnclickListenst != null) {
                    // Passes the position captured when the row was bound, not
                    // holder.getAdapterPosition().
                    clanOnclickListenst.onClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyClanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.clan_item,null);
        return new MyClanAdapter.ViewHolder(view);
    }

    //自定义监听事件，便于对整个item设置点击事件
    public interface ClanOnclickListenst {
        /**
         * pos is an index into the list given to the constructor.
         */
        void onClick(int pos);
    }
    public void setClanOnclickListenst(ClanOnclickListenst clanOnclickListenst) {
        this.clanOnclickListenst = clanOnclickListenst;
    }


    public  class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView clan_img;
        TextView clan_code,clan_name,clan_onclick,clan_num;
        public ViewHolder(View view) {
            super(view);
            clan_img=view.findViewById(R.id.clan_img);
            clan_code=view.findViewById(R.id.clan_code);
            clan_name=view.findViewById(R.id.clan_name);
            clan_onclick=view.findViewById(R.id.clan_onclick);
            clan_num=view.findViewById(R.id.clan_num);
        }
    }

}
