/*
 * Reads the phone and client_id extras when the UI is set up, locks the screen to portrait and
 * shows the phone. On confirm it starts RestoreActivity with both extras exactly as received. The
 * button only forwards them; nothing here checks or changes them.
 */
package com.velleren.allobeirut.ui.activity.verification;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.forget_password.RestoreActivity;

/**
 * Middle password-recovery step. Shows the number from Forget_Pass and, confirmed, opens
 * RestoreActivity with the phone and client_id.
 */
public class VerificationActivity extends BaseActivity {

    String phone, client_id;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initUI() {
        // Both extras are read once here and reused by the click handler; a missing extra leaves
        // its field null, and the null is passed on to RestoreActivity.
        phone = getIntent().getStringExtra("phone");
        client_id = getIntent().getStringExtra("client_id");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView phoneTxt = findViewById(R.id.phone_txt);
        phoneTxt.setText(phone);

        Button button = findViewById(R.id.confirm_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerificationActivity.this, RestoreActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("client_id", client_id);
                startActivity(intent);
            }
        });
    }
}
