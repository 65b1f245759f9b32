/*
 * Stand-in for the Alipay payment SDK (billing service, not served to this build): there is no
 * Alipay app or payment service here, so every payment ends unpaid, answered as cancelled by the
 * user ("6001"). Only the member the app calls is present.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers with "resultStatus" and "memo". Never pays here. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消支付");
        return result;
    }
}
