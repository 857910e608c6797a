package com.velleren.allobeirut.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.velleren.allobeirut.JobTest;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.CartResponse;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.MainModel;
import com.velleren.allobeirut.network.models.NotificationResponse;
import com.velleren.allobeirut.network.models.User;
import com.velleren.allobeirut.network.responses.LoginResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;

import org.junit.Test;

/** Issue 3's rules: the server by section, the server setting, and each reply shape through the app's own Retrofit. */
public class DataLayerTest extends JobTest {

    private static APIService api() {
        return RetrofitConfiguration.getClient(context()).create(APIService.class);
    }

    @Test
    public void serverFollowsSectionAndSetting() throws Exception {
        assertEquals(backend.url() + "/system/api/", RetrofitConfiguration.getClient(context()).baseUrl().toString());
        assertEquals("Demo kitchen", api().getSettings().execute().body().getProduct().get(0).getCopyright_name());
        SharedPrefsHelper.getInstance().setAppTheme(context(), "green");
        assertEquals("Demo chicken", api().getSettings().execute().body().getProduct().get(0).getCopyright_name());
        String complaint = "https://app.example/branch2/system/api/add-complaint.php";
        assertEquals(backend.url() + "/branch2/system/api/add-complaint.php", RetrofitConfiguration.server(complaint));
        System.clearProperty("allobeirut.server");
        try {
            assertEquals(complaint, RetrofitConfiguration.server(complaint));
        } finally {
            System.setProperty("allobeirut.server", backend.url());
        }
    }

    /** A list with nested lists and a totals line, a flat reply, a refusal, an object of lists (Rx) and a raw string. */
    @Test
    public void eachReplyShapeParses() throws Exception {
        String id = loggedIn("7100010");
        CartResponse.CartModel line = new CartResponse.CartModel();
        line.setClient_id(id);
        line.setSub_category_id("2");
        line.setSize_id("3");
        line.setQuantity("2");
        line.setAddition_id("1");
        Cart_Response2 cart = api().addTOCart(line).execute().body();
        assertEquals("Extra cheese", cart.getProduct().get(0).getAddition().get(0).getAddition_name());
        assertEquals("5.000", cart.getProduct().get(0).getPrice());
        assertEquals("5.250", cart.getProduct().get(1).getSummary());
        User phone = new User();
        phone.setPhone("7100010");
        Check check = api().checkExist(phone).execute().body();
        assertEquals(1, check.getExist());
        assertEquals(id, check.getClient_id());
        User wrong = new User();
        wrong.setClient_phone("7100010");
        wrong.setClient_password("wrong");
        LoginResponse refused = api().login(wrong).execute().body();
        assertEquals(0, refused.getSuccess());
        assertEquals("Wrong phone number or password", refused.getMessage());
        MainModel main = api().getMainPage("en", id).blockingFirst();
        assertFalse(main.getSlider().isEmpty() || main.getParent_categories().isEmpty() || main.getMost_request().isEmpty());
        String raw = api().getNotifications("en", id).blockingFirst();
        assertEquals(1, new Gson().fromJson(raw.trim(), NotificationResponse.class).getSuccess());
    }
}
