/*
 * First screen of password recovery: the user enters a phone number, and the button sends it with
 * the saved language to the checkExist endpoint. Views are looked up by hand in initUI rather than
 * bound. The click handler stores the trimmed number in enteredPhone, which checkPhone and its
 * callback later read. When the server answers with success 1, the screen opens
 * VerificationActivity with a flag, the client id and the number. Any other answer shows the
 * server's message, and a failed call or a missing connection shows a string resource.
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
import com.velleren.allobeirut.ui.activity.verification.VerificationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Forget_Pass extends BaseActivity {


    ProgressBar progressBar;

    EditText phoneEdit;
    /**
     * enteredPhone is set on each button tap and read again in the response callback, so it holds
     * the number that was sent unless another tap replaces it first.
     */
    String enteredPhone, phone, password_;
    ConnectionDetection connectionDetection;


    @Override
    protected int getLayoutResourceId() {
        String theme = SharedPrefsHelper.getInstance().getAppTheme(this);
        if (theme.equals("green")){
            return R.layout.activity_forget_pass2;

        }
        return R.layout.activity_forget__pass;
    }

    @Override
    protected void initUI() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The view with id email is the phone input on this screen.
        phoneEdit = findViewById(R.id.email);

        String lang = SharedPrefsHelper.getInstance().getLanguage(this);
        // English is left-aligned and Arabic right-aligned; any other language keeps the layout's
        // gravity.
        if (lang.equals("en")) {
            phoneEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        if (lang.equals("ar")) {
            phoneEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        }

        Button button = findViewById(R.id.login);
        connectionDetection = new ConnectionDetection(getApplicationContext());

        progressBar = findViewById(R.id.progressBar);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enteredPhone = phoneEdit.getText().toString().trim();
                // After trimming, blank input only moves focus to the field and shows no message.
                if (!enteredPhone.isEmpty() && enteredPhone.length() != 0 && !enteredPhone.equals("") && enteredPhone != null) {
                    checkPhone();
                } else {
                    phoneEdit.requestFocus();
                }
            }
        });

    }


    public void checkPhone() {
        if (connectionDetection.isConnected()) {
            // The bar is shown only after the connection check passes, so the offline branch never
            // displays it.
            progressBar.setVisibility(View.VISIBLE);
            Retrofit retrofit = RetrofitConfiguration.getClient(this);
            APIService apiService = retrofit.create(APIService.class);
            User user = new User();
            user.setPhone(enteredPhone);
            user.setLang(SharedPrefsHelper.getInstance().getLanguage(this));

            Call<Check> call = apiService.checkExist(user);
            call.enqueue(new Callback<Check>() {
                @Override
                public void onResponse(Call<Check> call, Response<Check> response) {
                    // INVISIBLE keeps the bar's space in the layout, unlike GONE in onFailure.
                    progressBar.setVisibility(View.INVISIBLE);
                    Check check = response.body();
                    // Retrofit gives a null body for non-2xx responses; in that case the screen
                    // stays silent with the bar hidden.
                    if (check != null) {
                        if (check.getSuccess() == 1) {

                            // This screen is not finished, so pressing back from verification
                            // returns here with the number still entered.
                            Intent intent = new Intent(Forget_Pass.this, VerificationActivity.class);
                            intent.putExtra("fl", 1);
                            intent.putExtra("client_id",  check.getClient_id());
                            intent.putExtra("phone", enteredPhone);
                            startActivity(intent);

                        } else {

                            Toast.makeText(getApplicationContext(), check.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Check> call, Throwable t) {
                    // Any network or conversion failure shows the same retry message, and the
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
