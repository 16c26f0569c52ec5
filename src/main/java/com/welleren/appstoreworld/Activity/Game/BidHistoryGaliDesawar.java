/*
 * Lists the user's bids for a chosen date range, fetched through getGalidesawarBidsList, and
 * refreshes the stored account state. onCreate reads session values from the "gameapp"
 * preferences, starts an account check, builds the views and requests bids for today. The submit
 * button sends the request again with whatever range the two date fields hold. Both requests send
 * the same apikey, appkey, mid and userid body through APIClient. Their replies update the screen
 * and the stored preferences or, when status is not "success", erase the stored session and open
 * LoginScreen.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.BidHistoryAdapter;
import com.welleren.appstoreworld.Model.BidListMainModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Screen activity whose two network calls both report through BaseActivity helpers (showLoading,
 * hideLoading, showSnackBarRed). The bid list it shows is one ArrayList held both here and by the
 * adapter.
 */
public class BidHistoryGaliDesawar extends BaseActivity {

    SharedPreferences sharedPreferences;
    /**
     * Session values copied from the "gameapp" preferences in onCreate. apikey, appkey, mid and
     * userid go into every request body, and base_url picks the server that APIClient builds its
     * client for.
     */
    String base_url, appkey, mid, apikey, username, wallet_amt, user_demo, screenshot, userid, betting_allow, auto_deposit, transfer_permission;
    private AppCompatButton btn;
    private LinearLayout back, nothingFound;
    private TextView title, wallet, bidCount;
    private EditText start, end;
    private ImageView notification;
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to BidHistoryAdapter, so rows change by clearing or adding
     * to this list and then calling notifyDataSetChanged. Replacing the reference would leave the
     * adapter showing the old list.
     */
    private ArrayList<BidListMainModel> arrayList;
    private BidHistoryAdapter bidHistoryAdapter;

    /**
     * Today's date as dd-MM-yyyy, written into both date fields so the first request covers a
     * single day.
     */
    String formattedDate;
    private static final String PREFERENCES = "0";

    /**
     * Order matters here. wallet is looked up before checkUserAccount because that call's reply
     * writes into it. initialize must run before the bid request body is built, since the body
     * reads the start and end fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        wallet = findViewById(R.id.tvwallet);
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");

        // The call is only enqueued here, so the preference reads below still see the values
        // stored before this reply arrives.
        checkUserAccount();

        wallet_amt = sharedPreferences.getString("walletbalance", "");
        // When the stored screenshot_enable is "0", FLAG_SECURE marks the window secure. Android
        // then blocks screenshots and hides the content in the recent-apps preview. The flag is
        // set only at creation, so a value changed by a later reply takes effect the next time the
        // screen opens.
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        initialize();
        // Both fields still hold today's date from initialize, so the first load asks for today's
        // bids only, e.g. from and to both "05-03-" followed by the year.
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("apikey", apikey);
        jsonObject1.addProperty("appkey", appkey);
        jsonObject1.addProperty("mid", mid);
        jsonObject1.addProperty("userid", userid);
        jsonObject1.addProperty("from", start.getText().toString());
        jsonObject1.addProperty("to", end.getText().toString());

        apigetdashboarddata(jsonObject1);
    }

    /**
     * Binds the views and sets both date fields to today. It wires the submit button to a fresh
     * request and attaches the adapter to the RecyclerView. It must run before any request,
     * because apigetdashboarddata clears arrayList and notifies bidHistoryAdapter, both created
     * here.
     */
    private void initialize() {


        notification = findViewById(R.id.notification_icon);


        notification.setVisibility(View.GONE);

        bidCount = findViewById(R.id.bid_count);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        title.setText(R.string.BidHistory);
        back.setVisibility(View.VISIBLE);
        btn = findViewById(R.id.submit_bid_history);
        nothingFound = findViewById(R.id.nothing_found);
        start = findViewById(R.id.et_start_date);
        end = findViewById(R.id.et_end_date);

        // The default locale is used for formatting. The server receives the text exactly as shown
        // in the fields.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);
        start.setText(formattedDate);
        end.setText(formattedDate);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new body is built on each tap so the request carries the range currently typed
                // or picked in the fields. The text is sent as-is, with no check that from comes
                // before to.
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("apikey", apikey);
                jsonObject1.addProperty("appkey", appkey);
                jsonObject1.addProperty("mid", mid);
                jsonObject1.addProperty("userid", userid);
                jsonObject1.addProperty("from", start.getText().toString());
                jsonObject1.addProperty("to", end.getText().toString());

                apigetdashboarddata(jsonObject1);
            }
        });

        // Tapping either date field opens the picker and overwrites that field with the chosen
        // date, so the dialog is the usual way the range changes.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(start);
            }
        });

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showDateDialog(end);
            }
        });


        arrayList = new ArrayList<>();
        bidHistoryAdapter = new BidHistoryAdapter(arrayList, this);
        recyclerView = findViewById(R.id.rv_bid_history);
        // setHasFixedSize only tells the RecyclerView that its own size does not depend on the
        // adapter's contents. Row count can still change freely.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bidHistoryAdapter);

    }


    /**
     * Returns true only when an active network exists and reports itself connected. A null from
     * getActiveNetworkInfo, such as in airplane mode, gives false without a second call.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Sends the given body to the bid-list endpoint and rebuilds the list from the reply. Without
     * a connection it only shows a snackbar and leaves the current rows untouched. The reply must
     * carry "status"; on "success" it must also carry a "data" array of bid objects.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        if (isNetworkConnected()) {
            showLoading();
            // The list is emptied before the request, and the adapter is told at once, so if the
            // call fails the screen is left empty until the next successful reply.
            arrayList.clear();
            bidHistoryAdapter.notifyDataSetChanged();
            Call<JsonObject> call1 = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .getGalidesawarBidsList(internalObject);
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();
                            // Gson turns the body back into text so that org.json can parse it.
                            // Any missing key then raises JSONException, which is caught below.
                            String json1 = new Gson().toJson(response.body());
                            JSONObject jsob = new JSONObject(json1);
                            String status = jsob.getString("status");
                            BidListMainModel model;
                            if (status.equals("success")) {

                                hideLoading();
                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                // Each element must have all seven bid_ fields. getString throws
                                // on a missing one, and control jumps to the catch, skipping the
                                // count text and the notify below.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject json2 = mainjsonArray.getJSONObject(j);

                                    // The "" + prefix makes each argument a String even though
                                    // getString already returns one. Numbers in the JSON arrive as
                                    // their text, e.g. 50 becomes "50".
                                    model = new BidListMainModel("" + json2.getString("bid_id"), "" + json2.getString("bid_text"), "" + json2.getString("bid_amount"), "" + json2.getString("bid_refid"), "" + json2.getString("bid_date"), "" + json2.getString("bid_time"), "" + json2.getString("bid_datetime"));
                                    arrayList.add(model);
                                    hideLoading();
                                }

                                // When nothing is found, bidCount is emptied and the empty-state
                                // view is shown.
                                if (arrayList.size() > 0) {
                                    int arrayListSize = arrayList.size();
                                    Log.e("size" + arrayListSize, "");
                                    // The count text is the number of parsed rows, e.g. three bids
                                    // give "3 Bids Found".
                                    bidCount.setText(arrayListSize + " Bids Found");
                                    nothingFound.setVisibility(View.GONE);

                                } else {
                                    bidCount.setText("");
                                    nothingFound.setVisibility(View.VISIBLE);
                                    hideLoading();
                                }
                                // The same adapter is attached again with a new layout manager,
                                // and notifyDataSetChanged then redraws the rows added above.
                                recyclerView.setAdapter(bidHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(BidHistoryGaliDesawar.this));
                                bidHistoryAdapter.notifyDataSetChanged();
                                hideLoading();

                            } else {
                                // Any status other than "success" is treated as an invalid
                                // session. The server's message is shown, the stored login,
                                // contact and payment keys are removed, and LoginScreen is
                                // started.
                                showSnackBarRed(jsob.getString("message"));

                                SharedPreferences preferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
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
                                // apply writes asynchronously, so LoginScreen may start before the
                                // removals reach disk. The in-memory preferences already reflect
                                // them.
                                editor.apply();
                                Intent intent = new Intent(BidHistoryGaliDesawar.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    } else {

                        // A non-2xx reply only hides the loader, leaving the list that was cleared
                        // before the request empty and the count text unchanged.
                        hideLoading();

                    }
                }

                // A transport failure hides the loader and tells the user.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });

        } else {
            showSnackBarRed("No Internet!!");
        }
    }


    /**
     * Re-validates the stored session with the server and refreshes the cached account flags and
     * limits. No loader is shown for it, but its reply calls hideLoading. Only a 200 reply with a
     * non-null body is handled; any other reply is ignored.
     */
    private void checkUserAccount() {
        if (isNetworkConnected()) {


            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("apikey", apikey);
            jsonObject1.addProperty("appkey", appkey);
            jsonObject1.addProperty("mid", mid);
            jsonObject1.addProperty("userid", userid);


            Call<ResponseBody> call = APIClient
                    .getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .checkUserAccount(jsonObject1);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            hideLoading();
                            try {
                                // The raw body is read as a string once; ResponseBody can be
                                // consumed only a single time.
                                JSONObject json = new JSONObject(response.body().string());

                                if (json.getString("status").equals("success")) {
                                    // checkUserAccount's success-branch iteration treats every key
                                    // of "data" but "appsetting" as a user object.
                                    JSONObject json1 = new JSONObject(json.get("data").toString());

                                    Iterator<String> x = json1.keys();
                                    while (x.hasNext()) {
                                        String key = x.next();
                                        if (key.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());

                                        // The settings block is re-read on every pass and indexed
                                        // by the same key as the user object.
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        // json1.get("appsetting") throws when that key is absent.
                                        // This is caught by the broad catch below, which shows
                                        // "Something went wrong" without updating anything.
                                        JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());

                                        Log.e("json verfification" + json1, "");

                                        // A user_demo of "0" shows the live wallet balance. Any
                                        // other value hides the wallet view entirely rather than
                                        // showing a stale amount.
                                        if (json2.getString("user_demo").equals("0")) {
                                            wallet.setText(json2.getString("walletbalance"));

                                        } else {
                                            wallet.setVisibility(View.GONE);
                                        }

                                        // These values are read by onCreate the next time this
                                        // screen opens, for example screenshot_enable for the
                                        // secure-window flag and walletbalance for wallet_amt. The
                                        // deposit, withdrawal, transfer and bid limits come from
                                        // the settings object, not the user object.
                                        SharedPreferences preferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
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
                                    // A non-success status is handled like the bid-list case: the
                                    // same session keys are removed and LoginScreen is started.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();

                                    SharedPreferences preferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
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
                                    Intent intent = new Intent(BidHistoryGaliDesawar.this, LoginScreen.class);
                                    startActivity(intent);


                                }

                            } catch (Exception e) {
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure is only logged and hides the loader. The wallet text and
                    // stored values stay as they were.
                    Log.e("fail", "");
                    hideLoading();

                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }


    /**
     * Opens a date picker starting at today, not at the date already in the field. The chosen date
     * is written into date_in as dd-MM-yyyy.
     */
    private void showDateDialog(final EditText date_in) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myformat = "dd-MM-yyyy";
                // No locale is given, so the pattern uses the device's default locale, matching
                // the format initialize uses for today's date.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myformat);
                date_in.setText(simpleDateFormat.format(calendar.getTime()));
            }
        };


        new DatePickerDialog(BidHistoryGaliDesawar.this,
                dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


}
