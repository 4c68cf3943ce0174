/*
 * Exercises WalletActivity using WalletTestBase helpers: signIn(money, puDou) creates the wallet
 * owner, rows counts adapter data without the footer, and row waits for a laid-out row. tapRow and
 * click tap and then drain the looper. The first test checks balance formatting, the newest-first
 * log, deleting one line, clearing the log, and the withdraw button. The second checks paging ten
 * rows per load until the load-more module reports End.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.example.memoryproject.R;
import com.example.memoryproject.model.EquivalenceBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The wallet's balance and paged log; deleting a line and clearing the log. */
public class WalletActivityTest extends WalletTestBase {

    @Test
    public void walletShowsBalanceAndLogThenDeletesAndClears() throws Exception {
        // The balance string "88.5" must show with the currency sign and two decimals, and the 300
        // puDou must show unchanged.
        signIn("88.5", 300);
        int uid = user.getIntValue("id");
        backend.store.table("wallet_log").insert(obj("user_id", uid, "content", "充值100元", "money_type", 1, "create_time", "2026-01-01 10:00:00"));
        backend.store.table("wallet_log").insert(obj("user_id", uid, "content", "发布广告使用20谱豆", "money_type", 0, "create_time", "2026-01-02 10:00:00"));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.tv_storage_money);
        await(() -> money.getText().toString().equals("￥88.50"));
        assertEquals("300", ((TextView) activity.findViewById(R.id.tv_make_money)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_wallet);
        // The log is newest first, so position 0 holds the second row inserted.
        TextView newest = row(list, 0).findViewById(R.id.tv_take_notes_cont);
        assertEquals("发布广告使用20谱豆", newest.getText().toString());

        // A row's tv_select_function view deletes that line. The store keeps one row and the list
        // reloads to match.
        tapRow(list, 0, R.id.tv_select_function);
        await(() -> "删除成功".equals(toast()));
        assertEquals(1, backend.store.table("wallet_log").count(r -> true));
        await(() -> rows(list) == 1);
        assertEquals("充值100元", ((TextView) row(list, 0).findViewById(R.id.tv_take_notes_cont)).getText().toString());

        // tv_common_save clears the whole log, both in the store and in the list.
        click(activity.findViewById(R.id.tv_common_save));
        await(() -> backend.store.table("wallet_log").count(r -> true) == 0);
        await(() -> rows(list) == 0);

        // wallet_loose leads to the withdraw screen.
        click(activity.findViewById(R.id.wallet_loose));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logLoadsPageByPageUntilTheLast() throws Exception {
        signIn("0", 0);
        // Twelve rows give one full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            backend.store.table("wallet_log").insert(obj("user_id", user.getIntValue("id"), "content", "记录" + i,
                    "money_type", 1, "create_time", "2026-01-01 10:00:00"));
        }
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_wallet);
        await(() -> rows(list) == 10);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        // Loading the second page brings the total to 12. Item 11 is the first row inserted, 记录1,
        // because the list runs newest first.
        more.loadMoreToLoading();
        await(() -> rows(list) == 12);
        assertEquals("记录1", ((EquivalenceBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(11)).getContent());
        // A third load finds nothing more, sets the status to End, and adds no rows.
        more.loadMoreToLoading();
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(12, rows(list));
    }
}
