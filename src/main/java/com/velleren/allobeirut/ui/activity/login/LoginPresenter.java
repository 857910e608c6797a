/*
 * Handles login for LoginActivity. The constructor chooses an API helper by the stored theme and
 * records the locale once. Login validates the inputs, builds a User request that includes the
 * device token and language, and sends it asynchronously through Retrofit. When the reply
 * succeeds, the first returned client's details are saved to SharedPrefsHelper and a
 * theme-specific logged-in flag is set before the view is notified. Every other outcome ends in
 * onLoginFailed, except validation errors, which go to displayError.
 */
package com.velleren.allobeirut.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.responses.LoginResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginContract.LoginPresenter {
    LoginContract.LoginView view;
    Context context;
    APIService apiHelper;
    private String language;

    LoginPresenter(LoginContract.LoginView view, Context context) {
        this.view = view;
        this.context = context;
        // The theme is read only once here, so a later theme change does not switch the backend
        // this instance uses.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) {
            apiHelper = APIServiceHelper2.getInstance();
        } else {
            apiHelper = APIServiceHelper.getInstance();
        }

        this.language = Util.getLocale(context);
    }

    public void Login(String phone, String password) {
        // Validation has already reported its error to the view, so a false result means no
        // request is made.
        if (validateProfileData(password, phone)) {
            User user = new User();
            user.setType("android");
            user.setDevice_token(SharedPrefsHelper.getInstance().getUserToken(context));
            user.setLang(language);
            user.setClient_phone(phone);
            user.setClient_password(password);
            user.setDevice_token(SharedPrefsHelper.getInstance().getUserToken(context));
            Call<LoginResponse> call = apiHelper.login(user);
            // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
            // thread, so they can touch the view directly.
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse != null) {
                        // Outcomes are decided in this order: a null product list fails with the
                        // server message, then success other than 1 fails with the server message,
                        // then success 1 with a non-empty list logs in.
                        if (loginResponse.getProduct() != null) {
                            if (loginResponse.getSuccess() == 1) {
                                // When success is 1 but the list is empty, neither view callback
                                // runs, and the screen receives no result.
                                if (loginResponse.getProduct().size() > 0) {

                                    // Only the first client in the list is stored; any further
                                    // entries are ignored.
                                    SharedPrefsHelper.getInstance().setLoginUserId(context, loginResponse.getProduct().get(0).getClient_id());
                                    SharedPrefsHelper.getInstance().setLoginUserName(context, loginResponse.getProduct().get(0).getClient_name());
                                    SharedPrefsHelper.getInstance().setLoginUserEmail(context, loginResponse.getProduct().get(0).getClient_email());
                                    SharedPrefsHelper.getInstance().setPassword(context, loginResponse.getProduct().get(0).getClient_password());
                                    SharedPrefsHelper.getInstance().setLoginUserPhone(context, loginResponse.getProduct().get(0).getClient_phone());
                                    SharedPrefsHelper.getInstance().setLoginUserImage(context, loginResponse.getProduct().get(0).getClient_image());
                                    // Each theme keeps its own logged-in flag, so logging in under
                                    // "green" sets only setLoggedIn1 and leaves setLoggedIn
                                    // unchanged.
                                    if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) {
                                        SharedPrefsHelper.getInstance().setLoggedIn1(context, true);

                                    } else {
                                        SharedPrefsHelper.getInstance().setLoggedIn(context, true);

                                    }
                                    // The profile is saved before the view is notified, so
                                    // MainActivity finds the stored user data when it starts.
                                    view.onloginSuccess();
                                }
                            } else {
                                view.onLoginFailed(loginResponse.getMessage());
                            }
                        } else {
                            view.onLoginFailed(loginResponse.getMessage());
                        }
                    } else {
                        // no body (e.g. an HTTP error status)
                        view.onLoginFailed(context.getResources().getString(R.string.something_wrong));
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Network errors and unreadable replies end up here and show the same generic
                    // message as an empty body.
                    view.onLoginFailed(context.getResources().getString(R.string.something_wrong));
                }
            });
        }
    }

    /**
     * The phone is checked before the password, so if both are empty only the phone error is shown
     * and the result is false.
     */
    private boolean validateProfileData(String password, String phone) {
        boolean isValid = false;
        if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        } else if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
        } else
            isValid = true;

        return isValid;
    }

}
