/*
 * Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app.PayTask), which cannot be had
 * here. No money moves: the stand-in always answers unpaid, resultStatus "6001" (cancelled by the
 * user). The answer comes from the replaceable PayTask.answer, which tests may set from test code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Gives the result map of one pay call; "resultStatus" "9000" means paid. */
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    public static Answer answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return answer.pay(orderInfo);
    }
}
