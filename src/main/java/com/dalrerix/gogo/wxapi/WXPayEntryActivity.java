/*
 * Runs one WeChat payment and reports its error code back to the caller as an activity result.
 * show packs the order into extras and starts the screen for a result. onCreate rebuilds a PayReq
 * from those extras and sends it through App.WX_API. The answering intent reaches onNewIntent,
 * where handleIntent calls onResp, which stores errCode and finishes. The caller then tests the
 * returned intent with paySuccess.
 */
package com.dalrerix.gogo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dalrerix.gogo.App;
import com.dalrerix.gogo.R;
import com.dalrerix.gogo.data.model.WxPayInfo;
import com.dalrerix.gogo.framework.common.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String EXTRA_ERR_CODE = "err_code";

    public static void show(Activity activity, int requestCode, WxPayInfo payInfo) {
        Bundle extras = new Bundle();
        payInfo.toBundle(extras);
        activity.startActivityForResult(new Intent(activity, WXPayEntryActivity.class).putExtras(extras), requestCode);
    }

    public static boolean paySuccess(Intent data) {
        // A missing extra defaults to ERR_COMM, so only an explicit ERR_OK counts as paid.
        return data.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM) == BaseResp.ErrCode.ERR_OK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wx_pay);
        PayReq req = new PayReq();
        req.fromBundle(getIntent().getExtras());
        // When the request cannot be sent, the screen closes at once without setting a result.
        if (!App.WX_API.sendReq(req)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        App.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ERR_CODE, resp.errCode));
        finish();
    }
}
