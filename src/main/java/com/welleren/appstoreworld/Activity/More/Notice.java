/*
 * Shows the signed-in user's notices as a scrolling list. onCreate reads the server address and
 * credentials from the private "gameapp" preferences and starts an account check that re-caches
 * flags, balance and limits. It then applies the cached wallet and screenshot flags to the screen
 * and requests the notices. Both requests are asynchronous Retrofit calls whose callbacks parse
 * the raw body with org.json. A successful notice reply refills the list behind the RecyclerView,
 * and a rejected one wipes the stored session and opens the login screen.
 */
package com.welleren.appstoreworld.Activity.More;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.NoticeAdapter;
import com.welleren.appstoreworld.Model.NotificationModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the credentials read in onCreate as fields, so both request builders send the same apikey,
 * appkey, mid and userid.
 */
public class Notice extends BaseActivity {

    private static final String PREFERENCES = "0";
    String appkey,userid,username,apikey,mid,base_url,minwith,maxdep,maxwith,mindep,mintrans,maxtrans,minbid,maxbid;
    NoticeAdapter noticeAdapter;
    /**
     * The adapter is constructed with this list in onCreate; getNotification clears and refills it
     * from each successful reply.
     */
    ArrayList<NotificationModel> arrayList;
    RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    TextView title;
    String wallet_amt,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission,witjhopen,withclose;
    TextView wallet;
    ImageView notification,wallet_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        notification=findViewById(R.id.notification_icon);
        // The bell icon is hidden on this screen; ProfileScreen uses the same icon to open this
        // activity.
        notification.setVisibility(View.GONE);
        recyclerView=findViewById(R.id.recycler);
        wallet_icon=findViewById(R.id.wallet_icon);
        title=findViewById(R.id.title);
        wallet=findViewById(R.id.tvwallet);
        title.setText("Notice");
        arrayList=new ArrayList<>();
        noticeAdapter = new NoticeAdapter(arrayList);
        // A missing key reads as "" rather than null, so the equals checks below and the request
        // fields never receive null.
        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl","");
        appkey = sharedPreferences.getString("appkey","");
        userid = sharedPreferences.getString("id","");
        username = sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
        // enqueue returns before the reply arrives, so the reads below see the values cached by an
        // earlier check, not by this one.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance","");
        user_demo = sharedPreferences.getString("user_demo","");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
         betting_allow = sharedPreferences.getString("betting_allow", "");
         auto_deposit= sharedPreferences.getString("auto_deposit", "");
         transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        // The balance is shown only when user_demo is exactly "0"; any other value, including the
        // absent-key default, hides both the amount and its icon.
        if (user_demo.equals("0")){
            wallet.setText(wallet_amt);
        }else {
            wallet.setVisibility(View.GONE);
            wallet_icon.setVisibility(View.GONE);
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window while
        // screenshot_enable is "0".
        if (screenshot.equals("0")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Unlike checkUserAccount, this request is sent without a connectivity check; when offline
        // it ends in onFailure, which hides the loading indicator.
        getNotification();
    }
    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Posts the four credentials and, on a "success" status, writes the returned account flags and
     * app limits into "gameapp" for this and other screens to read.
     */
    private void checkUserAccount(){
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
                    // Only an HTTP 200 reply with a body is handled; other codes and empty bodies
                    // end here without a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                // string() consumes the body, so it is read once and parsed from
                                // this copy.
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    // The keys of "data" are walked in the order the JSON parser
                                    // returns them. Each user key is looked up twice: once in
                                    // "data" itself and once inside "data.appsetting".
                                    Iterator x = json1.keys();
                                    // Cache the account flags and app limits for each returned key
                                    while (x.hasNext()) {
                                        String keystr = (String) x.next();
                                        // "appsetting" holds the per-user settings map, not a user
                                        // record. For data {"7":{...},"appsetting":{"7":{...}}},
                                        // only key "7" is processed: the flags come from data["7"]
                                        // and the limits from appsetting["7"].
                                        if (keystr.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(keystr).toString());
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        JSONObject json3 = new JSONObject(jsonsetting.get(keystr).toString());
                                        Log.e("json verfification"+json1,"");
                                        // Each key gets its own editor and apply, so if data holds
                                        // several user keys, the last one processed leaves its
                                        // values in the cache.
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
                                    // the cached values untouched.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){
                                // A missing field makes getString throw mid-loop; any keys already
                                // applied keep their new values.
                                e.printStackTrace();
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
            // Offline, only a message is shown, and onCreate goes on with the previously cached
            // values.
            showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * Fetches the notices. Each key of "data" is turned into one list row, and the list is bound
     * to the RecyclerView after the first row.
     */
    private void getNotification() {
        // The loading indicator is cleared on every answer and on transport failure.
        showLoading();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);

        Call<ResponseBody> call = APIClient
                .getInstance(base_url)
                .create(ApiPlaceHolder.class)
                .getNotice(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-200 codes and null bodies fall to the else branches, which hide the loader
                // and show a generic error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")){
                                Log.e("json"+json,"");
                                Log.e("status","success");
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Log.e("json1"+json1,"");
                                Iterator x = json1.keys();
                                // Cleared before adding, so a repeated call replaces the rows
                                // instead of appending duplicates.
                                arrayList.clear();
                                while (x.hasNext()) {
                                    String keystr = (String) x.next();
                                    // Each value under "data" must be an object with id, title,
                                    // content, notice_date and notice_time. For example,
                                    // {"3":{"id":"3","title":"Holiday",...}} yields one row, and a
                                    // missing field throws a JSONException that ends the loop.
                                    JSONObject json2 = new JSONObject(json1.get(keystr).toString());
                                    Log.e("json2"+json2,"");
                                    // getString already returns a String, so the "" prefix leaves
                                    // each value unchanged.
                                    arrayList.add(new NotificationModel(""+json2.getString("id"),
                                            ""+json2.getString("title"),
                                            ""+json2.getString("content"),
                                            ""+json2.getString("notice_date"),
                                            ""+json2.getString("notice_time")));
                                    // The adapter and layout manager are set inside the loop. An
                                    // empty "data" object therefore attaches neither, and the
                                    // loader has already been hidden above.
                                    recyclerView.setAdapter(noticeAdapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(Notice.this));
                                    hideLoading();
                                }
                            }else{
                                hideLoading();
                                showSnackBarRed(json.getString("message"));
                                // Request rejected: clear the stored session and go back to login
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                // baseurl and mid are not in this list, so they survive the reset.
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
                                Intent intent = new Intent(Notice.this, LoginScreen.class);
                                // This activity is not finished, so it stays on the back stack
                                // beneath the login screen.
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }
                } else {
                    hideLoading();
                    showSnackBarRed("Something went wrong");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the list keeps whatever rows it held.
                Log.d("fail","");
                hideLoading();
            }
        });
    }
}
