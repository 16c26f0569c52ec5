/*
 * Drives the wallet screens end to end under Robolectric against the test server in `server`. Each
 * test seeds users, balances and settings on that server, moves through activities by clicking and
 * typing, and then checks both what the screens show and what the server recorded. A test that
 * changes a server setting reads the old value first and writes it back in a finally block, so the
 * change does not outlive the test even when an assertion fails. The helpers at the end bundle the
 * repeated steps: opening the transfer screen, submitting a form and matching its error, forcing a
 * failed request, and collecting the list rows a user can see.
 */
package com.welleren.appstoreworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.BankDetails.BankDetails;
import com.welleren.appstoreworld.Activity.BankDetails.ManageGooglePay;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePayTm;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePhonePe;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.Wallet.AddPoint;
import com.welleren.appstoreworld.Activity.Wallet.AddPointRequest;
import com.welleren.appstoreworld.Activity.Wallet.History;
import com.welleren.appstoreworld.Activity.Wallet.TransferPoints;
import com.welleren.appstoreworld.Activity.Wallet.TransferSecurityPoint;
import com.welleren.appstoreworld.Activity.Wallet.TransferSuccess;
import com.welleren.appstoreworld.Activity.Wallet.WalletMain;
import com.welleren.appstoreworld.Activity.Wallet.WithdrawSecurityPoint;
import com.welleren.appstoreworld.Activity.Wallet.WithdrawSuccess;
import com.welleren.appstoreworld.Activity.Wallet.WithdrawalPoint;
import com.welleren.appstoreworld.Activity.Wallet.WvActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * server and the UI helpers used below (click, type, next, settle, text, pref, snackbar, waitFor,
 * loading, offline, loginAs, newUser, newPhone, post) are not declared here, so they come from
 * AppTestBase or its parents.
 */
public class WalletTest extends AppTestBase {

    /**
     * These bytes become the content of the picked screenshot in
     * manualRequestWithScreenshotIsListed. Only their length is compared, against the _file_size
     * the server records for the upload.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    @Test
    public void hubShowsBalanceOpensEachScreenAndHistoryTabs() throws Exception {
        String phone = newPhone(), other = newPhone();
        server.addUser("Hub", phone, "secret12", "1234");
        server.addUser("Other", other, "secret12", "1234");
        // The 1000 credit minus the 200 transfer below leaves 800, which the hub must show in
        // R.id.point.
        server.credit(phone, 1000);
        // A debit for the Out tab: the user sent 200 points to another user from an earlier session.
        post("user-wallet-transferpoint", "{\"apikey\":\"" + server.login(phone) + "\",\"userid\":\""
                + server.user(phone).get("id") + "\",\"phone\":\"" + other + "\",\"amount\":\"200\",\"securitypin\":\"1234\"}");
        assertEquals(800, server.balance(phone));
        Dashboard dashboard = loginAs(phone, "secret12");
        settle();
        // min_transfer is 200 only while the hub opens and settles. The Dashboard's earlier check
        // saw the old value, so a stored "200" proves that the hub made and stored its own check.
        String minTransfer = server.setting("min_transfer");
        server.setting("min_transfer", "200");
        WalletMain hub;
        try {
            click(dashboard, R.id.wallet_main);
            hub = next(dashboard, WalletMain.class);
            settle();
        } finally {
            server.setting("min_transfer", minTransfer);
        }
        assertEquals("800", text(hub, R.id.point));
        // The hub's own account check stores what changed since the Dashboard's.
        assertEquals("200", pref(hub, "min_transfer"));
        // Each row pairs a card's view id with the activity it must start. getNextStartedActivity
        // takes the started intent off the queue, so each pass checks only the intent that its own
        // click started.
        Object[][] cards = {{R.id.add_fund, AddPoint.class}, {R.id.withraw_points, WithdrawalPoint.class},
                {R.id.bank, BankDetails.class}, {R.id.paytm, ManagePayTm.class}, {R.id.phonepe, ManagePhonePe.class},
                {R.id.googlepay, ManageGooglePay.class}, {R.id.transfer_points, TransferPoints.class}};
        for (Object[] card : cards) {
            click(hub, (Integer) card[0]);
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        click(hub, R.id.wallet_history);
        History history = next(hub, History.class);
        settle();
        // Both rows are listed with the later transfer first: "- 200" comes before the earlier "+
        // 1000" credit.
        assertEquals(List.of("- 200", "+ 1000"), rows(history, R.id.rv_onetime, R.id.point, 2));
        // The In tab must narrow the list to the credit and the Out tab to the debit, each leaving
        // exactly one row.
        click(history, R.id.in);
        settle();
        assertEquals(List.of("+ 1000"), rows(history, R.id.rv_onetime, R.id.point, 1));
        click(history, R.id.out);
        settle();
        assertEquals(List.of("- 200"), rows(history, R.id.rv_onetime, R.id.point, 1));
    }

    @Test
    public void upiAppPaymentCreditsTheWallet() {
        String phone = newPhone();
        // With automethod "app" and googlepay_visible "1", the pay_gpay button starts the payment
        // app for a result instead of opening another screen.
        String method = server.setting("automethod"), visible = server.setting("googlepay_visible");
        server.setting("automethod", "app");
        server.setting("googlepay_visible", "1");
        try {
            Dashboard dashboard = newUser(phone, 0);
            settle();
            click(dashboard, R.id.add_point);
            AddPoint addPoint = next(dashboard, AddPoint.class);
            settle();
            type(addPoint, R.id.rupees, "500");
            click(addPoint, R.id.pay_gpay);
            // The started intent must target the app's package and carry a upi: URI whose pa
            // parameter is the server's upi_id and whose am parameter is the typed 500.
            IntentForResult pay = shadowOf(addPoint).getNextStartedActivityForResult();
            assertEquals(AddPoint.GOOGLE_PAY_PACKAGE_NAME, pay.intent.getPackage());
            Uri upi = pay.intent.getData();
            assertEquals("upi", upi.getScheme());
            assertEquals(server.setting("upi_id"), upi.getQueryParameter("pa"));
            assertEquals("500", upi.getQueryParameter("am"));
            // Google Pay returns to the app with the outcome in its extras.
            shadowOf(addPoint).receiveResult(pay.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("Status", "SUCCESS").putExtra("txnId", "GP" + phone).putExtra("ApprovalRefNo", "AP1"));
            settle();
            assertEquals(500, server.balance(phone));
            assertEquals("GP" + phone, last(server.transactions(phone)).get("txn_ref"));
            assertEquals("500", pref(addPoint, "walletbalance"));
        } finally {
            server.setting("automethod", method);
            server.setting("googlepay_visible", visible);
        }
    }

    @Test
    public void webPaymentOpensTheOrderPage() throws Exception {
        String phone = newPhone();
        String method = server.setting("automethod");
        // With automethod "web", submit opens WvActivity on a gateway URL instead of starting an
        // app.
        server.setting("automethod", "web");
        try {
            Dashboard dashboard = newUser(phone, 0);
            settle();
            click(dashboard, R.id.add_point);
            AddPoint addPoint = next(dashboard, AddPoint.class);
            settle();
            type(addPoint, R.id.rupees, "700");
            click(addPoint, R.id.submit);
            settle();
            WvActivity page = next(addPoint, WvActivity.class);
            String url = page.getIntent().getStringExtra("url");
            // Pattern.quote makes the fixed part match literally, including the "?" and any dots
            // in webpgurl, so only ORD\d+ is a pattern. For example, ...&orderid=ORD123&amount=700
            // matches, while an order id without the ORD prefix does not.
            assertTrue(url, url.matches(java.util.regex.Pattern.quote(server.setting("webpgurl") + "?phone=" + phone
                    + "&userid=" + pref(addPoint, "id") + "&orderid=") + "ORD\\d+&amount=700"));
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
            // The gateway page of that order takes the payment.
            new URL(url).openStream().readAllBytes();
            // Fetching that URL makes the test server complete the order, which credits exactly
            // the 700 points typed.
            assertEquals(700, server.balance(phone));
        } finally {
            server.setting("automethod", method);
        }
    }

    @Test
    public void manualRequestWithScreenshotIsListed() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 0);
        settle();
        click(dashboard, R.id.add_point);
        AddPoint addPoint = next(dashboard, AddPoint.class);
        settle();
        type(addPoint, R.id.rupees, "600");
        // The pay_phonepe button opens the manual request screen, which shows the server's
        // phonepe_value after "Pay to : ".
        click(addPoint, R.id.pay_phonepe);
        AddPointRequest request = next(addPoint, AddPointRequest.class);
        assertEquals("Pay to : " + server.setting("phonepe_value"), text(request, R.id.transfer));
        // Submitting before any image is chosen must be refused with a snackbar, and the screen
        // stays open.
        click(request, R.id.add_point_request);
        waitFor("no screenshot", () -> snackbar(request).equals("Please upload payment screenshot"));

        click(request, R.id.upload_image);
        IntentForResult pick = shadowOf(request).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The content URI is made up. The shadow content resolver answers it with the PNG bytes,
        // so reading the chosen image yields exactly those bytes.
        Uri shot = Uri.parse("content://com.example.gallery/shots/7");
        shadowOf(request.getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(PNG));
        shadowOf(request).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(shot));
        click(request, R.id.add_point_request);
        settle();
        // A successful submit finishes the request screen.
        assertTrue(request.isFinishing());
        List<Map<String, String>> sent = server.addPointRequests(phone);
        assertEquals(1, sent.size());
        assertEquals("600", sent.get(0).get("amount"));
        // The server's recorded upload size equals PNG.length, so the whole file reached the
        // server.
        assertEquals(String.valueOf(PNG.length), sent.get(0).get("_file_size"));
        // The note stored with the request must name the payment option that was tapped.
        assertTrue(sent.get(0).get("display_note"), sent.get(0).get("display_note").contains("PhonePe"));

        // Reopening AddPoint lists the new request as one pending row of 600 points.
        click(dashboard, R.id.add_point);
        AddPoint again = next(dashboard, AddPoint.class);
        settle();
        assertEquals("1 Transactions Found", text(again, R.id.transaction));
        assertEquals(List.of("600 Points"), rows(again, R.id.rvpointlist, R.id.point, 1));
        assertEquals(List.of("Status: pending"), rows(again, R.id.rvpointlist, R.id.status, 1));
    }

    @Test
    public void withdrawThroughPinIsListedAndWrongPinRefused() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        // Storing a paytm number for the user lets that withdrawal option be chosen below.
        server.userSetting(phone, "paytm", "9123456780");
        settle();
        // Straight from the Dashboard after login: only Dashboard's account check has stored the window.
        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint withdraw = next(dashboard, WithdrawalPoint.class);
        settle();
        click(withdraw, R.id.paytm);
        type(withdraw, R.id.withdrawal_point, "600");
        click(withdraw, R.id.submit_withdraw_point);
        WithdrawSecurityPoint pin = next(withdraw, WithdrawSecurityPoint.class);
        // The pin 9999 is refused and the balance stays at 1000. The same screen then accepts
        // 1234, the pin that newUser's account evidently has.
        type(pin, R.id.pin, "9999");
        click(pin, R.id.submit_pin);
        settle();
        waitFor("wrong pin", () -> snackbar(pin).equals("Invalid security pin"));
        assertEquals(1000, server.balance(phone));
        type(pin, R.id.pin, "1234");
        click(pin, R.id.submit_pin);
        settle();
        WithdrawSuccess success = next(pin, WithdrawSuccess.class);
        settle();
        // 1000 - 600 leaves 400, both in the stored walletbalance and on the server.
        assertEquals("400", pref(success, "walletbalance"));
        List<Map<String, String>> made = server.withdrawals(phone);
        assertEquals(1, made.size());
        assertEquals("paytm", made.get(0).get("_target"));
        assertEquals(400, server.balance(phone));
        String id = made.get(0).get("withdrawal_id");
        // The success screen shows the server's withdrawal_id after "#".
        assertEquals("#" + id, text(success, R.id.ref));

        // Reopening the withdraw screen lists that one withdrawal with its id and its 600 points.
        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint list = next(dashboard, WithdrawalPoint.class);
        settle();
        assertEquals("1 Withdrawals Found", text(list, R.id.withdrawal_count));
        assertEquals(List.of("#" + id), rows(list, R.id.recycler, R.id.number, 1));
        assertEquals(List.of("600 Points"), rows(list, R.id.recycler, R.id.point, 1));
    }

    @Test
    public void transferMovesPointsToTheOtherUser() {
        String phone = newPhone(), other = newPhone();
        server.addUser("Receiver", other, "secret12", "4321");
        Dashboard dashboard = newUser(phone, 1000);
        TransferPoints transfer = openTransfer(dashboard);
        type(transfer, R.id.edtphone1, other);
        type(transfer, R.id.edtpoints, "300");
        click(transfer, R.id.btnnext);
        TransferSecurityPoint pin = next(transfer, TransferSecurityPoint.class);
        type(pin, R.id.pin, "1234");
        click(pin, R.id.submit_pin);
        settle();
        TransferSuccess success = next(pin, TransferSuccess.class);
        settle();
        // The sender goes from 1000 to 700 and the new receiver from 0 to 300.
        assertEquals("700", pref(success, "walletbalance"));
        assertEquals(700, server.balance(phone));
        assertEquals(300, server.balance(other));
        // The reference shown after "#" is the txn_ref of the receiver's newest transaction.
        assertEquals("#" + last(server.transactions(other)).get("txn_ref"), text(success, R.id.ref));
    }

    @Test
    public void withdrawalLimitsAndInsufficientWallet() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        server.userSetting(phone, "paytm", "9123456780");
        settle();
        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint withdraw = next(dashboard, WithdrawalPoint.class);
        settle();
        // The limits are read from the server so that the expected messages follow whatever the
        // server is set to.
        int min = Integer.parseInt(server.setting("min_withdrawal")), max = Integer.parseInt(server.setting("max_withdrawal"));
        // Each submit must show its own message in R.id.error, in this order: empty points, then
        // no withdrawal option chosen, then one below the minimum, then one above the maximum.
        submitWithdraw(withdraw, "", "Enter points");
        submitWithdraw(withdraw, "600", "Please select an withdrawal option");
        click(withdraw, R.id.paytm);
        submitWithdraw(withdraw, String.valueOf(min - 1), "Minimum withdrawal is " + min + " points");
        submitWithdraw(withdraw, String.valueOf(max + 1), "Maximum withdrawal is " + max + " points");
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), yet it must still give the
        // maximum message.
        submitWithdraw(withdraw, "99999999999", "Maximum withdrawal is " + max + " points");
        // 2000 passes the limit checks here but exceeds the 1000 balance, which also makes
        // R.id.text2 visible.
        submitWithdraw(withdraw, "2000", "Wallet doesn't have sufficient points");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.text2).getVisibility());
        // None of the refused submits may create a withdrawal or move points.
        assertTrue(server.withdrawals(phone).isEmpty());
        assertEquals(1000, server.balance(phone));
    }

    @Test
    public void transferLimitsShortPinAndUnknownRecipient() {
        String phone = newPhone(), nobody = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        TransferPoints transfer = openTransfer(dashboard);
        int min = Integer.parseInt(server.setting("min_transfer")), max = Integer.parseInt(server.setting("max_transfer"));
        // The checks run in this order: empty phone, then a five-digit phone that fails the length
        // check. After that, a number of valid length that has no account still gets past the
        // phone checks and fails only on points.
        submitTransfer(transfer, "", "", transfer.getString(R.string.errorPhone));
        submitTransfer(transfer, "98765", "", transfer.getString(R.string.errorPhoneLength));
        submitTransfer(transfer, nobody, "", "Enter points");
        submitTransfer(transfer, nobody, String.valueOf(min - 1), "Minimum Points " + min);
        submitTransfer(transfer, nobody, String.valueOf(max + 1), "Maximum Points " + max);
        submitTransfer(transfer, nobody, "99999999999", "Maximum Points " + max);
        // None of the refused attempts started the pin screen.
        assertEquals(null, shadowOf(transfer).getNextStartedActivity());
        // With valid points the pin screen opens even though the recipient does not exist. Whether
        // the recipient exists is only decided when the server is called.
        type(transfer, R.id.edtpoints, "300");
        click(transfer, R.id.btnnext);
        TransferSecurityPoint pin = next(transfer, TransferSecurityPoint.class);
        // A two-digit pin is refused on the screen itself. The full pin then reaches the server,
        // which reports the unknown number and moves no points.
        type(pin, R.id.pin, "12");
        click(pin, R.id.submit_pin);
        waitFor("short pin", () -> snackbar(pin).equals("Enter valid pin"));
        type(pin, R.id.pin, "1234");
        click(pin, R.id.submit_pin);
        settle();
        waitFor("unknown recipient", () -> snackbar(pin).equals("No user with mobile number " + nobody));
        assertEquals(null, shadowOf(pin).getNextStartedActivity());
        assertEquals(1000, server.balance(phone));
    }

    @Test
    public void outTabShowsEveryDebitOfALongMixedList() {
        String phone = newPhone(), other = newPhone();
        server.addUser("Other", other, "secret12", "1234");
        server.addUser("Long", phone, "secret12", "1234");
        String apikey = server.login(phone), id = server.user(phone).get("id");
        // Twelve rounds of a 200 credit followed by a 100 transfer give 24 transactions in which
        // credits and debits alternate.
        for (int i = 0; i < 12; i++) {
            server.credit(phone, 200);
            post("user-wallet-transferpoint", "{\"apikey\":\"" + apikey + "\",\"userid\":\"" + id + "\",\"phone\":\""
                    + other + "\",\"amount\":\"100\",\"securitypin\":\"1234\"}");
        }
        Set<String> debits = new HashSet<>();
        for (Map<String, String> t : server.transactions(phone)) {
            if (t.get("trxn_type").equals("debit")) {
                debits.add(t.get("txn_ref"));
            }
        }
        // Each debit has its own txn_ref, so the set holds 12 references.
        assertEquals(12, debits.size());
        Dashboard dashboard = loginAs(phone, "secret12");
        settle();
        click(dashboard, R.id.wallet_main);
        WalletMain hub = next(dashboard, WalletMain.class);
        click(hub, R.id.wallet_history);
        History history = next(hub, History.class);
        settle();
        click(history, R.id.out);
        settle();
        // The loop below starts only after at least one row is visible.
        rows(history, R.id.rv_onetime, R.id.ref, 1);
        // The list is taller than the screen: scrolling it binds the rows leaving the top, credits
        // among them, to the rows coming in at the bottom.
        RecyclerView list = history.findViewById(R.id.rv_onetime);
        Set<String> shown = new HashSet<>();
        // The list is scrolled 40 px at a time for at most 500 steps, and each visible ref is
        // collected until the list cannot scroll down. The collected set must equal the debit set
        // exactly, so both a credit left in a reused row and a debit that never shows make the
        // test fail.
        for (int step = 0; step < 500; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView ref = row.findViewById(R.id.ref);
                if (ref.isShown() && row.getHeight() > 0) {
                    shown.add(ref.getText().toString());
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, 40);
            // Idling the main looper runs the layout and rebinding that the scroll queued, before
            // the next pass reads the rows.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(debits, shown);
    }

    @Test
    public void bankDetailsStayOutOfTheLogAndFailedCallsAreReported() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        server.userSetting(phone, "account_number", "502001234567");
        server.userSetting(phone, "account_name", "Asha Rao");
        server.userSetting(phone, "ifsc_code", "HDFC0001234");
        server.userSetting(phone, "bank_name", "HDFC Bank");
        settle();
        click(dashboard, R.id.wallet_main);
        WalletMain hub = next(dashboard, WalletMain.class);
        click(hub, R.id.bank);
        BankDetails bank = next(hub, BankDetails.class);
        settle();
        // The seeded account number is shown in full on the bank screen.
        assertEquals("502001234567", text(bank, R.id.acc_no));
        // The withdraw screen is opened as well, so that its log output is also covered by the
        // scan below.
        click(dashboard, R.id.withdraw_point);
        next(dashboard, WithdrawalPoint.class);
        settle();
        // Every log line collected so far, tag and message, must be free of the account number.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.tag + log.msg, (log.tag + log.msg).contains("502001234567"));
        }
        // The fetched details are saved again as they are: no field has the focus.
        click(bank, R.id.submit);
        settle();
        waitFor("saved", () -> snackbar(bank).equals("Bank details updated successfully"));
        // failNext makes the next bank update return 500. The screen must report the failure and
        // clear its loader.
        server.failNext("user-bankacc-update", 500);
        failedSubmit(bank, R.id.submit, false, "Something went wrong");
        // A failed fetch of the bank details must also leave no loader.
        server.failNext("user-bankacc-get", 500);
        click(hub, R.id.bank);
        next(hub, BankDetails.class);
        settle();
        assertFalse(loading());
    }

    @Test
    public void upiNumberScreensSaveUntouchedNumbersAndReportFailedCalls() {
        String phone = newPhone();
        Dashboard dashboard = newUser(phone, 1000);
        server.userSetting(phone, "googlepay", "9123456781");
        settle();
        click(dashboard, R.id.wallet_main);
        WalletMain hub = next(dashboard, WalletMain.class);
        click(hub, R.id.googlepay);
        ManageGooglePay googlePay = next(hub, ManageGooglePay.class);
        settle();
        // The seeded number is loaded into the screen's number field.
        assertEquals("9123456781", text(googlePay, R.id.number));
        // The fetched number is saved again as it is: no field has the focus.
        click(googlePay, R.id.submit);
        settle();
        // A successful save moves on to the withdraw screen.
        next(googlePay, WithdrawalPoint.class);
        failedSave(googlePay);
        // Reopening the screen while its fetch fails must report "Something went wrong".
        failedFetch(hub, R.id.googlepay, ManageGooglePay.class, "Something went wrong");

        // For these two screens the empty message skips the snackbar check after the failed fetch.
        // They are then still used to type a number and try a save that fails.
        ManagePhonePe phonePe = failedFetch(hub, R.id.phonepe, ManagePhonePe.class, "");
        type(phonePe, R.id.number, "9123456782");
        failedSave(phonePe);
        ManagePayTm payTm = failedFetch(hub, R.id.paytm, ManagePayTm.class, "");
        type(payTm, R.id.number, "9123456783");
        failedSave(payTm);
        // Both failed saves leave the server's phonepe and paytm values empty.
        assertEquals("", server.user(phone).get("phonepe"));
        assertEquals("", server.user(phone).get("paytm"));
    }

    @Test
    public void transferAndWithdrawalRecoverFromNoNetworkAndServerErrors() {
        String phone = newPhone(), other = newPhone();
        server.addUser("Receiver", other, "secret12", "4321");
        Dashboard dashboard = newUser(phone, 1000);
        server.userSetting(phone, "paytm", "9123456780");
        TransferPoints transfer = openTransfer(dashboard);
        type(transfer, R.id.edtphone1, other);
        type(transfer, R.id.edtpoints, "300");
        click(transfer, R.id.btnnext);
        TransferSecurityPoint transferPin = next(transfer, TransferSecurityPoint.class);
        settle();
        type(transferPin, R.id.pin, "1234");
        // Each pin screen is tried first with no network and then against a 500 response, and each
        // attempt must show its own message and clear its loader.
        failedSubmit(transferPin, R.id.submit_pin, true, "No Intenet!!");
        server.failNext("user-wallet-transferpoint", 500);
        failedSubmit(transferPin, R.id.submit_pin, false, "Something went wrong");

        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint withdraw = next(dashboard, WithdrawalPoint.class);
        settle();
        click(withdraw, R.id.paytm);
        type(withdraw, R.id.withdrawal_point, "600");
        click(withdraw, R.id.submit_withdraw_point);
        WithdrawSecurityPoint withdrawPin = next(withdraw, WithdrawSecurityPoint.class);
        settle();
        type(withdrawPin, R.id.pin, "1234");
        failedSubmit(withdrawPin, R.id.submit_pin, true, "No Internet!!");
        server.failNext("user-wallet-withdraw", 500);
        failedSubmit(withdrawPin, R.id.submit_pin, false, "Something went wrong");

        // Without a security PIN the withdrawal screen sends the request itself.
        String securityPin = server.setting("securitypin");
        // With securitypin "0", submit on the withdraw screen sends the request itself instead of
        // opening a pin screen.
        server.setting("securitypin", "0");
        try {
            // A first visit is settled before the screen under test is opened. The test for the
            // withdraw window shows that a visit's own account check stores values that the next
            // visit reads.
            click(dashboard, R.id.withdraw_point);
            next(dashboard, WithdrawalPoint.class);
            settle();
            click(dashboard, R.id.withdraw_point);
            WithdrawalPoint direct = next(dashboard, WithdrawalPoint.class);
            settle();
            click(direct, R.id.paytm);
            type(direct, R.id.withdrawal_point, "600");
            failedSubmit(direct, R.id.submit_withdraw_point, true, "No Internet!!");
            server.failNext("user-wallet-withdraw", 500);
            failedSubmit(direct, R.id.submit_withdraw_point, false, "Something went wrong");
        } finally {
            server.setting("securitypin", securityPin);
        }
        // None of the failed attempts moved any points.
        assertEquals(1000, server.balance(phone));
        assertEquals(0, server.balance(other));
    }

    @Test
    public void withdrawalBeforeTheWindowIsStoredAndWithoutBankAccount() {
        String phone = newPhone();
        // The Dashboard's account check fails, so no withdraw window is stored before the first visit.
        server.failNext("user-checkaccount", 500);
        Dashboard dashboard = newUser(phone, 1000);
        settle();
        // An empty stored withdraw_closetime shows that the Dashboard stored no window.
        assertEquals("", pref(dashboard, "withdraw_closetime"));
        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint first = next(dashboard, WithdrawalPoint.class);
        settle();
        // The first visit must report its failed setup instead of leaving the user waiting.
        waitFor("the failed setup", () -> snackbar(first).equals("Something went wrong"));

        // The first visit's own account check stored the window. The user has no bank account yet.
        click(dashboard, R.id.withdraw_point);
        WithdrawalPoint withdraw = next(dashboard, WithdrawalPoint.class);
        settle();
        // Choosing the bank option when the user has no bank account must open BankDetails instead
        // of a pin screen.
        click(withdraw, R.id.bankaccount);
        type(withdraw, R.id.withdrawal_point, "600");
        click(withdraw, R.id.submit_withdraw_point);
        next(withdraw, BankDetails.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Dashboard -> drawer wallet -> WalletMain -> transfer card, once Dashboard's account check is in. */
    private static TransferPoints openTransfer(Dashboard dashboard) {
        // settle() comes first so that the Dashboard's account check has finished before the
        // wallet is opened.
        settle();
        click(dashboard, R.id.wallet_main);
        WalletMain hub = next(dashboard, WalletMain.class);
        click(hub, R.id.transfer_points);
        TransferPoints transfer = next(hub, TransferPoints.class);
        return transfer;
    }

    /**
     * Types points, submits, and expects the given text in R.id.error. Any option chosen earlier
     * on the screen stays selected between calls.
     */
    private static void submitWithdraw(WithdrawalPoint screen, String points, String message) {
        type(screen, R.id.withdrawal_point, points);
        click(screen, R.id.submit_withdraw_point);
        assertEquals(message, text(screen, R.id.error));
    }

    /**
     * Transfer errors show in a snackbar, so the check waits for the text instead of reading it at
     * once.
     */
    private static void submitTransfer(TransferPoints screen, String phone, String points, String message) {
        type(screen, R.id.edtphone1, phone);
        type(screen, R.id.edtpoints, points);
        click(screen, R.id.btnnext);
        waitFor(message, () -> snackbar(screen).equals(message));
    }

    /** Taps submit while the server fails the request, or with no network: the loader goes, the message shows. */
    private static void failedSubmit(Activity screen, int submit, boolean offline, String message) {
        // The click and settle are kept in one Runnable so that the same steps can run either
        // inside offline(...) or directly.
        Runnable steps = () -> {
            click(screen, submit);
            settle();
        };
        if (offline) {
            offline(steps);
        } else {
            steps.run();
        }
        waitFor(message, () -> snackbar(screen).equals(message));
        // Once the message is shown, the loader must be gone, so the screen is usable again.
        assertFalse("still loading", loading());
    }

    /** Saves the number on a payment screen while the server fails the update. */
    private static void failedSave(Activity screen) {
        // The failure is armed before the click, so the save triggered by failedSubmit is the call
        // that fails.
        server.failNext("user-payment-update", 500);
        failedSubmit(screen, R.id.submit, false, "Something went wrong");
        // A failed save must not move on to another screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** Opens a payment screen from the hub while the server fails its fetch; message "" expects none. */
    private static <T extends Activity> T failedFetch(WalletMain hub, int card, Class<T> screen, String message) {
        // All three payment screens fetch from this one endpoint, so a single failNext covers
        // whichever card is clicked.
        server.failNext("user-payment-get-list", 500);
        click(hub, card);
        T opened = next(hub, screen);
        settle();
        assertFalse("still loading", loading());
        if (!message.isEmpty()) {
            waitFor(message, () -> snackbar(opened).equals(message));
        }
        return opened;
    }

    /** The texts (view textId) of the list's rows that the user can see, once `count` of them show. */
    private static List<String> rows(Activity activity, int listId, int textId, int count) {
        // The list is rebuilt on every poll, because rows may be bound or rebound between polls.
        List<String> shown = new ArrayList<>();
        waitFor(count + " rows", () -> {
            shown.clear();
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(textId);
                // Only views that are shown and have a height count, so laid-out rows that the
                // user cannot see are skipped.
                if (view.isShown() && view.getHeight() > 0) {
                    shown.add(view.getText().toString());
                }
            }
            // Polling stops once at least count rows are visible. The returned list may hold more,
            // and callers that compare with List.of also fail on extra rows.
            return shown.size() >= count;
        });
        return shown;
    }

    private static Map<String, String> last(List<Map<String, String>> list) {
        // An empty list makes get(-1) throw IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
