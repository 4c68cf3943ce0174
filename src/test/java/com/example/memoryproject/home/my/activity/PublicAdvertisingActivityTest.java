/*
 * Tests the advert list, publishing a paid advert, applying for an invoice and editing an advert
 * against the in-memory backend. Seeded adverts belong to clan 7, which inClan also stores as the
 * current clan. The publish screen prices by days and subtracts a 谱豆 discount at 10 谱豆 per unit.
 * Submit writes an order, and PayTask then pays for it. Only a paid order publishes the advert and
 * spends beans.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Advert list, publishing an advert (paid), its invoice, editing an advert. */
public class PublicAdvertisingActivityTest extends WalletTestBase {

    /**
     * Only a published advert (status 1) gets an end time; a draft shows its day count instead.
     * type sets the advert kind and days the display period.
     */
    private JSONObject ad(int status, int type, int days) {
        return backend.store.table("ads").insert(obj("user_id", user.getIntValue("id"), "clan_id", 7, "type", type,
                "piao_ju", 0, "stop_time", days, "img", "", "dj_url", "https://a.example/", "money", "50.0",
                "status", status, "end_time", status == 1 ? "2026-12-31 10:00:00" : ""));
    }

    /**
     * Stores clan 7 as the current clan, matching the clan_id of seeded adverts.
     */
    private void inClan() {
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "clan_id", 7);
    }

    @After
    public void unpaid() {
        PayTask.paidForTests = false;
    }

    @Test
    public void listShowsPublishedAndUnpublishedTabs() throws Exception {
        signIn("0", 0);
        inClan();
        ad(1, 1, 3);
        JSONObject draft = ad(0, 2, 5);
        AdvertisingListActivity activity = Robolectric.buildActivity(AdvertisingListActivity.class).setup().get();
        // The manager holds the published tab first and the unpublished tab second.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RecyclerView published = tabs.get(0).getView().findViewById(R.id.common_recycler_view);
        RecyclerView unpublished = tabs.get(1).getView().findViewById(R.id.common_recycler_view);
        await(() -> rows(published) == 1 && rows(unpublished) == 1);
        // Published rows show their end time; unpublished rows show the display period in days.
        assertEquals("有效期至    2026-12-31 10:00:00", ((TextView) row(published, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("展示周期：  5天", ((TextView) row(unpublished, 0).findViewById(R.id.tv_date)).getText().toString());

        // Tapping a draft opens the edit screen with its id. The title-bar save then opens the
        // publish screen.
        tapRow(unpublished, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateAdActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(draft.getIntValue("id"), edit.getIntExtra("id", 0));
        click(activity.findViewById(R.id.tv_common_save));
        assertEquals(PublicAdvertisingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkAdvertWithBeansAndInvoiceEndsUnpaid() throws Exception {
        signIn("0", 100);
        inClan();
        PublicAdvertisingActivity activity = Robolectric.buildActivity(PublicAdvertisingActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.tv_price);
        // The price arrives asynchronously at 10.0 a day, and choosing 7 days makes it 70.0.
        await(() -> price.getText().toString().equals("10.0"));
        click(activity.findViewById(R.id.tv_show_days));
        tapInDialog("7天");
        await(() -> price.getText().toString().equals("70.0"));
        click(activity.findViewById(R.id.rl_click_one));
        tapInDialog("40谱豆");
        // 40 谱豆 take 4.00 off, so 70.0 becomes 66.0.
        await(() -> price.getText().toString().equals("66.0"));
        assertEquals("已减免4.00元", toast());
        ((RadioButton) activity.findViewById(R.id.radioGroupButton3)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_web_url)).setText("https://clan.example/ad");

        click(activity.findViewById(R.id.rl_click_two));
        // Asking for an invoice opens the invoice form. Its result is fed back with receiveResult
        // because that activity was built separately.
        tapInDialog("本次开具发票");
        Intent ask = shadowOf(activity).getNextStartedActivity();
        InvoiceApplicationActivity invoice = Robolectric.buildActivity(InvoiceApplicationActivity.class, ask).setup().get();
        ((EditText) invoice.findViewById(R.id.et_bill_haed)).setText("某某宗亲会");
        ((EditText) invoice.findViewById(R.id.et_fee_num)).setText("91350000MA1234567X");
        click(invoice.findViewById(R.id.btn_submit));
        await(invoice::isFinishing);
        assertEquals("发票申请成功", toast());
        shadowOf(activity).receiveResult(ask, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());

        // Submit first writes one order. The payment is cancelled because paidForTests is false.
        click(activity.findViewById(R.id.tv_btn_sub));
        await(() -> backend.store.orders.count(r -> true) == 1);
        tapInDialog("支付宝支付");
        await(() -> "支付取消".equals(toast()));
        JSONObject ad = backend.store.table("ads").rows.get(0);
        JSONObject inv = backend.store.table("invoices").rows.get(0);
        // An invoice with a tax number is saved as rise_type 1, and its id goes into the advert's
        // piao_ju.
        assertEquals(1, inv.getIntValue("rise_type"));
        assertEquals(inv.getIntValue("id"), ad.getIntValue("piao_ju"));
        assertEquals(2, ad.getIntValue("type"));
        assertEquals(7, ad.getIntValue("stop_time"));
        assertEquals("66.0", ad.getString("money"));
        // Unpaid: the advert stays at status 0 and all 100 谱豆 remain even though 40 were chosen.
        assertEquals(0, ad.getIntValue("status"));
        assertEquals(100, user.getIntValue("pu_dou"));
    }

    @Test
    public void paidImageAdvertIsPublishedAndSpendsBeans() throws Exception {
        signIn("0", 100);
        inClan();
        PublicAdvertisingActivity activity = Robolectric.buildActivity(PublicAdvertisingActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.tv_price);
        await(() -> price.getText().toString().equals("10.0"));
        // Submitting an image advert without an image is refused with a toast.
        click(activity.findViewById(R.id.tv_btn_sub));
        await(() -> "请上传广告图片".equals(toast()));

        click(activity.findViewById(R.id.tv_img_url));
        // The picker result is delivered here. The image uploads and its server path replaces the
        // label text.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedImage());
        TextView img = activity.findViewById(R.id.tv_img_url);
        await(() -> img.getText().toString().startsWith("uploads/"));
        click(activity.findViewById(R.id.rl_click_one));
        // 20 谱豆 take 2.00 off the 10.0 price.
        tapInDialog("20谱豆");
        await(() -> price.getText().toString().equals("8.0"));
        PayTask.paidForTests = true;
        click(activity.findViewById(R.id.tv_btn_sub));
        await(() -> backend.store.orders.count(r -> true) == 1);
        tapInDialog("支付宝支付");
        // Once paid, the screen finishes and the advert is published with the uploaded path, and
        // 100 minus 20 leaves 80 谱豆.
        await(activity::isFinishing);
        assertEquals("广告发布成功", toast());
        JSONObject ad = backend.store.table("ads").rows.get(0);
        assertEquals(1, ad.getIntValue("status"));
        assertEquals(img.getText().toString(), ad.getString("img"));
        assertEquals(80, user.getIntValue("pu_dou"));
    }

    @Test
    public void beansBeyondTheWalletAreRefused() throws Exception {
        // Only 10 谱豆 are held, so choosing 20 is refused and the price stays at 10.0.
        signIn("0", 10);
        inClan();
        PublicAdvertisingActivity activity = Robolectric.buildActivity(PublicAdvertisingActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.tv_price);
        await(() -> price.getText().toString().equals("10.0"));
        click(activity.findViewById(R.id.rl_click_one));
        tapInDialog("20谱豆");
        await(() -> "谱豆不足".equals(toast()));
        assertEquals("10.0", price.getText().toString());
    }

    @Test
    public void invoiceNeedsATitleAndPersonalOnesNoTaxNumber() throws Exception {
        signIn("0", 0);
        InvoiceApplicationActivity invoice = Robolectric.buildActivity(InvoiceApplicationActivity.class).setup().get();
        // An empty title is refused. The sleep gives any request time to arrive before the test
        // checks that nothing was stored.
        click(invoice.findViewById(R.id.btn_submit));
        Thread.sleep(500);
        assertEquals(0, backend.store.table("invoices").rows.size());
        ((RadioButton) invoice.findViewById(R.id.radioGroupButton0)).setChecked(true);
        assertTrue(invoice.findViewById(R.id.ll_tax_num).getVisibility() != android.view.View.VISIBLE);
        ((EditText) invoice.findViewById(R.id.et_bill_haed)).setText("张三");
        click(invoice.findViewById(R.id.btn_submit));
        await(invoice::isFinishing);
        assertEquals(0, backend.store.table("invoices").rows.get(0).getIntValue("rise_type"));
    }

    @Test
    public void editAdvertLinkThenImage() throws Exception {
        signIn("0", 0);
        JSONObject ad = ad(0, 2, 5);
        // Both edit screens open the same draft, a link advert shown for 5 days.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateAdActivity.class).putExtra("id", ad.getIntValue("id"));
        UpdateAdActivity link = Robolectric.buildActivity(UpdateAdActivity.class, open).setup().get();
        await(() -> ((TextView) link.findViewById(R.id.tv_show_days)).getText().toString().equals("5天"));
        assertEquals("链接展示", ((TextView) link.findViewById(R.id.tv_iv_after)).getText().toString());
        // The new URL comes from a dialog. The row object returned by ad shows the update, so the
        // store holds that same object.
        click(link.findViewById(R.id.update1));
        typeInDialog("https://new.example/");
        tapInDialog("确定");
        await(link::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("https://new.example/", ad.getString("dj_url"));

        UpdateAdActivity image = Robolectric.buildActivity(UpdateAdActivity.class, open).setup().get();
        // Replacing the image picks a file, uploads it and stores the upload path before the
        // screen finishes.
        click(image.findViewById(R.id.update2));
        Intent picker = shadowOf(image).getNextStartedActivityForResult().intent;
        shadowOf(image).receiveResult(picker, Activity.RESULT_OK, pickedImage());
        await(image::isFinishing);
        assertTrue(ad.getString("img").startsWith("uploads/"));
    }
}
