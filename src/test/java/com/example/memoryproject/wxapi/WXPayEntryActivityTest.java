/*
 * Feeds three kinds of WeChat pay response to fresh entry activities. It checks that only success
 * posts a WxPayEvent, while cancel and failure show toasts.
 */
package com.example.memoryproject.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.model.WxPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** WeChat's pay result (what the SDK hands the entry screen) is posted as paid, or toasted. */
public class WXPayEntryActivityTest extends BackendTest {

    /**
     * Records the payType of each WxPayEvent it receives; it must be registered on the default bus
     * before results arrive and unregistered afterwards.
     */
    public static class PayEvents {
        final List<Boolean> paid = new ArrayList<>();

        @Subscribe
        public void onEvent(WxPayEvent event) {
            paid.add(event.getPayType());
        }
    }

    /**
     * Each call builds a new activity, because the entry screen finishes after handling one
     * response, as asserted here.
     */
    private static WXPayEntryActivity result(int errCode) {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void paidIsPostedCancelAndFailureAreShown() {
        PayEvents events = new PayEvents();
        EventBus.getDefault().register(events);
        try {
            result(BaseResp.ErrCode.ERR_OK);
            assertEquals(List.of(true), events.paid);
            result(BaseResp.ErrCode.ERR_USER_CANCEL);
            assertEquals("支付已取消", toast());
            result(BaseResp.ErrCode.ERR_COMM);
            assertEquals("支付失败", toast());
            // There is still only one event, because the cancel and failure responses posted
            // nothing.
            assertEquals(1, events.paid.size());
        } finally {
            // Unregistering in finally stops the subscriber from lingering on the shared default
            // bus into later tests, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
