// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served). No payment can be made
// here: payV2 answers at once with resultStatus "6001" (the payer cancelled), which the app
// treats as not paid. Only test code may set paidForTests, to get resultStatus "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** For tests only: true makes every payV2 answer "paid". Nothing in the app sets it. */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** Answers at once; the app calls it on a thread of its own, as the real one blocks. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
