/*
 * Shows a grid of picked LocalMedia images followed by an add tile, and lets each image be removed
 * in place. The item count and the view type are both derived from the list size and selectMax.
 * The add tile sits just past the last image and disappears once the list reaches the limit. The
 * list is supplied by reference through setList, so removals here also change the caller's list.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DomesticAdapter extends RecyclerView.Adapter<DomesticAdapter.ViewHolder> {

    // DomesticAdapter 添加图片的适配器
    //1.定义常量：类型
    public static final int TYPE_CAMERA = 1;    // 相机类型
    public static final int TYPE_PICTURE = 2;   // 相片类型

    //2.定义变量
    private LayoutInflater mInflater;           //布局加载器
    private List<LocalMedia> list = new ArrayList<>(); //数据源的每张图片信息
    private int selectMax = 6;                  // 允许的图片添加数量
    private Context context;                    // 上下文

    // 3.创建构造函数
    public DomesticAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() { //返回数据源item个数
        // Worked example: with 2 images and selectMax 6, the count is 3 and position 2 is the add
        // tile. With 6 images, the count is 6 and no position equals the list size, so no add tile
        // appears.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    //判断某个item的位置：用于返回当前item的位置是图片 还是 拍照
    private boolean isShowAddItem(int position) {
        // The add tile is the position equal to the list size, one past the last image.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    //设置item的类型
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }
    //定义OnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;

    //点击item设置
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //定义图片
        ImageView mImg;
        //删除按钮
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //视图绑定
        View view = mInflater.inflate(R.layout.item_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    // 4.数据绑定
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_CAMERA) {
            //设置拍照布局
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // INVISIBLE keeps the button's space, so the add tile stays the same size as image
            // tiles. It also stops a recycled picture row from leaving its delete button on the
            // add tile.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            //设置照片的布局
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the position given to
                    // onBindViewHolder goes stale once earlier items are removed.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界异常
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from the removed index onward so they show their
                        // shifted positions.
                        notifyItemRangeChanged(index, list.size());
                        Log.i("delete position:", index + "--->remove after:" + list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            Glide.with(context).load(media.getPath()).centerCrop().into(holder.mImg);
        }
    }

    //设置本地图片数据源
    public void setList(List<LocalMedia> list) {
        // Only replaces the reference and makes no notify call, so the caller must refresh the
        // adapter after changing the list.
        this.list = list;
    }

    //设置允许添加的图片数量
    public void setSelectMax(int selectMax) {
        // Takes effect the next time the count is queried; no refresh is triggered here.
        this.selectMax = selectMax;
    }
}
