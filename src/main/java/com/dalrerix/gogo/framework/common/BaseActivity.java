/*
 * Shared activity base offering fragment swapping and short toasts; showMessage simply forwards to
 * toast.
 */
package com.dalrerix.gogo.framework.common;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {
    protected void switchFragment(int containerId, Fragment fragment) {
        // replace drops whatever fragment is in containerId, and commit is asynchronous, so the
        // swap appears only after the main looper runs.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    protected void showMessage(String message) {
        toast(message);
    }

    protected void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
