package com.velleren.allobeirut;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.Backend;

/** The jobs' tests: the backend stand-in runs once per JVM and the app is pointed at it by its server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("allobeirut.server", backend.url());
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, where the app's replies arrive from OkHttp's threads, until done holds. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the replies to the requests in flight arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        await(() -> System.currentTimeMillis() > end);
    }

    protected static MainActivity launch() {
        return launch(null);
    }

    protected static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens a screen through the host's own navigation, as the app's drawer rows do. */
    protected static <F extends Fragment> F open(MainActivity activity, F fragment) {
        activity.replaceFragment(fragment, "");
        settle();
        return fragment;
    }

    /** Opens a screen and goes back before the replies to its requests arrive; then lets them arrive. */
    protected static void leave(MainActivity activity, Fragment fragment) {
        activity.replaceFragment(fragment, "");
        activity.getSupportFragmentManager().executePendingTransactions();
        leave(activity);
    }

    /** Goes back at once, before the replies to the requests in flight arrive; then lets them arrive. */
    protected static void leave(MainActivity activity) {
        assertTrue(activity.getSupportFragmentManager().popBackStackImmediate());
        settle();
    }

    /** A client registered on the stand-in and logged in on the device as LoginPresenter stores it. */
    protected static String loggedIn(String phone) throws Exception {
        boolean green = SharedPrefsHelper.getInstance().getAppTheme(context()).equals("green");
        JsonObject user = api("add-client.php", "client_name", "Test " + phone, "client_phone", phone, "client_email",
                "t" + phone + "@mail.test", "client_password", "secret1", "lang", "en").getAsJsonArray("product").get(0).getAsJsonObject();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.setLoginUserId(context(), user.get("client_id").getAsString());
        prefs.setLoginUserName(context(), user.get("client_name").getAsString());
        prefs.setLoginUserPhone(context(), phone);
        prefs.setPassword(context(), "secret1");
        if (green) prefs.setLoggedIn1(context(), true);
        else prefs.setLoggedIn(context(), true);
        return user.get("client_id").getAsString();
    }

    /** The stand-in's reply to endpoint of the current section, fields given as key, value, ... (sent as a form). */
    protected static JsonObject api(String endpoint, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        boolean green = SharedPrefsHelper.getInstance().getAppTheme(context()).equals("green");
        Request request = new Request.Builder().url(backend.url() + (green ? "/menu" : "") + "/system/api/" + endpoint)
                .post(form.build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    protected static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Row i of a list, scrolled into view and bound. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps drawer row pos: its itemView is the layout_root that SideMenuRecyclerAdapter listens on. */
    protected static void drawer(MainActivity a, int pos) {
        click(row(a.findViewById(R.id.recycler_sidemenu), pos));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        settle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The activity the screen started last, waiting for it when it starts from a server reply. */
    protected static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void assertToast(int text) {
        await(() -> context().getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The visible texts under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
