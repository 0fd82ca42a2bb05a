/*
 * Carries the Alipay order body from a pay response; only a getter exposes it.
 */
package com.dalrerix.gogo.data.model;

public class AlipayInfo {
    private String pay_body;

    public String getPay_body() {
        return pay_body;
    }
}
