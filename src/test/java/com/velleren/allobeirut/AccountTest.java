/*
 * Robolectric tests that drive the account screens the way a user would: text is typed into fields
 * and buttons are clicked. Each following Activity is built from the intent its predecessor
 * started, after start checks that the intent targets the expected class. Results are checked in
 * the shared SharedPrefsHelper state, in toasts and dialogs, and in the drawer header. Each flow
 * has a refusal test that expects a toast and no further screen. Tests that need a server account
 * on a logged-out device call loggedIn and then clear the preferences.
 */
package com.velleren.allobeirut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.enter_phone.EnterPhoneActivity;
import com.velleren.allobeirut.ui.activity.forget_password.Forget_Pass;
import com.velleren.allobeirut.ui.activity.forget_password.RestoreActivity;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.activity.signup.SignUpActivity;
import com.velleren.allobeirut.ui.activity.update_profile.UpdateProfileActivity;
import com.velleren.allobeirut.ui.activity.verification.VerificationActivity;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Edit_Account;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.My_Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Jobs 22-26: account, sign-up, login, password recovery and profile update, and their refusals. */
public class AccountTest extends JobTest {
    /**
     * The same singleton the screens write to, so the saved name, password, image and login flags
     * can be read back directly.
     */
    private static final SharedPrefsHelper PREFS = SharedPrefsHelper.getInstance();

    @Test
    public void myAccountEditIsSavedToServerAndDevice() throws Exception {
        loggedIn("7200001");
        MainActivity main = launch();
        View early = open(main, new Edit_Account()).getView();
        type(early, R.id.password, "newpass1");
        type(early, R.id.confirm_password, "newpass1");
        // performClick returns true only when a click listener is set, so this checks that the
        // save button is wired on an Edit_Account opened directly, which is then left without
        // further checks.
        assertTrue(early.findViewById(R.id.edit).performClick());
        leave(main);
        // Drawer position 6 opens My_Account while logged in; when logged out, the same position
        // starts LoginActivity.
        drawer(main, 6);
        My_Account account = (My_Account) shown(main);
        // Accounts made by loggedIn carry the name "Test " plus the phone number.
        assertTrue(texts(account.getView()).contains("Test 7200001"));
        account.getView().findViewById(R.id.edit).performClick();
        settle();
        View edit = ((Edit_Account) shown(main)).getView();
        type(edit, R.id.name, "Renamed One");
        type(edit, R.id.password, "newpass1");
        type(edit, R.id.confirm_password, "newpass1");
        edit.findViewById(R.id.edit).performClick();
        // A valid save moves on to MainActivity and stores both the new name and the new password
        // on the device.
        assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("Renamed One", PREFS.getLoginUserName(context()));
        assertEquals("newpass1", PREFS.getUserPassword(context()));
    }

    @Test
    public void signUpLogsInAndShowsTheNameInTheDrawer() {
        MainActivity main = launch();
        // Position 7 while logged out leads to phone entry for a new account.
        drawer(main, 7);
        EnterPhoneActivity phone = start(EnterPhoneActivity.class, next(main));
        type(phone.getWindow().getDecorView(), R.id.phone_edit, "7200002");
        phone.findViewById(R.id.signup_btn).performClick();
        SignUpActivity signUp = start(SignUpActivity.class, next(phone));
        fill(signUp, "New Client", "new@mail.test", "pw12345");
        signUp.findViewById(R.id.save_btn).performClick();
        // The sign-up request finishes asynchronously, so the test waits for the login flag before
        // reading the latest dialog.
        await(() -> PREFS.getLoggedIn(context()));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(context().getString(R.string.accountcreated)));
        // Two seconds of main looper time pass so that delayed work after the success dialog runs
        // before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("New Client", header(start(MainActivity.class, next(signUp))));
    }

    @Test
    public void loginShowsTheServerRefusalThenLogsIn() throws Exception {
        loggedIn("7200003");
        // The account stays on the server with password secret1 while the device forgets the
        // login, so the drawer offers LoginActivity.
        PREFS.clearSharedPreferences(context());
        MainActivity main = launch();
        drawer(main, 6);
        LoginActivity login = start(LoginActivity.class, next(main));
        logIn(login, "7200003", "wrong");
        // The refusal text comes from the server and is compared as a literal, not as a string
        // resource.
        await(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "7200003", "secret1");
        assertEquals("Test 7200003", header(start(MainActivity.class, next(login))));
    }

    @Test
    public void forgottenPasswordIsReplacedAndWorksAtLogin() throws Exception {
        loggedIn("7200004");
        PREFS.clearSharedPreferences(context());
        // A null intent skips start's target check and builds the screen with a default intent.
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.txt4).performClick();
        Forget_Pass forget = start(Forget_Pass.class, next(login));
        // On this screen the field with id email takes the phone number.
        type(forget.getWindow().getDecorView(), R.id.email, "7200004");
        forget.findViewById(R.id.login).performClick();
        VerificationActivity verify = start(VerificationActivity.class, next(forget));
        // The number typed on Forget_Pass is carried to the verification screen.
        assertEquals("7200004", text(verify.findViewById(R.id.phone_txt)));
        verify.findViewById(R.id.confirm_btn).performClick();
        RestoreActivity restore = start(RestoreActivity.class, next(verify));
        // Both fields get the same new password, which the next login must accept.
        restorePassword(restore, "fresh22", "fresh22");
        LoginActivity again = start(LoginActivity.class, next(restore));
        logIn(again, "7200004", "fresh22");
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(PREFS.getLoggedIn(context()));
    }

    @Test
    public void profileUpdateWithGalleryPhotoIsSavedAndShownAtHome() throws Exception {
        loggedIn("7200005");
        MainActivity main = launch();
        main.findViewById(R.id.edit_client).performClick();
        UpdateProfileActivity update = start(UpdateProfileActivity.class, next(main));
        update.findViewById(R.id.pic).performClick();
        // The storage permission is granted only once the picture dialog is open, just before the
        // gallery choice is clicked.
        shadowOf(update.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        File photo = new File(update.getFilesDir(), "picked.png");
        // The picked image is a copy of a backend stub image in the app's files directory,
        // delivered as a file Uri.
        Files.copy(Paths.get("stubs/backend/images/dish.png"), photo.toPath());
        // The result answers the very intent the screen started for a result, so it reaches that
        // screen's result handling.
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        fill(update, "Photo Name", "photo@mail.test", "secret1");
        update.findViewById(R.id.save_btn).performClick();
        await(() -> !PREFS.getLoginUserImage(context()).isEmpty());
        // After the upload, the stored image is a URL under the stub backend's /images/up/ folder.
        assertTrue(PREFS.getLoginUserImage(context()).startsWith(backend.url() + "/images/up/"));
        assertEquals("photo@mail.test", PREFS.getLoginUserEmail(context()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Photo Name", header(start(MainActivity.class, next(update))));
    }

    /** Sign-up refuses an empty phone, an empty field, a bad e-mail, a number in use, and no connection. */
    @Test
    public void signUpFormRefusals() throws Exception {
        loggedIn("7200006");
        PREFS.clearSharedPreferences(context());
        EnterPhoneActivity phone = start(EnterPhoneActivity.class, null);
        // The first click comes with the phone field still empty.
        phone.findViewById(R.id.signup_btn).performClick();
        assertToast(R.string.validation_error_empty_phone);
        // Sign-up is started directly with the phone extra, skipping the phone screen.
        SignUpActivity signUp = start(SignUpActivity.class, new Intent(context(), SignUpActivity.class).putExtra("phone", "7200006"));
        fill(signUp, "Someone", "", "pw12345");
        signUp.findViewById(R.id.save_btn).performClick();
        assertToast(R.string.completedata);
        fill(signUp, "Someone", "not-an-email", "pw12345");
        signUp.findViewById(R.id.save_btn).performClick();
        assertToast(R.string.invalid_email);
        // 7200006 is already registered by loggedIn, so the server refuses it with its own
        // message.
        fill(signUp, "Someone", "some@mail.test", "pw12345");
        signUp.findViewById(R.id.save_btn).performClick();
        await(() -> "This phone number is registered".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving the screen during the request: the account is made, and no dialog is shown on the closed screen.
        SignUpActivity left = start(SignUpActivity.class, new Intent(context(), SignUpActivity.class).putExtra("phone", "7200116"));
        fill(left, "Someone", "left@mail.test", "pw12345");
        left.findViewById(R.id.save_btn).performClick();
        left.finish();
        await(() -> PREFS.getLoggedIn(context()));
        assertNull(ShadowDialog.getLatestDialog());
        // The phone screen from the start of this test is reused, now with the network down.
        offline();
        type(phone.getWindow().getDecorView(), R.id.phone_edit, "7200106");
        phone.findViewById(R.id.signup_btn).performClick();
        assertToast(R.string.network_error);
        // An offline refusal must not move on to sign-up.
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    /** Login refuses an empty phone or password, and no connection. */
    @Test
    public void loginRefusals() {
        // Every refusal is a new click on the same screen, with both fields retyped each time.
        LoginActivity login = start(LoginActivity.class, null);
        logIn(login, "", "secret1");
        assertToast(R.string.validation_error_empty_phone);
        logIn(login, "7200107", "");
        assertToast(R.string.validation_error_empty_password);
        offline();
        logIn(login, "7200107", "secret1");
        assertToast(R.string.network_error);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Recovery refuses an unknown number (the server's message), mismatched passwords, and no connection. */
    @Test
    public void recoveryRefusals() {
        // 7200108 was never registered, so the server answers with its own refusal text.
        Forget_Pass forget = start(Forget_Pass.class, null);
        type(forget.getWindow().getDecorView(), R.id.email, "7200108");
        forget.findViewById(R.id.login).performClick();
        await(() -> "This phone number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // RestoreActivity is started directly with phone and client_id extras.
        RestoreActivity restore = start(RestoreActivity.class, new Intent(context(), RestoreActivity.class).putExtra("phone", "7200108").putExtra("client_id", "1"));
        restorePassword(restore, "one1", "two2");
        assertToast(R.string.samepass);
        offline();
        // The earlier Forget_Pass still holds 7200108; offline, the same click stops with a
        // network toast.
        forget.findViewById(R.id.login).performClick();
        assertToast(R.string.network_error);
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertNull(shadowOf(restore).getNextStartedActivity());
    }

    /** Account edits refuse mismatched passwords and an empty name, and ask for a connection. */
    @Test
    public void accountEditRefusals() throws Exception {
        loggedIn("7200009");
        MainActivity main = launch();
        View edit = open(main, new Edit_Account()).getView();
        type(edit, R.id.password, "newpass1");
        type(edit, R.id.confirm_password, "other");
        edit.findViewById(R.id.edit).performClick();
        assertToast(R.string.samepass);
        // A bare UpdateProfileActivity checks the name rule on its own form, with an empty name
        // and a valid e-mail.
        UpdateProfileActivity update = start(UpdateProfileActivity.class, null);
        fill(update, "", "t7200009@mail.test", "secret1");
        update.findViewById(R.id.save_btn).performClick();
        assertToast(R.string.completedata);
        offline();
        fill(update, "Name", "t7200009@mail.test", "secret1");
        update.findViewById(R.id.save_btn).performClick();
        assertToast(R.string.network_error);
        // After the looper settles, no screen has started and the stored name is still the one
        // loggedIn gave.
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(update).getNextStartedActivity());
        assertEquals("Test 7200009", PREFS.getLoginUserName(context()));
    }

    /** In the green section the profile goes to the green server and only the green login is set. */
    @Test
    public void greenProfileUpdateStaysInItsSection() throws Exception {
        // The green theme is chosen before the account is made and the screen is started.
        PREFS.setAppTheme(context(), "green");
        loggedIn("7200010");
        UpdateProfileActivity update = start(UpdateProfileActivity.class, null);
        fill(update, "Green Name", "g@mail.test", "secret2");
        update.findViewById(R.id.save_btn).performClick();
        // The screen closes straight after the save; the stored name still changes and no dialog
        // appears.
        update.finish();
        await(() -> "Green Name".equals(PREFS.getLoginUserName(context())));
        assertNull(ShadowDialog.getLatestDialog());
        // Green uses its own login flag, and the other section's flag stays false.
        assertTrue(PREFS.getLoggedIn1(context()));
        assertFalse(PREFS.getLoggedIn(context()));
    }

    /**
     * When an intent is given, it must target the requested class, so a wrong navigation fails
     * here rather than building the wrong screen.
     */
    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        if (intent != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sign-up and profile update share these three field ids.
     */
    private static void fill(Activity screen, String name, String email, String password) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.name_edit, name);
        type(root, R.id.email_edit, email);
        type(root, R.id.password_edit, password);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login.getWindow().getDecorView(), R.id.edit_phone, phone);
        type(login.getWindow().getDecorView(), R.id.edit_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * On this screen the field with id email holds the new password and newpassword holds its
     * repeat.
     */
    private static void restorePassword(RestoreActivity restore, String password, String again) {
        type(restore.getWindow().getDecorView(), R.id.email, password);
        type(restore.getWindow().getDecorView(), R.id.newpassword, again);
        restore.findViewById(R.id.login).performClick();
    }

    /**
     * The logged-in name that MainActivity shows in its header.
     */
    private static String header(MainActivity main) {
        return text(main.findViewById(R.id.username_txt));
    }
}
