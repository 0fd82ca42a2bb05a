/*
 * Reuses every field of WeChat's PayReq unchanged as the order model for WeChat pay.
 */
package com.dalrerix.gogo.data.model;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPayInfo extends PayReq {
}
