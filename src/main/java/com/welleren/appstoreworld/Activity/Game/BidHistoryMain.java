/*
 * Shows the signed-in user's bids between two dates, as fetched from the server, with a count and
 * an empty-state view. onCreate reads the session values from the "gameapp" preferences and starts
 * an account check that refreshes stored settings and the wallet display. It then builds the views
 * with both date fields set to today and requests bids for that range. Tapping a date field opens
 * a picker, and the submit button sends a new request with the current field text. Both requests
 * answer through asynchronous callbacks. When either reply carries a status other than "success",
 * the login-related keys are removed and LoginScreen is opened.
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
import com.welleren.appstoreworld.Adapter.BidHistoryMainAdapter;
import com.welleren.appstoreworld.Model.BidListMainModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DateFormat;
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

public class BidHistoryMain extends BaseActivity {
    private LinearLayout back, nothingFound;
    /**
     * Backing list for the bid rows: created once in initialize() and afterwards only cleared and
     * refilled, never reassigned.
     */
    private ArrayList<BidListMainModel> arrayList;
    private static final String PREFERENCES = "0";
    private EditText start,end;
    private RecyclerView recyclerView;
    private AppCompatButton btn;
    private BidHistoryMainAdapter bidHistoryAdapter;
    private TextView title,bidCount;
    private ImageView notification;
    /**
     * Session and settings values read from the "gameapp" preferences in onCreate; each is the
     * empty string when its key is absent.
     */
    String wallet_amt,base_url,appkey,userid,username,mid,user_demo,screenshot,transfer_permission,betting_allow,auto_deposit,apikey;
    private TextView tvwallet;
     /**
      * Today's date as dd-MM-yyyy, set in initialize() and used as the starting text of both date
      * fields.
      */
     String formattedDate;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_game_bid_list);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }
        // tvwallet is looked up before checkUserAccount() because that call's response callback
        // either writes the balance into it or hides it.
        tvwallet = findViewById(R.id.tvwallet);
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
        // The account check runs asynchronously. Its reply writes only to preferences and
        // tvwallet, so the fields read above keep the values they had when onCreate ran.
        checkUserAccount();

        // wallet_amt must be read before initialize(), which shows it in tvwallet straight away.
        wallet_amt = sharedPreferences.getString("walletbalance", "");


        // initialize() has to run before the request below because it creates start and end and
        // fills them with today's date; otherwise start.getText() would be called on a null field.
        initialize();

        // The first load asks for bids from today to today, using the same payload keys as the
        // submit button.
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
     * Posts the session identifiers to the account-check endpoint. On "success" it copies each
     * user record under "data", together with its entry in "appsetting", into preferences and
     * updates tvwallet. Any other status ends the session.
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
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only an exact 200 with a body is handled; any other code leaves the screen
                    // and the preferences as they are.
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            // body().string() consumes the response stream, so the text is read
                            // once and parsed here.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("status").equals("success")) {
                                JSONObject mainObject = new JSONObject(jsonObject.get("data").toString());
                                // Each user key of "data" is also looked up inside "appsetting".
                                // If any field is missing there, getString/get throws, the catch
                                // below runs, and the loop stops part way with only earlier keys
                                // saved.
                                Iterator<String> iterator = mainObject.keys();
                                while (iterator.hasNext()) {
                                    String currentDynamicKey = iterator.next();
                                    // "appsetting" holds the limits keyed by the same names as the
                                    // user records, so it is skipped as a record of its own. For
                                    // data {"u1": {...}, "appsetting": {"u1": {...}}} the loop
                                    // makes a single pass, with key u1.
                                    if (currentDynamicKey.equals("appsetting")) continue;
                                    JSONObject mainObject1 = new JSONObject(mainObject.get(currentDynamicKey).toString());
                                    JSONObject appsettingObject = new JSONObject(mainObject.get("appsetting").toString());
                                    JSONObject mainObject2 = new JSONObject(appsettingObject.get(currentDynamicKey).toString());
                                    Log.e("json verfification" + mainObject, "");
                                    // A user_demo of "0" shows the fresh balance; any other value
                                    // hides tvwallet, and nothing in this class makes it visible
                                    // again.
                                    if (mainObject1.getString("user_demo").equals("0")) {
                                        tvwallet.setText(mainObject1.getString("walletbalance"));
                                    } else {

                                        tvwallet.setVisibility(View.GONE);
                                    }
                                    // Each pass writes the same preference names, so if "data"
                                    // holds more than one record, the values from the last one
                                    // processed remain.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("user_demo", mainObject1.getString("user_demo"));
                                    editor.putString("screenshot_enable", mainObject1.getString("screenshot_enable"));
                                    editor.putString("betting_allow", mainObject1.getString("betting_allow"));
                                    editor.putString("auto_deposit", mainObject1.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", mainObject1.getString("transferpoint_permission"));
                                    editor.putString("walletbalance", mainObject1.getString("walletbalance"));
                                    editor.putString("min_deposit", mainObject2.getString("min_deposit"));
                                    editor.putString("max_deposit", mainObject2.getString("max_deposit"));
                                    editor.putString("min_withdrawal", mainObject2.getString("min_withdrawal"));
                                    editor.putString("max_withdrawal", mainObject2.getString("max_withdrawal"));
                                    editor.putString("min_transfer", mainObject2.getString("min_transfer"));
                                    editor.putString("max_transfer", mainObject2.getString("max_transfer"));
                                    editor.putString("min_bid", mainObject2.getString("min_bid"));
                                    editor.putString("max_bid", mainObject2.getString("max_bid"));
                                    editor.putString("withdraw_opentime", mainObject2.getString("withdraw_opentime"));
                                    editor.putString("withdraw_closetime", mainObject2.getString("withdraw_closetime"));
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk in the background.
                                    editor.apply();
                                }
                            } else {
                                // Any status other than "success" is treated as an ended session:
                                // the server message is shown, the login-related keys are removed,
                                // and LoginScreen is opened.
                                showSnackBarRed(jsonObject.getString("message"));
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
                                Intent i = new Intent(BidHistoryMain.this, LoginScreen.class);
                                startActivity(i);
                            }
                        } catch (Exception ex) {
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only logs and hides the loader; no message is shown and
                    // no preferences change.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            // Without a network no request is sent and the stored values stay as they are.
            showSnackBarRed("No Intenet!!");
        }

    }

    /**
     * Binds the header, date fields, submit button and list. It sets both dates to today before
     * any request reads them, and creates arrayList and the adapter that apigetdashboarddata()
     * fills.
     */
    private void initialize() {
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        bidCount=findViewById(R.id.bid_count);
        title = findViewById(R.id.title);
        title.setText(R.string.BidHistory);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn = findViewById(R.id.submit_starline_bid_history);
        nothingFound=findViewById(R.id.nothing_found);
        start = findViewById(R.id.et_start_date);
        end = findViewById(R.id.et_end_date);

        // Same dd-MM-yyyy pattern as showDateDialog(), so the initial text and the picked dates
        // share one format for the "from" and "to" values.
        DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date date1 = Calendar.getInstance().getTime();
        formattedDate = simpleDateFormat.format(date1);
        start.setText(formattedDate);
        end.setText(formattedDate);
        // Reads the field text at click time, so a date chosen in the picker is sent; the text is
        // passed on without being parsed.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("apikey", apikey);
                jsonObject.addProperty("appkey", appkey);
                jsonObject.addProperty("mid", mid);
                jsonObject.addProperty("userid", userid);
                jsonObject.addProperty("from", start.getText().toString());
                jsonObject.addProperty("to", end.getText().toString());
                apigetdashboarddata(jsonObject);
            }
        });
        // Tapping a date field opens a picker, and the picked date replaces the field's text.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(start);
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(end);
            }
        });
        arrayList = new ArrayList<>();
        // Shows the stored balance at once; the account check's reply may overwrite it or hide the
        // view later.
        tvwallet.setText(wallet_amt);
        bidHistoryAdapter = new BidHistoryMainAdapter(arrayList, this);
        recyclerView = findViewById(R.id.rv_bid_history);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bidHistoryAdapter);

    }

    /**
     * True only when an active network exists and reports itself connected. It checks that a
     * network is up, not that the server can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Posts the given payload (keys plus "from" and "to" dates) to the bid-list endpoint. On
     * "success" it fills arrayList from "data", updates bidCount and the empty view, and refreshes
     * the list. Any other status ends the session the same way checkUserAccount() does.
     */
    private void apigetdashboarddata(final JsonObject internalObject) {
        if (isNetworkConnected()) {
            // Every path through the callback below calls hideLoading(); the no-network branch
            // never shows the loader.
            showLoading();
            // The list is emptied before the request is sent, and the adapter is told at once. If
            // the request then fails, or returns an unsuccessful HTTP code, the list stays empty.
            arrayList.clear();
            bidHistoryAdapter.notifyDataSetChanged();
            Call<JsonObject> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).marketGetBids(internalObject);
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();
                            // The Gson JsonObject body is turned back into text and reparsed with
                            // org.json. A null body becomes the text "null", which JSONObject
                            // rejects with a JSONException caught below.
                            JSONObject mainObject = new JSONObject(new Gson().toJson(response.body()));
                            if (mainObject.getString("status").equals("success")) {
                                hideLoading();
                                // getJSONArray throws if "data" is missing or is not an array,
                                // which ends parsing while the list is still empty.
                                JSONArray mainjsonArray = mainObject.getJSONArray("data");
                                for (int i = 0; i < mainjsonArray.length(); i++) {
                                    JSONObject jsonObject = mainjsonArray.getJSONObject(i);
                                    // Every entry must have all seven fields. A missing one
                                    // throws, and the entries added so far stay in arrayList
                                    // without the count, the empty view or the adapter being
                                    // updated.
                                    arrayList.add(new BidListMainModel("" + jsonObject.getString("bid_id"),
                                            "" + jsonObject.getString("bid_text"),
                                            "" + jsonObject.getString("bid_amount"),
                                            "" + jsonObject.getString("bid_refid"),
                                            "" + jsonObject.getString("bid_date"),
                                            "" + jsonObject.getString("bid_time"),
                                            "" + jsonObject.getString("bid_datetime")));
                                }
                                hideLoading();
                                // bidCount shows the number of bids found, and is emptied when
                                // there are none.
                                if (arrayList.size() > 0) {
                                    // With three entries in "data", listSize is 3 and the label
                                    // reads "3 Bids Found".
                                    int listSize=arrayList.size();
                                    Log.e("size"+listSize,"");
                                    bidCount.setText(listSize+" Bids Found");
                                    nothingFound.setVisibility(View.GONE);
                                } else {
                                    bidCount.setText("");
                                    nothingFound.setVisibility(View.VISIBLE);
                                    hideLoading();
                                }
                                // The adapter is reattached with a fresh LinearLayoutManager and
                                // then notified, so the rows are rebound from the refilled
                                // arrayList.
                                recyclerView.setAdapter(bidHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(BidHistoryMain.this));
                                bidHistoryAdapter.notifyDataSetChanged();
                                hideLoading();
                            } else {
                                // Ends the session as checkUserAccount() does: shows the message,
                                // removes the keys, then opens LoginScreen.
                                showSnackBarRed(mainObject.getString("message"));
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
                                Intent i = new Intent(BidHistoryMain.this, LoginScreen.class);
                                startActivity(i);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        }

                    } else {
                        // A non-2xx reply hides the loader and shows no message.
                        hideLoading();
                    }
                }

                // A transport failure hides the loader shown in showLoading() and tells the user.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        } else {
            // Without a network no request is sent, and the list keeps its previous contents
            // because the clear above is skipped.
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Opens a date picker that starts on today rather than on the date already in date_in, and
     * writes the chosen date into date_in as dd-MM-yyyy.
     */
    private void showDateDialog(final EditText date_in) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker counts months from 0, as Calendar.MONTH does, so month is set
                // unchanged; month 0 is printed by MM as 01.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String myFormat = "dd-MM-yyyy";
                // The hour and minute taken from getInstance() stay in calendar, but the pattern
                // prints only the day, month and year.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                date_in.setText(sdf.format(calendar.getTime()));
            }
        };
        new DatePickerDialog(BidHistoryMain.this, dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

}
