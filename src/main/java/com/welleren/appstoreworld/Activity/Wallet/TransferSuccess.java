/*
 * Shows the confirmation after a points transfer: the reference from the "ref" extra, prefixed
 * with "#", and the user's wallet balance. The balance is first taken from the "gameapp"
 * preferences cache. checkUserAccount then posts the stored credentials and, on success, stores
 * the refreshed flags, balance and limits and writes the new balance into the same view. A
 * non-success status instead clears the session and opens the login screen. The back arrow closes
 * this screen, and the home button opens Dashboard.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.annotation.SuppressLint;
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

public class TransferSuccess extends BaseActivity {

    private AppCompatButton btn;
    private TextView ref;

    SharedPreferences sharedPreferences;
    String userid,username,appkey,mid,apikey,base_url
            ,wallet_amt,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission,withopen,withclose,data;
    private ImageView notification;
    LinearLayout ll,ll_wallet;
    private TextView title,wallet;
    private LinearLayout back;
    private AppCompatButton backhome;

    private static final String PREFERENCES = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_success);
        // Unlike the PIN screen, only hiding the action bar depends on the action bar being
        // present. The rest of the setup always runs.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Intent intent = getIntent();
        // A missing extra yields null, which the concatenation below shows as "#null". A reference
        // of "A17" shows as "#A17".
        String refdata = intent.getStringExtra("ref");

        ref = findViewById(R.id.ref);
        backhome = findViewById(R.id.back_to_home);
        wallet = findViewById(R.id.tvwallet);
        // Credentials default to empty strings when absent, so the account check still runs and
        // sends empty values.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl","");
        appkey = sharedPreferences.getString("appkey","");
        userid = sharedPreferences.getString("id","");
        username = sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
        Log.e("mid"+mid,"");
        checkUserAccount();
        // Read right after the refresh request is queued, so this shows the cached balance from
        // before the transfer until the refresh stores and shows the new one.
        wallet_amt = sharedPreferences.getString("walletbalance","");

        wallet.setText(wallet_amt);
        ref.setText("#"+refdata);

        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        title.setText("Transfer Points");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn = findViewById(R.id.submit_pin);
        backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dashboard is started on top without finishing this screen or clearing the stack,
                // so pressing back from Dashboard can return here.
                Intent intent = new Intent(TransferSuccess.this, Dashboard.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Works as on the PIN screen: it returns true only when an active network exists and reports
     * itself connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Same refresh-or-logout flow as on the PIN screen.
     */
    private void checkUserAccount(){

        // When offline, the cached balance stays on screen and the refresh is not retried.
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .checkUserAccount(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {


                @SuppressLint("CommitPrefEdits")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Non-200 responses and null bodies leave the cached balance displayed, with
                    // no message.
                    if (response.code() == 200) {
                        if (response.body() != null){
                            hideLoading();
                            try {
                                JSONObject js = new JSONObject(response.body().string());
                                if (js.getString("status").equals("success")) {

                                    JSONObject json = new JSONObject(js.get("data").toString());
                                    Iterator<String> x = json.keys();
                                    while (x.hasNext()){
                                        String key = x.next();
                                        // Skipping "appsetting" leaves only the account entries.
                                        // For data {"u1": {...}, "appsetting": {"u1": {...}}}, a
                                        // single pass reads u1's flags from the first object and
                                        // u1's limits from the second.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject userJson = new JSONObject(json.get(key).toString());
                                        // The limits come from this key's entry inside "appsetting".
                                        JSONObject jsonsetting = new JSONObject(json.get("appsetting").toString());
                                        // The variable is reused for this key's own entry. A
                                        // missing entry throws before the editor is created, so
                                        // nothing from this key is stored.
                                        jsonsetting = new JSONObject(jsonsetting.get(key).toString());
                                        Log.e("json verfification"+json,"");
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                        editor.putString("user_demo", userJson.getString("user_demo"));
                                        editor.putString("screenshot_enable", userJson.getString("screenshot_enable"));
                                        editor.putString("betting_allow", userJson.getString("betting_allow"));
                                        editor.putString("auto_deposit", userJson.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission", userJson.getString("transferpoint_permission"));
                                        editor.putString("walletbalance", userJson.getString("walletbalance"));
                                        editor.putString("min_deposit", jsonsetting.getString("min_deposit"));
                                        editor.putString("max_deposit", jsonsetting.getString("max_deposit"));
                                        editor.putString("min_withdrawal", jsonsetting.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal", jsonsetting.getString("max_withdrawal"));
                                        editor.putString("min_transfer", jsonsetting.getString("min_transfer"));
                                        editor.putString("max_transfer", jsonsetting.getString("max_transfer"));
                                        editor.putString("min_bid", jsonsetting.getString("min_bid"));
                                        editor.putString("max_bid", jsonsetting.getString("max_bid"));
                                        editor.putString("withdraw_opentime", jsonsetting.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime", jsonsetting.getString("withdraw_closetime"));

                                        editor.apply();
                                        // The view changes only after every getString above
                                        // succeeds and the values are applied. If any read throws,
                                        // neither the preferences nor the screen change for this
                                        // key.
                                        wallet.setText(userJson.getString("walletbalance"));
                                    }

                                }else{

                                    showSnackBarRed(js.getString("message"));
                                    hideLoading();
                                    // Applies the same session wipe as the PIN screen.
                                    // Credentials, balance, contact and payment details are
                                    // removed, while "baseurl", "mid" and the cached limits stay.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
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

                                    // This screen is not finished, so it remains beneath the login
                                    // screen.
                                    Intent intent = new Intent(TransferSuccess.this, LoginScreen.class);
                                    startActivity(intent);

                                }

                            }catch (Exception e) {

                                // A parse failure shows a generic error and keeps the cached
                                // balance on screen.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }

                        }

                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only logs and hides the indicator, and the cached
                    // balance stays displayed.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            showSnackBarRed("No Internet!!");
        }

    }

}
