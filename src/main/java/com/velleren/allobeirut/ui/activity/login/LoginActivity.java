/*
 * Login screen that reads a phone number and password and passes them to LoginPresenter once a
 * network connection is confirmed. The presenter answers through the LoginView callbacks:
 * onloginSuccess opens MainActivity as a fresh task, and onLoginFailed or displayError show a
 * toast. The stored app theme picks the layout, and the stored language sets the text alignment of
 * the input fields. Two more links open the password-recovery screen and the account-creation
 * screen.
 */
package com.velleren.allobeirut.ui.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.enter_phone.EnterPhoneActivity;
import com.velleren.allobeirut.ui.activity.forget_password.Forget_Pass;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    LoginPresenter presenter;
    @BindView(R.id.edit_phone)
    EditTextWithFont editPhone;
    @BindView(R.id.edit_password)
    EditTextWithFont editPassword;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt4)
    BoldTextView txt4;
    ConnectionDetection connectionDetection;

    @Override
    protected void initUI() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        connectionDetection = new ConnectionDetection(LoginActivity.this);
        presenter = new LoginPresenter(this, this);
        // For the "ar" language, input text is aligned right and centred vertically.
        if (SharedPrefsHelper.getInstance().getLanguage(this).equals("ar")) {
            editPhone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            editPassword.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, Forget_Pass.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {

        // The "green" theme swaps in a second layout, which must still hold every id the generated
        // binding looks up, or binding throws.
        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green"))
            return R.layout.activity_login2;
        else
            return R.layout.activity_login;
    }

    @OnClick(R.id.txt_create_account)
    public void onCreateAccountClicked(View v) {
        Intent intent = new Intent(LoginActivity.this, EnterPhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked(View v) {
        // When offline, only a toast is shown and the presenter is never called, so no request is
        // sent.
        if (connectionDetection.isConnected()) {
            // Both inputs are trimmed, so an entry of only spaces reaches the presenter as empty
            // and fails its empty checks.
            presenter.Login(editPhone.getText().toString().trim(), editPassword.getText().toString().trim());
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(LoginActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onloginSuccess() {
        Intent intent = new Intent(getApplication(), MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes this screen and every other activity in the
        // task, so pressing Back in MainActivity does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFailed(String message) {
        // The network reply can arrive after the activity has begun finishing, so the toast is
        // skipped in that case.
        if (!isFinishing()) {
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void displayError(String message) {
        if (!isFinishing()) {
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
