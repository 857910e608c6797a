package com.velleren.allobeirut.ui.fragments.navigation;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.network.responses.ParentCategoryResponse;
import com.velleren.allobeirut.network.responses.SettingsResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.enter_phone.EnterPhoneActivity;
import com.velleren.allobeirut.ui.activity.listeners.NavigationListener;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.adapter.SideMenuRecyclerAdapter;
import com.velleren.allobeirut.ui.adapter.listeners.NavigationAdapterListener;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.about.AboutFragment;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;
import com.velleren.allobeirut.ui.fragments.call_us.CallUsFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MenuFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MyCart;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.My_Account;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.My_Favourites;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Orders;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.SectionsFragment;
import com.velleren.allobeirut.ui.fragments.suggesstions.Suggestions;
import com.velleren.allobeirut.ui.fragments.technical_support.TechnicalSupportFragment;
import com.velleren.allobeirut.utils.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationFragment extends BaseFragment implements NavigationListener, NavigationAdapterListener, NavigationContract.NavigationView {
    /**
     * Row positions as the adapter reports them: the LOGIN_ values apply while logged in and the
     * OUT_ values while logged out, and HOME_POS, SECTIONS and MENU belong to both layouts. Values
     * overlap across the two sets. For example, 6 is the account row when logged in but the login
     * row when logged out, so a position only has a meaning together with the login flag.
     */
    public static final int HOME_POS = 0;
    public static final int SECTIONS = 1;
    public static final int MENU = 2;
    public static final int LOGIN_MY_FAV_POS = 3;
    public static final int LOGIN_MY_CART = 4;
    public static final int LOGIN_MY_ORDER_POS = 5;
    public static final int LOGIN_MY_ACCOUNT_POS = 6;
    public static final int LOGIN_ABOUT = 7;
    public static final int LOGIN_CALL_US = 8;
    public static final int LOGIN_SUPPORT = 9;
    public static final int LOGIN_COMPLAINS = 10;
    public static final int LOGIN_LANG = 11;
    public static final int LOGIN_LOGOUT_POS = 12;
    public static final int OUT_LOGIN_POS = 6;
    public static final int OUT_REG_POS = 7;
    public static final int OUT_ABOUT = 3;
    public static final int OUT_CALL_US = 4;
    public static final int OUT_LANG = 8;
    public static final int OUT_SUPPORT = 5;
    /**
     * Created in initUI with this fragment passed as its view.
     */
    private NavigationPresenter presenter;
    /**
     * Assigned by NavigationFragment_ViewBinding; these four views are null until binding and
     * again after unbind.
     */
    @BindView(R.id.recycler_sidemenu)
    RecyclerView sidemenuRecycler;
    @BindView(R.id.txtview_copyname)
    TextView txtviewCopyname;
    @BindView(R.id.txtview_version)
    TextView txtviewVersion;
    @BindView(R.id.txtview_update)
    TextViewWithFont txtviewUpdate;
    /**
     * Checked before each network call: offline, getSettings does nothing and get_categories shows
     * a network-error toast.
     */
    ConnectionDetection connectionDetection;
    private SideMenuRecyclerAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Holds the latest parent-category list received, which is handed to MenuFragment under the
     * "cat" key.
     */
    ArrayList<ParentCategory> parent;
    FragmentManager fragmentManager;
    /**
     * "2" for the green theme and "1" otherwise; it is used only to choose between the two dialog
     * layouts.
     */
    String section_id;
    /**
     * Login state given to the adapter in initRecycler and refreshed in onResume; click handling
     * reads the preference again rather than this field.
     */
    private boolean isLogin;
    private int flag;
    /**
     * Installed versionName; it stays null if the package lookup fails, and getSettings compares
     * it with the server's version.
     */
    String version ;

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void initUI() {
        // The activity's manager is used, so get_categories replaces the activity's R.id.container
        // rather than a view inside this fragment.
        fragmentManager = getActivity().getSupportFragmentManager();
        connectionDetection = new ConnectionDetection(getContext());

        // The green theme maps to section "2"; any other stored theme value maps to "1".
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            section_id = "2";
        } else {
            section_id = "1";
        }
        presenter = new NavigationPresenter(this, getContext());
        // Each theme keeps its own logged-in flag, so the flag read must match the current theme.
        // The same choice is repeated in the click handler and in onResume.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn1(getContext());
        } else {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn(getContext());
        }
        // Must run after isLogin is set, because the adapter is built with that flag.
        initRecycler();

        try {

            // Displayed as "V " plus versionName, e.g. "V 2.0"; a NameNotFoundException leaves the
            // label as laid out and version null.
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            //setting text view
            txtviewVersion.setText("V " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called after version is assigned, so the settings reply has the installed version to
        // compare against.
        getSettings();

    }

    private void initRecycler() {
        // Starts from an empty list plus the login flag; the adapter decides which rows appear and
        // reports clicks back to this fragment as its NavigationAdapterListener.
        adapter = new SideMenuRecyclerAdapter(getContext(), new ArrayList<>(), isLogin, this);
        sidemenuRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sidemenuRecycler.setAdapter(adapter);
    }

    @Override
    public void onNavigationItemSelected(int clickedPos) {

    }

    /**
     * Main click entry from the adapter. It reads the login flag fresh from preferences so that a
     * login or logout since the last resume is respected, then dispatches clickedPos within the
     * logged-in or the logged-out set. Most rows build a fragment and hand it to mListener, which
     * marks the more tab selected, swaps the screen and closes the drawer. Nothing changes screen
     * when mListener is null.
     */
    @Override
    public void onNaigationItemSelected(int clickedPos, RecyclerView.ViewHolder holder) {
        boolean isLogin;

        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn1(getContext());
        } else {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn(getContext());
        }

        // Home is checked before the login split, so it applies in both states; it restarts
        // MainActivity and finishes the current activity, but only while a listener is attached.
        if (clickedPos == HOME_POS) {
            if (mListener != null) {
                //go to home
                startActivity(new Intent(getContext(), MainActivity.class));
                getActivity().finish();
            }
        }
        // While logged in the LOGIN_ constants apply; cart, favourites, orders, account,
        // complaints and logout exist only in this set.
        if (isLogin) {
            if (clickedPos == LOGIN_MY_CART) {
                MyCart fragment = new MyCart();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            }
            else  if (clickedPos == SECTIONS) {
                SectionsFragment fragment = new SectionsFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            }
         else if (clickedPos == MENU) {


                // The menu screen needs the category list first, so this only starts the request
                // and the drawer closes at once; the screen change happens later in the reply
                // callback.
                get_categories();
                if (mListener != null) {
                    mListener.setUIMoreSelected();

                    mListener.closeSideMenu();
                }
        }
            else if (clickedPos == LOGIN_MY_FAV_POS) {
                My_Favourites fragment = new My_Favourites();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_MY_ACCOUNT_POS) {
                My_Account fragment = new My_Account();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_ABOUT) {
                AboutFragment fragment = AboutFragment.newInstance();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_COMPLAINS) {
                Suggestions fragment = Suggestions.newInstance();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_MY_ORDER_POS) {
                Orders fragment = new Orders();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_SUPPORT) {
                TechnicalSupportFragment fragment = new TechnicalSupportFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_CALL_US) {
                CallUsFragment fragment = new CallUsFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == LOGIN_LOGOUT_POS) {
                // Logout asks for confirmation in the layout chosen by section_id. The later
                // setCancelable(true) is the setting in effect, so back or an outside tap
                // dismisses without logging out.
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                if (section_id.equals("1")) {

                    dialog.setContentView(R.layout.dialoge_alert);
                } else {
                    dialog.setContentView(R.layout.dialoge_alert2);
                }

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.show();

                Button no = dialog.findViewById(R.id.no);
                Button yes = dialog.findViewById(R.id.yes);
                TextView text = dialog.findViewById(R.id.text);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Yes clears every stored preference, login state included, before telling
                        // the host through onUserLogout; No only dismisses.
                        SharedPrefsHelper.getInstance().clearSharedPreferences(getContext());
                        if (mListener != null) {
                            mListener.onUserLogout();
                        }
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                text.setText(getContext().getResources().getString(R.string.want_logout));

            }

            else if (clickedPos == LOGIN_LANG) {
                changeAppLanguage();
            }

        } else {

            // Logged-out rows 6 and 7 open the login and phone-entry activities on top of the
            // current one; the drawer is closed by the shared step at the end.
            if (clickedPos == OUT_LOGIN_POS) {
                startActivity(new Intent(getContext(), LoginActivity.class));

            } else if (clickedPos == OUT_REG_POS) {
                startActivity(new Intent(getContext(), EnterPhoneActivity.class));

            }
            else if (clickedPos == SECTIONS) {
                SectionsFragment fragment = new SectionsFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            }
            else if (clickedPos == MENU) {

                get_categories();

                if (mListener != null) {
                    mListener.setUIMoreSelected();

                    mListener.closeSideMenu();
                }
            }
            else if (clickedPos == OUT_ABOUT) {
                AboutFragment fragment = AboutFragment.newInstance();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == OUT_SUPPORT) {
                TechnicalSupportFragment fragment = new TechnicalSupportFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == OUT_CALL_US) {
                CallUsFragment fragment = new CallUsFragment();
                if (mListener != null) {
                    mListener.setUIMoreSelected();
                    mListener.replaceFragment(fragment, getString(R.string.cart));
                    mListener.closeSideMenu();
                }
            } else if (clickedPos == OUT_LANG) {
                changeAppLanguage();
            }

        }
            // Runs after every position, including ones no branch matches, so any click closes the
            // drawer while a listener is attached.
            if (mListener != null) {
                mListener.closeSideMenu();

        }

    }

    /**
     * Reuses the yes/no alert layout as a two-choice language picker: the yes button becomes
     * English and the no button Arabic, and each dismisses and passes "en" or "ar" to
     * changeLanguage.
     */
    private void changeAppLanguage() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        if (section_id.equals("1")) {
            dialog.setContentView(R.layout.dialoge_alert);

        } else {
            dialog.setContentView(R.layout.dialoge_alert2);

        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        TextView text = dialog.findViewById(R.id.text);
        yes.setText("English");
        no.setText("عربي");


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                changeLanguage("ar");
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                changeLanguage("en");
            }
        });
        text.setText(getContext().getResources().getString(R.string.choose_language));



    }

    /**
     * Fetches parent categories in the stored language; on success with a non-empty list it
     * replaces the activity container with MenuFragment. Offline, a null body or a success value
     * other than 1 gives a network-error toast. A failed call is only logged, and an empty list
     * changes nothing.
     */
    public void get_categories() {
        APIService api = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        if (connectionDetection.isConnected()) {
            Call<ParentCategoryResponse> call = api.getParentCategories(SharedPrefsHelper.getInstance().getLanguage(getContext()));
            call.enqueue(new Callback<ParentCategoryResponse>() {
                @Override
                public void onResponse(Call<ParentCategoryResponse> call, Response<ParentCategoryResponse> response) {
                    // The reply can arrive after the fragment is detached; returning here avoids
                    // calling getContext or getResources on a detached fragment.
                    if (!isAdded()) return;
                    ParentCategoryResponse categoryResponse = response.body();
                    if (categoryResponse != null) {
                        if (categoryResponse.getSuccess() == 1) {
                            parent = new ArrayList<>();
                            parent = categoryResponse.getProduct();
                            if (parent.size() > 0) {
                                Fragment fragment = new MenuFragment();
                                Bundle bundle = new Bundle();
                                // MenuFragment receives the whole list under "cat" and starts at
                                // index 0 under "pos".
                                bundle.putParcelableArrayList("cat", parent);
                                bundle.putInt("pos", 0);
                                fragment.setArguments(bundle);
                                // Added to the back stack, so back returns to the previous screen. A reply
                                // arriving while the app is in the background shows it on return.
                                fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commitAllowingStateLoss();

                            }

                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<ParentCategoryResponse> call, Throwable t) {
                    Log.d("respooooonse", t.toString());
                }
            });
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Applies the locale and stores the language so later requests and labels use it. It then
     * finishes the activity and starts a new MainActivity, so every screen is rebuilt in the new
     * language.
     */
    private void changeLanguage(String lang)
    {
        Util.setLocale(getContext(), lang);
        SharedPrefsHelper.getInstance().putLanguage(getContext(),lang);

        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().finish();
        startActivity(intent);
    }

    /**
     * Coming back from LoginActivity or EnterPhoneActivity resumes this fragment, so the login
     * flag is read again here and pushed to the adapter to switch between the logged-in and
     * logged-out rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        String id = SharedPrefsHelper.getInstance().getLoginUserId(getContext());
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn1(getContext());
        } else {
            isLogin = SharedPrefsHelper.getInstance().getLoggedIn(getContext());
        }
        adapter.changeLoginStatus(isLogin);
    }

    private String getClientId() {
        return SharedPrefsHelper.getInstance().getLoginUserId(getContext());
    }

    /**
     * Called once from initUI and reads only the first product entry; offline, a failed call, a
     * null body or a success other than 1 leave the footer views as laid out.
     */
    void getSettings() {
        if (connectionDetection.isConnected()) {
            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            apiService.getSettings().enqueue(new Callback<SettingsResponse>() {
                @Override
                public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                    SettingsResponse resp = response.body();
                    if (resp != null && resp.getSuccess() == 1) {
                        if (resp.getProduct() != null && resp.getProduct().size() > 0) {
                            if(resp.getProduct().get(0).getCopyright_name()!=null && resp.getProduct().get(0).getCopyright_name().length()>0){
                                txtviewCopyname.setText(resp.getProduct().get(0).getCopyright_name());
                                if(resp.getProduct().get(0).getCopyright_link()!=null){
                                    txtviewCopyname.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The link is read at tap time; resolveActivity skips
                                            // the launch when no app handles ACTION_VIEW, where
                                            // startActivity would throw ActivityNotFoundException.
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(resp.getProduct().get(0).getCopyright_link()));
                                            if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                                startActivity(browserIntent);
                                            }
                                        }
                                    });
                                }
                            }
                            if(resp.getProduct().get(0).getAndroid_version()!=null && resp.getProduct().get(0).getAndroid_version().length()>0){

                                try {
                                    // Versions are compared as decimal numbers: server "2.1"
                                    // against installed "2.0" gives 2.1 > 2.0 and shows the update
                                    // text in English or Arabic by stored language, while an equal
                                    // or lower server value hides the label. A non-numeric string
                                    // or a null installed version throws inside the try and leaves
                                    // the label unchanged.
                                    if(Double.parseDouble(resp.getProduct().get(0).getAndroid_version())>Double.parseDouble(version)){
                                        if (SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("en")) {
                                            txtviewUpdate.setText("(Update Available)");

                                        } else {
                                            txtviewUpdate.setText("(يوجد تحديث جديد)");
                                        }
                                    }
                                    else
                                        txtviewUpdate.setVisibility(View.GONE);
                                }
                                catch (Exception e){

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SettingsResponse> call, Throwable t) {
                }
            });
        }
    }
}
