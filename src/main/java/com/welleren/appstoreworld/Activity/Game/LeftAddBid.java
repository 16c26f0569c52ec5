/*
 * Lets a user queue several digit-and-points bids for one game and send them together in one
 * request. onCreate reads the game type, credentials, bid limits and wallet balance from the
 * "gameapp" preferences. It then fills the allowed-digit list for the stored game type and wires
 * the add-bid button to validate an entry and pass it to addView, which appends a row to list and
 * updates the count and amt totals. The submit button collects those rows into a JSON array for
 * AddMultipleBid, which posts the batch and, on success, stores the new balance and clears the
 * queue.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.welleren.appstoreworld.Activity.Wallet.AddPoint;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Screen activity for queuing and sending bids; showSnackBarRed, showSnackBarGreen and hideLoading
 * are not declared here and are inherited through BaseActivity.
 */
public class LeftAddBid extends BaseActivity {
    private static final String PREFERENCES = "0";
    AutoCompleteTextView etdigit;
    EditText etpoint;
    /**
     * digiterror and pointerror are inline error labels that addView hides again when an entry is
     * accepted; bids shows "N Bids", total shows "N Points use", addpoint is the link to AddPoint
     * shown when the balance is short, and wallet shows the balance text.
     */
    TextView digiterror, pointerror, bids, total, addpoint, wallet, currentDate;
    AppCompatButton addbid;
    Toolbar toolbar;
    TextView title;
    String tag;
    String formattedDate;
    /**
     * gameid, apikey, appkey, mid and userid go into every request body built below; minbid and
     * maxbid are the stored limit strings parsed on each add-bid click.
     */
    String gameid, apikey, appkey, username, mid, userid, gamename, screenshot, betting_allow, auto_deposit, mindep, maxdep,
            minwith, maxwith, mintrans, maxtrans, transfer_permission, minbid, maxbid;
    /**
     * min, max and get are filled only when the points field has text; when it is empty the
     * handler reports "Enter points" before comparing them, so their earlier values are not
     * consulted in that case.
     */
    int min, max, get;
    /**
     * list holds the queued bid rows; the submit listener reads digits and points back out of its
     * children, so its views are the queue itself.
     */
    LinearLayout back, list;
    ImageView notification;
    String base_url;
    /**
     * Running total of points across the queued rows, kept as a decimal string; addView sets or
     * grows it and a row's cross button shrinks it. It stays null until the first row is added.
     */
    String amt;
    RadioGroup rg;
    /**
     * Number of rows currently in list: raised by addView, lowered by a row's cross button and
     * reset to zero after a successful batch.
     */
    int count = 0;
    RadioButton open, close;
    String selectedRbText;
    CircularProgressButton submit;
    ProgressBar progressBar;
    /**
     * wallet_amt is the balance as a decimal string, read from preferences on open and replaced by
     * the reply balance after a successful batch; both the per-entry check and the batch check
     * parse it.
     */
    String user_demo, wallet_amt;
    SharedPreferences sharedPreferences;
    ArrayList<String> paymentnameclose = new ArrayList<>();
    /**
     * Allowed digit strings for the current game type: "0" to "9" for leftdigit and rightdigit,
     * "00" to "99" for jodidigit. It feeds the autocomplete suggestions and is matched exactly
     * against the typed digit.
     */
    ArrayList<String> paymentname = new ArrayList<>();
    String opentime, closetime, open_result_status, close_result_status;
    String market, withclose, witjhopen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left_add_bid);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        digiterror = findViewById(R.id.digit_error);
        pointerror = findViewById(R.id.point_error);
        total = findViewById(R.id.total);
        addpoint = findViewById(R.id.text2);
        notification = findViewById(R.id.notification_icon);
        // The notification icon is hidden on this screen and the back arrow is shown.
        notification.setVisibility(View.GONE);
        addbid = findViewById(R.id.add_bid);

        // The "tool" extra is only logged; nothing else in this screen reads it.
        String tool = getIntent().getStringExtra("tool");
        Log.e("tool" + tool, "");
        bids = findViewById(R.id.no_of_bids);

        list = findViewById(R.id.list);
        wallet = findViewById(R.id.tvwallet);
        currentDate = findViewById(R.id.current_date);
        progressBar = findViewById(R.id.progress_bar);
        toolbar = findViewById(R.id.tool);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);


        etdigit = findViewById(R.id.et_digit);
        etpoint = findViewById(R.id.et_point);

        // The header is the weekday name in the default locale cut to its first three characters,
        // a space, then the date in dd-MMM-yyyy form.
        final Calendar c = Calendar.getInstance();
        Date myDate = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        formattedDate = df.format(myDate);

        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
        String daysName = outFormat.format(myDate);
        currentDate.setText(daysName.substring(0, 3) + " " + formattedDate);
        submit = findViewById(R.id.bid_submit);


        // Every value below comes from the private "gameapp" preferences file, with an empty
        // string returned for any missing key.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        gameid = sharedPreferences.getString("gameidgali", "");
        // The names cross over: tag holds the "gametype" entry, shown as the title and on each
        // row, while gamename holds the "tag" entry, which selects the digit set below and is sent
        // as game_type.
        tag = sharedPreferences.getString("gametype", "");
        gamename = sharedPreferences.getString("tag", "");

        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // checkUserAccount only enqueues its request and returns, and its reply arrives on the
        // main thread after onCreate. The limits and balance read below are therefore the values
        // stored before this screen opened; values it refreshes are read the next time the screen
        // opens.
        checkUserAccount();
        screenshot = sharedPreferences.getString("screenshot", "");
        base_url = sharedPreferences.getString("baseurl", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        // This overwrites the value read from "screenshot" above, so the "screenshot_enable" entry
        // is what decides the secure flag.
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");

        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        minbid = sharedPreferences.getString("min_bid", "");
        maxbid = sharedPreferences.getString("max_bid", "");
        user_demo = sharedPreferences.getString("user_demo", "");


        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        // The stored balance string is shown as is, before any network refresh.
        wallet.setText(wallet_amt);

        // At most one of the three game-type blocks runs, for gamename "leftdigit", "jodidigit" or
        // "rightdigit"; each fills paymentname and gives addbid its own listener. For any other
        // value the digit box has no suggestions and addbid gets no listener.
        if (gamename.equals("leftdigit")) {
            paymentname.add("0");
            paymentname.add("1");
            paymentname.add("2");
            paymentname.add("3");
            paymentname.add("4");
            paymentname.add("5");
            paymentname.add("6");
            paymentname.add("7");
            paymentname.add("8");
            paymentname.add("9");
            // The adapter over paymentname supplies the drop-down suggestions; threshold 1 makes
            // them appear after the first typed character.
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            addbid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: with min_bid "10" and max_bid "5000", typing 5 points sets min to
                    // 10, max to 5000 and get to 5, so the chain below stops at the minimum check
                    // and shows "Minimum bid point10".
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    // The checks run in a fixed order and stop at the first failure: empty points,
                    // below min, above max, empty digit, balance not positive, balance below the
                    // entered points, digit not in the allowed list. Only an entry passing all of
                    // them reaches addView.
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");
                    } else if (get < min) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");

                    } else if (!wallet_amt.equals("") && !wallet_amt.equals(null) && Integer.parseInt(wallet_amt) > 0) {
                        // This compares a single entry with the whole balance; the sum of queued
                        // rows is checked only at submit. With a balance of 100, two entries of 60
                        // are each accepted here, and the batch of 120 is refused when submitted.
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            // The digit must equal an allowed string exactly, so for leftdigit "7"
                            // is accepted while "07" or "12" gets "Please enter valid digit".
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            // When the balance is short, the addpoint text is shown and set to
                            // open AddPoint, and submit is disabled until a later accepted entry,
                            // since addView enables it again.
                            final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("Wallet doesn't have sufficient points");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(intent);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    } else {
                        final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("No sufficiet balance in wallet");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(intent);
                            }
                        });
                        submit.setEnabled(false);
                    }
                }
            });
        }
        // One submit listener serves all game types. It rebuilds the batch from the row views each
        // time, so removing a row's view is enough to drop it from what is sent.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonArray jsonArray = new JsonArray();
                // Only children of list that are LinearLayoutCompat instances become array
                // entries; any other child is skipped, and entries keep the rows' on-screen order.
                for (int i = 0; i < list.getChildCount(); i++) {
                    JsonObject jsonObject = new JsonObject();
                    if (list.getChildAt(i) instanceof LinearLayoutCompat) {
                        LinearLayoutCompat ll = (LinearLayoutCompat) list.getChildAt(i);
                        String point = "";
                        String digit = "";
                        // Only direct children of a row are inspected. A TextView with id points
                        // sets point, one with id digit sets digit, and both properties are
                        // rewritten after every TextView, so the final pair holds the row's
                        // values, e.g. {"digit":"5","point":"100"}; a row lacking one of the views
                        // sends an empty string for it.
                        for (int j = 0; j < ll.getChildCount(); j++) {
                            if (ll.getChildAt(j) instanceof TextView) {
                                TextView tvpoint = (TextView) ll.getChildAt(j);
                                TextView tvdigit = (TextView) ll.getChildAt(j);
                                if (tvpoint.getId() == R.id.points) {
                                    point = tvpoint.getText().toString();
                                } else if (tvdigit.getId() == R.id.digit) {
                                    digit = tvdigit.getText().toString();
                                }
                                jsonObject.addProperty("digit", digit);
                                jsonObject.addProperty("point", point);
                            }
                        }
                        jsonArray.add(jsonObject);
                    }
                }

                // The check compares the running total in amt against the wallet balance (read when
                // the screen opened, then taken from each placed batch), not against any single
                // row, so the sum of every queued bid must fit in that balance before the batch is
                // sent.
                if (Integer.parseInt(wallet_amt) >= Integer.parseInt(amt)) {
                    // AddMultipleBid returns at once after locking the button and inputs; the
                    // outcome is reported from its callbacks.
                    AddMultipleBid(jsonArray);
                } else {
                    showSnackBarRed("Wallet doesn't have sufficient points");
                }
            }
        });


        // jodidigit allows the hundred two-digit strings "00" to "99", so a single digit such as
        // "5" fails the exact match and has to be entered as "05".
        if (gamename.equals("jodidigit")) {
            paymentname.add("00");
            paymentname.add("01");
            paymentname.add("02");
            paymentname.add("03");
            paymentname.add("04");
            paymentname.add("05");
            paymentname.add("06");
            paymentname.add("07");
            paymentname.add("08");
            paymentname.add("09");
            paymentname.add("10");
            paymentname.add("11");
            paymentname.add("12");
            paymentname.add("13");
            paymentname.add("14");
            paymentname.add("15");
            paymentname.add("16");
            paymentname.add("17");
            paymentname.add("18");
            paymentname.add("19");
            paymentname.add("20");
            paymentname.add("21");
            paymentname.add("22");
            paymentname.add("23");
            paymentname.add("24");
            paymentname.add("25");
            paymentname.add("26");
            paymentname.add("27");
            paymentname.add("28");
            paymentname.add("29");
            paymentname.add("30");
            paymentname.add("31");
            paymentname.add("32");
            paymentname.add("33");
            paymentname.add("34");
            paymentname.add("35");
            paymentname.add("36");
            paymentname.add("37");
            paymentname.add("38");
            paymentname.add("39");
            paymentname.add("40");
            paymentname.add("41");
            paymentname.add("42");
            paymentname.add("43");
            paymentname.add("44");
            paymentname.add("45");
            paymentname.add("46");
            paymentname.add("47");
            paymentname.add("48");
            paymentname.add("49");
            paymentname.add("50");
            paymentname.add("51");
            paymentname.add("52");
            paymentname.add("53");
            paymentname.add("54");
            paymentname.add("55");
            paymentname.add("56");
            paymentname.add("57");
            paymentname.add("58");
            paymentname.add("59");
            paymentname.add("60");
            paymentname.add("61");
            paymentname.add("62");
            paymentname.add("63");
            paymentname.add("64");
            paymentname.add("65");
            paymentname.add("66");
            paymentname.add("67");
            paymentname.add("68");
            paymentname.add("69");
            paymentname.add("70");
            paymentname.add("71");
            paymentname.add("72");
            paymentname.add("73");
            paymentname.add("74");
            paymentname.add("75");
            paymentname.add("76");
            paymentname.add("77");
            paymentname.add("78");
            paymentname.add("79");
            paymentname.add("80");
            paymentname.add("81");
            paymentname.add("82");
            paymentname.add("83");
            paymentname.add("84");
            paymentname.add("85");
            paymentname.add("86");
            paymentname.add("87");
            paymentname.add("88");
            paymentname.add("89");
            paymentname.add("90");
            paymentname.add("91");
            paymentname.add("92");
            paymentname.add("93");
            paymentname.add("94");
            paymentname.add("95");
            paymentname.add("96");
            paymentname.add("97");
            paymentname.add("98");
            paymentname.add("99");


            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);

            // Same validation chain and order as the leftdigit listener; only the allowed list
            // differs, along with which shortfall message each of the two balance branches shows.
            addbid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }

                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");
                    } else if (get < min) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");

                    } else if (!wallet_amt.equals("") && !wallet_amt.equals(null) && Integer.parseInt(wallet_amt) > 0) {
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("No sufficiet balance in wallet");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(intent);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    } else {
                        final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(intent);
                            }
                        });
                        submit.setEnabled(false);
                    }
                }
            });
        }

        // rightdigit allows the same ten digits as leftdigit; the two differ in what the server
        // receives, since gamename is sent as game_type.
        if (gamename.equals("rightdigit")) {
            paymentname.add("0");
            paymentname.add("1");
            paymentname.add("2");
            paymentname.add("3");
            paymentname.add("4");
            paymentname.add("5");
            paymentname.add("6");
            paymentname.add("7");
            paymentname.add("8");
            paymentname.add("9");
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            addbid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");
                    } else if (get < min) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");

                    } else if (!wallet_amt.equals("") && !wallet_amt.equals(null) && Integer.parseInt(wallet_amt) > 0) {
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("Wallet doesn't have sufficient points");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(intent);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    } else {
                        final Intent intent = new Intent(LeftAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("No sufficiet balance in wallet");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(intent);
                            }
                        });
                        submit.setEnabled(false);
                    }
                }
            });
        }
        // The title shows the stored "gametype" entry, the same text each queued row carries as
        // its game label.
        title.setText(tag);
        Log.e("game id in bid" + gameid, "");
        Log.e("game name in bid" + gamename, "");
    }


    /**
     * True only when the system reports an active network that is connected; it does not show that
     * base_url answers, so a request can still end in onFailure.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Sends one digit and points pair in its own request to submitBid. It disables submit, shows
     * progressBar and stops the inputs from taking focus by touch. A success reply shows the
     * message and new balance, clears and unlocks the inputs and hides progressBar; an error
     * status or unreadable body restores and re-enables only the submit button.
     */
    private void AddBid(final String digit, final String point) {
        submit.setEnabled(false);
        submit.setBackgroundDrawable(getDrawable(R.drawable.inactive_button));
        progressBar.setVisibility(View.VISIBLE);
        etdigit.setFocusableInTouchMode(false);
        etpoint.setFocusableInTouchMode(false);
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("gameid", gameid);
            jsonObject.addProperty("game_type", gamename);
            jsonObject.addProperty("digit", digit);
            jsonObject.addProperty("point", point);

            // APIClient is asked for a client bound to the stored base URL and ApiPlaceHolder
            // supplies the endpoint; enqueue runs the call in the background and Retrofit delivers
            // the callback on the main thread.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).submitBid(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e("onResponse" + response.code(), "");
                    // Replies are acted on only for HTTP 200 with a body, whose JSON must carry
                    // status and message, plus walletbalance when status is "success".
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            {
                                Log.e("onResponse" + response.code(), "");
                                try {
                                    JSONObject json = new JSONObject(response.body().string());
                                    Log.e("onResponse" + response.body().string(), "");
                                    Log.e("onResponse" + response.code(), "");
                                    Log.e("onResponse" + json.getString("status"), "");
                                    Log.e("onResponse" + json.getString("message"), "");
                                    if (json.getString("status").equals("success")) {
                                        Log.e("json res" + json, "");
                                        showSnackBarGreen(json.getString("message"));
                                        wallet.setText(json.getString("walletbalance"));
                                        submit.setEnabled(true);
                                        submit.setBackgroundDrawable(getDrawable(R.drawable.button_shape));
                                        progressBar.setVisibility(View.GONE);
                                        etdigit.setText(null);
                                        etpoint.setText(null);
                                        etdigit.setFocusableInTouchMode(true);
                                        etpoint.setFocusableInTouchMode(true);
                                    } else {
                                        showSnackBarRed(json.getString("message"));
                                        submit.setBackgroundDrawable(getDrawable(R.drawable.button_shape));
                                        submit.setEnabled(true);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    submit.setBackgroundDrawable(getDrawable(R.drawable.button_shape));
                                    submit.setEnabled(true);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    submit.setBackgroundDrawable(getDrawable(R.drawable.button_shape));
                                    submit.setEnabled(true);
                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

    /** Unlocks the submit button and the inputs that AddMultipleBid locked, keeping the queued rows. */
    private void unlockSubmit() {
        submit.setEnabled(true);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);
    }

    /**
     * Sends the queued batch in one request whose body holds the credentials, gameid, game_type
     * and a "bid" array of digit and point objects. While it runs, submit is disabled and
     * animates, and both inputs refuse touch focus. The success, error-status, parse-failure,
     * non-200, failure and offline paths each unlock them.
     */
    private void AddMultipleBid(JsonArray jsonArray) {
        submit.setEnabled(false);
        etdigit.setFocusableInTouchMode(false);
        etpoint.setFocusableInTouchMode(false);
        submit.startAnimation();
        // With no connection the button and the fields are unlocked again and a message is shown.
        if (isNetworkConnected()) {
            // The request body is built fresh on each call, so a retry after a refused batch sends
            // the rows as they stand at that moment.
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("gameid", gameid);
            jsonObject.addProperty("game_type", gamename);
            jsonObject.add("bid", jsonArray);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).submitMultipleBid(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e("onResponse" + response.code(), "");
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // For any 200 reply with a body, loading and the button animation are
                            // ended before parsing, so the button returns to its normal shape
                            // whether or not the JSON then parses.
                            hideLoading();
                            submit.stopAnimation();
                            submit.revertAnimation();
                            submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
                            Log.e("onResponse" + response.code(), "");
                            try {
                                hideLoading();
                                JSONObject json = new JSONObject(response.body().string());
                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");
                                Log.e("onResponse" + json.getString("status"), "");
                                Log.e("onResponse" + json.getString("message"), "");
                                if (json.getString("status").equals("success")) {
                                    Log.e("json res" + json, "");
                                    hideLoading();
                                    // The submit button, list, counter and total are hidden only
                                    // once the bids are placed; an error reply keeps them shown.
                                    submit.setVisibility(View.GONE);
                                    list.setVisibility(View.GONE);
                                    bids.setVisibility(View.GONE);
                                    total.setVisibility(View.GONE);
                                    showSnackBarGreen(json.getString("message"));
                                    wallet.setText(json.getString("walletbalance"));
                                    // wallet_amt takes the reply's balance so the next entry check
                                    // and batch check compare against it, and the same value is
                                    // saved under walletbalance for other screens that read the
                                    // preferences file.
                                    wallet_amt = json.getString("walletbalance");
                                    SharedPreferences sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("walletbalance", json.getString("walletbalance"));
                                    editor.apply();
                                    submit.setEnabled(true);
                                    // Rows and count are reset, but amt is left as it was; the
                                    // next addView sees count 1 and starts amt afresh from that
                                    // entry.
                                    list.removeAllViews();
                                    count = 0;
                                    progressBar.setVisibility(View.GONE);
                                    etdigit.setText(null);
                                    etpoint.setText(null);
                                    etdigit.setFocusableInTouchMode(true);
                                    etpoint.setFocusableInTouchMode(true);
                                } else {
                                    // A refused batch keeps its rows, count and total on screen,
                                    // so the user can remove rows or add points and submit again.
                                    showSnackBarRed(json.getString("message"));
                                    unlockSubmit();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                unlockSubmit();
                            } catch (IOException e) {
                                e.printStackTrace();
                                unlockSubmit();
                            }
                        }
                    } else {
                        // A non-200 reply reverts the button animation and unlocks the inputs
                        // without touching the queued rows.
                        submit.revertAnimation();
                        unlockSubmit();
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                    submit.revertAnimation();
                    unlockSubmit();
                    showSnackBarRed("No Internet!!");

                }
            });
        } else {
            submit.revertAnimation();
            unlockSubmit();
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Back goes through refreshActivity, which opens GaliDesawarGame and finishes this screen,
     * before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        refreshActivity();
        super.onBackPressed();
    }

    public void refreshActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing GaliDesawarGame in the
        // task instead of adding another copy on top.
        Intent i = new Intent(this, GaliDesawarGame.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Refreshes the stored account flags and limits from the server. Offline it only shows a
     * message; a non-200 reply is not acted on; a non-success status clears the stored login and
     * opens the login screen.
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
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // hideLoading runs only for a 200 reply with a body, or in the failure
                    // callback below.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                // On success, data must contain an "appsetting" object plus one or
                                // more other keys, each naming a user object that has a same-named
                                // entry inside appsetting.
                                if (json.getString("status").equals("success")) {
                                    JSONObject dataJson = new JSONObject(json.get("data").toString());
                                    Iterator<String> keys = dataJson.keys();

                                    // "appsetting" itself is skipped. If data has several other
                                    // keys, each pass writes the same preference names and the
                                    // last pass processed leaves its values.
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        if (key.equals("appsetting")) continue;
                                        JSONObject userJson = new JSONObject(dataJson.get(key).toString());
                                        // For a key k, user flags come from data[k] and limits
                                        // from data.appsetting[k]; a missing entry or field throws
                                        // JSONException and falls to the generic catch below.
                                        JSONObject appSettingJson = new JSONObject(dataJson.get("appsetting").toString());
                                        JSONObject settingJson = new JSONObject(appSettingJson.get(key).toString());
                                        Log.e("json verfification" + dataJson, "");
                                        // The user's flags and balance are written together with
                                        // the deposit, withdrawal, transfer and bid limits and the
                                        // withdraw times in one apply, which other screens read
                                        // later.
                                        SharedPreferences sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("user_demo", userJson.getString("user_demo"));
                                        editor.putString("screenshot_enable", userJson.getString("screenshot_enable"));
                                        editor.putString("betting_allow", userJson.getString("betting_allow"));
                                        editor.putString("auto_deposit", userJson.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission", userJson.getString("transferpoint_permission"));
                                        editor.putString("walletbalance", userJson.getString("walletbalance"));
                                        editor.putString("min_deposit", settingJson.getString("min_deposit"));
                                        editor.putString("max_deposit", settingJson.getString("max_deposit"));
                                        editor.putString("min_withdrawal", settingJson.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal", settingJson.getString("max_withdrawal"));
                                        editor.putString("min_transfer", settingJson.getString("min_transfer"));
                                        editor.putString("max_transfer", settingJson.getString("max_transfer"));
                                        editor.putString("min_bid", settingJson.getString("min_bid"));
                                        editor.putString("max_bid", settingJson.getString("max_bid"));
                                        editor.putString("withdraw_opentime", settingJson.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime", settingJson.getString("withdraw_closetime"));
                                        editor.apply();

                                    }
                                } else {
                                    // A non-success status removes the stored credentials, balance
                                    // and payment details and opens LoginScreen; this activity is
                                    // not finished, so it stays beneath the login screen.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                    SharedPreferences sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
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
                                    Intent intent = new Intent(LeftAddBid.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                // Any exception while parsing dismisses loading and shows a
                                // generic message; entries already written by an earlier loop pass
                                // stay stored.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only dismisses loading; stored settings keep their
                    // previous values.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            // Without a connection nothing is refreshed and the stored values stay as they are.
            showSnackBarRed("No Intenet!!");

        }

    }


    /**
     * Turns the current inputs into a queued row. It inflates the row layout, copies the game
     * label, digit and points into it, increments count, updates amt and the counters, clears the
     * inputs and wires the row's cross button. Example: adding 50 then 30 shows "2 Bids" and "80
     * Points use".
     */
    private void addView() {

        pointerror.setVisibility(View.GONE);
        digiterror.setVisibility(View.GONE);
        // Inflating with no parent means the layout's own layout_ attributes are not applied, and
        // list.addView gives the row default layout parameters.
        final View view =
                getLayoutInflater().inflate(R.layout.add_cam1, null, false);
        TextView type = view.findViewById(R.id.game_type);
        type.setText(tag);

        // count is raised before amt is updated, so the first row of a batch sees count 1.
        count++;
        submit.setEnabled(true);
        submit.revertAnimation();
        submit.setVisibility(View.VISIBLE);
        submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
        bids.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        bids.setText(count + " Bids");
        final TextView digit = view.findViewById(R.id.digit);
        digit.setText(etdigit.getText().toString());
        final TextView point = view.findViewById(R.id.points);
        point.setText(etpoint.getText().toString());
        final ImageView cross = view.findViewById(R.id.cross2);
        cross.setVisibility(View.VISIBLE);
        LinearLayoutCompat linearLayoutCompat = view.findViewById(R.id.main_layout);
        linearLayoutCompat.setVisibility(View.VISIBLE);
        // With count 1 the total restarts from this entry, which discards any amt left over from
        // an earlier batch.
        if (count == 1) {
            amt = etpoint.getText().toString();
        } else if (count > 1) {
            // The row's point text equals the entry just typed, so a second entry of 30 after 50
            // makes amt "80".
            amt = String.valueOf(Integer.parseInt(amt) + Integer.parseInt(point.getText().toString()));
        }
        total.setVisibility(View.VISIBLE);
        total.setText(amt + " Points use");
        etdigit.setText(null);
        etpoint.setText(null);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);

        // Each row's cross listener captures its own view and point text, so it removes exactly
        // that row and subtracts only that row's points.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
                addpoint.setVisibility(View.GONE);
                count--;
                bids.setText(count + " Bids");
                // Example: with rows of 50 and 30 queued, removing the 50 row leaves count 1 and
                // amt "30", shown as "30 Points use".
                amt = String.valueOf(Integer.parseInt(amt) - Integer.parseInt(point.getText().toString()));
                total.setVisibility(View.VISIBLE);
                total.setText(amt + " Points use");

                // Removing the last row hides the counter, total and submit button, so an empty
                // batch cannot be sent from here.
                if (count == 0) {
                    bids.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    total.setVisibility(View.GONE);
                    removeView(view);
                }
            }
        });
        // Rows are appended at the end of list, so the batch is sent in entry order.
        list.addView(view);
    }

    /**
     * Detaching a row from list is enough to drop it from the next batch, because submit rebuilds
     * the bid array from list's children.
     */
    private void removeView(View view) {
        list.removeView(view);
    }

}
