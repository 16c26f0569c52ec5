/*
 * Collects the security PIN that confirms a points transfer and sends it to the server together
 * with the stored account credentials. The recipient phone and the amount arrive as intent extras.
 * On creation the activity queues two background requests. checkUserAccount refreshes the cached
 * account flags and limits in the "gameapp" preferences, or clears the session and opens the login
 * screen. getProfile caches profile fields and captures the user's mobile number for the
 * forgot-PIN message. The submit button checks the PIN locally before transferPoint posts it, and
 * a successful response opens TransferSuccess with the server's reference.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.annotation.SuppressLint;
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

public class TransferSecurityPoint extends BaseActivity {

    private AppCompatButton btn;
    String whatsApp;
    TextView forgotpin;
    SharedPreferences sharedPreferences;
    /**
     * Credentials and cached settings are copied from the "gameapp" preferences in onCreate, and
     * every request builder reads them from here. usernumber is different: only getProfile's
     * response fills it, and it stays null until then.
     */
    String userid,username,appkey,mid,apikey,base_url
            ,wallet_amt,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission,witjhopen,withclose,maxdep,
            mindep,maxwith,minwith,maxbid,minbid,maxtrans,mintrans,usernumber;
    private ImageView notification;
    private TextView title,wallet;
    private LinearLayout back;
    EditText pin;
    /**
     * Recipient phone and transfer amount come from the launching intent's extras. They are passed
     * to transferPoint unchanged, with no format or range check on this screen.
     */
    String amount,phone;
    LinearLayout whatsapp;

    private static final String PREFERENCES = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_security_point);
        // Every view lookup, listener and request below sits inside this check, so they run only
        // when the activity has a support action bar to hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();

            Intent intent = getIntent();
            phone = intent.getStringExtra("phone");
            amount = intent.getStringExtra("amount");
            wallet = findViewById(R.id.tvwallet);
            // Each credential defaults to an empty string when its key is absent. A missing key is
            // then sent to the server as an empty value instead of failing here.
            sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
            base_url = sharedPreferences.getString("baseurl","");
            appkey = sharedPreferences.getString("appkey","");
            userid = sharedPreferences.getString("id","");
            username = sharedPreferences.getString("username","");
            apikey = sharedPreferences.getString("apikey","");
            mid = sharedPreferences.getString("mid","");
            // The account check is asynchronous. The cached values read next are the ones stored
            // before this call, and the refreshed values reach preferences only after the response
            // arrives.
            checkUserAccount();
            wallet_amt = sharedPreferences.getString("walletbalance","");
            user_demo = sharedPreferences.getString("user_demo","");
            screenshot = sharedPreferences.getString("screenshot_enable","");
            betting_allow = sharedPreferences.getString("betting_allow","");
            auto_deposit = sharedPreferences.getString("auto_deposit","");
            transfer_permission = sharedPreferences.getString("transferpoint_permission","");
            whatsApp = sharedPreferences.getString("contact","");

            getProfile();

            // The balance shown is the cached one. Nothing on this screen updates the view when
            // the account check later stores a new balance.
            wallet.setText(wallet_amt);
            // Only the exact string "0" turns on FLAG_SECURE, which blocks screenshots and keeps
            // the window out of screen recordings. An empty or missing setting leaves capture
            // allowed, and this check uses the value cached before the refresh.
            if (screenshot.equals("0")){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            }

            pin = findViewById(R.id.pin);
            forgotpin = findViewById(R.id.forgot_security_pin);

            whatsapp = findViewById(R.id.whatsapp_redirect);
            whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a chat link addressed to the stored contact number, with a prefilled
                    // request to reset the PIN. usernumber is set by getProfile's response, so a
                    // tap before that response arrives puts the text "null" into the message.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    String.format(
                                            "https://api.whatsapp.com/send?phone=%s&text=%s",
                                            whatsApp,
                                            "Forgot Security Pin for User : "+usernumber+", please reset and share new Security Pin"
                                    )
                            )
                    ));
                }
            });
            notification = findViewById(R.id.notification_icon);
            notification.setVisibility(View.GONE);
            title = findViewById(R.id.title);
            back = findViewById(R.id.back_arrow);
            title.setText("Transfer Points");
            back.setVisibility(View.VISIBLE);
            // Closing only this activity returns to whichever screen launched it. The typed PIN is
            // discarded.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            btn = findViewById(R.id.submit_pin);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in order. An empty field gives "Enter pin", and fewer than
                    // four characters gives "Enter valid pin". Anything else is submitted: "123"
                    // has length 3 and is rejected, while "1234" or any longer input goes to
                    // transferPoint, since no upper length or digit check is made here.
                    if (pin.getText().toString().isEmpty()){
                        showSnackBarRed("Enter pin");
                    }else {
                        if (pin.getText().toString().length() < 4){
                            showSnackBarRed("Enter valid pin");
                        }else {
                            if (pin.getText().toString().length() < 4){
                                showSnackBarRed("Enter valid pin");
                            }else {
                                transferPoint(phone,amount,pin.getText().toString());
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns true only when an active network exists and reports itself connected. It says
     * nothing about whether the server answers.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Posts the four account identifiers to the profile endpoint. On a 200 response with status
     * "success", it copies each entry of the "data" array into preferences and into usernumber.
     */
    private void getProfile(){

        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .profileGetList(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {


                @SuppressLint("CommitPrefEdits")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Responses with a non-200 code, or with a null body, are dropped without any
                    // message to the user.
                    if (response.code() == 200) {
                        if (response.body() != null){
                            hideLoading();
                            try {
                                JSONObject js = new JSONObject(response.body().string());
                                if (js.getString("status").equals("success")) {

                                    JSONArray mainjsonArray = js.getJSONArray("data");

                                    // Each array entry overwrites the same keys and usernumber, so
                                    // when there are several entries the last one wins. An empty
                                    // array changes nothing, and usernumber stays null.
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        usernumber = jobject.getString("mobile");

                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                        editor.putString("username", jobject.getString("username"));
                                        editor.putString("mobile", jobject.getString("mobile"));
                                        editor.putString("email", jobject.getString("email"));

                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background. Later reads of these
                                        // keys in this process therefore see the new values
                                        // immediately.
                                        editor.apply();

                                    }

                                }else{

                                    showSnackBarRed(js.getString("message"));
                                    hideLoading();
                                }

                            }catch (Exception e) {

                                // A malformed body or a missing field ends parsing silently.
                                // Entries applied before the failing one stay stored.
                                hideLoading();
                            }

                        }

                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            // The connectivity check happens before any request is built, so when offline nothing
            // is queued and nothing is retried later.
            showSnackBarRed("No Internet!!");
        }

    }

    /**
     * Refreshes the cached account flags, the wallet balance, the deposit, withdrawal, transfer
     * and bid limits, and the withdrawal hours. A non-success status is treated as an invalid
     * session and logs the user out.
     */
    private void checkUserAccount(){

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

                    if (response.code() == 200) {
                        if (response.body() != null){
                            hideLoading();
                            try {
                                JSONObject js = new JSONObject(response.body().string());
                                if (js.getString("status").equals("success")) {

                                    // Each user key of "data" is read as a JSON object, and the
                                    // "appsetting" object holds an entry under that same key.
                                    JSONObject json = new JSONObject(js.get("data").toString());
                                    Iterator<String> x = json.keys();
                                    while (x.hasNext()){
                                        String key = x.next();
                                        // Skipping "appsetting" leaves only the other keys.
                                        // Turning any of their values into a JSONObject throws if
                                        // that value is not an object, which sends control to the
                                        // catch block.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject userJson = new JSONObject(json.get(key).toString());
                                        JSONObject jsonsetting = new JSONObject(json.get("appsetting").toString());
                                        // If "appsetting" has no entry for this key, get throws.
                                        // Nothing from this key is stored, because the editor is
                                        // created only after this lookup.
                                        JSONObject jsonappsetting = new JSONObject(jsonsetting.get(key).toString());
                                        Log.e("json verfification"+json,"");
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                        editor.putString("user_demo", userJson.getString("user_demo"));
                                        editor.putString("screenshot_enable", userJson.getString("screenshot_enable"));
                                        editor.putString("betting_allow", userJson.getString("betting_allow"));
                                        editor.putString("auto_deposit", userJson.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission", userJson.getString("transferpoint_permission"));
                                        editor.putString("walletbalance", userJson.getString("walletbalance"));
                                        editor.putString("min_deposit", jsonappsetting.getString("min_deposit"));
                                        editor.putString("max_deposit", jsonappsetting.getString("max_deposit"));
                                        editor.putString("min_withdrawal", jsonappsetting.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal", jsonappsetting.getString("max_withdrawal"));
                                        editor.putString("min_transfer", jsonappsetting.getString("min_transfer"));
                                        editor.putString("max_transfer", jsonappsetting.getString("max_transfer"));
                                        editor.putString("min_bid", jsonappsetting.getString("min_bid"));
                                        editor.putString("max_bid", jsonappsetting.getString("max_bid"));
                                        editor.putString("withdraw_opentime", jsonappsetting.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime", jsonappsetting.getString("withdraw_closetime"));

                                        // Each key is applied on its own. With several keys, the
                                        // last one processed decides the stored values.
                                        editor.apply();
                                    }

                                }else{

                                    showSnackBarRed(js.getString("message"));
                                    hideLoading();
                                    // Clears the session credentials, balance, contact and payment
                                    // details. "baseurl", "mid" and the cached limits are not
                                    // removed, so they survive the logout.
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

                                    // This activity is not finished here, so it stays in the back
                                    // stack beneath the login screen.
                                    Intent intent = new Intent(TransferSecurityPoint.this, LoginScreen.class);
                                    startActivity(intent);

                                }

                            }catch (Exception e) {

                                // Parse failures, including a missing field, show a generic error
                                // and leave the session and previously stored values untouched.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }

                        }

                    }

                }

                @SuppressLint("SetTextI18n")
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
     * Posts the recipient phone, the amount and the entered PIN along with the account
     * identifiers. The response's "status" field then selects the success path or the error path.
     */
    private void transferPoint(String phone,String amount,String pin){

        // The loading indicator is shown before the connectivity check, so the offline branch
        // hides it again.
        showLoading();

        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);
            jsonObject.addProperty("phone",phone);
            jsonObject.addProperty("amount",amount);
            jsonObject.addProperty("securitypin",pin);

            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .transferPoints(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {


                @SuppressLint("CommitPrefEdits")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // A non-200 code hides the loading indicator and says the transfer failed.
                    if (response.code() == 200) {
                        if (response.body() != null){
                            hideLoading();
                            try {
                                JSONObject js = new JSONObject(response.body().string());
                                if (js.getString("status").equals("success")) {

                                    // On success, the "data" value is stored under the "data" key
                                    // and passed as the "ref" extra to TransferSuccess, which
                                    // shows it as the reference. This screen is not finished, so
                                    // it stays underneath.
                                    showSnackBarGreen(js.getString("message"));
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                    editor.putString("data", js.getString("data"));
                                    editor.apply();

                                    Intent intent = new Intent(TransferSecurityPoint.this, TransferSuccess.class);
                                    intent.putExtra("ref",js.getString("data"));
                                    startActivity(intent);


                                }else{

                                    // A non-success status shows the server's message and leaves
                                    // the typed PIN in place, so the user can edit it and submit
                                    // again.
                                    showSnackBarRed(js.getString("message"));
                                    hideLoading();
                                }

                            }catch (Exception e) {

                                // A parse failure only hides the indicator, and no message is
                                // shown.
                                hideLoading();
                            }

                        }

                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only logs and hides the indicator, so the user sees no
                    // error text.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            hideLoading();
            showSnackBarRed("No Intenet!!");
        }

    }


}
