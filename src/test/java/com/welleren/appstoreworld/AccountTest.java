/*
 * Drives the account flows end to end under Robolectric, using the server object the tests share.
 * Each test opens screens through the UI and types and clicks as a user would. It then checks what
 * the screens show, such as snackbar text and color, started intents and stored preferences, and
 * what the server recorded. The first group covers working paths. The second feeds invalid input
 * or failing endpoints and checks that loaders close, red messages appear and nothing is saved.
 * Tests that change shared server settings or the default Locale restore them in finally blocks.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;
import com.welleren.appstoreworld.Activity.BankDetails.BankDetails;
import com.welleren.appstoreworld.Activity.BankDetails.ManageGooglePay;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePayTm;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePhonePe;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.More.ChangePasswordMore;
import com.welleren.appstoreworld.Activity.More.ContactUs;
import com.welleren.appstoreworld.Activity.More.Enquiry;
import com.welleren.appstoreworld.Activity.More.GameRates;
import com.welleren.appstoreworld.Activity.More.HowToPlay;
import com.welleren.appstoreworld.Activity.More.Language;
import com.welleren.appstoreworld.Activity.More.Notice;
import com.welleren.appstoreworld.Activity.Profile.ProfileScreen;
import com.welleren.appstoreworld.Activity.Wallet.WalletMain;
import com.welleren.appstoreworld.Activity.Wallet.WithdrawalPoint;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Activity.login.SplashScreenActivity;
import com.welleren.appstoreworld.Activity.login.VerificationPage;
import com.welleren.appstoreworld.Activity.registration.RegisterPage;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.Map;

/** Account, dashboard, profile, bank details and "More" screens. */
public class AccountTest extends AppTestBase {

    // ------------------------------------------------------------------ jobs

    @Test
    public void registerSendsFormAndOpensVerification() {
        String phone = newPhone();
        VerificationPage verify = register(phone);
        // register passes the phone on as the "phone" intent extra. This checks that hand-off to
        // the verification screen.
        assertEquals(phone, verify.getIntent().getStringExtra("phone"));
        Map<String, String> user = server.user(phone);
        // register builds the name from the phone, so each registered user is distinct and can be
        // found again.
        assertEquals("Asha " + phone, user.get("username"));
        assertEquals("pass1234", user.get("pass"));
        assertEquals("4321", user.get("pin"));
        // A fresh account stays unverified ("0") until its OTP is entered.
        assertEquals("0", user.get("verified"));
    }

    @Test
    public void resentOtpVerifiesAndOpensDashboard() {
        String phone = newPhone();
        VerificationPage verify = register(phone);
        // Kept so the resent code can be shown to differ from the first one.
        String first = server.lastOtp(phone);
        // The resend button shows once the 60 s timer has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.btn_resendotp).getVisibility());
        click(verify, R.id.btn_resendotp);
        // Polled rather than asserted, since the snackbar appears only after the server replies.
        // Its text names the phone the code went to.
        waitFor("OTP resent", () -> snack(verify).equals("green OTP sent again to " + phone));
        // A resend must issue a new code. Equal codes would hide whether resend did anything at
        // all.
        assertFalse(first.equals(server.lastOtp(phone)));
        type(verify, R.id.otp, server.lastOtp(phone));
        click(verify, R.id.textView_reg);
        Dashboard dashboard = next(verify, Dashboard.class);
        assertEquals("1", server.user(phone).get("verified"));
        // A successful verification stores the server's id and apikey in the "gameapp"
        // preferences. That is what logs the user in.
        assertEquals(server.user(phone).get("id"), prefs(dashboard).getString("id", ""));
        assertEquals(server.user(phone).get("apikey"), prefs(dashboard).getString("apikey", ""));
    }

    @Test
    public void loginRefusesWrongPasswordAndLogoutReturnsToLogin() {
        String phone = newPhone();
        // Created on the server directly, so this test needs no sign-up before logging in.
        server.addUser("Ravi", phone, "right123", "1234");
        LoginScreen login = startApp();
        type(login, R.id.userephone, phone);
        type(login, R.id.userpassword, "wrong123");
        click(login, R.id.btn_login);
        waitFor("red message", () -> snack(login).equals("red Invalid mobile number or password"));
        // A refused login must not leave the login screen, so no activity may have been started.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.userpassword, "right123");
        click(login, R.id.btn_login);
        Dashboard dashboard = next(login, Dashboard.class);
        assertEquals(server.user(phone).get("apikey"), prefs(dashboard).getString("apikey", ""));

        click(dashboard, R.id.tvlogout);
        // button1 is the confirm dialog's positive button. It confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        next(dashboard, LoginScreen.class);
        // A null default shows that logout removed both keys, rather than leaving them blank.
        assertNull(prefs(dashboard).getString("id", null));
        assertNull(prefs(dashboard).getString("apikey", null));
    }

    @Test
    public void dashboardShowsMarketsWalletBannersAndPopup() {
        String phone = newPhone();
        // The popup banner is of type "call" with a phone number, so clicking it should dial that
        // number. It is cleared in finally because it stays on the shared server.
        server.addPopupBanner("call", "919111122222", "");
        try {
            Dashboard dashboard = newUser(phone, 250);
            waitFor("wallet", () -> text(dashboard, R.id.tvwallet).equals("250"));
            RecyclerView markets = dashboard.findViewById(R.id.recycler);
            // Expects exactly three market rows from the server's main market list.
            waitFor("markets", () -> markets.getAdapter().getItemCount() == 3);
            // Text is collected after a forced layout, because the RecyclerView creates row views
            // only when laid out.
            waitFor("market rows", () -> texts(markets).contains(server.market(StandInServer.MAIN, "1").get("name")));
            // The banner count is read through the slider's first child, cast to a ViewPager. Two
            // banners are expected.
            ViewPager slider = (ViewPager) ((SliderView) dashboard.findViewById(R.id.image_slider)).getChildAt(0);
            waitFor("banners", () -> slider.getAdapter() != null && slider.getAdapter().getCount() == 2);
            // The popup is told apart from other dialogs, such as the loader, by its image_slider1
            // view.
            waitFor("popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.image_slider1) != null);
            Dialog popup = ShadowDialog.getLatestDialog();
            // The click listener is only set once the banner data has arrived, so clicking before
            // that would not start the dial intent.
            waitFor("popup link", () -> popup.findViewById(R.id.image_slider1).hasOnClickListeners());
            popup.findViewById(R.id.image_slider1).performClick();
            Intent dial = started(dashboard);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, rather than
            // placing the call.
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:919111122222", dial.getDataString());
        } finally {
            server.clearPopupBanners();
        }
    }

    @Test
    public void dashboardNotificationSupportShareAndRate() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        View toggle = dashboard.findViewById(R.id.notification_switch);
        // For a new account the switch starts checked, so one click turns notifications off.
        waitFor("switch on", () -> ((Switch) toggle).isChecked());
        click(dashboard, R.id.notification_switch);
        // The server keeps this setting as a "0"/"1" string under app_notification.
        waitFor("notifications off", () -> "0".equals(server.user(phone).get("app_notification")));
        waitFor("message", () -> snack(dashboard).equals("green Notifications disabled"));

        // The call button and the chat link both use the server's whatsapp setting.
        String support = server.setting("whatsapp");
        click(dashboard, R.id.call);
        assertEquals("tel:" + support, started(dashboard).getDataString());
        String[] chat = new String[1];
        // Clicks again until the chat text carries the phone, since the profile data behind the
        // text may load after the first click.
        waitFor("chat with profile", () -> {
            click(dashboard, R.id.chat);
            chat[0] = started(dashboard).getDataString();
            return chat[0].contains("Number : " + phone);
        });
        // chat[0] is passed as the failure message, so a mismatch prints the whole link.
        assertTrue(chat[0], chat[0].startsWith("https://api.whatsapp.com/send?phone=" + support + "&text=Username : "));

        click(dashboard, R.id.tvshare);
        Intent share = started(dashboard);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text and the rate link come from the server settings share_message and
        // app_link.
        assertEquals(server.setting("share_message"), share.getStringExtra(Intent.EXTRA_TEXT));
        click(dashboard, R.id.tvratespp);
        Intent rate = started(dashboard);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(server.setting("app_link"), rate.getDataString());
    }

    @Test
    public void languageFromDrawerPopupAndFromSplash() {
        // The default Locale is process-wide. It is saved here so the language switches in this
        // test do not carry into other tests.
        Locale locale = Locale.getDefault();
        try {
            // A new install: Splash opens the Language screen when show_login is not "1".
            server.setting("show_login", "0");
            // setup() runs create, start and resume, which lets the splash screen choose the next
            // screen itself.
            Language language = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), Language.class);
            click(language, R.id.btn_Tel);
            LoginScreen login = next(language, LoginScreen.class);
            // The chosen language is kept as its code under "language" in the preferences file
            // named "0", apart from the login data.
            assertEquals("te", language.getSharedPreferences("0", 0).getString("language", ""));
            // Set back at once so that the rest of this test sees the normal login path. The
            // finally block repeats it in case an assertion fails first.
            server.setting("show_login", "1");

            String phone = newPhone();
            server.addUser("Lata", phone, "secret12", "1234");
            type(login, R.id.userephone, phone);
            type(login, R.id.userpassword, "secret12");
            click(login, R.id.btn_login);
            Dashboard dashboard = next(login, Dashboard.class);
            click(dashboard, R.id.language);
            Dialog popup = ShadowDialog.getLatestDialog();
            // The popup needs both a language button and btnNext before it applies the choice and
            // reopens the dashboard.
            popup.findViewById(R.id.btn_hi).performClick();
            popup.findViewById(R.id.btnNext).performClick();
            next(dashboard, Dashboard.class);
            // The server stores the language by name ("hindi"), while the device keeps its code
            // ("hi"). Both are checked.
            waitFor("language stored", () -> "hindi".equals(server.user(phone).get("language")));
            assertEquals("hi", dashboard.getSharedPreferences("0", 0).getString("language", ""));
        } finally {
            server.setting("show_login", "1");
            Locale.setDefault(locale);
        }
    }

    @Test
    public void bankDetailsAndUpiNumbersViewAndUpdate() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.rlwallet);
        WalletMain wallet = next(dashboard, WalletMain.class);
        click(wallet, R.id.bank);
        BankDetails bank = next(wallet, BankDetails.class);
        settle();
        type(bank, R.id.acc_no, "123456789012");
        type(bank, R.id.holder_name, "Ravi Kumar");
        type(bank, R.id.ifsc_code, "SBIN0000123");
        // confirm_acc_no carries the bank name here, and the server's bank_name field is checked
        // against it below.
        type(bank, R.id.confirm_acc_no, "State Bank");
        click(bank, R.id.submit);
        waitFor("bank saved", () -> snack(bank).equals("green Bank details updated successfully"));
        Map<String, String> user = server.user(phone);
        assertEquals("123456789012", user.get("account_number"));
        assertEquals("Ravi Kumar", user.get("account_name"));
        assertEquals("SBIN0000123", user.get("ifsc_code"));
        assertEquals("State Bank", user.get("bank_name"));
        click(wallet, R.id.bank);
        BankDetails again = next(wallet, BankDetails.class);
        // A reopened screen must load the saved details back, including the bank name in
        // confirm_acc_no.
        waitFor("bank shown", () -> text(again, R.id.acc_no).equals("123456789012") && text(again, R.id.confirm_acc_no).equals("State Bank"));

        // Each row holds the wallet screen button, the screen class, the server field name and a
        // ten-digit number to save.
        Object[][] upis = {{R.id.googlepay, ManageGooglePay.class, "googlepay", "9000011111"},
                {R.id.paytm, ManagePayTm.class, "paytm", "9000022222"}, {R.id.phonepe, ManagePhonePe.class, "phonepe", "9000033333"}};
        for (Object[] upi : upis) {
            // The unchecked cast lets next return each screen as a plain Activity, so that one
            // loop body serves all three.
            @SuppressWarnings("unchecked") Class<Activity> cls = (Class<Activity>) upi[1];
            click(wallet, (Integer) upi[0]);
            Activity manage = next(wallet, cls);
            settle();
            type(manage, R.id.number, (String) upi[3]);
            click(manage, R.id.submit);
            // A saved number sends the user on to the withdrawal screen. The server field must
            // hold it at once.
            assertEquals(WithdrawalPoint.class.getName(), started(manage).getComponent().getClassName());
            assertEquals(upi[3], server.user(phone).get(upi[2]));
        }
        // The second pass reopens each screen and checks that the saved number is loaded back into
        // the field.
        for (Object[] upi : upis) {
            @SuppressWarnings("unchecked") Class<Activity> cls = (Class<Activity>) upi[1];
            click(wallet, (Integer) upi[0]);
            Activity manage = next(wallet, cls);
            waitFor(upi[2] + " shown", () -> text(manage, R.id.number).equals(upi[3]));
        }
    }

    @Test
    public void profileViewAndUpdate() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.lvprofile);
        ProfileScreen profile = next(dashboard, ProfileScreen.class);
        // Waits on the mobile field because the profile fields fill only after the server answers.
        waitFor("profile", () -> text(profile, R.id.mobile).equals(phone));
        assertEquals(server.user(phone).get("username"), text(profile, R.id.name));
        type(profile, R.id.name, "Meera Shah");
        type(profile, R.id.email, "meera@example.org");
        click(profile, R.id.submit_profile);
        waitFor("saved", () -> snack(profile).equals("green Profile updated successfully"));
        // The name field is saved as the server's username.
        assertEquals("Meera Shah", server.user(phone).get("username"));
        assertEquals("meera@example.org", server.user(phone).get("email"));
    }

    @Test
    public void profileCachesFreshAccountCheckAndOfflineSubmitFreesScreen() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 120);
        waitFor("wallet", () -> text(dashboard, R.id.tvwallet).equals("120"));
        // The credit and the permission change happen only on the server, after the dashboard has
        // shown 120. The profile screen must fetch them again, so the cached balance becomes 120 +
        // 300 = 420.
        server.credit(phone, 300);
        server.userSetting(phone, "transferpoint_permission", "0");
        click(dashboard, R.id.lvprofile);
        ProfileScreen profile = next(dashboard, ProfileScreen.class);
        waitFor("fresh balance", () -> pref(profile, "walletbalance").equals("420"));
        assertEquals("0", pref(profile, "transferpoint_permission"));

        // Waits until the loader from opening the screen has closed, so the offline check below
        // sees only what submit does.
        waitFor("profile", () -> text(profile, R.id.mobile).equals(phone) && !ShadowDialog.getLatestDialog().isShowing());
        type(profile, R.id.email, "ravi@example.org");
        offline(() -> {
            click(profile, R.id.submit_profile);
            // Offline, submit must not open the loader, so the screen stays usable.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            waitFor("offline", () -> snack(profile).equals("red No Intenet!!"));
        });
    }

    @Test
    public void changedPasswordLogsInAndOldOneNoLonger() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.tvchangepssword);
        ChangePasswordMore change = next(dashboard, ChangePasswordMore.class);
        // Accounts made by newUser have the password secret12, as the later check of the server's
        // pass field also shows.
        type(change, R.id.old_password, "secret12");
        type(change, R.id.new_password, "newpass99");
        type(change, R.id.confirm_password, "newpass99");
        click(change, R.id.submit);
        // A changed password sends the user back to log in again.
        LoginScreen login = next(change, LoginScreen.class);
        type(login, R.id.userephone, phone);
        type(login, R.id.userpassword, "secret12");
        click(login, R.id.btn_login);
        // The old password is now refused with the same message as any wrong password.
        waitFor("old refused", () -> snack(login).equals("red Invalid mobile number or password"));
        type(login, R.id.userpassword, "newpass99");
        click(login, R.id.btn_login);
        next(login, Dashboard.class);
    }

    @Test
    public void gameRatesHowToPlayAndNotices() {
        // The default uncaught-exception handler is restored in finally, so any change made while
        // these screens run does not carry into other tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Dashboard dashboard = newUser(newPhone(), 0);
            click(dashboard, R.id.tvrates);
            GameRates rates = next(dashboard, GameRates.class);
            settle();
            RecyclerView main = rates.findViewById(R.id.rv_main), gali = rates.findViewById(R.id.rv_galidesawar),
                    starline = rates.findViewById(R.id.rv_starline);
            // Expects 7 main rates, 3 in rv_galidesawar and 4 starline rates.
            waitFor("rates", () -> main.getAdapter().getItemCount() == 7 && gali.getAdapter().getItemCount() == 3
                    && starline.getAdapter().getItemCount() == 4);
            // Each row reads as the name, then "  :  ", then the two rate values joined by " - ".
            waitFor("rate rows", () -> texts(main).contains("Single Digit  :  10 - 95")
                    && texts(gali).contains("Left Digit  :  10 - 95") && texts(starline).contains("Single Pana  :  10 - 1400"));

            click(dashboard, R.id.tvplay);
            HowToPlay play = next(dashboard, HowToPlay.class);
            waitFor("how to play", () -> text(play, R.id.content).startsWith("Pick a market before its time"));
            click(play, R.id.watch);
            // The watch button opens the server base URL plus /video.
            assertEquals(server.baseUrl() + "/video", started(play).getDataString());

            click(dashboard, R.id.tvnotices);
            Notice notice = next(dashboard, Notice.class);
            RecyclerView list = notice.findViewById(R.id.recycler);
            // ">= 2" rather than an exact count lets more notices exist on the server.
            waitFor("notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                    && texts(list).contains("Welcome") && texts(list).contains("Market timings"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void contactUsAndEnquiry() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.lvcontactus);
        ContactUs contact = next(dashboard, ContactUs.class);
        // The contact screen shows support_email and the whatsapp number from the server settings.
        waitFor("contacts", () -> text(contact, R.id.email).equals(server.setting("support_email")));
        assertEquals(server.setting("whatsapp"), text(contact, R.id.call));
        click(contact, R.id.ll_call);
        assertEquals("tel:" + server.setting("whatsapp"), started(contact).getDataString());
        click(contact, R.id.ll_email);
        // The email row starts a mailto: URI and the call row a tel: URI.
        assertEquals("mailto:" + server.setting("support_email"), started(contact).getDataString());

        click(dashboard, R.id.lvequiery);
        Enquiry enquiry = next(dashboard, Enquiry.class);
        type(enquiry, R.id.enquiry, "When is the Kalyan result?");
        click(enquiry, R.id.submit);
        waitFor("sent", () -> snack(enquiry).equals("green Query submitted successfully"));
        // The server keeps queries per phone. The first one must hold the typed message word for
        // word.
        assertEquals("When is the Kalyan result?", server.queries(phone).get(0).get("message"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void loginAndRegisterFormsRefuseBadInput() {
        LoginScreen login = startApp();
        // Each case holds a phone, a password and the expected error, with one bad field per case:
        // empty mobile, short mobile, then empty password.
        String[][] logins = {{"", "x", "Enter Mobile Number"}, {"98765", "x", "Mobile number not valid"},
                {"9876543210", "", "Enter Password"}};
        for (String[] c : logins) {
            type(login, R.id.userephone, c[0]);
            type(login, R.id.userpassword, c[1]);
            click(login, R.id.btn_login);
            // Only visible error labels count, so a hidden message left from an earlier case
            // cannot pass the check.
            String shown = shown(login, R.id.error_mobile, R.id.error_password);
            assertTrue(shown, shown.contains(c[2]));
        }
        click(login, R.id.not_registered);
        RegisterPage page = next(login, RegisterPage.class);
        String taken = newPhone();
        server.addUser("Taken", taken, "pass1234", "1111");
        // Each form has one bad field. Since the taken phone passes in these cases, the field
        // checks run before the server is asked.
        String[][] forms = {{"", taken, "pw", "1234", "Enter Name"}, {"Asha", "98765", "pw", "1234", "Mobile number not valid"},
                {"Asha", taken, "", "1234", "Enter Password"}, {"Asha", taken, "pw", "12", "M-Pin must be 4 digits long"}};
        for (String[] c : forms) {
            fillRegister(page, c[0], c[1], c[2], c[3]);
            String shown = shown(page, R.id.error_username, R.id.error_phone, R.id.error_password, R.id.error_pin);
            assertTrue(shown, shown.contains(c[4]));
        }
        // All fields are valid this time, so only the server can refuse the taken number.
        fillRegister(page, "Asha", taken, "pw", "1234");
        waitFor("refused", () -> snack(page).equals("red Mobile number already registered"));
        assertNull(shadowOf(page).getNextStartedActivity());
        // The existing account keeps its name, which shows the refused sign-up did not overwrite
        // it.
        assertEquals("Taken", server.user(taken).get("username"));
    }

    @Test
    public void wrongOtpIsRefused() {
        String phone = newPhone();
        VerificationPage verify = register(phone);
        String otp = server.lastOtp(phone);
        // Picks a wrong code that can never equal the real one.
        type(verify, R.id.otp, otp.equals("000000") ? "111111" : "000000");
        click(verify, R.id.textView_reg);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("answer", () -> !loading.isShowing());
        waitFor("told", () -> snack(verify).equals("red Invalid OTP"));
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals("0", server.user(phone).get("verified"));
        assertNull(prefs(verify).getString("id", null));
        // A wrong attempt must neither verify the account nor issue a new code.
        assertEquals(otp, server.lastOtp(phone));
    }

    @Test
    public void changePasswordRefusalIsShownAndFailureFreesScreen() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.tvchangepssword);
        ChangePasswordMore change = next(dashboard, ChangePasswordMore.class);
        // One character off from the real password, secret12.
        type(change, R.id.old_password, "secret13");
        type(change, R.id.new_password, "newpass99");
        type(change, R.id.confirm_password, "newpass99");
        click(change, R.id.submit);
        waitFor("refused", () -> snack(change).equals("red Old password is incorrect"));
        assertEquals("secret12", server.user(phone).get("pass"));
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.old_password, "secret12");
        // through routes APIClient to a path the server lacks, so this submit fails. The loader
        // must still close, and the password stays unchanged.
        through(APIClient.class, server.baseUrl() + "/missing/", () -> {
            click(change, R.id.submit);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("loader gone", () -> !loading.isShowing());
        });
        assertEquals("secret12", server.user(phone).get("pass"));
    }

    @Test
    public void verificationFailuresFreeScreenAndAreShown() {
        String phone = newPhone();
        VerificationPage verify = register(phone);
        type(verify, R.id.otp, server.lastOtp(phone));
        // DEAD is expected to give the no-internet message, and the missing path the general
        // failure message. Both must close the loader.
        String[][] cases = {{DEAD, "red No Internet!!"}, {server.baseUrl() + "/missing/", "red Something went wrong"}};
        for (String[] c : cases) {
            through(APIClient.class, c[0], () -> {
                click(verify, R.id.textView_reg);
                Dialog loading = ShadowDialog.getLatestDialog();
                waitFor(c[1], () -> !loading.isShowing() && snack(verify).equals(c[1]));
            });
        }
        // Runs out the 60 s timer so that the resend button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        offline(() -> {
            click(verify, R.id.btn_resendotp);
            // Offline, the resend is refused before any loader opens, and only a red message
            // shows.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            waitFor("offline", () -> snack(verify).equals("red No Intenet..."));
        });
        through(APIClient.class, DEAD, () -> {
            click(verify, R.id.btn_resendotp);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("resend failed", () -> !loading.isShowing() && snack(verify).equals("red No Internet!!"));
        });
        // No failure may mark the account verified or move on from the screen.
        assertEquals("0", server.user(phone).get("verified"));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void registerFailuresFreeScreenAndAreShown() {
        LoginScreen login = startApp();
        click(login, R.id.not_registered);
        RegisterPage page = next(login, RegisterPage.class);
        String phone = newPhone();
        String[][] cases = {{DEAD, "red No Internet!!"}, {server.baseUrl() + "/missing/", "red Something went wrong"}};
        for (String[] c : cases) {
            through(APIClient.class, c[0], () -> {
                fillRegister(page, "Asha", phone, "pass1234", "4321");
                Dialog loading = ShadowDialog.getLatestDialog();
                waitFor(c[1], () -> !loading.isShowing() && snack(page).equals(c[1]));
            });
        }
        // With no network at all the form is refused on the device: no loader opens and a red
        // message shows.
        offline(() -> {
            fillRegister(page, "Asha", phone, "pass1234", "4321");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            waitFor("offline", () -> snack(page).equals("red No Internet..."));
        });
        // None of the failed attempts may have created the account on the server.
        assertNull(server.user(phone));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void accountUpdatesRefuseBadInput() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        click(dashboard, R.id.tvchangepssword);
        ChangePasswordMore change = next(dashboard, ChangePasswordMore.class);
        type(change, R.id.old_password, "secret12");
        type(change, R.id.new_password, "newpass99");
        // The confirmation differs from the new password by one character.
        type(change, R.id.confirm_password, "newpass98");
        click(change, R.id.submit);
        waitFor("mismatch", () -> snack(change).equals("red Password does not match"));
        assertEquals("secret12", server.user(phone).get("pass"));

        click(dashboard, R.id.rlwallet);
        WalletMain wallet = next(dashboard, WalletMain.class);
        click(wallet, R.id.googlepay);
        ManageGooglePay gpay = next(wallet, ManageGooglePay.class);
        settle();
        // Five digits are too few for the number field.
        type(gpay, R.id.number, "90000");
        click(gpay, R.id.submit);
        waitFor("short number", () -> snack(gpay).equals("red Enter valid number"));
        click(wallet, R.id.bank);
        BankDetails bank = next(wallet, BankDetails.class);
        settle();
        type(bank, R.id.acc_no, "123456789012");
        click(bank, R.id.submit);
        waitFor("no holder", () -> snack(bank).equals("red Enter account holder name"));
        // Neither refused update reached the server's fields.
        assertEquals("", server.user(phone).get("googlepay"));
        assertEquals("", server.user(phone).get("account_number"));
    }

    // ------------------------------------------------------------------ helpers

    /** From the login screen's sign-up link, registers the phone and returns the VerificationPage. */
    private static VerificationPage register(String phone) {
        LoginScreen login = startApp();
        click(login, R.id.not_registered);
        RegisterPage page = next(login, RegisterPage.class);
        // The name includes the phone, so every registered user is distinct.
        fillRegister(page, "Asha " + phone, phone, "pass1234", "4321");
        return next(page, VerificationPage.class);
    }

    /**
     * Types all four fields and submits. Callers then read the error labels, the snackbar or the
     * next screen.
     */
    private static void fillRegister(RegisterPage page, String name, String phone, String pass, String pin) {
        type(page, R.id.name, name);
        type(page, R.id.phone, phone);
        type(page, R.id.password, pass);
        type(page, R.id.pin, pin);
        click(page, R.id.btn_register);
    }

    private static SharedPreferences prefs(Activity activity) {
        // Login data (id, apikey) lives in "gameapp". The language lives in the separate file "0".
        return activity.getSharedPreferences("gameapp", 0);
    }

    /** The next intent the activity started (outside apps included). */
    private static Intent started(Activity activity) {
        Intent[] intent = new Intent[1];
        // The assignment inside the condition keeps the intent once polling finds one.
        // getNextStartedActivity also removes it from the queue, so the next call returns the
        // following intent.
        waitFor("an intent", () -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** "green TEXT" or "red TEXT" for the snackbar showing on the activity, "" when none shows. */
    private static String snack(Activity activity) {
        // snackbar gives only the text. The color is worked out below.
        String text = snackbar(activity);
        if (text.isEmpty()) {
            return "";
        }
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Walks up from the text view to the first ancestor with a plain color background, which
        // is the view showSnackBar colors.
        while (view != null && !(view.getBackground() instanceof ColorDrawable)) {
            view = (View) view.getParent();
        }
        // If no such view is found the color is 0, which matches neither resource, so the result
        // starts with "?".
        int color = view == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
        // Compared to the same resource colors that showSnackBarRed and showSnackBarGreen apply.
        String name = color == ContextCompat.getColor(activity, R.color.red) ? "red"
                : color == ContextCompat.getColor(activity, R.color.green) ? "green" : "?";
        return name + " " + text;
    }

    /** The texts of those of the views that show. */
    private static String shown(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                // The '|' keeps the texts of separate labels from running together.
                out.append(text(activity, id)).append('|');
            }
        }
        return out.toString();
    }

    /** Every text shown under the view, laid out in full. */
    private static String texts(View root) {
        // Laid out 1080 px wide and up to 20000 px tall, so that a RecyclerView under the root
        // creates rows for all its items at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // TextView subclasses such as Button and EditText count too. Their text is taken, and
        // nothing below them is visited.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
