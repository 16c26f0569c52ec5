/*
 * Collects a security PIN for a withdrawal whose target and amount arrive as intent extras. It
 * submits them to the wallet withdraw endpoint and, on success, opens WithdrawSuccess with the
 * returned reference. On start it enqueues two background requests. The account check refreshes
 * flags, balance and limits in the gameapp preferences, or clears the login and opens LoginScreen
 * when the server refuses. The profile fetch stores contact details and fills usernumber for the
 * WhatsApp PIN-reset message. The preferences file is the shared state: onCreate reads cached
 * values right away, while the callbacks rewrite them later.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The String fields are filled from preferences and intent extras in onCreate, then read by the
 * request builders and click handlers.
 */
public class WithdrawSecurityPoint extends BaseActivity {
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    String base_url, appkey, userid, username, apikey, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission, wallet_amt,
            maxbid, minbid, mindep, maxdep, minwith, maxwith, mintrans, maxtrans, withclose, witjhopen, mid, target, amount, usernumber;
    private LinearLayout back;
    private ImageView notification;
    private TextView title, wallet;
    private AppCompatButton btn;
    EditText pin;
    TextView forgotpin;
    /**
     * Contact number read from the contact preference; it fills the phone parameter of the
     * WhatsApp link.
     */
    String whatsApp;
    LinearLayout whatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_security_point);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            Intent intent = getIntent();
            // target and amount come from the launching screen and are forwarded unchanged to
            // withdrawPoint on each PIN submit.
            target = intent.getStringExtra("target");
            amount = intent.getStringExtra("amount");
            wallet = findViewById(R.id.tvwallet);
            // All these keys live in the private gameapp preferences file, and a missing key reads
            // as an empty string.
            sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
            appkey = sharedPreferences.getString("appkey", "");
            userid = sharedPreferences.getString("id", "");
            username = sharedPreferences.getString("username", "");
            apikey = sharedPreferences.getString("apikey", "");
            mid = sharedPreferences.getString("mid", "");
            // checkUserAccount only enqueues its request, so the preference reads that follow
            // still see the values stored before it. Its callback rewrites them later.
            checkUserAccount();
            wallet_amt = sharedPreferences.getString("walletbalance", "");
            user_demo = sharedPreferences.getString("user_demo", "");
            screenshot = sharedPreferences.getString("screenshot_enable", "");
            betting_allow = sharedPreferences.getString("betting_allow", "");
            auto_deposit = sharedPreferences.getString("auto_deposit", "");
            transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
            // Also only enqueued; its response sets usernumber, which the WhatsApp message below
            // includes.
            getProfile();
            whatsApp = sharedPreferences.getString("contact", "");
            // The label keeps this cached balance: the account check on this screen stores a new
            // balance but does not update the label.
            wallet.setText(wallet_amt);
            // A screenshot_enable value of "0" sets FLAG_SECURE, which blocks screenshots and
            // screen capture of this window; any other value, including the empty default, leaves
            // capture allowed.
            if (screenshot.equals("0")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            pin = findViewById(R.id.pin);
            forgotpin = findViewById(R.id.forgot_security_pin);
            whatsapp = findViewById(R.id.whatsapp_redirect);
            whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens a WhatsApp send link to the stored contact with a prefilled reset
                    // request naming usernumber. That value is set only once getProfile's response
                    // has arrived.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", whatsApp, "Forgot Security Pin for User : " + usernumber + ", please reset and share new Security Pin"))));
                }
            });

            notification = findViewById(R.id.notification_icon);
            notification.setVisibility(View.GONE);
            title = findViewById(R.id.title);
            back = findViewById(R.id.back_arrow);
            title.setText("Withdraw Points");
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish returns to the previous screen; requests already enqueued still
                    // deliver their callbacks.
                    finish();
                }
            });
            btn = findViewById(R.id.submit_pin);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PIN checks run in order. Empty text gives "Enter pin", fewer than four
                    // characters gives "Enter valid pin", and anything of four or more is
                    // submitted with no upper limit or digit check. For example "12" is rejected
                    // with the second message, while "12345" is sent.
                    if (pin.getText().toString().isEmpty()) {
                        showSnackBarRed("Enter pin");
                        return;
                    } else if (pin.getText().toString().length() < 4) {
                        showSnackBarRed("Enter valid pin");
                        return;
                    } else if (pin.getText().toString().length() >= 4) {
                        // The PIN is read from the field at tap time, and each qualifying tap
                        // starts its own withdraw request.
                        withdrawPoint(target, amount, pin.getText().toString());
                    }

                }
            });
        }
    }

    /**
     * Returns true only when an active network exists and is connected; it does not test whether
     * the server answers.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Fetches the profile and, for each entry in the data array, stores username, mobile and email
     * and sets usernumber from mobile. With several entries the last one wins. Non-200 responses
     * are ignored without a message, and parse errors only hide the loader.
     */
    private void getProfile() {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).profileGetList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The loader is hidden before parsing, so every 200 path clears it even when
                    // parsing fails.
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                JSONArray mainjsonArray = json.getJSONArray("data");
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    usernumber = jobject.getString("mobile");
                                    // Each entry opens and applies its own editor; apply writes to
                                    // disk asynchronously.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("username", jobject.getString("username"));
                                    editor.putString("usermobile", jobject.getString("mobile"));
                                    editor.putString("useremail", jobject.getString("email"));
                                    editor.apply();
                                }
                            } else {
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
                            }
                        } catch (
                                Exception e) {
                            hideLoading();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Verifies the account and caches its settings. A success status copies each user key's flags
     * and balance, and that key's limits under appsetting, into preferences. Any other status
     * shows the server message, removes the login and payment keys and opens LoginScreen.
     */
    private void checkUserAccount() {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {

                                // data is re-parsed from its string form into a fresh JSONObject
                                // before its keys are walked.
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                // Every user key in "data" is walked.
                                // Each key is parsed as a user object, and the matching entry
                                // under "appsetting" with the same key is parsed as the limits.
                                Iterator<String> x = json1.keys();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    // appsetting holds limits rather than a user, so it is skipped
                                    // as a key and read below instead.
                                    if (key.equals("appsetting")) continue;
                                    // For data {"7": {...}, "appsetting": {"7": {...}}}, key 7
                                    // reads the user object data.7 here and the limits
                                    // appsetting.7 two lines below.
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    // If appsetting or the matching key under it is missing, get
                                    // throws and the catch shows "Something went wrong". Editors
                                    // already applied for earlier keys keep their writes.
                                    JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                    JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());
                                    Log.e("json verfification" + json1, "");
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("user_demo", json2.getString("user_demo"));
                                    editor.putString("screenshot_enable", json2.getString("screenshot_enable"));
                                    editor.putString("betting_allow", json2.getString("betting_allow"));
                                    editor.putString("auto_deposit", json2.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", json2.getString("transferpoint_permission"));
                                    editor.putString("walletbalance", json2.getString("walletbalance"));
                                    editor.putString("min_deposit", json3.getString("min_deposit"));
                                    editor.putString("max_deposit", json3.getString("max_deposit"));
                                    editor.putString("min_withdrawal", json3.getString("min_withdrawal"));
                                    editor.putString("max_withdrawal", json3.getString("max_withdrawal"));
                                    editor.putString("min_transfer", json3.getString("min_transfer"));
                                    editor.putString("max_transfer", json3.getString("max_transfer"));
                                    editor.putString("min_bid", json3.getString("min_bid"));
                                    editor.putString("max_bid", json3.getString("max_bid"));
                                    editor.putString("withdraw_opentime", json3.getString("withdraw_opentime"));
                                    editor.putString("withdraw_closetime", json3.getString("withdraw_closetime"));
                                    editor.apply();
                                }
                            } else {
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
                                // Removing these keys clears the stored login and payment details.
                                // Other keys such as mid, baseurl and the cached limits are kept.
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                editor.remove("id");
                                editor.remove("appkey");
                                editor.remove("apikey");
                                editor.remove("walletbalance");
                                editor.remove("calling");
                                editor.remove("whatsapp");
                                editor.remove("username");
                                editor.remove("mobile");
                                editor.remove("email");
                                editor.remove("account_number");
                                editor.remove("account_name");
                                editor.remove("ifsc_code");
                                editor.remove("bank_name");
                                editor.remove("paytm");
                                editor.remove("googlepay");
                                editor.remove("phonepe");
                                editor.apply();

                                Intent intent = new Intent(WithdrawSecurityPoint.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (
                                Exception e) {
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * Shows the loading indicator before the network check. When offline, it is hidden again and
     * the snackbar shows.
     */
    private void withdrawPoint(String target, String amount, String pin) {
        showLoading();
        if (isNetworkConnected()) {
            // The request carries the stored credentials plus target, amount and the entered PIN
            // under securitypin.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("target", target);
            jsonObject.addProperty("amount", amount);
            jsonObject.addProperty("securitypin", pin);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).walletWithdraw(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Unlike the other two requests, a non-200 status or an empty body here also
                    // hides the loader and shows "Something went wrong".
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                showSnackBarGreen(json.getString("message"));
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                // The returned data string is stored under the data preference and
                                // passed as the ref extra, which WithdrawSuccess shows after a
                                // "#".
                                editor.putString("data", json.getString("data"));
                                editor.apply();
                                Intent intent = new Intent(WithdrawSecurityPoint.this, WithdrawSuccess.class);
                                intent.putExtra("ref", json.getString("data"));
                                // This screen is not finished, so going back from the success
                                // screen returns here.
                                startActivity(intent);
                            } else {
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
                            }
                        } catch (
                                Exception e) {
                            // A body that is not JSON, or that lacks status, message or data, only
                            // hides the loader and shows no message.
                            hideLoading();
                        }

                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures hide the loader without any snackbar, and the log entry has
                    // an empty message.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            hideLoading();
            showSnackBarRed("No Internet!!");
        }
    }


}
