/*
 * First step of sign-up: the user enters a phone number, and a tap on the sign-up button hides the
 * keyboard and checks that the number is not blank and the device is online. It then opens
 * SignUpActivity with the trimmed number. Views and click handlers are wired by
 * EnterPhoneActivity_ViewBinding through BaseActivity's bind step, and the layout variant follows
 * the saved theme. Of the EnterPhoneView callbacks, onCheckSuccess does nothing, and
 * onCheckFailure hides the progress bar and shows the message.
 */
package com.velleren.allobeirut.ui.activity.enter_phone;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;
import com.velleren.allobeirut.ui.activity.signup.SignUpActivity;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class EnterPhoneActivity extends BaseActivity implements EnterPhoneContract.EnterPhoneView {
    @BindView(R.id.phone_edit)
    EditTextWithFont phoneEdit;
    @BindView(R.id.txt_dont_have_account)
    TextView txtDontHaveAccount;
    @BindView(R.id.login_txt)
    TextView loginTxt;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created in initUI and queried on every sign-up tap.
     */
    ConnectionDetection connectionDetection;

    @Override
    protected int getLayoutResourceId() {
        // Expects a non-null theme name; "green" selects the second layout variant, anything else
        // the default.
        String theme = SharedPrefsHelper.getInstance().getAppTheme(this);
        if (theme.equals("green")){
            return R.layout.activity_enter_phone2;

        }
        return R.layout.activity_enter_phone;
    }

    @Override
    protected void initUI() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        connectionDetection = new ConnectionDetection(this);
        String lang = SharedPrefsHelper.getInstance().getLanguage(this);
        // Arabic input is right-aligned; other languages keep the gravity from the layout.
        if (lang.equals("ar")) {
            phoneEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

    }

    @OnClick(R.id.signup_btn)
    public void onSignUpClicked(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        // The empty check uses the trimmed text, the value that is sent.
        if (phoneEdit.getText().toString().trim().length() > 0) {
            // The connectivity check is synchronous, so the bar is hidden again on both branches
            // before this method returns.
            progressBar.setVisibility(View.VISIBLE);
            if (connectionDetection.isConnected()) {
                progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(this, SignUpActivity.class);
                // The number is trimmed again here, so "  5551234 " is sent as "5551234", the same
                // value the empty check tested.
                intent.putExtra("phone", phoneEdit.getText().toString().trim());
                startActivity(intent);

            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.validation_error_empty_phone), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.login)
    public void onLoginClicked(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCheckSuccess() {
    }

    @Override
    public void onCheckFailure(String msg) {
        // Skips view and toast work once the activity is finishing, because a result can arrive
        // after the user has left the screen.
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
