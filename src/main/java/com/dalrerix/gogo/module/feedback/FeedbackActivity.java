/*
 * Feedback form in which bindSend handles the send click. It trims the typed text and shows a
 * toast prompt when nothing is left. Otherwise it hands the text to a mail app and closes the
 * form.
 */
package com.dalrerix.gogo.module.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalrerix.gogo.R;
import com.dalrerix.gogo.framework.common.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    public void bindSend(View v) {
        String content = ((EditText) findViewById(R.id.content)).getText().toString().trim();
        // Whitespace-only input counts as empty after trim, so no mail is started.
        if (content.isEmpty()) {
            toast("请输入您的意见");
            return;
        }
        // ACTION_SENDTO with a mailto Uri limits the choice to email apps, and the text rides in
        // EXTRA_TEXT.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@api.example"))
                .putExtra(Intent.EXTRA_TEXT, content));
        finish();
    }
}
