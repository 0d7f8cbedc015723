/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is a payment service that is not served here).
 * It makes no payment and talks to no server: every pay call answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Answers that the payment was not made (resultStatus 6001, cancelled), whatever the order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "unpaid: payment stand-in");
        result.put("result", "");
        return result;
    }
}
