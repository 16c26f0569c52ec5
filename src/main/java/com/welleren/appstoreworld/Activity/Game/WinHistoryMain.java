/*
 * Shows the signed-in user's wins for a date range, fetched from the server through the
 * marketGetWins endpoint. onCreate loads session values from the "gameapp" preferences, lets
 * initialize bind the views and set both dates to today, and then requests the list straight away.
 * The back arrow closes the screen, the submit button repeats the request with the current field
 * text, and each date field opens a picker that fills it in. apigetdashboarddata empties the
 * adapter's list and refills it from "data" on a success status; any other status removes session
 * keys and starts LoginScreen.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.WinHistoryAdapter;
import com.welleren.appstoreworld.Model.WinListModel;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Depends on showLoading, hideLoading and showSnackBarRed, which it inherits from BaseActivity.
 */
public class WinHistoryMain extends BaseActivity {

    /**
     * nothingFound is made visible only when a successful reply holds no wins, and hidden again
     * when it holds at least one.
     */
    private LinearLayout back, cart, nothingFound;
    private TextView title, winCount;
    private EditText start, end;
    private WinHistoryAdapter winHistoryAdapter;
    /**
     * The same instance is given to the adapter in initialize and is only cleared and refilled,
     * never reassigned, with the adapter notified after each change.
     */
    private ArrayList<WinListModel> arrayList;
    private RecyclerView recyclerView;
    private ImageView notification;
    private AppCompatButton btn;
    SharedPreferences sharedPreferences;
    /**
     * Filled in onCreate; base_url selects the server for APIClient, and apikey, appkey, mid and
     * userid are copied into each request body.
     */
    String base_url, appkey, userid, username, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission, apikey, mid;
    private final static String PREFERENCES = "0";
    /**
     * Holds today's date in dd-MM-yyyy form once initialize has run; both date fields start with
     * it.
     */
    String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_history_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A missing key yields an empty string rather than null, so every field here can be added
        // to a request body.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");

        user_demo = sharedPreferences.getString("user_demo","");
        screenshot = sharedPreferences.getString("screenshot_enable","");
        betting_allow = sharedPreferences.getString("betting_allow","");
        auto_deposit = sharedPreferences.getString("auto_deposit","");
        transfer_permission = sharedPreferences.getString("transferpoint_permission","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");

        // The first request reads start and end, which exist only after initialize has found them
        // and set both to today, so the opening query covers a single day.
        initialize();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);
        jsonObject.addProperty("from", start.getText().toString());
        jsonObject.addProperty("to", end.getText().toString());
        apigetdashboarddata(jsonObject);
    }

    /**
     * Called once from onCreate; it connects the empty list to the RecyclerView before any data
     * exists, sets up the header views, prefills the dates and registers every click listener.
     */
    private void initialize() {
        winCount = findViewById(R.id.win_count);
        arrayList = new ArrayList<>();
        winHistoryAdapter = new WinHistoryAdapter(arrayList,this);
        recyclerView = findViewById(R.id.rv_bid_history);
        // Declares that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(winHistoryAdapter);
        start = findViewById(R.id.et_start_date);
        end = findViewById(R.id.et_end_date);

        title = findViewById(R.id.title);
        cart = findViewById(R.id.wallet_cart);
        back = findViewById(R.id.back_arrow);
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        cart.setVisibility(View.INVISIBLE);
        title.setText(R.string.winninghistory);
        back.setVisibility(View.VISIBLE);
        // finish closes this activity and returns to the screen beneath it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        nothingFound = findViewById(R.id.nothing_found);

        Date c = Calendar.getInstance().getTime();
        // Matches the dd-MM-yyyy pattern used by showDateDialog, so "from" and "to" share one
        // format whichever way they were set.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);
        start.setText(formattedDate);
        end.setText(formattedDate);

        btn = findViewById(R.id.submit_win_history);
        // Reads both fields when tapped, not when a date is picked, so a new range is only
        // requested through this button.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("apikey",apikey);
                    jsonObject.addProperty("appkey",appkey);
                    jsonObject.addProperty("mid",mid);
                jsonObject.addProperty("userid",userid);
                    jsonObject.addProperty("from",start.getText().toString());
                    jsonObject.addProperty("to",end.getText().toString());
                apigetdashboarddata(jsonObject);
            }
        });
        // start and end share showDateDialog, each naming itself as the target field.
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
    }

    /**
     * Shows a picker opened on today's date, not on the field's current value, and on confirm
     * writes the choice into date_in without sending a request. DatePicker months run from 0, as
     * Calendar.MONTH does, so December arrives as 11 and is written as "12".
     */
    private void showDateDialog(EditText date_in) {
        // Created anew for each dialog and captured by the listener, so picks for the two fields
        // stay independent.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                date_in.setText(sdf.format(calendar.getTime()));
            }
        };
        new DatePickerDialog(
                WinHistoryMain.this,
                date,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Clears the rows, sends internalObject, and fills the list from the reply. hideLoading is
     * called on every callback path, including parse errors, non-2xx replies and failures; when
     * there is no network the loader is never shown.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        if (isNetworkConnected()) {
            showLoading();
            // The old rows are cleared, and the adapter told, before the response arrives, so a
            // failed request leaves the list empty.
            arrayList.clear();
            winHistoryAdapter.notifyDataSetChanged();
            // Creates the service for the stored base URL and prepares the marketGetWins call with
            // the given body.
            Call<JsonObject> call1 = APIClient.getInstance(base_url)
                    .create(ApiPlaceHolder.class)
                    .marketGetWins(internalObject);
            // The call runs in the background, and Retrofit on Android hands these callbacks to
            // the main thread, so the views may be changed inside them.
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();
                            // Converts the Gson body to text and re-parses it with org.json; a
                            // missing "status", "data" or "message" key raises JSONException.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                            // Only an exact "success" fills the list; any other value, even a
                            // differently cased one, takes the logout branch.
                            if (jsob.getString("status").equals("success")) {
                                Log.e("win resp"+jsob.getString("status"), "");
                                hideLoading();
                                JSONArray mainjsonArray=jsob.getJSONArray("data");
                                // Every item needs all seven win_ keys; if one is absent,
                                // getString throws and control moves to the catch with the earlier
                                // items already added.
                                for(int j=0;j<mainjsonArray.length();j++) {
                                    JSONObject jobject=mainjsonArray.getJSONObject(j);
                                    Log.e("win list"+jobject,"");
                                    arrayList.add(new WinListModel(jobject.getString("win_id"),jobject.getString("win_message"),jobject.getString("win_amount"),jobject.getString("win_referenceno"),jobject.getString("win_date"),jobject.getString("win_time"),jobject.getString("win_datetime")));
                                }
                                // Since the list was cleared before sending, its size here is
                                // exactly the length of "data"; for example two items give "2 Wins
                                // Found".
                                if (arrayList.size() > 0) {
                                    int size = arrayList.size();
                                    Log.e("size"+size,"");
                                    // After the loop the count text shows the total number of
                                    // wins received; an empty range empties it.
                                    winCount.setText(size + " Wins Found");
                                    nothingFound.setVisibility(View.GONE);
                                } else {
                                    winCount.setText("");
                                    nothingFound.setVisibility(View.VISIBLE);
                                    hideLoading();
                                }
                                hideLoading();
                                // Setting the adapter again with a new layout manager and then
                                // notifying it makes the RecyclerView show the refilled list.
                                recyclerView.setAdapter(winHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(WinHistoryMain.this));
                                winHistoryAdapter.notifyDataSetChanged();
                                hideLoading();
                            } else {
                                // Any non-success status clears the stored session and returns to login
                                showSnackBarRed(jsob.getString("message"));
                                // Only the keys named here are removed; others such as baseurl,
                                // mid and user_demo remain in "gameapp".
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
                                // Starts the login screen while this activity remains unfinished.
                                Intent intent = new Intent(WinHistoryMain.this, LoginScreen.class);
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

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

}
