/*
 * A withdrawal screen that lets a user request a payout of wallet points to one of four targets.
 * onCreate reads session values, limits and withdrawal hours from the "gameapp" preferences. It
 * then starts several asynchronous requests that refresh preferences or fill payout fields. It
 * compares the current time of day with the stored open and close times to decide whether the form
 * and its handlers are set up. Inside the window, the submit handler checks the amount against the
 * limits and the balance. It then opens a PIN screen, sends the request through withdrawPoint, or
 * opens a screen for adding missing payout details. The handler reads gpay, phonepe, paytm and
 * ac_no, which only the callbacks set, so what it decides depends on which responses have arrived.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.BankDetails.BankDetails;
import com.welleren.appstoreworld.Activity.BankDetails.ManageGooglePay;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePayTm;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePhonePe;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.WithdrawListAdapter;
import com.welleren.appstoreworld.Model.WalletListModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the showLoading, hideLoading and coloured snack bar helpers
 * called throughout this class.
 */
public class WithdrawalPoint extends BaseActivity {
    /**
     * String state shared by onCreate, the submit handler and the async callbacks. Most values are
     * copied from preferences in onCreate. usernumber, gpay, phonepe, paytm and ac_no stay null
     * until their response arrives. getProfile replaces username, and upitype stays null until a
     * radio change.
     */
    String apikey,appkey,base_url,userid,mid,username,number,usernumber,user_demo,screenshot,betting_allow,auto_deposit,
            transfer_permission,wallet_amt,minwith,maxwith,witjhopen,withclose,openlabel,closelabel,
            mindep, maxdep,upitype,gpay,phonepe,paytm,ac_no,auto_withdrawal,security_pin,
            minbid,maxbid,mintrans,maxtrans;
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    private LinearLayout back;
    private TextView title,wallet,opentime,closetime;
    private ImageView notification;
    EditText point;
    /**
     * Set only by the submit handler: min and max come from the stored limit strings, and get
     * comes from the entered amount.
     */
    int max,min,get;
    TextView warn,error,addpoint;
    ArrayList<WalletListModel> arrayList;
    ImageView whatsapp;
    RecyclerView recyclerView;
    WithdrawListAdapter withdrawListAdapter;
    /**
     * main_ll holds the withdrawal controls, and its visibility follows the time window and the
     * auto_withdrawal setting. nothingfound is the empty-history view.
     */
    LinearLayout nothingfound,main_ll;
    TextView withcount;
    private AppCompatButton btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_point);
        if (getSupportActionBar() != null) {getSupportActionBar().hide();}
        main_ll = findViewById(R.id.main_ll);
        whatsapp = findViewById(R.id.whatsapp_withdraw_point);
        nothingfound = findViewById(R.id.nothing_found);
        arrayList = new ArrayList<WalletListModel>();
        // The adapter is built over arrayList itself, so rows that apigetdashboarddata adds later
        // show up once it calls notifyDataSetChanged.
        withdrawListAdapter = new WithdrawListAdapter(arrayList,WithdrawalPoint.this);
        recyclerView = findViewById(R.id.recycler);
        withcount = findViewById(R.id.withdrawal_count);
        addpoint = findViewById(R.id.text2);
        warn = findViewById(R.id.warn);
        error = findViewById(R.id.error);
        wallet = findViewById(R.id.tvwallet);
        // Settings and session values come from the private "gameapp" preferences. Any absent key
        // reads as an empty string here.
        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        number = sharedPreferences.getString("contact","");
        // checkUserAccount only enqueues its request, so the reads just below still see the values
        // stored before this call. Its refreshed balance, limits and hours take effect the next
        // time a screen reads them.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance","");
        minwith = sharedPreferences.getString("min_withdrawal","");
        maxwith = sharedPreferences.getString("max_withdrawal","");
        witjhopen = sharedPreferences.getString("withdraw_opentime","");
        withclose = sharedPreferences.getString("withdraw_closetime","");
        openlabel = sharedPreferences.getString("opentime_label","");
        closelabel = sharedPreferences.getString("closetime_label","");
        // This minimum text is replaced by the hours message when the current time falls outside
        // the window.
        warn.setText("Minimum withdrawal is "+minwith+" points");
        Log.e("min with"+mindep +" "+ maxdep,"");
        wallet.setText(wallet_amt);


        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        auto_withdrawal = sharedPreferences.getString("auto_withdrawal", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        security_pin = sharedPreferences.getString("securitypin", "");


        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the stored
        // screenshot_enable setting is "0".
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Both requests fill payout fields asynchronously. A submit tap before they answer treats
        // the affected targets as not on file and opens the matching management screen.
        getContact();
        getBankDetails();
        opentime = findViewById(R.id.open_time);
        closetime = findViewById(R.id.close_time);
        opentime.setText("Withdraw open time "+openlabel);
        closetime.setText("Withdraw close time "+closelabel);

        final RadioGroup rg = findViewById(R.id.radio);
        // Any parse failure here ends in the catch, which says so. That includes an empty or
        // malformed stored open or close time, and a non-numeric limit. The screen is then left
        // with whatever setup happened before the exception.
        try {
            // The current time is formatted and parsed back with the same pattern, so now, open
            // and close all fall on one base day and compare by time of day alone. Example: open
            // 09:00:00, close 18:00:00 and now 20:15:00 gives now greater than close, so the
            // controls are hidden.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String currentTime = df.format(new Date());

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date currenttime = format.parse(currentTime);
            Date open =format.parse(witjhopen);
            Date close =format.parse(withclose);

            Log.e("opentime",""+open);
            Log.e("recent",""+currenttime);

            Log.e("Data1", ""+open.getTime());
            Log.e("Data2", ""+currenttime.getTime());

            // Both bounds are inclusive: a time equal to open or to close reaches the final
            // branch. Because the comparison stays within one day, a close time earlier than the
            // open time leaves no moment inside the window.
            if (currenttime.getTime() < open.getTime()){
                // Before opening time, the container stays visible with the hours message. The
                // radio, back and submit listeners are attached only in the final branch.
                main_ll.setVisibility(View.VISIBLE);
                warn.setText("Withdraw Point request can be placed between "+openlabel+" to "+closelabel);
                warn.setTextSize(20);

            } else if(currenttime.getTime() > close.getTime()){
                main_ll.setVisibility(View.GONE);
                warn.setTextSize(20);
                warn.setText("Withdraw Point request can be placed between "+openlabel+" to "+closelabel);
            }else {

                main_ll.setVisibility(View.VISIBLE);
                // upitype maps the checked button to the target string sent to the server and
                // matched in the submit handler. A checked id outside these four cases leaves it
                // unchanged.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.gpay:
                                upitype = "googlepay";
                                break;
                            case R.id.paytm:
                                upitype = "paytm";
                                break;
                            case R.id.phonepe:
                                upitype = "phonepe";
                                break;
                            case R.id.bankaccount:
                                upitype = "bankaccount";
                                break;
                        }
                    }
                });

                point = findViewById(R.id.withdrawal_point);
                title = findViewById(R.id.title);
                back = findViewById(R.id.back_arrow);
                notification = findViewById(R.id.notification_icon);
                notification.setVisibility(View.GONE);
                title.setText("Withdraw Point");
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // getProfile refreshes username and usernumber, which are read only when the chat
                // icon is tapped.
                getProfile();
                // When auto_withdrawal is "0", the request is made by chat instead. The controls,
                // the count and the history list are hidden, and only the chat icon stays visible.
                if (auto_withdrawal.equals("0")){
                    whatsapp.setVisibility(View.VISIBLE);
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=%s&text=%s");
                            // String.format fills the two placeholders in order: the stored
                            // contact number as the recipient, then a text built from username and
                            // usernumber.
                            String formattedUrl = String.format(uri.toString(), number, "Username : " + username + ", Phone : " + usernumber + ", Message : " + "Withdraw Point, Amount :");
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl));
                            startActivity(intent);

                        }
                    });

                    main_ll.setVisibility(View.GONE);
                    withcount.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    main_ll.setVisibility(View.VISIBLE);
                    whatsapp.setVisibility(View.GONE);
                }
                // The history request carries the same four session fields that every other
                // request in this class sends.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("apikey", apikey);
                jsonObject.addProperty("appkey", appkey);
                jsonObject.addProperty("mid", mid);
                jsonObject.addProperty("userid", userid);
                apigetdashboarddata(jsonObject);

                btn = findViewById(R.id.submit_withdraw_point);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addpoint.setVisibility(View.GONE);
                        // The limits and the entered amount are parsed only when something was
                        // typed, so the empty-input branch below never reads get. An entry too long
                        // for an int is above any maximum.
                        if (!point.getText().toString().isEmpty()) {
                            // The limits are parsed on each tap from the strings read in onCreate,
                            // not from any later refresh.
                            min = Integer.parseInt(minwith);
                            max = Integer.parseInt(maxwith);
                            Log.e("min" + min + " " + max, "");
                            try {
                                get = Integer.parseInt(point.getText().toString());
                            } catch (NumberFormatException e) {
                                get = Integer.MAX_VALUE;
                            }
                        }
                        // Checks run in a fixed order, and the first rule that fails sets the
                        // error. Example with limits 500 and 10000 and a wallet of 600: entry 300
                        // gives the minimum message, 20000 gives the maximum, and 800 passes both
                        // but gives the insufficient-points message.
                        if (point.getText().toString().isEmpty()) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Enter points");
                        } else if (rg.getCheckedRadioButtonId() == -1){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Please select an withdrawal option");
                        }else if (get < min) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Minimum withdrawal is " + minwith + " points");
                        } else if (get > max) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Maximum withdrawal is " + maxwith + " points");
                        }else if (!wallet_amt.equals("") && !wallet_amt.equals(null) && Integer.parseInt(wallet_amt) > 0) {
                            // The entered text is parsed again here. It is already known to lie
                            // between min and max, so it fits in an int.
                            if (Integer.parseInt(wallet_amt) >= Integer.parseInt(point.getText().toString())) {
                                // Each target follows the same pattern. With its payout detail on
                                // file, security_pin "1" passes target and amount to
                                // WithdrawSecurityPoint to collect the PIN, and "0" sends at once
                                // with the fixed pin "0000"; any other value does nothing. Without
                                // the detail, the matching management screen opens.
                                if (upitype.equals("googlepay")) {
                                    // The target is only usable when the stored handle is neither
                                    // empty nor the literal text "null" returned by the server.
                                    // gpay is null until getContact's response arrives; null
                                    // counts as not on file.
                                    if (gpay != null && !gpay.equals("null") && !gpay.equals("")){
                                        if (security_pin.equals("1")) {
                                            Intent intent = new Intent(WithdrawalPoint.this, WithdrawSecurityPoint.class);
                                            intent.putExtra("target", upitype);
                                            intent.putExtra("amount", point.getText().toString());
                                            startActivity(intent);
                                        } else if (security_pin.equals("0")) {
                                            withdrawPoint(upitype, point.getText().toString(), "0000");
                                        }
                                    }else{
                                        Intent intent = new Intent(WithdrawalPoint.this, ManageGooglePay.class);
                                        startActivity(intent);
                                    }
                                } else if (upitype.equals("phonepe")) {
                                    if (phonepe != null && !phonepe.equals("null") && !phonepe.equals("")){
                                        if (security_pin.equals("1")) {
                                            Intent intent = new Intent(WithdrawalPoint.this, WithdrawSecurityPoint.class);
                                            intent.putExtra("target", upitype);
                                            intent.putExtra("amount", point.getText().toString());
                                            startActivity(intent);
                                        } else if (security_pin.equals("0")) {
                                            withdrawPoint(upitype, point.getText().toString(), "0000");
                                        }
                                    }else{
                                        Intent intent = new Intent(WithdrawalPoint.this, ManagePhonePe.class);
                                        startActivity(intent);
                                    }
                                } else if (upitype.equals("paytm")) {
                                    if (paytm != null && !paytm.equals("null") && !paytm.equals("")){
                                        if (security_pin.equals("1")) {
                                            Intent intent = new Intent(WithdrawalPoint.this, WithdrawSecurityPoint.class);
                                            intent.putExtra("target", upitype);
                                            intent.putExtra("amount", point.getText().toString());
                                            startActivity(intent);
                                        } else if (security_pin.equals("0")) {
                                            withdrawPoint(upitype, point.getText().toString(), "0000");
                                        }
                                    }else{
                                     Intent intent = new Intent(WithdrawalPoint.this, ManagePayTm.class);
                                     startActivity(intent);
                                    }
                                } else if (upitype.equals("bankaccount")) {
                                    // ac_no is set only by getBankDetails' response from the
                                    // stored "account_number". Until then, or when the response
                                    // holds no account, it is null and counts as not on file.
                                    if (ac_no != null && !ac_no.equals("null") && !ac_no.equals("")){
                                        if (security_pin.equals("1")) {
                                            Intent intent = new Intent(WithdrawalPoint.this, WithdrawSecurityPoint.class);
                                            intent.putExtra("target", upitype);
                                            intent.putExtra("amount", point.getText().toString());
                                            startActivity(intent);
                                        } else if (security_pin.equals("0")) {
                                            withdrawPoint(upitype, point.getText().toString(), "0000");
                                        }
                                    }else{
                                        Intent intent = new Intent(WithdrawalPoint.this, BankDetails.class);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // The add-point link is shown and wired only here and on the
                                // no-balance path. It is hidden again at the start of every tap.
                                Intent intent = new Intent(WithdrawalPoint.this, AddPoint.class);
                                addpoint.setVisibility(View.VISIBLE);
                                error.setVisibility(View.VISIBLE);
                                error.setText("Wallet doesn't have sufficient points");
                                addpoint.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            Intent intent = new Intent(WithdrawalPoint.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            error.setVisibility(View.VISIBLE);
                            error.setText("No sufficiet balance in wallet");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(intent);
                                }
                            });
                            // Nothing in this class enables the button again, so this screen
                            // instance accepts no further submit taps.
                            btn.setEnabled(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches only exceptions raised while onCreate sets up the screen. The click handlers
            // attached inside run later and are outside this try.
            showSnackBarRed("Something went wrong");
        }
    }

    /**
     * Reports connected when an active network exists and says it is connected. Every request
     * method checks this first and shows a message when offline.
     */
    private boolean isNetworkConnected() { ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Sends the withdrawal request for the chosen target and amount. pin is either the user's
     * security PIN or "0000" when PIN entry is off. Loading is shown before the connectivity
     * check, so the offline branch hides it again.
     */
    private void withdrawPoint(String target, String amount, String pin){
        showLoading();
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);
            jsonObject.addProperty("target",target);
            jsonObject.addProperty("amount",amount);
            jsonObject.addProperty("securitypin",pin);

            // The request is enqueued, so its outcome arrives only through the callback below,
            // after this method has returned.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).walletWithdraw(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only an HTTP 200 with a body is read. Other codes hide the loading
                    // indicator and say the withdrawal failed.
                    if (response.code() == 200){
                        if (response.body()!=null){
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                // On success, the server's "data" value is stored under the "data"
                                // key and also passed as the "ref" extra to WithdrawSuccess.
                                if (json.getString("status").equals("success")){
                                    showSnackBarGreen(json.getString("message"));
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
                                    editor.putString("data",json.getString("data"));
                                    Intent intent = new Intent(WithdrawalPoint.this , WithdrawSuccess.class);
                                    intent.putExtra("ref",json.getString("data"));
                                    startActivity(intent);
                                    editor.apply();
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){hideLoading();}
                        }
                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure hides loading without showing any message.
                    Log.e("fail","");
                    hideLoading();
                }
            });
        }else{
            hideLoading();
            showSnackBarRed("No Internet!!");
        }
    }

    private void checkUserAccount() {
        // Refreshes account flags, balance and app settings into preferences only. None of this
        // screen's fields are updated from the response.
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body()!=null){
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    // "data" is an object whose keys are user entries plus one
                                    // "appsetting" entry.
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    // Every user key under "data" is looked up both as a user
                                    // object and inside "appsetting". A key missing from either
                                    // side throws and ends the loop in the catch.
                                    Iterator<String> x = json1.keys();
                                    while (x.hasNext()){
                                        String key = x.next();
                                        // "appsetting" holds the per-key settings rather than a
                                        // user entry. It is skipped as a key but read again for
                                        // every other key.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());
                                        Log.e("json verfification"+json1,"");
                                        // Each key opens its own editor and applies it, so with
                                        // several user keys the values of the last key iterated
                                        // remain.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
                                        editor.putString("user_demo",json2.getString("user_demo"));
                                        editor.putString("screenshot_enable",json2.getString("screenshot_enable"));
                                        editor.putString("betting_allow",json2.getString("betting_allow"));
                                        editor.putString("auto_deposit",json2.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission",json2.getString("transferpoint_permission"));
                                        editor.putString("walletbalance",json2.getString("walletbalance"));
                                        editor.putString("min_deposit",json3.getString("min_deposit"));
                                        editor.putString("max_deposit",json3.getString("max_deposit"));
                                        editor.putString("min_withdrawal",json3.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal",json3.getString("max_withdrawal"));
                                        editor.putString("min_transfer",json3.getString("min_transfer"));
                                        editor.putString("max_transfer",json3.getString("max_transfer"));
                                        editor.putString("min_bid",json3.getString("min_bid"));
                                        editor.putString("max_bid",json3.getString("max_bid"));
                                        editor.putString("withdraw_opentime",json3.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime",json3.getString("withdraw_closetime"));
                                        editor.putString("opentime_label",json3.getString("opentime_label"));
                                        editor.putString("closetime_label",json3.getString("closetime_label"));
                                        editor.putString("automethod",json3.getString("automethod"));
                                        editor.putString("merchantname",json3.getString("merchantname"));
                                        editor.putString("merchantcode",json3.getString("merchantcode"));
                                        editor.putString("upi_id",json3.getString("upi_id"));
                                        editor.putString("webpgurl",json3.getString("webpgurl"));
                                        editor.putString("merchancodepaytm",json3.getString("merchancodepaytm"));
                                        editor.putString("phonepe_visible",json3.getString("phonepe_visible"));
                                        editor.putString("googlepay_visible",json3.getString("googlepay_visible"));
                                        editor.putString("paytm_visible",json3.getString("paytm_visible"));
                                        editor.putString("securitypin",json3.getString("securitypin"));

                                        editor.apply();

                                    }
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){hideLoading(); showSnackBarRed("Something went wrong");}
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

    /**
     * Loads the user's withdrawal history into arrayList and shows how many entries were found.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        if (isNetworkConnected()){
            showLoading();
            Call<JsonObject> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getWalletList(internalObject);
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();
                            // The Gson tree is serialized and reparsed with org.json, so the same
                            // getString and getJSONArray style as the other callbacks applies.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                            if (jsob.getString("status").equals("success")) {
                                Log.e("win resp"+jsob.getString("status"),"");
                                hideLoading();
                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                // Each row is appended without clearing the list. onCreate calls
                                // this once, so each row appears once. Three rows end with the
                                // count text "3 Withdrawals Found". An empty array leaves the
                                // count text and the nothing-found view as the layout set them.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    Log.e("win list"+jobject,"");
                                    // The string concatenation turns each value into a string. A
                                    // missing field makes getString throw into the catch: rows
                                    // added before it stay in the list, but the adapter is not
                                    // attached.
                                    arrayList.add(new WalletListModel("" + jobject.getString("id"),
                                            "" + jobject.getString("withdrawal_id"),
                                            "" + jobject.getString("withdraw_amount"),
                                            ""+jobject.getString("withdraw_status"),
                                            ""+jobject.getString("payment_note"),
                                            ""+jobject.getString("withdraw_date"),
                                            ""+jobject.getString("withdraw_time")));
                                    if (arrayList.size() > 0){
                                        int arrayListSize = arrayList.size();
                                        Log.e("size"+arrayListSize,"");
                                        withcount.setText(arrayListSize+" Withdrawals Found");
                                        nothingfound.setVisibility(View.GONE);
                                    }else {
                                        nothingfound.setVisibility(View.VISIBLE);
                                        hideLoading();
                                    }
                                    hideLoading();
                                }
                                // The adapter and layout manager are attached only after every row
                                // has parsed.
                                recyclerView.setAdapter(withdrawListAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(WithdrawalPoint.this));
                                withdrawListAdapter.notifyDataSetChanged();
                                hideLoading();
                            } else {
                                // Session rejected by the server: clear stored user data and go back to login
                                showSnackBarRed(jsob.getString("message"));
                                // Removes the session and payout keys. baseurl, mid, contact and
                                // the settings keys written by checkUserAccount are kept.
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
                                Intent intent = new Intent(WithdrawalPoint.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                }

                // A network failure hides the loading indicator.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideLoading();
                }
            });
        }else{
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Fills username and usernumber from the profile list. With several entries, the last one's
     * values win. The values are kept in fields only and are not written to preferences.
     */
    private void getProfile() {
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).profileGetList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body()!=null){
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        username = jobject.getString("username");
                                        usernumber = jobject.getString("mobile");
                                    }
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){hideLoading();}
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
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Copies the three payout handles into both preferences and fields. With several keys under
     * "data", the last key's handles remain. A missing handle field throws into the catch after
     * earlier keys have been applied.
     */
    private void getContact() {
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getContact(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body()!=null){
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator<String> x = json1.keys();
                                    while (x.hasNext()){
                                        String key = x.next();
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        Log.e("json verfification"+json1,"");
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
                                        editor.putString("paytm",json2.getString("paytm"));
                                        editor.putString("googlepay",json2.getString("googlepay"));
                                        editor.putString("phonepe",json2.getString("phonepe"));
                                        editor.apply();
                                        // These fields are what the submit handler checks, so a
                                        // handle saved on another screen counts here only after
                                        // this response arrives.
                                        paytm = json2.getString("paytm");
                                        gpay = json2.getString("googlepay");
                                        phonepe = json2.getString("phonepe");
                                    }
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){hideLoading();}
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

    /**
     * Uses the response only to confirm that bank data exists. The account number itself is taken
     * from preferences.
     */
    private void getBankDetails() {
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getBankDetails(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body()!=null){
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator<String> x = json1.keys();
                                    while (x.hasNext()){
                                        String key = x.next();
                                        // Every value under "data" must parse as a JSON object, or
                                        // the loop ends in the catch. json2 is not read further.
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        Log.e("json verfification","");
                                        // A missing preference gives an empty string, which the
                                        // submit handler treats the same as null.
                                        ac_no = sharedPreferences.getString("account_number","");
                                    }
                                }else{
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                }
                            }catch (Exception e){hideLoading();}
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
}
