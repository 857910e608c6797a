/*
 * Last step of password recovery: the user types a new password twice, and once both entries agree
 * it is sent to the restore endpoint. The request also carries the phone and client id that
 * arrived as intent extras, plus the saved language. Validation in the click handler runs in
 * order: empty first field, empty second field, mismatch. Only when all three pass is
 * restorePassword called, and it reads the password captured at the start of the click. On success
 * the server message is shown and LoginActivity opens; other answers show the message, and a
 * failed call or a missing connection shows a string resource.
 */
package com.velleren.allobeirut.ui.activity.forget_password;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RestoreActivity extends BaseActivity {


    ProgressBar progressBar;

    EditText passwordEdit,newpassword;
    /**
     * phone and client_id come from intent extras. getStringExtra returns null when an extra is
     * absent or was stored as a non-String value, and the null is then sent in the request.
     */
    String enteredPassword, phone, password_,client_id;
    ConnectionDetection connectionDetection;


    @Override
    protected int getLayoutResourceId() {
        String theme = SharedPrefsHelper.getInstance().getAppTheme(this);
        if (theme.equals("green")){
            return R.layout.activity_restore2;

        }
        return R.layout.activity_restore;
    }

    @Override
    protected void initUI() {
        // The extras are read before the views exist because they are needed only when the request
        // is built.
        phone = getIntent().getStringExtra("phone");
        client_id = getIntent().getStringExtra("client_id");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // The view with id email holds the first password entry.
        passwordEdit = findViewById(R.id.email);
        newpassword = findViewById(R.id.newpassword);


        String lang = SharedPrefsHelper.getInstance().getLanguage(this);
        // English is left-aligned and Arabic right-aligned on both fields; other languages keep
        // the layout's gravity.
        if (lang.equals("en")) {
            passwordEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            newpassword.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        if (lang.equals("ar")) {
            passwordEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            newpassword.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        }

        Button button = findViewById(R.id.login);
        connectionDetection = new ConnectionDetection(getApplicationContext());

        progressBar = findViewById(R.id.progressBar);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Captured before validation; restorePassword() reads this value.
                enteredPassword = passwordEdit.getText().toString().trim();

                // Checks stop at the first failure: "abc" and "" focuses the second field, and
                // "abc" and "abd" shows the samepass message.
                if(passwordEdit.getText().toString().trim().length() == 0){
                    passwordEdit.requestFocus();
                }
                else if(newpassword.getText().toString().trim().length() == 0){
                    newpassword.requestFocus();
                }
                else if(!passwordEdit.getText().toString().trim().equals(newpassword.getText().toString().trim())){
                    Toast.makeText(RestoreActivity.this, getResources().getString(R.string.samepass), Toast.LENGTH_SHORT).show();

                }
                else{
                    restorePassword();
                }
            }
        });

    }


    public void restorePassword() {
        // The connection is checked before the bar is shown, so the offline branch only shows a
        // toast.
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            Retrofit retrofit = RetrofitConfiguration.getClient(this);
            APIService apiService = retrofit.create(APIService.class);
            User user = new User();
            user.setLang(SharedPrefsHelper.getInstance().getLanguage(this));

            user.setClient_id(client_id);
            // The password is taken from enteredPassword, set at the start of the click, rather
            // than read from the field again.
            user.setPassword(enteredPassword);
            user.setPhone(phone);

            Call<Check> call = apiService.restore(user);
            call.enqueue(new Callback<Check>() {
                @Override
                public void onResponse(Call<Check> call, Response<Check> response) {
                    // INVISIBLE keeps the bar's space, unlike GONE in onFailure.
                    progressBar.setVisibility(View.INVISIBLE);
                    Check check = response.body();
                    // A null body, as Retrofit gives for non-2xx responses, leaves the screen
                    // silent with the bar hidden.
                    if (check != null) {
                        if (check.getSuccess() == 1) {
                            Toast.makeText(getApplicationContext(), check.getMessage(), Toast.LENGTH_LONG).show();

                            // LoginActivity starts without finishing this screen, so pressing back
                            // returns to the restore form.
                            Intent intent = new Intent(RestoreActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), check.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Check> call, Throwable t) {
                    // Network or conversion failures show the same retry message, and the
                    // throwable goes to the debug log.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    Log.d("respooooonse", t.toString());

                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }


}
