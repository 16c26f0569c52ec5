/*
 * Shows the user's starline bid history for a chosen date range. On create, it reads session
 * values from the "gameapp" preferences and starts an account check that refreshes the wallet
 * display and stored limits. It then fills both date fields with today's date and requests that
 * day's bids. The submit button sends the same request again with whatever dates the fields hold,
 * and tapping a date field opens a picker that writes the chosen day into it. Either network
 * callback, on a non-success status, removes the session keys from preferences and opens the login
 * screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class BidHistoryStarLine extends BaseActivity {
    /**
     * A screenshot_enable value equal to this makes onCreate set FLAG_SECURE on the window, which
     * blocks screenshots and hides the screen's content in the recent-apps view.
     */
    private static final String SCREENSHOT_DISABLED = "0";
    /**
     * Filled once in onCreate from preferences, each defaulting to an empty string when the key is
     * missing; apikey, appkey, mid and userid go into every request body this screen sends.
     */
    String base_url, appkey, userid, username, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission, apikey, mid, wallet_amt;
    /**
     * Today's date in dd-MM-yyyy form, set in initialize and used as the starting value of both
     * date fields.
     */
    String formattedDate;
    private RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    private TextView title, bidCount, tvwallet;
    private LinearLayout back, nothingFound;
    private ImageView notification;
    /**
     * The same list instance is handed to the adapter, so rows added here are what the
     * RecyclerView shows once the adapter is notified.
     */
    private ArrayList<BidListMainModel> arrayList;
    private BidHistoryAdapter bidHistoryAdapter;
    private AppCompatButton btn;
    private EditText start, end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history_star_line);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        tvwallet=findViewById(R.id.tvwallet);

        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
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
        // The account check is asynchronous, so the reads just before and after it (screenshot
        // flag, wallet balance) get the values stored by an earlier session, not the ones this
        // check writes back.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance", "");

        // A missing key reads as an empty string, which does not match, so the window stays
        // unsecured in that case.
        if (screenshot.equals(SCREENSHOT_DISABLED)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must run before the request below: it creates arrayList and the adapter and sets the
        // date fields, all of which the request body and apigetdashboarddata use.
        initialize();
        // The first load uses the fields just set to today, so it asks for a single day: from and
        // to are the same string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("from", start.getText().toString());
        jsonObject.addProperty("to", end.getText().toString());
        apigetdashboarddata(jsonObject);
    }

    private void initialize() {
        arrayList = new ArrayList<>();
        bidHistoryAdapter = new BidHistoryAdapter(arrayList, BidHistoryStarLine.this);
        recyclerView = findViewById(R.id.rv_bid_history);
        // The list's size is fixed by its container rather than by its rows, which lets the
        // RecyclerView skip relayout of itself when rows change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bidHistoryAdapter);

        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        bidCount = findViewById(R.id.bid_count);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        title.setText(R.string.BidHistory);
        back.setVisibility(View.VISIBLE);
        btn = findViewById(R.id.submit_starline_bid_history);
        nothingFound = findViewById(R.id.nothing_found);
        start = findViewById(R.id.et_start_date);
        end = findViewById(R.id.et_end_date);
        // Formatted with the default locale in day-month-year order, the same pattern the date
        // picker writes, so both sources give the server one format.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);
        start.setText(formattedDate);
        end.setText(formattedDate);
        // A new body is built on every click so that the dates are read from the fields at click
        // time, after any picker changes.
        btn.setOnClickListener(view -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("from", start.getText().toString());
            jsonObject.addProperty("to", end.getText().toString());
            apigetdashboarddata(jsonObject);
        });
        start.setOnClickListener(v -> showDateDialog(start));
        end.setOnClickListener(v -> showDateDialog(end));
    }

    /**
     * True only when an active network exists and reports itself connected; it says nothing about
     * whether the server can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Posts the session credentials and, on success, treats every key in "data" except
     * "appsetting" as a user record, pairing it with the entry stored under the same key inside
     * "appsetting".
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
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    // Only an HTTP 200 with a body is handled; any other response leaves the
                    // screen as it is.
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = null;
                            // A ResponseBody can be read only once, so its text is turned into
                            // JSON here and not read again.
                            json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                JSONObject jsonData = new JSONObject(json.get("data").toString());

                                Iterator<String> keys = jsonData.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // "appsetting" holds the per-key settings rather than a user
                                    // record, so it is skipped as a loop key but read for each
                                    // other key.
                                    if (key.equals("appsetting")) continue;

                                    // For example, if "data" has keys "u" and "appsetting", then
                                    // "appsetting" must itself hold a "u" object; any missing key
                                    // or field throws, which lands in the catch below and shows
                                    // "Something went wrong" without applying this key's edits.
                                    JSONObject json1 = new JSONObject(jsonData.get(key).toString());
                                    // Each user key of "data" is also looked up inside "appsetting".
                                    JSONObject jsonobjsetting = new JSONObject(jsonData.get("appsetting").toString());
                                    JSONObject json2 = new JSONObject(jsonobjsetting.get(key).toString());
                                    Log.e("json verfification" + jsonData, "");
                                    // Only when user_demo is "0" does the wallet view show the
                                    // fetched balance; any other value hides the view.
                                    if(json1.getString("user_demo").equals("0"))
                                    {
                                        tvwallet.setText(json1.getString("walletbalance"));
                                    }else
                                    {
                                        tvwallet.setVisibility(View.GONE);
                                    }

                                    // apply writes in the background. The fields of this activity,
                                    // such as screenshot, are not updated, so the new values take
                                    // effect where later code reads them from preferences.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("user_demo", json1.getString("user_demo"));
                                    editor.putString("screenshot_enable", json1.getString("screenshot_enable"));
                                    editor.putString("betting_allow", json1.getString("betting_allow"));
                                    editor.putString("auto_deposit", json1.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", json1.getString("transferpoint_permission"));
                                    editor.putString("walletbalance", json1.getString("walletbalance"));
                                    editor.putString("min_deposit", json2.getString("min_deposit"));
                                    editor.putString("max_deposit", json2.getString("max_deposit"));
                                    editor.putString("min_withdrawal", json2.getString("min_withdrawal"));
                                    editor.putString("max_withdrawal", json2.getString("max_withdrawal"));
                                    editor.putString("min_transfer", json2.getString("min_transfer"));
                                    editor.putString("max_transfer", json2.getString("max_transfer"));
                                    editor.putString("min_bid", json2.getString("min_bid"));
                                    editor.putString("max_bid", json2.getString("max_bid"));
                                    editor.putString("withdraw_opentime", json2.getString("withdraw_opentime"));
                                    editor.putString("withdraw_closetime", json2.getString("withdraw_closetime"));
                                    editor.apply();

                                }
                            } else {
                                // A non-success status is treated as an invalid session: the
                                // message is shown, the login and payment keys are removed, and
                                // the login screen is opened.
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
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
                                Intent intent = new Intent(BidHistoryStarLine.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A transport failure only logs and hides the loader; the user sees no
                    // message.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
           // Without a network, no request is made and the wallet view keeps its layout value.
           showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * Fetches bids for the given body. Clearing first means rows from a previous range vanish at
     * once, even if the new request fails.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        if (isNetworkConnected()) {
            showLoading();
            // arrayList is the same list the adapter holds, so clearing it here and adding to it
            // below changes what the adapter shows; the adapter is told of the clear at once.
            arrayList.clear();
            bidHistoryAdapter.notifyDataSetChanged();
            Call<JsonObject> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getStarlineBid(internalObject);
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();
                            // The Gson JsonObject is turned back into text so org.json can parse
                            // it. A null body becomes the text "null", which the JSONObject
                            // constructor rejects with a JSONException, caught below.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                            if (jsob.getString("status").equals("success")) {
                                hideLoading();
                                // Each element needs all seven bid fields; one missing field
                                // throws and stops parsing the rest, and the count and "nothing
                                // found" panel are then left unchanged.
                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject json2 = mainjsonArray.getJSONObject(j);
                                    BidListMainModel model;
                                    // Prefixing "" turns each value into a String; getString
                                    // already returns one, so the text is passed through as the
                                    // server sent it.
                                    model = new BidListMainModel("" + json2.getString("bid_id"), "" + json2.getString("bid_text"), "" + json2.getString("bid_amount"), "" + json2.getString("bid_refid")
                                            , "" + json2.getString("bid_date"), "" + json2.getString("bid_time"), "" + json2.getString("bid_datetime"));
                                    arrayList.add(model);
                                }
                                hideLoading();
                                // bidCount shows the number of rows, and is emptied when there
                                // are none.
                                if (arrayList.size() > 0) {
                                    int arrayListSize = arrayList.size();
                                    Log.e("size" + arrayListSize, "");

                                    bidCount.setText(arrayListSize + " Bids Found");

                                    nothingFound.setVisibility(View.GONE);
                                } else {
                                    bidCount.setText("");
                                    nothingFound.setVisibility(View.VISIBLE);
                                    hideLoading();
                                }
                                // The adapter is set again with a new layout manager, then
                                // notified, so the list is redrawn from the refilled arrayList.
                                recyclerView.setAdapter(bidHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(BidHistoryStarLine.this));
                                bidHistoryAdapter.notifyDataSetChanged();
                                hideLoading();
                            } else {
                                // Same session reset as in checkUserAccount: the message is shown,
                                // stored credentials and payment details are removed, and the
                                // login screen is opened.
                                showSnackBarRed(jsob.getString("message"));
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
                                Intent intent = new Intent(BidHistoryStarLine.this, LoginScreen.class);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            // A malformed response only prints the stack trace and hides the
                            // loader; the user sees no message.
                            e.printStackTrace();
                            hideLoading();
                        }
                    } else {
                        // A non-2xx response hides the loader silently and leaves the list empty
                        // after the earlier clear.
                        hideLoading();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // Every transport or conversion failure, including timeouts, is reported to
                    // the user as no internet.
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });

        } else {
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * The picker always opens on today's date rather than the date already in the field. Year,
     * zero-based month and day go straight into the Calendar, since both use the same month
     * numbering.
     */
    private void showDateDialog(EditText date_in) {
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MM-yyyy";
            // Without an explicit locale this uses the default one, matching the pattern and
            // locale used for the initial field values.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat);
            date_in.setText(simpleDateFormat.format(calendar.getTime()));
        };
        new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
