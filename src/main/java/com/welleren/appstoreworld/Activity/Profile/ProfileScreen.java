/*
 * Shows and edits the signed-in user's name and email. onCreate reads the server address and
 * credentials from the "gameapp" preferences and starts an account check that re-caches flags,
 * balance and limits. It applies the cached wallet and screenshot flags, then loads the profile,
 * which fills the three fields and caches them. The submit button checks that both inputs are
 * non-empty before posting them. A rejected profile load clears the stored session and opens the
 * login screen, and the bell icon opens Notice.
 */
package com.welleren.appstoreworld.Activity.Profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.More.Notice;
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
 * Credentials read in onCreate are kept as fields and reused by all three request builders.
 */
public class ProfileScreen extends BaseActivity {
    private static final String PREFERENCES = "0";
    String appkey,userid,username,apikey,mid,base_url,minwith,maxdep,maxwith,mindep,mintrans,maxtrans,minbid,maxbid;
    String smobile,semail,sname,paytm,googlepay,phonepe;
    SharedPreferences sharedPreferences;
    EditText name,email,mobile;
    private AppCompatButton button;
    private TextView title;
    String wallet_amt,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission,witjhopen,withclose;
    private TextView wallet;
    ImageView notification,wallet_icon;
    private LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_screen);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        wallet_icon=findViewById(R.id.wallet_icon);
        wallet=findViewById(R.id.tvwallet);
        notification=findViewById(R.id.notification_icon);
        // Opens the notice list on top of this screen.
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProfileScreen.this, Notice.class);
                startActivity(intent);
            }
        });

        name =  findViewById(R.id.name);
        email=findViewById(R.id.email);
        mobile=findViewById(R.id.mobile);
        // The fields start empty and are filled only when getProfile's reply arrives.
        name.setText("");
        mobile.setText("");
        email.setText("");
        title=findViewById(R.id.title);
        title.setText("My Profile");

        // The back arrow is made visible here and closes this screen.
        back=findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        button=findViewById(R.id.submit_profile);

        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl","");
        appkey = sharedPreferences.getString("appkey","");
        userid = sharedPreferences.getString("id","");
        username = sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
        // The account check runs asynchronously, so the reads below see values cached by an
        // earlier check rather than this one.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance","");
        user_demo = sharedPreferences.getString("user_demo","");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit= sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        // The balance is shown only when user_demo is exactly "0"; any other value hides the
        // amount and its icon.
        if (user_demo.equals("0")){
            wallet.setText(wallet_amt);
        }else {
            wallet.setVisibility(View.GONE);
            wallet_icon.setVisibility(View.GONE);
        }
        // While screenshot_enable is "0", FLAG_SECURE blocks screenshots and screen recording of
        // this window.
        if (screenshot.equals("0")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The profile is fetched after the account check is enqueued; the two replies may arrive
        // in either order.
        getProfile();

        // These reads use a null default, so each is null until a profile load has cached it, and
        // they reflect the previous load, not the one just started.
        sname=sharedPreferences.getString("username", null);
        smobile=sharedPreferences.getString("mobile", null);
        semail=sharedPreferences.getString("email", null);

        // Email is checked before name, and only for emptiness. A value of spaces passes and is
        // sent as typed.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (email.getText().toString().isEmpty())
                    showSnackBarRed("Enter email Id");
                else if (name.getText().toString().isEmpty())
                    showSnackBarRed("Enter mobile number");
                else{
                    // Only the name and email are sent; the mobile field is shown but not
                    // submitted.
                    updateProfile(name.getText().toString(),
                            email.getText().toString());
                }
            }
        });
    }
    /**
     * Returns true only when an active network exists and is connected; no active network gives
     * false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Caches account flags, wallet balance and app limits. Each user key in "data" must also
     * appear under "data.appsetting", or a JSONException stops the caching loop.
     */
    private void checkUserAccount(){
        // Offline, only a message is shown, and the screen keeps the previously cached flags.
        if (isNetworkConnected()){
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Replies that are not 200 or have no body are ignored without a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator x = json1.keys();
                                    // Cache the account flags and app limits for each returned key
                                    while (x.hasNext()) {
                                        String keystr = (String) x.next();
                                        // For data {"7":{...},"appsetting":{"7":{...}}}, only "7"
                                        // is processed: its flags come from data["7"] and its
                                        // limits from appsetting["7"].
                                        if (keystr.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(keystr).toString());
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        JSONObject json3 = new JSONObject(jsonsetting.get(keystr).toString());
                                        Log.e("json verfification"+json1,"");
                                        // A separate editor is applied per key, so with several
                                        // user keys the last one processed wins.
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
                                }else{
                                    // A non-success status shows the server's message and leaves
                                    // the cache unchanged.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e){
                                // Any parse or field error is told here. The keys that were
                                // already applied stay written.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail","");
                    hideLoading();
                }
            });
        }else{
            showSnackBarRed("No Intenet!!");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Loads the profile, shows it in the three fields, and caches username, mobile and email in
     * "gameapp"; it also handles a rejected session.
     */
    private void getProfile() {
        if (isNetworkConnected()) {
            showLoading();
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
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    // "data" must be a JSON array. Each element overwrites the
                                    // fields and the cache, so the last element's values remain.
                                    // An empty array leaves the fields blank and the cache
                                    // unchanged.
                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        name.setText(jobject.getString("username"));
                                        mobile.setText(jobject.getString("mobile"));
                                        email.setText(jobject.getString("email"));
                                        // Caching here lets the null-defaulted reads in onCreate
                                        // return values on the next visit.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("username", jobject.getString("username"));
                                        editor.putString("mobile", jobject.getString("mobile"));
                                        editor.putString("email", jobject.getString("email"));
                                        editor.apply();
                                        hideLoading();
                                    }
                                }else{
                                    // The server message is shown before the session keys are
                                    // removed and the login screen opens.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();

                                    // Request rejected: clear the stored session and go back to login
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

                                    Intent intent = new Intent(ProfileScreen.this, LoginScreen.class);
                                    // This screen is not finished, so it stays beneath the login
                                    // screen.
                                    startActivity(intent);
                                }
                            } catch (Exception e){
                                hideLoading();
                            }
                        }
                    }
                    // Hides the loader for non-200 codes and empty bodies, which the nested ifs
                    // above skip. A handled 200 reply is hidden a second time, which has no
                    // further effect.
                    if (response.code() != 200 || response.body() == null) hideLoading();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail","");
                    hideLoading();
                }
            });
        }else{
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Posts the edited name and email with the credentials and reports the server's message as a
     * green or red snackbar.
     */
    private void updateProfile(String username,String email) {
        // The loading indicator is shown before the network check. The offline branch clears it.
        showLoading();
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);
            jsonObject.addProperty("username", username);
            jsonObject.addProperty("email", email);

            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .updateProfile(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                // Success only shows the message; neither the fields nor the
                                // cached username and email are refreshed here.
                                if (json.getString("status").equals("success")){
                                    showSnackBarGreen(json.getString("message"));
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e){
                                hideLoading();
                            }
                        }
                    }
                    // Hides the loader for non-200 codes and empty bodies, which the nested ifs
                    // above skip.
                    if (response.code() != 200 || response.body() == null) hideLoading();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail","");
                    hideLoading();
                }
            });
        }else{
            // Clears the loader that was shown before the network check.
            hideLoading();
            showSnackBarRed("No Intenet!!");
        }
    }
}
