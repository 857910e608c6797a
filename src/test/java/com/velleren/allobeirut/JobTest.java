package com.velleren.allobeirut;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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

    /** A client registered on the stand-in and logged in on the device as LoginPresenter stores it. */
    protected static String loggedIn(String phone) throws Exception {
        boolean green = SharedPrefsHelper.getInstance().getAppTheme(context()).equals("green");
        String body = "{\"client_name\":\"Test " + phone + "\",\"client_phone\":\"" + phone
                + "\",\"client_email\":\"t" + phone + "@mail.test\",\"client_password\":\"secret1\",\"lang\":\"en\"}";
        Request request = new Request.Builder().url(backend.url() + (green ? "/menu" : "") + "/system/api/add-client.php")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject user = JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("product").get(0).getAsJsonObject();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.setLoginUserId(context(), user.get("client_id").getAsString());
        prefs.setLoginUserName(context(), user.get("client_name").getAsString());
        prefs.setLoginUserPhone(context(), phone);
        prefs.setPassword(context(), "secret1");
        if (green) prefs.setLoggedIn1(context(), true);
        else prefs.setLoggedIn(context(), true);
        return user.get("client_id").getAsString();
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
