/*
 * Collects a name, email and password on the sign-up screen, checks them locally, and passes them
 * to SignupPresenter together with the phone number from the launching intent. The presenter
 * reports back through the SignupView methods. Theme and language preferences choose the layout,
 * the right-to-left adjustments and the dialog styling. On success a confirmation dialog shows for
 * two seconds and then MainActivity replaces the whole task; on failure the progress bar is hidden
 * and the message is toasted.
 */
package com.velleren.allobeirut.ui.activity.signup;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the view side of the sign-up contract. Each presenter callback first checks isFinishing,
 * so no UI is touched once the activity is closing.
 */
public class SignUpActivity extends BaseActivity implements SignupContract.SignupView {
    @BindView(R.id.user)
    CircleImageView user;
    @BindView(R.id.name_edit)
    EditTextWithFont nameEdit;
    @BindView(R.id.password_edit)
    EditTextWithFont passwordEdit;
    @BindView(R.id.email_edit)
    EditTextWithFont emailEdit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.back)
    ImageView back;


    private static final int CAMERA_REQUEST = 1;
    private static final int RESULT_LOAD_IMG = 2;
    String imagePath, photoPath, phoneNumber;
    SignupPresenter presenter;
    ConnectionDetection connectionDetection;
    Bitmap bitmap;
    Uri selectedImage;

    @Override
    protected void initUI() {    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This is null when the intent has no "phone" extra. In that case the presenter shows its
        // empty-phone validation error instead of registering.
        phoneNumber=getIntent().getStringExtra("phone");
        connectionDetection = new ConnectionDetection(SignUpActivity.this);
        presenter = new SignupPresenter(this, SignUpActivity.this);
        // For Arabic, the password field is right-aligned and the back arrow is turned 180 degrees
        // so it points the other way in a right-to-left layout.
        if (SharedPrefsHelper.getInstance().getLanguage(this).equals("ar")){
            passwordEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            back.setRotation(180);

        }

    }

    @Override
    protected int getLayoutResourceId() {
        // The "green" theme has its own layout. Both layouts must contain every id the view
        // binding requires, or binding fails.
        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")) {
            return R.layout.activity_sign_up2;
        } else {
            return R.layout.activity_sign_up;
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked(View view) {
        super.onBackPressed();
    }

    @OnClick(R.id.save_btn)
    public void onSaveClicked(View view) {
        // Only trimmed values are checked and sent. A field holding only spaces counts as empty
        // and triggers the complete-data toast.
        if (nameEdit.getText().toString().trim().length() > 0 && emailEdit.getText().toString().trim().length() > 0 && passwordEdit.getText().toString().trim().length() > 0) {
            if (connectionDetection.isConnected()) {
                // The spinner stays visible until onRegisterSuccess or onRegisterFailure hides it.
                progressBar.setVisibility(View.VISIBLE);
                presenter.onSaveClicked(nameEdit.getText().toString().trim(), emailEdit.getText().toString().trim(), phoneNumber, passwordEdit.getText().toString().trim());
            } else {
                Toast.makeText(SignUpActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SignUpActivity.this, getResources().getString(R.string.completedata), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRegisterSuccess() {
        // The network reply can arrive after the user has left the screen, so nothing is shown on
        // a finishing activity.
        if (isFinishing()) return;
        progressBar.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(SignUpActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.congratulations);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
        TextView msg = dialog.findViewById(R.id.txt_msg);
        ImageView img = dialog.findViewById(R.id.img);

        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")) {
            img.setImageResource(R.drawable.splashicon2);
            msg.setTextColor(getResources().getColor(R.color.colorPrimaryDark2));
        }

        msg.setText(getResources().getString(R.string.accountcreated));
        // After 2000 ms the dialog closes and MainActivity starts with NEW_TASK and CLEAR_TASK.
        // This removes this activity and everything below it, so pressing back cannot return to
        // sign-up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Intent intent = new Intent(SignUpActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onRegisterFailure(String error) {
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(SignUpActivity.this, error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void displayError(String error) {
        // Called for the presenter's validation errors. Unlike onRegisterFailure, it leaves the
        // progress bar as it is.
        if (!isFinishing()) {
            Toast.makeText(SignUpActivity.this, error, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers, searching this activity's
        // window.
        ButterKnife.bind(this);
    }
}
