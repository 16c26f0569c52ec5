/*
 * Shows the result of a completed withdrawal: the reference passed in the ref extra, prefixed with
 * "#", and the wallet balance. On start it shows the cached balance from the gameapp preferences
 * and enqueues an account check. When that check succeeds it stores the refreshed flags, balance
 * and limits and writes the new balance to the label. When the server refuses, it clears the login
 * keys and opens LoginScreen. Back finishes this screen, while the home button starts Dashboard.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The String fields hold credentials read from preferences in onCreate. checkUserAccount reads
 * apikey, appkey, mid, userid and base_url when it builds its request.
 */
public class WithdrawSuccess extends BaseActivity {
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    String base_url, appkey, userid, username, apikey, user_demo, screenshot,
            betting_allow, auto_deposit, transfer_permission, wallet_amt, withopen, withclose,
            mid, data;
    private LinearLayout back;
    LinearLayout ll, ll_wallet;
    private ImageView notification;
    private TextView  title, wallet, ref;
    private AppCompatButton btn, backhome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        // Only hiding the action bar depends on this check; the rest of setup always runs.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // When launched from WithdrawSecurityPoint this holds the data string of the withdraw
        // response. If the extra is absent it is null, and the concatenation below then shows
        // "#null".
        String refdata = getIntent().getStringExtra("ref");
        ref = findViewById(R.id.ref);
        backhome = findViewById(R.id.back_to_home);
        wallet = findViewById(R.id.tvwallet);
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        // baseurl selects the server passed to APIClient; an absent key gives an empty string.
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        Log.e("mid" + mid, "");
        // Enqueued, not awaited. The balance shown next is the cached value from before this
        // check, until the check stores and shows the balance after this withdrawal.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        wallet.setText(wallet_amt);
        ref.setText("#" + refdata);
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        title.setText("Withdraw Points");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // btn is looked up by the submit_pin id but is given no listener here.
        btn = findViewById(R.id.submit_pin);
        backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashboard is started with no intent flags, so the screens below it stay on the
                // back stack.
                Intent intent = new Intent(WithdrawSuccess.this, Dashboard.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when an active network exists and is connected; server reachability is not
     * tested.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Runs the same account check as the PIN screen, with one difference: each processed user key
     * also writes its balance to the wallet label, so the label matches the stored balance.
     * Non-200 responses change nothing, and a refused status logs the user out and opens
     * LoginScreen.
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
                        // Hidden before parsing, so every 200 response clears the loader even when
                        // parsing fails.
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {

                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Iterator<String> x = json1.keys();
                                // Every user key in "data" is walked; the last one processed
                                // decides the stored flags and balance.
                                while (x.hasNext()) {
                                    String key = x.next();
                                    if (key.equals("appsetting")) continue;
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    // The limits for this user are looked up under appsetting by
                                    // the same key. For data {"7": {...}, "appsetting": {"7":
                                    // {...}}}, key 7 reads both data.7 and appsetting.7.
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
                                    // Retrofit delivers enqueue callbacks on the Android main
                                    // thread, so the label can be updated directly here.
                                    wallet.setText(json2.getString("walletbalance"));
                                }
                            } else {
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
                                // Only these login and payment keys are removed; baseurl, mid and
                                // the cached limits stay.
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

                                Intent intent = new Intent(WithdrawSuccess.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (
                                Exception e) {
                            // Parse errors and missing fields end here with a message. Writes already
                            // applied for earlier keys stay in place.
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures only hide the loader, and the label keeps the cached
                    // balance.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            // When offline, the cached balance stays on screen and no retry is scheduled.
            showSnackBarRed("No Internet!!");
        }
    }


}
