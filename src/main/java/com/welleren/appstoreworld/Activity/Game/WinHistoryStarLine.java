/*
 * Shows the signed-in user's starline win history for a date range. onCreate reads session values
 * from the "gameapp" preferences and sets both date fields to today. It then sends a request built
 * from those values and the from/to text, and each submit tap sends the same request again.
 * apigetdashboarddata clears the shared list, posts the body to getStarlineWin, refills the list
 * from the reply's data array, and updates the win count and the empty view. A non-success status
 * instead removes stored account keys and opens the login screen. Dates change only through
 * showDateDialog, which writes dd-MM-yyyy text back into the tapped field.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class WinHistoryStarLine extends BaseActivity {
    /**
     * Values copied from preferences in onCreate, each defaulting to "" when its key is absent;
     * base_url selects the API host, and apikey, appkey, mid and userid go into every request
     * body.
     */
    String base_url, appkey, userid, username, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission, apikey, mid;
    private static final String PREFERENCES = "0";
    private RecyclerView recyclerView;
    /**
     * Backing list handed to winHistoryAdapter in initialize; apigetdashboarddata clears and
     * refills this same instance rather than assigning a new one.
     */
    private ArrayList<WinListModel> arrayList;
    private TextView winCount, title;
    private EditText start, end;
    private LinearLayout nothingFound, cart, back;
    private ImageView notification;
    private WinHistoryAdapter winHistoryAdapter;
    SharedPreferences sharedPreferences;
    private AppCompatButton btn;
    String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_win_history_star_line);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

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

        start = findViewById(R.id.et_start_date);
        end = findViewById(R.id.et_end_date);


        // Today's date in the device's default locale, so the first request covers a single day,
        // with from equal to to.
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);

        start.setText(formattedDate);
        end.setText(formattedDate);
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
        // Must run before apigetdashboarddata, which uses arrayList, winHistoryAdapter, winCount
        // and nothingFound; all of these are assigned only inside initialize, and calling it later
        // would leave them null. It also looks up start and end again and sets the same
        // date-dialog listeners on them.
        initialize();
        // Initial load with the default today-to-today range; later loads come from the submit
        // button.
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
     * Binds the header, list and submit button. The button builds its body from the date fields at
     * tap time, so a date picked in the dialog takes effect on the next tap.
     */
    private void initialize() {
        winCount = findViewById(R.id.win_count);
        arrayList = new ArrayList<>();
        winHistoryAdapter = new WinHistoryAdapter(arrayList, WinHistoryStarLine.this);
        recyclerView = findViewById(R.id.rv_bid_history);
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
        btn = findViewById(R.id.submit_starline_win_history);
        // Same six properties as the initial request in onCreate; the only difference is when from
        // and to are read.
        btn.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       JsonObject jsonObject = new JsonObject();
                                       jsonObject.addProperty("apikey", apikey);
                                       jsonObject.addProperty("appkey", appkey);
                                       jsonObject.addProperty("mid", mid);
                                       jsonObject.addProperty("userid", userid);
                                       jsonObject.addProperty("from", start.getText().toString());
                                       jsonObject.addProperty("to", end.getText().toString());
                                       apigetdashboarddata(jsonObject);
                                   }
                               }
        );
        nothingFound = findViewById(R.id.nothing_found);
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
    }

    /**
     * Opens a picker preset to the current date and, on confirm, overwrites date_in with the
     * chosen day as dd-MM-yyyy.
     */
    private void showDateDialog(EditText date_in) {
        /**
         * Get Current Date
         */
        final Calendar calendar = Calendar.getInstance();
        // DatePicker reports a zero-based month, and Calendar.MONTH is zero-based too, so the
        // value is passed straight through; for example, month 0 is formatted as "01".
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat);
                date_in.setText(simpleDateFormat.format(calendar.getTime()));
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(WinHistoryStarLine.this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Static helper that takes any Activity and hides the soft keyboard for whichever window
     * currently holds focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and reports itself connected; it says nothing about
     * whether base_url is reachable.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Entry point for every load. It empties the list, then fills it asynchronously from the
     * server reply, so between the clear and the response the screen shows no rows.
     */
    private void apigetdashboarddata(JsonObject internalObject) {
        if (isNetworkConnected()) {
            showLoading();
            // Clearing and notifying before the call removes the previous range's rows while the
            // new range loads.
            arrayList.clear();
            winHistoryAdapter.notifyDataSetChanged();
            Call<JsonObject> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getStarlineWin(internalObject);
            // Retrofit on Android delivers these callbacks on the main thread, which is why the
            // views and the list can be changed directly inside them.
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            hideLoading();

                            // The Gson body is serialized back to text and reparsed with org.json.
                            // If the "status" key is missing, getString throws JSONException, and
                            // the catch below only hides the loader.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                            if (jsob.getString("status").equals("success")) {
                                Log.e("win resp" + jsob.getString("status"), "");
                                hideLoading();
                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    Log.e("win list" + jobject, "");

                                    // Each field is read with getString, so one entry lacking any
                                    // of these keys throws and ends parsing at that entry. The
                                    // count, the empty view and the adapter refresh that follow
                                    // are then skipped.
                                    arrayList.add(new WinListModel(
                                            "" + jobject.getString("win_id"),
                                            "" + jobject.getString("win_message"),
                                            "" + jobject.getString("win_amount"),
                                            "" + jobject.getString("win_referenceno"),
                                            "" + jobject.getString("win_date"),
                                            "" + jobject.getString("win_time"),
                                            "" + jobject.getString("win_datetime")
                                    ));
                                }
                                // With three entries the header reads "3 Wins Found" and the empty
                                // view is hidden; with zero entries the header is blanked and the
                                // nothing-found view is shown.
                                if (arrayList.size() > 0) {
                                    int arrayListSize = arrayList.size();
                                    Log.e("size" + arrayListSize, "");
                                    winCount.setText(arrayListSize + " Wins Found");
                                    nothingFound.setVisibility(View.GONE);
                                } else {
                                    winCount.setText("");
                                    nothingFound.setVisibility(View.VISIBLE);
                                    hideLoading();
                                }
                                hideLoading();
                                // Reattaches the adapter with a fresh layout manager and notifies
                                // it, so the RecyclerView redraws from the refilled list.
                                recyclerView.setAdapter(winHistoryAdapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(WinHistoryStarLine.this));
                                winHistoryAdapter.notifyDataSetChanged();
                                hideLoading();
                            } else {
                                // Any status other than "success" is handled as an ended session.
                                // The server message is shown, these account keys are removed, and
                                // login opens. The baseurl and mid keys are not in the removal
                                // list and stay stored.
                                showSnackBarRed(jsob.getString("message"));
                                // clear stored account data and return to login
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
                                Intent intent = new Intent(WinHistoryStarLine.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                        }
                    } else {
                        // On a non-2xx HTTP reply only the loader is hidden, and the list stays
                        // empty from the earlier clear.
                        hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a transport failure the loader is hidden, and the list likewise stays
                    // cleared.
                    hideLoading();
                }
            });
        } else {
            // Offline: no request is sent and the current list is left as it is.
            showSnackBarRed("No Internet!!");
        }
    }
}
