package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Alipay's SDK, a billing service: a payment answers unpaid. */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo; result follows static paid flag.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return Collections.singletonMap("result", paid ? "{\"code\":\"10000\"}" : "");
    }
}
