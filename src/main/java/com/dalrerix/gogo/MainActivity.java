/*
 * Hosts the two bottom-navigation tabs and runs the WeChat and Alipay payment flows started from
 * click handlers. Each flow shows a progress dialog, fetches an order through the repository's
 * service and then hands it to the payment step. WeChat results come back through
 * onActivityResult, Alipay results through the reactive chain. Both end by dismissing the dialog
 * and then either opening the success screen or showing a message.
 */
package com.dalrerix.gogo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.dalrerix.gogo.data.DataRepository;
import com.dalrerix.gogo.data.model.WxPayInfo;
import com.dalrerix.gogo.data.net.BaseRes;
import com.dalrerix.gogo.framework.common.BaseActivity;
import com.dalrerix.gogo.framework.common.BaseObserver;
import com.dalrerix.gogo.framework.util.L;
import com.dalrerix.gogo.module.about.AboutActivity;
import com.dalrerix.gogo.module.feedback.FeedbackActivity;
import com.dalrerix.gogo.module.home.HomeFragment;
import com.dalrerix.gogo.module.me.MeFragment;
import com.dalrerix.gogo.module.pay.success.PaySuccessActivity;
import com.dalrerix.gogo.wxapi.WXPayEntryActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * 微信支付
     */
    private static final int REQUEST_CODE_WECHAT_PAY = 1;
    private HomeFragment homeFragment;
    private MeFragment meFragment;
    private ProgressDialog loadingDialog;
    private Disposable disposable;
    /**
     * Swaps the container to the chosen tab's fragment; returning true marks the item selected,
     * while an unknown id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                switchFragment(R.id.fragment_container, homeFragment);
                return true;
            case R.id.navigation_me:
                switchFragment(R.id.fragment_container, meFragment);
                return true;
            default:
                return false;
        }
    };

    /**
     * 跳转到首页
     */
    public static void redirect(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        initFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed for every returned request, including cancelled or failed ones,
        // before the result code is checked.
        hideLoading();
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_WECHAT_PAY:
                // Only a RESULT_OK return whose data reports success opens the success page and
                // closes this screen; any other outcome leaves the user here with no message.
                if (WXPayEntryActivity.paySuccess(data)) {
                    showWechatPaySuccess();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        // Stops an in-flight Alipay chain so its callbacks do not touch this destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void initFragment() {
        homeFragment = HomeFragment.newInstance();
        meFragment = MeFragment.newInstance();
        switchFragment(R.id.fragment_container, homeFragment);
    }

    private void showPayFail(String message) {
        hideLoading();
        showMessage(message);
    }

    private void showAlipayPaySuccess() {
        hideLoading();
        PaySuccessActivity.show(this, "支付宝");
    }

    private void showWechatPaySuccess() {
        hideLoading();
        PaySuccessActivity.show(this, "微信");
    }

    private void showLoading() {
        loadingDialog = ProgressDialog.show(this, "支付中", "正在处理订单数据...");
    }

    private void hideLoading() {
        // Checks isShowing so that repeated calls are no-ops, as when onActivityResult hides the
        // dialog and showWechatPaySuccess hides it again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void bindWechatPay(View v) {
        showLoading();
        DataRepository.getInstance()
                .getYinqiantongService()
                .getWxOrder("2", "2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRes<WxPayInfo>>() {
                    @Override
                    public void onNext(BaseRes<WxPayInfo> res) {
                        // A null body or any code other than 200 counts as a failed order.
                        if (res == null || res.getCode() != 200) {
                            showPayFail("获取订单失败");
                            return;
                        }
                        // Starts the WeChat payment screen for a result; the dialog stays up until
                        // onActivityResult dismisses it.
                        WXPayEntryActivity.show(MainActivity.this, REQUEST_CODE_WECHAT_PAY,
                                res.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(t);
                        showPayFail("获取订单失败");
                    }
                });
    }

    private boolean isAlipayPaySuccess(Map<String, String> result) {
        if (result == null || result.get("result") == null) {
            return false;
        }
        // Spaces are stripped first so the substring match works whether or not the JSON has
        // spaces around its separators; a missing result entry counts as failure.
        String content = result.get("result").replace(" ", "");
        return content.contains("\"code\":\"10000\"");
    }

    private boolean alipay(String payInfo) {
        PayTask alipay = new PayTask(this);
        // payV2 blocks until the payment finishes, so this must run off the main thread, as
        // bindAlipay arranges.
        Map<String, String> result = alipay.payV2(payInfo, true);
        L.d("支付宝支付结果 %s", result);
        return isAlipayPaySuccess(result);
    }

    public void bindAlipay(View v) {
        showLoading();
        this.disposable = DataRepository.getInstance()
                .getYinqiantongService()
                .getAlipayOrder("1", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(res -> L.d("获取订单成功 %s", res))
                .observeOn(Schedulers.io())
                .flatMap(res -> {
                    if (res == null || res.getCode() != 200) {
                        // A bad response becomes an error, so it skips the payment step and lands
                        // in the error callback below.
                        return Observable.error(new IllegalStateException("获取订单失败"));
                    }
                    boolean paySuccess = alipay(res.getData().getPay_body());
                    if (paySuccess) {
                        L.d("支付成功");
                        return Observable.just(true);
                    }
                    L.e("支付失败");
                    // A finished but unsuccessful payment is a normal false value, not an error,
                    // so it shows the payment-failed message rather than the order-fetch one.
                    return Observable.just(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    L.d("支付结果 %s", result);
                    if (result) {
                        showAlipayPaySuccess();
                    } else {
                        showPayFail("支付失败");
                    }
                }, t -> {
                    L.e(t);
                    showPayFail("获取订单失败");
                });
    }

    public void bindFeedback(View v) {
        FeedbackActivity.show(this);
    }

    public void bindUpdateVersion(View v) {
        toast("您已经是最新版本");
    }

    public void bindAbout(View v) {
        AboutActivity.show(this);
    }
}
