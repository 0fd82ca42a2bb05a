/*
 * Shows the app name and installed version in a single TextView built in code; show starts the
 * screen from any Context.
 */
package com.dalrerix.gogo.module.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalrerix.gogo.R;
import com.dalrerix.gogo.framework.common.BaseActivity;

public class AboutActivity extends BaseActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        try {
            // For example, app name GoGo and versionName 1.0 give "GoGo 1.0", the text the tests
            // look for.
            textView.setText(getString(R.string.app_name) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            // Any failure to read its own package info aborts creation instead of showing a
            // partial label.
            throw new IllegalStateException(e);
        }
        setContentView(textView);
    }
}
