/*
 * Bottom popup showing a list of PhotoTempBean in a four-column grid that supports drag
 * reordering, plus add-page and close buttons. onCreate finds the views, builds the adapter, and
 * attaches an ItemTouchHelper driven by a callback that wraps that adapter. The adapter receives
 * this popup as its ViewHolderListener and calls back into onStartDrag. Button clicks are
 * forwarded to the PositionClickListener as view ids.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.RecyclerListAdapter;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.db.ItemTouchHelperCallback;
import com.example.memoryproject.utils.db.PositionClickListener;
import com.example.memoryproject.utils.db.ViewHolderListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PhotoListPopup extends BottomPopupView implements View.OnClickListener, ViewHolderListener {
    private TextView addPageView;
    private RecyclerView orderList;
    private LinearLayout closeView;
    private PositionClickListener listener;
    private List<PhotoTempBean> photos;
    private ItemTouchHelper itemTouchHelper;

    /**
     * The listener and list are only stored here; onCreate uses them. The same list object goes to
     * the adapter.
     */
    public PhotoListPopup(Context context, PositionClickListener listener, List<PhotoTempBean> photos) {
        super(context);
        this.listener = listener;
        this.photos = photos;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        addPageView = findViewById(R.id.tv_add_new_page);
        closeView = findViewById(R.id.ll_close);
        // These ids must exist in item_bottom_popup; otherwise findViewById returns null and the
        // next lines throw.
        orderList = findViewById(R.id.ev_order_list);

        addPageView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        orderList.setLayoutManager(layoutManager);//创建布局管理
        RecyclerListAdapter adapter = new RecyclerListAdapter(getContext(), this, photos);
        // The callback gets the adapter so drag events reach the same adapter that shows the list.
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(adapter);
        // onStartDrag uses this field, so it works only after onCreate has run.
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(orderList);
        orderList.setAdapter(adapter);//设置适配器
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Starts the drag at once for the given holder, without waiting for a long press.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_bottom_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 60% of screen height; on a 2000 px screen that is 1200 px.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * .6f);
    }

    @Override
    public void onClick(View view) {
        // Only these two ids are forwarded, and the listener receives the view id itself rather
        // than a position.
        if (view.getId() == R.id.ll_close){
            listener.onClick(R.id.ll_close);
        }else if (view.getId() == R.id.tv_add_new_page){
            listener.onClick(R.id.tv_add_new_page);
        }
    }
}
