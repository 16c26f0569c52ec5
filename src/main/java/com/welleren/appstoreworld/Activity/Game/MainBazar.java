/*
 * Shows the bid-type tiles for one market and passes the chosen type on to AddMarketBid. onCreate
 * reads the market, credentials and app-security flags from the "gameapp" preferences. It then
 * starts an asynchronous account check that rewrites those preferences from the server's reply,
 * and it wires each tile to store a display name and tag before opening the bid screen. The Jodi
 * tile and both sangam tiles first compare the clock with the stored open time and refuse once
 * that time has passed. ListData fetches game rates into the list that initialize creates, and a
 * rejected account clears the stored login and opens LoginScreen.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.MarketGameAdapter;
import com.welleren.appstoreworld.Model.StarLineGameListModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The showLoading, hideLoading and showSnackBarRed calls below are inherited, since this class
 * does not define them.
 */
public class MainBazar extends BaseActivity {
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES="0";
    /**
     * These fields are filled once in onCreate from the "gameapp" preferences and are not reread
     * later, so later changes to the preferences do not reach them.
     */
    String apikey,appkey,maxwith,minwith,mintrans,maxtrans,maxbid,minbid,market,base_url,userid,mid,mindep,maxdep,wallet_amt;
    String openresult,closeresult,transfer_permission;
    String open_result_status,close_result_status,witjhopen,withopen,withclose,user_demo,screenshot,auto_deposit,betting_allow,opentime;

    private ImageView notification;
    ImageView singledigit,jodidigit,singlepana,doublepana,triplepana,halfsangam,fullsangam;
    private TextView wallet;
    private LinearLayout back;
    private RecyclerView recyclerView;
    private AppCompatButton btn;
    private MarketGameAdapter marketGameAdapter;
    private ArrayList<StarLineGameListModel> arrayList;
    String username;
    private TextView title;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bazar);
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        singledigit=findViewById(R.id.single_digit);
        jodidigit=findViewById(R.id.jodi_digit);
        singlepana=findViewById(R.id.single_pana);
        doublepana=findViewById(R.id.double_pana);
        triplepana=findViewById(R.id.triple_pana);
        halfsangam=findViewById(R.id.sangam_half);
        fullsangam=findViewById(R.id.sangam_full);
        notification=findViewById(R.id.notification_icon);

        notification.setVisibility(View.GONE);

        wallet = findViewById(R.id.tvwallet);

        // Every read uses "" as its default, so a missing key gives an empty string and never
        // null. For example, an empty opentime makes the time checks below fail to parse.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url=sharedPreferences.getString("baseurl", "");
        market=sharedPreferences.getString("marketnamedash", "");
        appkey=sharedPreferences.getString("appkey", "");
        userid=sharedPreferences.getString("id", "");
        apikey=sharedPreferences.getString("apikey", "");
        mid=sharedPreferences.getString("mid", "");
        openresult=sharedPreferences.getString("open_result_status", "");
        closeresult=sharedPreferences.getString("close_result_status", "");
        opentime=sharedPreferences.getString("open_time", "");

        // The values are joined into the log tag, and the log message is empty.
        Log.e("status"+openresult+"  "+closeresult, "");

        // The request is only queued here, and its reply arrives later on the callback. Every line
        // after this one runs before the server has answered.
        checkUserAccount();

        // This line runs before the account check can answer, so the balance shown is the value
        // stored by an earlier run. The refreshed walletbalance written by the callback only
        // appears the next time the screen opens.
        wallet_amt=sharedPreferences.getString("walletbalance", "");
        withopen=sharedPreferences.getString("withdraw_opentime", "");
        withclose=sharedPreferences.getString("withdraw_closetime", "");

        /*APP SECURITY*/
        user_demo=sharedPreferences.getString("user_demo", "");
        screenshot=sharedPreferences.getString("screenshot_enable", "");
        betting_allow=sharedPreferences.getString("betting_allow", "");
        auto_deposit=sharedPreferences.getString("auto_deposit", "");
        transfer_permission=sharedPreferences.getString("transferpoint_permission", "");

        wallet.setText(wallet_amt);
        // Only the exact string "0" turns on FLAG_SECURE, which blocks screenshots and blanks this
        // window in the recent-apps view. An empty or missing setting leaves screenshots allowed.
        if (screenshot.equals("0")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, without the Dashboard redirect that onBackPressed
                // performs.
                finish();

            }
        });

        toolbar=findViewById(R.id.tool);
        title=findViewById(R.id.title);
        /*SHOW BACK BUTTON*/
        back=findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        // Locale.ROOT makes the upper-casing independent of the device language, so the title
        // comes out the same on every device.
        title.setText(market.toUpperCase(Locale.ROOT));

        // This must run before ListData, because ListData adds to arrayList and binds
        // marketGameAdapter, and both are null until initialize has run.
        initialize();

        singledigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tiles without a time check, such as this one, always open the bid screen and
                // store a display name and a tag for it.
                Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("marketname", "Single Digit");
                editor.putString("tag", "singledigit");
                // commit() writes synchronously, so both keys are saved before startActivity runs.
                editor.commit();
                startActivity(intent);
            }
        });
        jodidigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The current time is formatted to HH:mm:ss and parsed back, so both Dates
                    // fall on the same epoch day and only the time of day is compared. For
                    // example, with opentime "10:30:00", a tap at 11:00:00 compares greater and
                    // shows the toast, while a tap at 10:15:00 opens the bid screen.
                    String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    Date currenttime = sdf.parse(currentTime);
                    Date open_time = sdf.parse(opentime);

                    // A tap at exactly the open time compares as 0 and is still allowed.
                    if (currenttime.compareTo(open_time) > 0) {
                        Toast.makeText(MainBazar.this, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                        SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                        editor.putString("marketname", "Jodi Digit");
                        editor.putString("tag", "jodidigit");
                        editor.commit();
                        startActivity(intent);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        singlepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("marketname", "Single Pana");
                editor.putString("tag", "singlepana");
                editor.commit();
                startActivity(intent);
            }
        });
        doublepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("marketname", "Double Pana");
                editor.putString("tag", "doublepana");
                editor.commit();
                startActivity(intent);
            }
        });
        triplepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("marketname", "Triple Pana");
                editor.putString("tag", "triplepana");
                editor.commit();
                startActivity(intent);
            }
        });
        halfsangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    Date currenttime = sdf.parse(currentTime);
                    Date open_time = sdf.parse(opentime);

                    if (currenttime.compareTo(open_time) > 0) {
                        Toast.makeText(MainBazar.this, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                        SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                        editor.putString("marketname", "Half Sangam");
                        editor.putString("tag", "halfsangam");
                        editor.commit();
                        startActivity(intent);
                    }

                }catch (Exception e){

                }
            }
        });
        fullsangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                Date currenttime = sdf.parse(currentTime);
                Date open_time = sdf.parse(opentime);

                if (currenttime.compareTo(open_time) > 0) {
                    Toast.makeText(MainBazar.this, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent=new Intent(MainBazar.this, AddMarketBid.class);
                    SharedPreferences.Editor editor=getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                    editor.putString("marketname", "Full Sangam");
                    editor.putString("tag", "fullsangam");
                    editor.commit();
                    startActivity(intent);
                }

            }catch (Exception e){

            }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This starts the Dashboard and finishes this screen before the default back handling
        // runs.
        refreshActivity();
        super.onBackPressed();
    }

    public void refreshActivity() {
        Intent i = new Intent(MainBazar.this, Dashboard.class);
        // If a Dashboard is already in the back stack, FLAG_ACTIVITY_CLEAR_TOP brings it forward
        // and removes the activities above it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(i);
        this.finish();
    }

    private void initialize() {
        arrayList = new ArrayList<>();
        // The adapter receives the result statuses and open time as they were read in onCreate,
        // together with the same list object that ListData fills.
        marketGameAdapter=new MarketGameAdapter(arrayList,MainBazar.this,openresult,closeresult,opentime);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // prevents the second call from throwing.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private void checkUserAccount() {
        // When offline, no request is sent, only the snackbar is shown, and the stored settings
        // stay as they were.
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any other status code, or an empty body, is ignored without a message.
                    if (response.code() == 200 && response.body() != null){
                        hideLoading();
                        try {
                            // string() consumes the body, so it is read only once and parsed from
                            // this copy.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("status").equals("success")){

                                JSONObject jsondata = new JSONObject(jsonObject.get("data").toString());
                                // Every user key under "data" is visited. Each pass writes the
                                // same setting fields again, so only the last pass decides the
                                // stored values.
                                Iterator x = jsondata.keys();

                                while (x.hasNext()){
                                    String key=(String)x.next();
                                    // The "appsetting" entry holds settings and is not a user
                                    // record, so it is skipped.
                                    if (key.equals("appsetting")) continue;
                                    JSONObject object=new JSONObject(jsondata.get(key).toString());
                                    // This requires "appsetting" to exist, and to contain the
                                    // settings of every user entry in "data" under its key. A
                                    // missing one throws and ends in the catch below.
                                    JSONObject jsonObjectsetting = new JSONObject(jsondata.get("appsetting").toString());
                                    jsonObjectsetting = new JSONObject(jsonObjectsetting.get(key).toString());

                                    Log.e("json verfification"+jsondata,"");
                                    // apply() updates the in-memory preferences at once and writes
                                    // them to disk in the background.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("user_demo", object.getString("user_demo"));
                                    editor.putString("screenshot_enable", object.getString("screenshot_enable"));
                                    editor.putString("betting_allow", object.getString("betting_allow"));
                                    editor.putString("auto_deposit", object.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", object.getString("transferpoint_permission"));
                                    editor.putString("walletbalance", object.getString("walletbalance"));
                                    editor.putString("min_deposit", jsonObjectsetting.getString("min_deposit"));
                                    editor.putString("max_deposit", jsonObjectsetting.getString("max_deposit"));
                                    editor.putString("min_withdrawal", jsonObjectsetting.getString("min_withdrawal"));
                                    editor.putString("max_withdrawal", jsonObjectsetting.getString("max_withdrawal"));
                                    editor.putString("min_transfer", jsonObjectsetting.getString("min_transfer"));
                                    editor.putString("max_transfer", jsonObjectsetting.getString("max_transfer"));
                                    editor.putString("min_bid", jsonObjectsetting.getString("min_bid"));
                                    editor.putString("max_bid", jsonObjectsetting.getString("max_bid"));
                                    editor.putString("withdraw_opentime", jsonObjectsetting.getString("withdraw_opentime"));
                                    editor.putString("withdraw_closetime", jsonObjectsetting.getString("withdraw_closetime"));

                                    editor.apply();
                                }
                            }else {
                                // Any status other than "success" counts as a rejected account,
                                // and its server message is shown.
                                showSnackBarRed(jsonObject.getString("message"));
                                hideLoading();

                                // This removes the login credentials, the wallet balance, contact
                                // details, bank details and payment handles. Keys such as baseurl
                                // and mid, and the security and limit settings, are kept.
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

                                // This screen is not finished, so it stays in the back stack
                                // behind LoginScreen.
                                Intent i = new Intent(MainBazar.this, LoginScreen.class);
                                startActivity(i);
                            }

                        } catch (Exception e) {
                            // A JSON error or a missing key in either branch ends here with a
                            // generic message, and preferences already applied in earlier loop
                            // passes stay written.
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail","");
                    hideLoading();

                }
            });

        }else {
            showSnackBarRed("No Intenet!!");
        }
    }


    /**
     * This sends the same four credential fields as checkUserAccount, to the marketGetGame
     * endpoint, and adds one StarLineGameListModel per entry under "rates". Earlier entries are
     * not cleared, so each call appends to the list.
     */
    public void ListData(){
        if (isNetworkConnected()){
            // The loading indicator shown here is hidden on every path that the callback takes
            // after a 200 response with a body, and also on failure.
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).marketGetGame(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A reply that is not "success" skips the list and only reaches the
                            // hideLoading call after the block.
                            if (jsonObject.getString("status").equals("success")){
                                hideLoading();
                                Log.e("json"+jsonObject,"");
                                Log.e("status","success");
                                JSONObject json1 = new JSONObject(jsonObject.get("rates").toString());
                                Log.e("json1"+json1,"");

                                // Each key under "rates" is one game type, and its value is parsed
                                // as its own object.
                                Iterator x = json1.keys();
                                while (x.hasNext()){
                                    String key=(String)x.next();

                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    Log.e("json2"+json2,"");

                                    // Each field is read with getString, so a missing id,
                                    // game_type, tag or icon_image throws, and the entries added
                                    // before it remain in the list.
                                    arrayList.add(new StarLineGameListModel(""+json2.getString("id"),
                                            ""+json2.getString("game_type"),
                                            ""+json2.getString("tag"),
                                            ""+json2.getString("icon_image")));

                                    // The layout manager and adapter are set again on every pass,
                                    // and each pass shows a two-column grid of the entries added
                                    // so far.
                                    recyclerView.setLayoutManager(new GridLayoutManager(MainBazar.this, 2));
                                    recyclerView.setAdapter(marketGameAdapter);
                                    marketGameAdapter.notifyDataSetChanged();
                                }

                            }
                            // This runs on both the success and the non-success path, so the
                            // indicator is also hidden when the status check fails.
                            hideLoading();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail","");
                    hideLoading();

                }
            });
        }else{
            showSnackBarRed("No Internet!!");
        }
    }

}
