/*
 * Lists NoticeListBean entries in relatives_list rows showing content and creation time, and can
 * pass whole-row taps to an OnItemClickListener. The listener is checked while binding, so rows
 * bound before setOnItemClickListener is called get no tap handler until they are bound again. The
 * tap reports the holder's current adapter position rather than the index used at bind time.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NoticeListBean;

import java.util.ArrayList;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NoticeListBean> list;
    private OnItemClickListener mItemClickListener;

    public NoticeListAdapter(Context context, ArrayList<NoticeListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        final NoticeListBean bean = list.get(i);
        holder.content.setText(bean.getContent());
        holder.date.setText(bean.getCreate_time());
        //判断是否对item设置点击事件
        if (mItemClickListener != null) {
            //对整个item设置点击事件，自定义点击事件的监听接口，在点击回调中对按钮设置点击事件，在该事件内加入整个item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //得到当前点击item的位置
                    int position = holder.getAdapterPosition();
                    //调用自定义接口的监听事件，并将参数传递给监听事件
                    mItemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    //recycler view 的自定义点击方法
    public interface OnItemClickListener {
        /**
         * position can be RecyclerView.NO_POSITION, so implementations should check it before
         * indexing the list.
         */
        void onItemClick(int position, View v);//点击回调函数，参数根据需要定义
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        // Affects only rows bound after this call.
        this.mItemClickListener=mListener;
    }


    @NonNull
    @Override
    public NoticeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.relatives_list,null);
        return new NoticeListAdapter.ViewHolder(view);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView content,chakan,date;
        public ViewHolder(View view) {
            super(view);
            content=view.findViewById(R.id.content);
            chakan=view.findViewById(R.id.chakan);
            date=view.findViewById(R.id.date);

        }
    }
}
