/*
 * Sets up process-wide state when the app starts: it initializes the data repository, then creates
 * a WeChat API handle, registers it under the app id and keeps it in a static field for other
 * code.
 */
package com.dalrerix.gogo;

import android.app.Application;

import com.dalrerix.gogo.data.DataRepository;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    /**
     * 微信
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static public IWXAPI WX_API;

    @Override
    public void onCreate() {
        super.onCreate();
        DataRepository.getInstance().init();
        WX_API = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WX_API.registerApp(WX_APP_ID);
    }
}
