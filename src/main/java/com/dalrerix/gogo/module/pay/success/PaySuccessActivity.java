/*
 * Confirmation screen after a payment. show passes the payment method's label as the way extra,
 * and the message appends a fixed success suffix to it, so a missing extra shows as "null" before
 * the suffix. bindHome returns to the main screen and closes this one.
 */
package com.dalrerix.gogo.module.pay.success;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.gogo.MainActivity;
import com.dalrerix.gogo.R;
import com.dalrerix.gogo.framework.common.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    public static void show(Activity activity, String way) {
        activity.startActivity(new Intent(activity, PaySuccessActivity.class).putExtra("way", way));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("way") + "支付成功");
    }

    public void bindHome(View v) {
        MainActivity.redirect(this);
        finish();
    }
}
