/*
 * Robolectric tests that drive the main screen through its visible button texts. Before each test
 * a local order server starts on port 18089, and it stops after. The helpers find views by text,
 * click them and follow started activities: next waits for a start, then builds and runs the
 * started activity from its intent, so flows chain across screens. waitUntil polls up to 500 times
 * at 10 ms, idling the main looper each time, because some results arrive asynchronously.
 */
package com.dalrerix.gogo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.*;
import android.widget.*;

import com.alipay.sdk.app.PayTask;
import com.dalrerix.gogo.data.model.WxPayInfo;
import com.dalrerix.gogo.databinding.ActivityWxPayBindingImpl;
import com.dalrerix.gogo.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.YinqiantongServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = YinqiantongServer.start(18089);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startsAndServesBothTabs() throws Exception {
        assertEquals("HomeFragment", tab(R.id.navigation_home));
        assertEquals("MeFragment", tab(R.id.navigation_me));
        click(main, "检查更新");
        assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());
        click(main, "关于");
        find(next(main), "GoGo 1.0");
        click(main, "意见反馈");
        Activity feedback = next(main);
        click(feedback, "发送");
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("好用");
        click(feedback, "发送");
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("HomeFragment", tab(R.id.navigation_home));
        MainActivity.show(main);
        assertTrue(next(main) instanceof MainActivity);
    }

    @Test
    public void alipayPaysOrFails() throws Exception {
        // PayTask starts unpaid, so paying fails, and the first dialog shown must be closed again
        // afterwards.
        assertEquals("支付失败", message("支付宝支付"));
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        // PayTask's private static paid flag is set by reflection so payV2 reports success, and it
        // is reset once the success screen has been built.
        Field paid = PayTask.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        click(main, "支付宝支付");
        Activity success = next(main);
        paid.set(null, false);
        find(success, "支付宝支付成功");
        click(success, "返回首页");
        assertTrue(next(success) instanceof MainActivity);
        // With the server gone, the order fetches for both payment methods fail.
        server.stop(0);
        assertEquals("获取订单失败", message("支付宝支付"));
        assertEquals("获取订单失败", message("微信支付"));
    }

    @Test
    public void wechatPayAnswersTheMainScreen() throws Exception {
        click(main, "微信支付");
        Activity pay = next(main);
        // Rebuilds the order from the pay screen's extras to check that show packed a complete
        // PayReq.
        WxPayInfo order = new WxPayInfo();
        order.fromBundle(pay.getIntent().getExtras());
        assertTrue(order.checkArgs());
        ActivityWxPayBindingImpl binding = DataBindingUtil.getBinding(((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding.topBar);
        // Before any onResp the result intent is null, so main must treat it as unpaid and stay
        // open.
        returnResult(pay);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing() || main.isFinishing());
        ((WXPayEntryActivity) pay).onResp(new PayResp());
        returnResult(pay);
        find(next(main), "微信支付成功");
        assertTrue(main.isFinishing());
    }

    private void returnResult(Activity pay) {
        // Delivers the pay screen's result to main; Robolectric matches the starting intent to
        // find the request code.
        shadowOf(main).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    private String tab(int id) {
        main.findViewById(id).performClick();
        // Runs the pending fragment transaction before reading the container.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName();
    }

    private String message(String button) throws Exception {
        ShadowToast.reset();
        click(main, button);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when no view shows the text, so find also serves as an assertion.
        return views.get(0);
    }

    private static void click(Activity activity, String text) {
        find(activity, text).performClick();
    }

    private static Activity next(Activity from) throws Exception {
        // peek waits without consuming; get then removes the intent so the next call sees the next
        // start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume with the real intent, so its extras reach onCreate.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A condition still false after about 5 seconds of polling fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
