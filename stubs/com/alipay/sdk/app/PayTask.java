/* Stand-in for the Alipay SDK PayTask (com.alipay.sdk.app), not served by Maven Central: only the members this project calls. Contacts nothing: every payment ends unpaid unless a test sets a result. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends; returns resultStatus, result and memo. 4000 = payment failed. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> canned = testResult;
        if (canned != null) return new HashMap<>(canned);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }

    /** Test hook: the result every later payV2 returns; null restores the unpaid answer. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }
}
