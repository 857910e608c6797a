/*
 * Validates sign-up input, registers the user through a Retrofit API service and, on success,
 * stores the returned account in shared preferences before telling the view. The constructor
 * chooses the service singleton once from the app theme, and the same theme later decides which
 * logged-in flag is set. Results reach the view only through the SignupView callbacks:
 * displayError for validation problems, onRegisterFailure for server or network errors, and
 * onRegisterSuccess after the profile is saved.
 */
package com.velleren.allobeirut.ui.activity.signup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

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

public class SignupPresenter implements SignupContract.SignupPresenter {
    private SignupContract.SignupView view;
    private Context context;
    private APIService apiHelper;
    private String language;

    public SignupPresenter(SignupContract.SignupView view, Context context) {
        this.view = view;
        this.context = context;
        // The green theme uses APIServiceHelper2's service and any other theme uses
        // APIServiceHelper's. The choice is fixed for this presenter's lifetime.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) {
            apiHelper = APIServiceHelper2.getInstance();
        } else {
            apiHelper = APIServiceHelper.getInstance();
        }
        language = Util.getLocale(context);

    }

    @Override
    public void onSaveClicked(String username, String useremail, String userphone, String password) {
        // Registration runs only when every field passes validation. Any failure has already been
        // reported through displayError.
        if (
                validateProfileData(useremail, password, username, userphone) && !password.isEmpty()) {
            signup(useremail, password, username, userphone);

        }
    }

    public void signup(String email, String password, String name, String phone) {
        final User user = new User();
        user.setClient_name(name);
        user.setClient_email(email);
        user.setClient_password(password);
        user.setClient_phone(phone);
        // The device token and language are read from preferences when the call is made and are
        // sent with the account data.
        user.setDevice_token(SharedPrefsHelper.getInstance().getUserToken(context));
        user.setType("android");
        user.setLang(SharedPrefsHelper.getInstance().getLanguage(context));
        Call<LoginResponse> call = apiHelper.registerUser(user);
        // enqueue runs the request asynchronously and returns at once. The callbacks below run
        // later, possibly after the activity has started closing, which the view checks for.
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // No body gives the generic error. A body with no product list, or with success
                // other than 1, shows the server's message. Success 1 with at least one product
                // logs the user in.
                if (loginResponse != null) {
                    if (loginResponse.getProduct() !=null) {
                        if (loginResponse.getSuccess() == 1) {

                            if (loginResponse.getProduct().size() > 0) {

                                // Only the first product entry is used; its id, name, email,
                                // password and phone become the stored login profile.
                                SharedPrefsHelper.getInstance().setLoginUserId(context, loginResponse.getProduct().get(0).getClient_id());
                                SharedPrefsHelper.getInstance().setLoginUserName(context, loginResponse.getProduct().get(0).getClient_name());
                                SharedPrefsHelper.getInstance().setLoginUserEmail(context, loginResponse.getProduct().get(0).getClient_email());
                                SharedPrefsHelper.getInstance().setPassword(context, loginResponse.getProduct().get(0).getClient_password());
                                SharedPrefsHelper.getInstance().setLoginUserPhone(context, loginResponse.getProduct().get(0).getClient_phone());
                                // The green theme sets setLoggedIn1 and other themes set
                                // setLoggedIn, matching the theme-based choice of service in the
                                // constructor.
                                if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) {
                                    SharedPrefsHelper.getInstance().setLoggedIn1(context, true);
                                } else {
                                    SharedPrefsHelper.getInstance().setLoggedIn(context, true);
                                }
                                view.onRegisterSuccess();
                            }
                        } else {

                            view.onRegisterFailure(loginResponse.getMessage());
                        }
                    }else {
                        view.onRegisterFailure(loginResponse.getMessage());
                    }
                } else {
                    // no body (e.g. an HTTP error response), so there is no server message to show
                    view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                // A network or conversion failure carries no server message, so the generic
                // something-wrong text is shown.
                view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));

            }
        });


    }

    /**
     * Checks name, password, email and phone for emptiness in that order, then checks the email
     * format, and reports only the first problem found. For example, name "Ali", password "x",
     * email "ali@" and phone "123" pass the four emptiness checks but fail the pattern, so
     * invalid_email is shown and false is returned.
     */
    private boolean validateProfileData(String email, String password, String name, String phone) {

        boolean isValidData = false;

        if (TextUtils.isEmpty(name)) {
            view.displayError(context.getString(R.string.validation_error_empty_user_name));
        } else if (TextUtils.isEmpty(password)) {
            view.displayError(context.getString(R.string.validation_error_empty_password));
        } else if (TextUtils.isEmpty(email)) {
            view.displayError(context.getString(R.string.validation_error_empty_email));
        } else if (TextUtils.isEmpty(phone)) {
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.displayError(context.getString(R.string.invalid_email));
        } else {
            isValidData = true;
        }
        return isValidData;
    }
}
