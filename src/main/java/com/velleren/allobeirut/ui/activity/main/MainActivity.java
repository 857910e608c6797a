/*
 * Hosts the app's main screen: a drawer, two bottom navigation bars and one fragment container,
 * restyled for a "green" theme stored in SharedPrefsHelper. initUI does the setup: it picks the
 * theme, wires both bars to one listener, adds the drawer fragment, then reads intent extras that
 * can open a specific fragment. Fragments also call back through MainActiviyListener to swap
 * fragments, clear the back stack or refresh the cart badge. loadFragment keys each non-home back
 * stack entry by fragment class name, and removeFragment and onBackPressed rely on that. Two
 * asynchronous Retrofit calls send the device push token and fetch the cart size for the badge.
 */
package com.velleren.allobeirut.ui.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.responses.DeleteResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.base.BaseActivity;
import com.velleren.allobeirut.ui.activity.listeners.MainActiviyListener;
import com.velleren.allobeirut.ui.activity.update_profile.UpdateProfileActivity;
import com.velleren.allobeirut.ui.fragments.home.HomeFragment;
import com.velleren.allobeirut.ui.fragments.main_page.MainFragment;
import com.velleren.allobeirut.ui.fragments.navigation.NavigationFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Messages;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MyCart;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Orders;
import com.velleren.allobeirut.ui.fragments.notification.NotificationFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, MainActiviyListener {

    public static final String HOME = "home";
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.bottom_navigation2)
    BottomNavigationView bottomNavigationView2;

    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.username_txt)
    TextView usernameTxt;
    @BindView(R.id.user_img)
    ImageView userImg;

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_client)
    LinearLayout editClient;
    @BindView(R.id.background)
    ImageView backgroundImg;

    private NavigationFragment mNavigationFragment;
    ConnectionDetection connectionDetection;
    /**
     * section_id is "2" under the green theme and "1" otherwise; loadClientData uses it to choose
     * the fallback avatar drawable.
     */
    String section_id, type;
    /**
     * Cart badge text, filled by getcart from the cart response.
     */
    TextView num;
    RelativeLayout cart_layout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable final PersistableBundle persistentState) {

        super.onCreate(savedInstanceState, persistentState);


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public void removeBackground() {
        backgroundImg.setVisibility(View.GONE);
    }

    @Override
    public void getCart() {
        getcart();
    }

    @Override
    public void unSelectBottomNavigation() {
        bottomNavigationView2.getMenu().setGroupCheckable(0, false, true);
        bottomNavigationView.getMenu().setGroupCheckable(0, false, true);
    }

    @Override
    protected void initUI() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        connectionDetection = new ConnectionDetection(this);

        num = findViewById(R.id.num);
        cart_layout = findViewById(R.id.yes_cart);

        // The stored theme decides the section: "green" gives section_id "2"; any other value
        // gives "1".
        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")) {
            section_id = "2";
        } else {
            section_id = "1";
        }


        setToolbarTitle(getString(R.string.delmon), toolbar);

        // Both bars share one listener, so either bar drives the same fragment switching.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView2.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        bottomNavigationView2.setSelectedItemId(R.id.navigation_home);

        setUpNavigation();

        // Only one bar is visible at a time: the green theme hides the first bar and shows the
        // second, then swaps backgrounds, text colour and the default avatar.
        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")) {

            bar.setBackgroundResource(R.drawable.bottom_shape);
            bottomNavigationView.setVisibility(View.GONE);
            bottomNavigationView2.setVisibility(View.VISIBLE);
            toolbar.setBackgroundResource(R.drawable.green_gradient);
            usernameTxt.setTextColor(getResources().getColor(R.color.white));
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent2));
            userImg.setImageResource(R.drawable.user);


        }

        // Each optional string extra opens a specific screen; an absent extra is null and is
        // skipped by the null check before equals.
        if (getIntent() != null && getIntent().getStringExtra("chick") != null && getIntent().getStringExtra("chick").equals("chick")) {
            replaceFragment(MainFragment.newInstance(), getResources().getString(R.string.poltry));
        }
        // The "green" extra also persists the theme, so later launches read "green" from
        // SharedPrefsHelper, and it applies the same restyling as the stored-theme branch.
        if (getIntent() != null && getIntent().getStringExtra("green") != null && getIntent().getStringExtra("green").equals("green")) {
            SharedPrefsHelper.getInstance().setAppTheme(this, "green");
            replaceFragment(MainFragment.newInstance(), getResources().getString(R.string.poltry));
            bar.setBackgroundResource(R.drawable.bottom_shape);
            bottomNavigationView.setVisibility(View.GONE);
            bottomNavigationView2.setVisibility(View.VISIBLE);
            toolbar.setBackgroundResource(R.drawable.green_gradient);
            usernameTxt.setTextColor(getResources().getColor(R.color.white));
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent2));
            userImg.setImageResource(R.drawable.user);
        }
        // type "order" opens Orders and type "reply" opens Messages, each with the bars
        // unhighlighted.
        if (getIntent() != null && getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("order")) {

            replaceFragment(new Orders(), "");
            unSelectBottomNavigation();

        }
        if (getIntent() != null && getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("reply")) {

            replaceFragment(new Messages(), "");
            unSelectBottomNavigation();

        }

        // Each theme checks its own logged-in flag (getLoggedIn1 for green, getLoggedIn otherwise)
        // before filling in the drawer's user name and picture.
        if (SharedPrefsHelper.getInstance().getAppTheme(this).equals("green")) {

            Log.d("dataaaa1", "dataa");
            if (SharedPrefsHelper.getInstance().getLoggedIn1(this)) {

                loadClientData();
            }

        } else {
            if (SharedPrefsHelper.getInstance().getLoggedIn(this)) {
                loadClientData();
            }
        }

        Log.d("client_id", "" + SharedPrefsHelper.getInstance().getLoginUserId(this));


        editClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(MainActivity.this, UpdateProfileActivity.class);
                startActivity(in);
            }
        });
        Log.d("dataaaa2", "dataa" + SharedPrefsHelper.getInstance().getLoginUserEmail(this));
        // Both network calls run on every initUI; their callbacks arrive later on the main thread
        // and only log or update the badge.
        send_token();
        getcart();
        // Opens the cart directly under the fixed back stack name "xyz", not through loadFragment,
        // so removeFragment cannot pop it by class name.
        cart_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCart myCart = new MyCart();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, myCart).addToBackStack("xyz").commit();
            }
        });

    }


    @OnClick(R.id.menu)
    public void onMenuClicked(View view) {
        drawerLayout.openDrawer(Gravity.START);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean selected = true;

        if (item.getItemId() == R.id.navigation_cart) {
            clearBackStack();
            replaceFragment(NotificationFragment.newInstance(), getString(R.string.home));

        } else if (item.getItemId() == R.id.navigation_fav) {
            clearBackStack();

            replaceFragment(new Messages(), getString(R.string.home));


        } else if (item.getItemId() == R.id.navigation_home) {
            clearBackStack();

            replaceFragment(HomeFragment.newInstance(), getString(R.string.home));

        } else if (item.getItemId() == R.id.navigation_more) {
            selected = false;
            drawerLayout.openDrawer(Gravity.START);
        }

        if (selected) {
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                item.setChecked(bottomNavigationView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
        }

        // Returning false means the bar itself does not mark the tapped item, so the checked state
        // comes only from the setChecked calls above.
        return false;
    }

    @Override
    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, leaving only the
        // fragment committed without a back stack entry, such as HomeFragment.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void setUpNavigation() {
        // Puts the drawer contents, a NavigationFragment, into nav_view without a back stack
        // entry, so back presses never remove it.
        mNavigationFragment = NavigationFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_view, mNavigationFragment)
                .commit();
    }

    @Override
    public void replaceFragment(Fragment fragment, String title) {
        loadFragment(fragment);
    }

    @Override
    public void closeSideMenu() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void setToolbarTitle(String title) {
        // Only applies when the toolbar has a child with id title: the action bar's own title is
        // blanked so only that custom TextView shows text.
        if (toolbar != null && toolbar.findViewById(R.id.title) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            TextView toolbarTxt = toolbar.findViewById(R.id.title);
            toolbarTxt.setText(title);
        }
    }

    @Override
    public void onTabSelected(int itemId) {
        bottomNavigationView.setSelectedItemId(itemId);
        bottomNavigationView2.setSelectedItemId(itemId);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // Pops by the class-name tag that loadFragment gives each entry, inclusively, so that
        // entry and everything above it go. For example, with entries Orders then Messages,
        // removing an Orders instance pops both.
        getSupportFragmentManager().popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onUserLogout() {
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setUIMoreSelected() {
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem item = bottomNavigationView.getMenu().getItem(i);
            item.setChecked(item.getItemId() == R.id.navigation_more);
        }
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever is in container. Every fragment except HomeFragment gets a back stack
        // entry named after its class, so HomeFragment stays the root that back navigation returns
        // to.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.container, fragment);
        // the home fragment is the root and is not kept on the back stack
        if (fragment == null || !(fragment instanceof HomeFragment)) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    private void loadClientData() {
        // Shows the saved user name only when it is non-null and non-empty; otherwise the TextView
        // keeps its layout state.
        if (SharedPrefsHelper.getInstance().getLoginUserName(this) != null &&
                SharedPrefsHelper.getInstance().getLoginUserName(this).length() > 0) {
            usernameTxt.setVisibility(View.VISIBLE);
            usernameTxt.setText(SharedPrefsHelper.getInstance().getLoginUserName(this));

            Log.d("nameeee",SharedPrefsHelper.getInstance().getLoginUserEmail(this)+" blaaa ");
        }
        if (SharedPrefsHelper.getInstance().getLoginUserImage(this) != null &&
                SharedPrefsHelper.getInstance().getLoginUserImage(this).length() > 0) {

            // If the image URL fails to load, Glide shows user2 for section "1" or user for the
            // green section.
            if (section_id.equals("1")) {
                Glide.with(this).load(SharedPrefsHelper.getInstance().getLoginUserImage(this)).error(R.drawable.user2).into(userImg);
            } else {
                Glide.with(this).load(SharedPrefsHelper.getInstance().getLoginUserImage(this)).error(R.drawable.user).into(userImg);

            }

        }

    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            // With one entry left, both bars go back to home before that entry is popped, so the
            // tab highlight matches the home screen that reappears.
            if (fm.getBackStackEntryCount() == 1) {
                bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                bottomNavigationView2.setSelectedItemId(R.id.navigation_home);
                fm.popBackStack();

            } else if (fm.getBackStackEntryCount() == 0) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.want_close_app))
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> finish())
                        .setNegativeButton(getString(R.string.no), (dialog, which) -> {

                        })
                        .show();


            } else {
                // With two or more entries, the default handling pops the top one.
                super.onBackPressed();
            }
        }
    }


    private void send_token() {

        APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
        User user = new User();
        user.setType("android");
        user.setDevice_token(FirebaseInstanceId.getInstance().getToken());
        user.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(this));

        Call<DeleteResponse> call = service.send_Token(user);
        call.enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                DeleteResponse res = response.body();
                if (res != null && res.getSuccess() == 1) {


                    Log.d("gggggggggg", "" + FirebaseInstanceId.getInstance().getToken());

                }


            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {


            }
        });
    }

    /**
     * Fetches the cart for the saved user id and language and updates the num badge. It only goes
     * out when connected; otherwise a network error toast is shown and the badge is left as it is.
     */
    public void getcart() {
        if (connectionDetection.isConnected()) {

            APIService service = RetrofitConfiguration.getClient(this).create(APIService.class);
            Call<Cart_Response2> call = service.getCart(SharedPrefsHelper.getInstance().getLoginUserId(this), SharedPrefsHelper.getInstance().getLanguage(this));
            call.enqueue(new Callback<Cart_Response2>() {
                @Override
                public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                    Cart_Response2 res = response.body();
                    // A null body (for example an HTTP error) or success other than 1 leaves the
                    // badge untouched; transport failures are ignored too.
                    if (res != null && res.getSuccess() == 1) {

                        ArrayList products = res.getProduct();
                        if (products.size() > 0) {
                            // The badge shows size minus one: a list of 3 products shows "2", a
                            // list of 1 shows "0", and an empty list clears the text.
                            num.setText("" + (products.size() - 1));

                        } else {
                            num.setText("");

                        }

                    }


                }

                @Override
                public void onFailure(Call<Cart_Response2> call, Throwable t) {


                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }

    }
}
