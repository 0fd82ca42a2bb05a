/*
 * Retrofit declarations of the two order fetches. Each sends a channel and a goods value as query
 * parameters and emits one enveloped order as an RxJava Observable.
 */
package com.dalrerix.gogo.data.net;

import com.dalrerix.gogo.data.model.AlipayInfo;
import com.dalrerix.gogo.data.model.WxPayInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YinqiantongService {
    @GET("pay/wechat")
    Observable<BaseRes<WxPayInfo>> getWxOrder(@Query("channel") String channel, @Query("goods") String goods);

    @GET("pay/alipay")
    Observable<BaseRes<AlipayInfo>> getAlipayOrder(@Query("channel") String channel, @Query("goods") String goods);
}
