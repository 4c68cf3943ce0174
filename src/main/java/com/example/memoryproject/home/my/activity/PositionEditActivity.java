/*
 * Lists, adds, renames and deletes positions for the clan id stored under manager_id. onResume
 * loads the list. Each dialog's confirm writes into the shared params map and calls addOrUp with
 * the edit or delete URL. addOrUp adds clan_id, sends the map and re-queries on code 200, so the
 * list always comes from the server.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.AddGroupAdapter;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class PositionEditActivity extends AppCompatActivity {

	@BindView(R.id.tv_common_save)
	TextView      tv_common_save;
	@BindView(R.id.tv_common_title)
	TextView      tv_common_title;
	@BindView(R.id.rv_add_group)
	RecyclerView  rv_add_group;
	private Unbinder bind;
	private AddGroupAdapter addGroupAdapter;
	private List<GroupBean> mList        = new ArrayList<>();
	/**
	 * Keys persist between requests. Add resets id to an empty string, rename overwrites id and
	 * js_name, and delete sends id with whatever js_name was set last.
	 */
	private final Map<String, Object> params      = new HashMap<>();
	private Context               mContext;
	private String                token;
	/**
	 * Read once in initView and added to every request by addOrUp and query.
	 */
	private int                   clan_id;

	@OnClick({R.id.ll_add_group, R.id.ll_common_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_add_group:
				// Add and rename go to the same edit URL; the empty id versus the item's id is all
				// that tells the two requests apart.
				new com.lxj.xpopup.XPopup.Builder(mContext).asInputConfirm("添加职位", "请输入职位名称。", new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
					@Override
					public void onConfirm(String input) {
						params.put("js_name", input);
						params.put("id", "");
						addOrUp("https://test.api.example/api/Clan_Juese/jsEdit");
					}
				}).show();
				break;
			case R.id.ll_common_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position_edit);

		StatusBarUtils.setStatusBarTransparent(this);
		bind = ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bind.unbind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, including the first one after onCreate.
		query();
	}

	//*************************************************************************************************
	private void addOrUp(String url) {
		// clan_id is added at send time, so the map carries it whichever dialog filled it.
		params.put("clan_id", clan_id);

		com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
		com.lzy.okgo.OkGo.<String>post(url).headers("token", token).upJson(json.toString())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Logger.d(response.body());
						// On 200, the "data" value goes to ToastUtils.showShort as text and the list is fetched
						// again instead of being edited locally.
						if (com.alibaba.fastjson.JSON.parseObject(response.body()).getIntValue("code") == 200) {
							ToastUtils.showShort(com.alibaba.fastjson.JSON.parseObject(response.body()).get("data").toString());
							query();
						}
					}
				});
	}

	private void initView() {
		mContext = this;
		token = PrefsUtils.getString(MyApp.getContext(), "token");
		clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");

		tv_common_title.setText("编辑职位");

		tv_common_save.setVisibility(View.GONE);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PositionEditActivity.this);
		rv_add_group.setLayoutManager(linearLayoutManager);
		addGroupAdapter = new AddGroupAdapter(mList, mContext);
		rv_add_group.setAdapter(addGroupAdapter);

		// Only these two child ids trigger onItemChildClick, so the else branch below always means
		// iv_minus.
		addGroupAdapter.addChildClickViewIds(R.id.iv_minus, R.id.tv_select_group);
		addGroupAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter,
										 View view, final int position) {
				final GroupBean item = (GroupBean) baseQuickAdapter.getItem(position);
				if (view.getId() == R.id.tv_select_group) {
					new com.lxj.xpopup.XPopup.Builder(mContext).asInputConfirm("修改职位", "请输入职位名称。", new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
						@Override
						public void onConfirm(String input) {
							params.put("id", item.getId());
							params.put("js_name", input);
							addOrUp("https://test.api.example/api/Clan_Juese/jsEdit");
						}
					}).show();
				} else {
					new com.lxj.xpopup.XPopup.Builder(mContext).asConfirm("删除职位", "删除职位后，成员将分配到默认职位", new com.lxj.xpopup.interfaces.OnConfirmListener() {
						@Override
						public void onConfirm() {
							// Entries with deng_ji 1 are refused locally without a request. The
							// check runs after the user confirms, not before the dialog opens.
							if (item.getDeng_ji() == 1) {
								ToastUtils.showShort("默认职位不能删除");
							} else {
								params.put("id", item.getId());
								addOrUp("https://test.api.example/api/Clan_Juese/jsDel");
							}
						}
					}).show();
				}
			}
		});
	}

	private void query() {
		com.lzy.okgo.OkGo.<String>get("https://test.api.example/api/Clan_Juese/jsList").headers("token", token).params("clan_id", clan_id)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Logger.d(response.body());
						if (com.alibaba.fastjson.JSON.parseObject(response.body()).getIntValue("code") == 200) {
							// The "data" array becomes GroupBean items. Clearing and refilling
							// keeps the adapter's list instance, so notifyDataSetChanged redraws
							// the new items.
							List<GroupBean> groupBeans = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(response.body()).getJSONArray("data").toJSONString(), GroupBean.class);
							mList.clear();
							mList.addAll(groupBeans);
							addGroupAdapter.notifyDataSetChanged();
						}
					}
				});

	}

}
