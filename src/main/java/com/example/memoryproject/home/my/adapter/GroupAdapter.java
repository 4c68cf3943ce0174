/*
 * Lists the roles with their member counts and opens at most one of them. setSelectGroup stores
 * the chosen role, the open flag, that role's members, the full role list and a listener, then
 * rebinds every row. A row opens only when expanded is true and it equals the selected role; an
 * open row gets a fresh member list with its own FriendAdapter. Choosing a target role in a
 * member's popup passes the member id and role id to the listener and leaves the rest to it.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.db.DataRequestListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The clan's roles, one row each with its member count. The selected role opens below its name
 * with its members; tapping a member offers the roles to move that member to.
 */
public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    private Context mContext;
    private GroupBean selectGroup;
    private boolean expanded;
    private List<FriendBean> members = new ArrayList<>();
    private List<GroupBean> allGroups = new ArrayList<>();
    private DataRequestListener listener;

    public GroupAdapter(List<GroupBean> data, Context context) {
        super(R.layout.activity_management_set_item, data);
        mContext = context;
    }

    /**
     * Opens (expanded true) or closes the given role's member list; a member is moved through
     * listener.reqData(memberId, roleId).
     */
    public void setSelectGroup(GroupBean group, boolean expanded, List<FriendBean> members,
                               List<GroupBean> allGroups, DataRequestListener listener) {
        this.selectGroup = group;
        this.expanded = expanded;
        this.members = members;
        this.allGroups = allGroups;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Adds one to the count on the role object itself and rebinds all rows so its label shows the
     * new number.
     */
    public void addNum(GroupBean bean) {
        bean.setRen_num(bean.getRen_num() + 1);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        // Compared with GroupBean.equals; with expanded false no row opens, whatever selectGroup
        // holds.
        boolean open = expanded && item.equals(selectGroup);
        // For a role named A with 3 members the label reads A（3）, using full-width brackets.
        helper.setText(R.id.tv_select_group, item.getJs_name() + "（" + item.getRen_num() + "）");
        helper.getView(R.id.tv_select_group).setSelected(open);
        RecyclerView memberList = helper.getView(R.id.rv_group_member);
        memberList.setVisibility(open ? View.VISIBLE : View.GONE);
        // Closed rows stop here and skip building the member list.
        if (!open) {
            return;
        }
        memberList.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter on each bind, over the members list last passed to setSelectGroup.
        FriendAdapter friendAdapter = new FriendAdapter(members, mContext);
        memberList.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final FriendBean member = (FriendBean) adapter.getItem(position);
                // Names are built in allGroups order, so the index picked in the popup maps
                // straight back to allGroups.
                String[] names = new String[allGroups.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = allGroups.get(i).getJs_name();
                }
                new XPopup.Builder(mContext).asBottomList("移动到", names, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Only the listener is told; counts and members shown here stay as they
                        // are until the caller updates them.
                        listener.reqData(member.getId(), allGroups.get(position).getId());
                    }
                }).show();
            }
        });
    }
}
