// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; this screen only names the contact the chat would be with.
package com.alibaba.mobileim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChattingActivity extends Activity {

    private static final String EXTRA_CONTACT = "contact";

    static Intent intent(Context context, String contact) {
        return new Intent(context, ChattingActivity.class)
                .putExtra(EXTRA_CONTACT, contact)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contact = getIntent().getStringExtra(EXTRA_CONTACT);
        setTitle(contact);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("Chat with " + contact + "\n(customer-service IM is not available in this build)");
        setContentView(view);
    }
}
