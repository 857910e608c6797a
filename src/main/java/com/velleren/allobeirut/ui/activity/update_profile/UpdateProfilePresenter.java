/*
 * Checks the profile form and sends it to the server through Retrofit, with or without a
 * compressed avatar image, then saves the returned user record in SharedPrefsHelper. The
 * constructor chooses the API helper and the language once, from the theme and locale stored at
 * that moment. Each onSaveClicked overload runs validateProfileData, which reports the first
 * problem through the view's displayError, and if the form passes it calls the matching
 * updateProfile. Both updateProfile methods queue the call asynchronously and turn the response
 * into onRegisterSuccess or onRegisterFailure on the view.
 */
package com.velleren.allobeirut.ui.activity.update_profile;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.responses.LoginResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.APIServiceHelper;
import com.velleren.allobeirut.network.service.APIServiceHelper2;
import com.velleren.allobeirut.utils.Util;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfilePresenter implements UpdateProfileContract.UpdateProfilePresenter{

    UpdateProfileContract.UpdateProfileView view;
    private APIService apiHelper;
    private Context context;

    private String language;

    public UpdateProfilePresenter(UpdateProfileContract.UpdateProfileView view, Context context) {
        this.view = view;
        this.context = context;
        // The theme "green" selects APIServiceHelper2 and any other theme selects
        // APIServiceHelper. The choice stays fixed for the presenter's lifetime, even if the theme
        // changes later.
        this.apiHelper = SharedPrefsHelper.getInstance().getAppTheme(context).equals("green") ? APIServiceHelper2.getInstance() : APIServiceHelper.getInstance();
        // The locale found here is sent as the language argument with every update request.
        this.language = Util.getLocale(context);
    }
    public void onSaveClicked(String name, String email, String phone, String password) {
        // Validation errors are already shown to the view inside validateProfileData, so the empty
        // branch has nothing more to do.
        if (!validateProfileData(email,password,name,phone) || password.isEmpty()) {
            // error in form input
        } else {
            updateProfile(email,password,name,phone);
        }
    }
    public void onSaveClicked(String name, String email, String phone, String password,String photo) {
        // Turns the path into a file Uri and then back into a File, so the photo string must be a
        // filesystem path, not a content Uri.
        if (validateProfileData(email,password,name,phone)) {
            Uri imageUri;
            if(photo.equals("")){
                imageUri = null;
            }else {
                imageUri = Uri.fromFile(new File(photo));
            }

            File photoFile = new File(imageUri.getPath());
            File compressedImageFile = null;
            try {
                // Compressor writes a smaller copy of the image. If that fails with an
                // IOException, the original file is uploaded as it is.
                compressedImageFile = new Compressor(context).compressToFile(photoFile);
            } catch (IOException e) {
                compressedImageFile =photoFile;
                e.printStackTrace();
            }
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            updateProfile(email,password,name,phone,
                    MultipartBody.Part.createFormData("image",
                            photoFile.getName(),
                            requestBody));
        }
    }
    public void updateProfile(String email, String password, String name, String
                       phone) {
        // Sends the form with the stored user id and the language. Retrofit runs the callbacks on
        // the main thread, so the view can update its widgets directly.
        apiHelper.updateUser(email,password,name,phone,language,SharedPrefsHelper.getInstance().getLoginUserId(context)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // A null body gives the generic error. A null product list, or success other than
                // 1, shows the server's message. success 1 with a non-empty list saves the data
                // and reports success. success 1 with an empty list triggers no view callback at
                // all.
                if (loginResponse != null) {
                    if(loginResponse.getProduct()!=null){
                        if(loginResponse.getSuccess()==1){
                            if(loginResponse.getProduct().size()>0) {
                                // Overwrites every stored login field, including the id and
                                // password, with the first record from the server, so later
                                // screens read the updated values.
                                SharedPrefsHelper.getInstance().setLoginUserId(context, loginResponse.getProduct().get(0).getClient_id());
                                SharedPrefsHelper.getInstance().setLoginUserName(context, loginResponse.getProduct().get(0).getClient_name());
                                SharedPrefsHelper.getInstance().setLoginUserEmail(context, loginResponse.getProduct().get(0).getClient_email());
                                SharedPrefsHelper.getInstance().setPassword(context, loginResponse.getProduct().get(0).getClient_password());
                                SharedPrefsHelper.getInstance().setLoginUserPhone(context, loginResponse.getProduct().get(0).getClient_phone());
                                SharedPrefsHelper.getInstance().setLoginUserImage(context, loginResponse.getProduct().get(0).getClient_image());
                                // The logged-in flag goes to a different setter depending on the
                                // theme: setLoggedIn1 for "green" and setLoggedIn otherwise.
                                if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) SharedPrefsHelper.getInstance().setLoggedIn1(context, true); else SharedPrefsHelper.getInstance().setLoggedIn(context, true);
                                view.onRegisterSuccess();
                            }
                        }else{
                            view.onRegisterFailure(loginResponse.getMessage());

                        }
                    }else{
                        view.onRegisterFailure(loginResponse.getMessage());
                    }

                } else {
                    view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network errors and response parsing errors both end in the generic "something
                // wrong" message.
                view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));
            }
        });

    }
    /**
     * Same as the four-argument updateProfile, but the image part is added to the request. The
     * response is handled the same way.
     */
    public void updateProfile(String email, String password, String name, String
                       phone, MultipartBody.Part photo) {
        apiHelper.updateUser(email,password,name,phone,language,SharedPrefsHelper.getInstance().getLoginUserId(context),photo).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                if (loginResponse != null) {
                    if(loginResponse.getProduct()!=null){
                        if(loginResponse.getSuccess()==1){
                            if(loginResponse.getProduct().size()>0) {
                                SharedPrefsHelper.getInstance().setLoginUserId(context, loginResponse.getProduct().get(0).getClient_id());
                                SharedPrefsHelper.getInstance().setLoginUserName(context, loginResponse.getProduct().get(0).getClient_name());
                                SharedPrefsHelper.getInstance().setLoginUserEmail(context, loginResponse.getProduct().get(0).getClient_email());
                                SharedPrefsHelper.getInstance().setPassword(context, loginResponse.getProduct().get(0).getClient_password());
                                SharedPrefsHelper.getInstance().setLoginUserPhone(context, loginResponse.getProduct().get(0).getClient_phone());
                                SharedPrefsHelper.getInstance().setLoginUserImage(context, loginResponse.getProduct().get(0).getClient_image());
                                if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")) SharedPrefsHelper.getInstance().setLoggedIn1(context, true); else SharedPrefsHelper.getInstance().setLoggedIn(context, true);

                                view.onRegisterSuccess();
                            }
                        }else{
                            view.onRegisterFailure(loginResponse.getMessage());

                        }
                    }else{
                        view.onRegisterFailure(loginResponse.getMessage());
                    }

                } else {
                    view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));

                }

            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                view.onRegisterFailure(context.getResources().getString(R.string.something_wrong));
            }
        });

    }

    /**
     * Checks name, password, email, phone and then the email format, in that order, and stops at
     * the first failure, so only one message is shown. For example, an empty name together with a
     * badly formed email reports only the name error. The email must match Patterns.EMAIL_ADDRESS.
     */
    private boolean validateProfileData(String email, String password, String name, String phone) {
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            valid = false;
            view.displayError(context.getString(R.string.validation_error_empty_user_name));

        }else if (TextUtils.isEmpty(password)) {
            valid = false;
            view.displayError(context.getString(R.string.validation_error_empty_password));
        }
        else if (TextUtils.isEmpty(email)) {
            valid = false;
            view.displayError(context.getString(R.string.validation_error_empty_email));
        }

        else if (TextUtils.isEmpty(phone)) {
            valid = false;
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        }

        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
            view.displayError(context.getString(R.string.invalid_email));
        }


        return valid;
    }
}
