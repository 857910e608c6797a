/*
 * Lets a logged-in user change their name, password and phone, with the fields prefilled from
 * shared preferences. getResourceId picks one of two layouts by the stored app theme, and initUI
 * aligns the text by language, fills the fields and wires the edit button. On a click the four
 * fields are trimmed and checked in order, and an empty one takes focus and stops the flow; then
 * the passwords must match and the device must be connected. A successful reply writes the
 * returned name, phone and password back to preferences and restarts MainActivity, while a network
 * failure shows an error toast.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.responses.LoginResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_Account extends BaseFragment {


    @BindView(R.id.name)
    EditTextWithFont name;
    @BindView(R.id.email)
    EditTextWithFont email;
    @BindView(R.id.phone)
    EditTextWithFont phone;
    @BindView(R.id.password)
    EditTextWithFont password;
    @BindView(R.id.confirm_password)
    EditTextWithFont confirmPassword;
    @BindView(R.id.edit)
    ButtonWithFont edit;

    /**
     * Holds the product list from the last successful edit response; only its first entry is read.
     */
    ArrayList<User> users;
    /**
     * Created in initUI, so the click handler relies on initUI having run first.
     */
    ConnectionDetection connectionDetection;

    @BindView(R.id.e1)
    BoldTextView e1;
    @BindView(R.id.e2)
    BoldTextView e2;
    @BindView(R.id.e3)
    BoldTextView e3;

    @Override
    protected int getResourceId() {
        // Any theme other than "green" gets the default layout; both layouts must provide every id
        // bound in this class, or binding fails.
        String appTheme = SharedPrefsHelper.getInstance().getAppTheme(getContext());
        if (appTheme.equals("green"))
            return R.layout.fragment_edit_account2;
        else
            return R.layout.fragment_edit__account;
    }

    @Override
    protected void initUI() {

        connectionDetection = new ConnectionDetection(getContext());

        String language = SharedPrefsHelper.getInstance().getLanguage(getContext());
        // Arabic gets right-aligned text and any other language left-aligned, applied to the four
        // fields the form checks.
        if (language.equals("ar")) {
            name.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            password.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            confirmPassword.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            phone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            password.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            confirmPassword.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            phone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // Prefilled from the values the last login or edit stored, so submitting without changes
        // resends those same values.
        name.setText(SharedPrefsHelper.getInstance().getLoginUserName(getContext()));
        password.setText(SharedPrefsHelper.getInstance().getUserPassword(getContext()));
        phone.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getContext()));

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of trim(), input made only of spaces counts as empty below: "  " becomes
                // "" and focus returns to that field.
                String username = name.getText().toString().trim();
                String user_password = password.getText().toString().trim();
                String confirm_password = confirmPassword.getText().toString().trim();
                String client_phone = phone.getText().toString().trim();


                // Checks run name, password, confirmation, then phone; only the first empty field
                // gets focus, and fields that passed before it lose focus.
                if (username == null || username.equals("")) {
                    name.requestFocus();
                    return;
                } else {
                    name.clearFocus();
                }

                if (user_password == null || user_password.equals("")) {
                    password.requestFocus();
                    return;
                } else {
                    password.clearFocus();
                }

                if (confirm_password == null || confirm_password.equals("")) {
                    confirmPassword.requestFocus();
                    return;
                } else {
                    confirmPassword.clearFocus();
                }

                if (client_phone == null || client_phone.equals("")) {
                    phone.requestFocus();
                    return;
                } else {
                    phone.clearFocus();
                }

                // Compared after trimming, so "abc " and "abc" count as a match.
                if (!user_password.equals(confirm_password)) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.samepass), Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no connection, only a toast is shown and nothing is sent.
                if (connectionDetection.isConnected()) {
                    APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
                    User user = new User();
                    user.setClient_phone(client_phone);
                    user.setClient_password(user_password);
                    user.setClient_name(username);
                    user.setLang(SharedPrefsHelper.getInstance().getLanguage(getContext()));
                    // The request carries the saved language and user id along with the three
                    // edited values.
                    user.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));

                    service.edit_account(user).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // The reply can arrive after the fragment has been detached; without
                            // this guard, getContext() and getActivity() below could return null.
                            if (!isAdded()) return;
                            LoginResponse loginResponse = response.body();
                            if (loginResponse != null) {
                                if (loginResponse.getSuccess() == 1) {
                                    // Preferences change only when success is 1 and the product
                                    // list is non-empty; any other reply, including a null body,
                                    // changes nothing and shows no message.
                                    users = loginResponse.getProduct();
                                    if (users.size() > 0) {
                                        User user = users.get(0);
                                        // Stores the values the server returns, not the typed
                                        // ones, so preferences follow what the server reports.
                                        SharedPrefsHelper.getInstance().setLoginUserName(getContext(), user.getClient_name());
                                        SharedPrefsHelper.getInstance().setLoginUserPhone(getContext(), user.getClient_phone());
                                        SharedPrefsHelper.getInstance().setPassword(getContext(), user.getClient_password());
                                        // Starts a new MainActivity and finishes the current
                                        // activity, so the screen reloads with the updated
                                        // preferences.
                                        Intent refresh = new Intent(getContext(), MainActivity.class);
                                        getActivity().startActivity(refresh);
                                        getActivity().finish();
                                        return;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // Checked again here so that a late failure does not show a toast
                            // through a detached fragment.
                            if (isAdded())
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
