/*
 * Lets a user queue star line bids, each a digit or pana with a point amount, and send them to the
 * server in one request. onCreate reads the session, the bid limits and the wallet balance from
 * the "gameapp" preferences, starts checkUserAccount to refresh those values, and, based on the
 * stored tag, fills the allowed-entry list and installs an add handler. That handler checks the
 * points against the limits and the balance and checks the entry against the list before addView
 * appends a row. addView and each row's cross button keep the shared count and amt fields in step
 * with the rows inside list. Submit turns those rows into a JSON array for AddMultipleBid, which
 * on success clears the queue and stores the balance the server returns.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Activity whose listeners share state through instance fields. The rows in list, the count and
 * the amt total describe the same queue and must be changed together. wallet_amt is the balance
 * used by every wallet check on this screen.
 */
public class StarLineAddBid extends BaseActivity {
    AppCompatButton add;
    CircularProgressButton submit;
    /**
     * digiterror and pointerror show validation messages. bids and total show the queued count and
     * point sum. wallet shows the balance, and addpoint is a link that is made visible only when
     * the balance is too low.
     */
    TextView digiterror, pointerror, bids, total, wallet, tvdigit,addpoint;
    AutoCompleteTextView etdigit;
    EditText etpoint;
    /**
     * Most of these strings are read from preferences in onCreate. wallet_amt, minbid and maxbid
     * are parsed with Integer.parseInt when a bid is added. amt holds the running point total of
     * the queued rows as a decimal string; addView and the cross handlers write it, and the submit
     * handler reads it.
     */
    String apikey, userid, appkey, base_url, gameid,withclose,witjhopen,formattedDate,maxwith,mindep,maxdep,minwith,mintrans,maxtrans,username,
            open_result_status,close_result_status,mid,gamename,tag,amt,auto_deposit,transfer_permission,screenshot,minbid,maxbid,wallet_amt,user_demo,betting_allow,selectedRbText,market;
    /**
     * count is the number of rows currently in list. min, max and get hold the limits and the
     * entered points as last parsed by an add handler, and they keep those values between clicks.
     */
    int count = 0, min, max, get;
    SharedPreferences sharedPreferences;
    /**
     * list holds one inflated row per queued bid. The submit handler reads the digit and points
     * back out of these rows, so the rows are the only record of the queued bids.
     */
    LinearLayout back, list;
    Toolbar toolbar;
    TextView title, currentDate;
    ImageView notification;
    ProgressBar progressBar;
    ArrayList<String> paymentnameclose = new ArrayList<>();
    /**
     * paymentname holds the entries allowed for the current tag. It feeds the suggestion adapter,
     * and the add handlers also use it for an exact-match membership check.
     */
    ArrayList<String> paymentname = new ArrayList<>();
    private static final String PREFERENCES = "0";
    RadioGroup rg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_add_bid);
        // The layout supplies its own toolbar, title and back arrow, so the support action bar is
        // hidden.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        digiterror = findViewById(R.id.digit_error);
        pointerror = findViewById(R.id.point_error);
        total = findViewById(R.id.total);
        add = findViewById(R.id.add_bid);
        bids = findViewById(R.id.no_of_bids);
        list = findViewById(R.id.list);
        addpoint = findViewById(R.id.text2);
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        currentDate = findViewById(R.id.current_date);
        progressBar = findViewById(R.id.progress_bar);
        // MULTIPLY tints the indeterminate spinner drawable with the given colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#E33D26"), PorterDuff.Mode.MULTIPLY);
        // Every value below is read once, synchronously, at this point. checkUserAccount writes
        // refreshed values later from its callback, so those updates only reach the fields of a
        // later launch of this screen.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        gameid = sharedPreferences.getString("gameidstarline", "");
        Log.e("game id" + gameid, "");
        tag = sharedPreferences.getString("tagstar", "");
        gamename = sharedPreferences.getString("gametypestar", "");
        Log.e("sharetag" + tag, "");
        // The request is queued here, and its callback runs on the main thread only after onCreate
        // returns. The preference reads that follow therefore still see the values stored before
        // this call.
        checkUserAccount();
        screenshot = sharedPreferences.getString("screenshot", null);
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        // wallet_amt is the balance compared against the entered points on add and against amt on
        // submit. It is replaced by the server's value after a successful submit.
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        // min_bid and max_bid are kept as strings and parsed only inside the add handlers, so they
        // must hold decimal integers by the time a point value is entered.
        minbid = sharedPreferences.getString("min_bid", "");
        maxbid = sharedPreferences.getString("max_bid", "");
        Log.e("game id in bid" + gameid, "");
        Log.e("game tag" + tag, "");
        toolbar = findViewById(R.id.tool);
        // The header shows the first three letters of the weekday name, then the date in
        // dd-MMM-yyyy. Both formats use the device's default locale, and substring(0, 3) assumes
        // the weekday name has at least three characters.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);
        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
        String daysName = outFormat.format(c);
        currentDate.setText(daysName.substring(0, 3) + " " + formattedDate);
        title = findViewById(R.id.title);
        wallet = findViewById(R.id.tvwallet);
        wallet.setText(wallet_amt);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        tvdigit = findViewById(R.id.tv_digit);

        etdigit = findViewById(R.id.et_digit);

        etpoint = findViewById(R.id.et_point);
        submit = findViewById(R.id.bid_submit);
        // The four tag checks are independent. Only a matching tag fills paymentname and sets a
        // click listener on add, so a tag that matches none of them leaves add without a listener
        // and the suggestions empty.
        if (tag.equals("singledigit")) {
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
            // The adapter lists the allowed entries as suggestions. setThreshold(1) makes them
            // appear after the first typed character.
            ArrayAdapter adapter = new ArrayAdapter(StarLineAddBid.this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // Checks run in this order: points empty, points below min, points above max, entry
            // empty, balance empty or at most zero, balance below this bid's points, and finally
            // entry not in paymentname. For example, with min 10, max 1000 and a wallet of 500,
            // entering 600 passes the range checks but fails the balance check, so a red snack bar
            // and the add-point link appear.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Limits and points are parsed only when the points field has text. With an
                    // empty field, the else-if chain stops at "Enter points" and never uses get.
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");

                    } else if (get <min){
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point"+ min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || (Integer.parseInt(wallet_amt) <= 0)) {
                        final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("No sufficiet balance in wallet");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                        submit.setEnabled(false);
                    } else {
                        // This compares the balance only with the points of the bid being added,
                        // not with the points already queued. The queued total is checked against
                        // the balance again when submit is pressed.
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            // The check is an exact string match against the list, so an entry
                            // such as "05" is rejected even though it parses to an allowed digit.
                            if (paymentname.contains(etdigit.getText().toString())) {
                                // addView reads etdigit and etpoint, so it must run before
                                // anything clears them; it clears them itself once the row is
                                // built.
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            }
                            else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("Wallet doesn't have sufficient points");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(intent1);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    }
                }
            });
        }
        // For this tag, the 120 three-digit strings below are the only accepted entries. The
        // prompt and label change to ask for a pana.
        if (tag.equals("singlepana")) {
            etdigit.setHint("Enter Pana");
            tvdigit.setText("Enter Pana");
            paymentname.add("120");
            paymentname.add("123");
            paymentname.add("124");
            paymentname.add("125");
            paymentname.add("126");
            paymentname.add("127");
            paymentname.add("128");
            paymentname.add("129");
            paymentname.add("130");
            paymentname.add("134");
            paymentname.add("135");
            paymentname.add("136");
            paymentname.add("137");
            paymentname.add("138");
            paymentname.add("139");
            paymentname.add("140");
            paymentname.add("145");
            paymentname.add("146");
            paymentname.add("147");
            paymentname.add("148");
            paymentname.add("149");
            paymentname.add("150");
            paymentname.add("156");
            paymentname.add("157");
            paymentname.add("158");
            paymentname.add("159");
            paymentname.add("160");
            paymentname.add("167");
            paymentname.add("168");
            paymentname.add("169");
            paymentname.add("170");
            paymentname.add("178");
            paymentname.add("179");
            paymentname.add("180");
            paymentname.add("189");
            paymentname.add("190");
            paymentname.add("230");
            paymentname.add("234");
            paymentname.add("235");
            paymentname.add("236");
            paymentname.add("237");
            paymentname.add("238");
            paymentname.add("239");
            paymentname.add("240");
            paymentname.add("245");
            paymentname.add("246");
            paymentname.add("247");
            paymentname.add("248");
            paymentname.add("249");
            paymentname.add("250");
            paymentname.add("256");
            paymentname.add("257");
            paymentname.add("258");
            paymentname.add("259");
            paymentname.add("260");
            paymentname.add("267");
            paymentname.add("268");
            paymentname.add("269");
            paymentname.add("270");
            paymentname.add("278");
            paymentname.add("279");
            paymentname.add("280");
            paymentname.add("289");
            paymentname.add("290");
            paymentname.add("340");
            paymentname.add("345");
            paymentname.add("346");
            paymentname.add("347");
            paymentname.add("348");
            paymentname.add("349");
            paymentname.add("350");
            paymentname.add("356");
            paymentname.add("357");
            paymentname.add("358");
            paymentname.add("359");
            paymentname.add("360");
            paymentname.add("367");
            paymentname.add("368");
            paymentname.add("369");
            paymentname.add("370");
            paymentname.add("378");
            paymentname.add("379");
            paymentname.add("380");
            paymentname.add("389");
            paymentname.add("390");
            paymentname.add("450");
            paymentname.add("456");
            paymentname.add("457");
            paymentname.add("458");
            paymentname.add("459");
            paymentname.add("460");
            paymentname.add("467");
            paymentname.add("468");
            paymentname.add("469");
            paymentname.add("470");
            paymentname.add("478");
            paymentname.add("479");
            paymentname.add("480");
            paymentname.add("489");
            paymentname.add("490");
            paymentname.add("560");
            paymentname.add("567");
            paymentname.add("568");
            paymentname.add("569");
            paymentname.add("570");
            paymentname.add("578");
            paymentname.add("579");
            paymentname.add("580");
            paymentname.add("589");
            paymentname.add("590");
            paymentname.add("670");
            paymentname.add("678");
            paymentname.add("679");
            paymentname.add("680");
            paymentname.add("689");
            paymentname.add("690");
            paymentname.add("780");
            paymentname.add("789");
            paymentname.add("790");
            paymentname.add("890");
           ArrayAdapter adapter = new ArrayAdapter(StarLineAddBid.this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // Same checks and branches as the single-digit handler, checked against this tag's
            // list. Only the message texts for the empty entry and the two balance failures
            // differ.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");

                    } else if (get <min){
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point"+ min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter Paana");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || (Integer.parseInt(wallet_amt) <= 0)) {
                        final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                        submit.setEnabled(false);
                    } else {
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            }
                            else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("No sufficiet balance in wallet");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(intent1);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    }
                }
            });
        }
        // For this tag, the ten three-digit strings below are the accepted entries, checked by
        // exact match.
        if (tag.equals("triplepana")) {
            etdigit.setHint("Enter Pana");
            tvdigit.setText("Enter Pana");
            paymentname.add("000");
            paymentname.add("111");
            paymentname.add("222");
            paymentname.add("333");
            paymentname.add("444");
            paymentname.add("555");
            paymentname.add("666");
            paymentname.add("777");
            paymentname.add("888");
            paymentname.add("999");
            ArrayAdapter adapter = new ArrayAdapter(StarLineAddBid.this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // Same validation chain as the other tags. A queued row is added only when the entry
            // is one of the ten strings above.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");

                    } else if (get <min){
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point"+ min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter Paana");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || (Integer.parseInt(wallet_amt) <= 0)) {
                        final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("No sufficiet balance in wallet");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                        submit.setEnabled(false);
                    } else {
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            }
                            else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("Wallet doesn't have sufficient points");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(intent1);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    }
                }
            });
        }
        // For this tag, the list below supplies both the suggestions and the membership set used
        // by this tag's add handler.
        if (tag.equals("doublepana")) {
            etdigit.setHint("Enter Pana");
            tvdigit.setText("Enter Pana");
            paymentname.add("100");
            paymentname.add("110");
            paymentname.add("112");
            paymentname.add("113");
            paymentname.add("114");
            paymentname.add("115");
            paymentname.add("116");
            paymentname.add("117");
            paymentname.add("118");
            paymentname.add("119");
            paymentname.add("122");
            paymentname.add("133");
            paymentname.add("144");
            paymentname.add("155");
            paymentname.add("166");
            paymentname.add("177");
            paymentname.add("188");
            paymentname.add("199");
            paymentname.add("200");
            paymentname.add("220");
            paymentname.add("223");
            paymentname.add("224");
            paymentname.add("225");
            paymentname.add("226");
            paymentname.add("227");
            paymentname.add("228");
            paymentname.add("229");
            paymentname.add("233");
            paymentname.add("244");
            paymentname.add("255");
            paymentname.add("266");
            paymentname.add("277");
            paymentname.add("288");
            paymentname.add("299");
            paymentname.add("300");
            paymentname.add("330");
            paymentname.add("334");
            paymentname.add("335");
            paymentname.add("336");
            paymentname.add("337");
            paymentname.add("338");
            paymentname.add("339");
            paymentname.add("344");
            paymentname.add("355");
            paymentname.add("366");
            paymentname.add("377");
            paymentname.add("388");
            paymentname.add("399");
            paymentname.add("400");
            paymentname.add("440");
            paymentname.add("445");
            paymentname.add("446");
            paymentname.add("447");
            paymentname.add("448");
            paymentname.add("449");
            paymentname.add("449");
            paymentname.add("455");
            paymentname.add("466");
            paymentname.add("477");
            paymentname.add("488");
            paymentname.add("499");
            paymentname.add("500");
            paymentname.add("550");
            paymentname.add("556");
            paymentname.add("557");
            paymentname.add("558");
            paymentname.add("559");
            paymentname.add("566");
            paymentname.add("577");
            paymentname.add("588");
            paymentname.add("599");
            paymentname.add("600");
            paymentname.add("660");
            paymentname.add("667");
            paymentname.add("668");
            paymentname.add("669");
            paymentname.add("677");
            paymentname.add("688");
            paymentname.add("699");
            paymentname.add("700");
            paymentname.add("770");
            paymentname.add("778");
            paymentname.add("779");
            paymentname.add("788");
            paymentname.add("799");
            paymentname.add("800");
            paymentname.add("880");
            paymentname.add("889");
            paymentname.add("899");
            paymentname.add("900");
            paymentname.add("990");
            ArrayAdapter adapter = new ArrayAdapter(StarLineAddBid.this, android.R.layout.simple_list_item_1, paymentname);
            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);

            // Same validation chain as the other tags, using this tag's list for the final
            // membership check.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");

                    } else if (get <min){
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point"+ min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter Paana");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || (Integer.parseInt(wallet_amt) <= 0)) {
                        final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                        submit.setEnabled(false);
                    } else {
                        if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                            submit.setEnabled(true);
                            if (paymentname.contains(etdigit.getText().toString())) {
                                addView();
                                submit.setVisibility(View.VISIBLE);
                            }
                            else {
                                digiterror.setVisibility(View.VISIBLE);
                                digiterror.setText("Please enter valid digit");
                            }
                        } else {
                            final Intent intent1 = new Intent(StarLineAddBid.this, AddPoint.class);
                            addpoint.setVisibility(View.VISIBLE);
                            showSnackBarRed("No sufficiet balance in wallet");
                            addpoint.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(intent1);
                                }
                            });
                            submit.setEnabled(false);
                        }
                    }
                }
            });
        }
        // Builds the bid array from the rows currently in list, so removed rows are left out. It
        // then sends the array only if the balance covers the queued total in amt.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < list.getChildCount(); i++) {
                    JsonObject jsonObject = new JsonObject();
                    // Only direct children of list that are LinearLayoutCompat become bid objects.
                    // Inside each one, the TextViews with ids points and digit supply the two
                    // values.
                    if (list.getChildAt(i) instanceof LinearLayoutCompat) {
                        LinearLayoutCompat ll = (LinearLayoutCompat) list.getChildAt(i);
                        String point = "", digit = "";
                        for (int j = 0; j < ll.getChildCount(); j++) {
                            if (ll.getChildAt(j) instanceof TextView) {
                                TextView tvpoint = (TextView) ll.getChildAt(j);
                                TextView tvdigit = (TextView) ll.getChildAt(j);
                                if (tvpoint.getId() == R.id.points) {
                                    point = tvpoint.getText().toString();

                                } else if (tvdigit.getId() == R.id.digit) {
                                    digit = tvdigit.getText().toString();
                                }
                                // Both properties are rewritten after every TextView child, so the
                                // object ends up holding the last digit and point texts found in
                                // that row.
                                jsonObject.addProperty("digit", digit);
                                jsonObject.addProperty("point", point);
                            }
                        }
                        // One object is added per qualifying row, even if no matching TextView set
                        // its values, in which case both properties are empty strings.
                        jsonArray.add(jsonObject);
                    }
                }
                // amt is the sum of the queued points. For example, with a balance of 500 and rows
                // of 200 and 400, amt is 600, so the snack bar is shown and no request is made.
                if (Integer.parseInt(wallet_amt) >= Integer.parseInt(amt)) {
                    AddMultipleBid(jsonArray);
                } else {
                    showSnackBarRed("Wallet doesn't have sufficient points");
                }
            }
        });
        title.setText(gamename);
    }
    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /** Unlocks the submit button and the inputs that AddMultipleBid locked, keeping the queued rows. */
    private void unlockSubmit() {
        submit.setEnabled(true);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);
    }

    /**
     * Locks the button and both inputs and starts the button's progress animation before any
     * network work, so a second tap cannot queue a duplicate request while one is pending.
     */
    private void AddMultipleBid(JsonArray jsonArray) {
        submit.setEnabled(false);
        etdigit.setFocusableInTouchMode(false);
        etpoint.setFocusableInTouchMode(false);
        submit.startAnimation();
        // Offline, the button and the inputs are unlocked again and "No Internet!!" is shown.
        if (isNetworkConnected()) {
            // The request body carries the stored credentials, mid, the star line game id, the tag
            // as game_type, and the queued rows under "bid".
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("gameid", gameid);
            jsonObject.addProperty("game_type", tag);
            jsonObject.add("bid", jsonArray);
            // APIClient is given the stored base URL. enqueue runs the call off the main thread
            // and delivers both callbacks on the main thread, which is why they can touch views
            // directly.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).submitStarlineMultipleBid(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e("onResponse" + response.code(), "");
                    // Only HTTP 200 with a body is parsed. Other codes and onFailure unlock
                    // submit and the inputs with a message, keeping the listed rows.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            submit.stopAnimation();
                            submit.revertAnimation();
                            // revertAnimation returns the progress button to its normal shape, and
                            // the background drawable is then set again.
                            submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
                            Log.e("onResponse" + response.code(), "");
                            try {
                                hideLoading();
                                // The body stream is read here into a JSONObject; status and
                                // message must both be present or a JSONException is thrown and
                                // handled below.
                                final JSONObject json = new JSONObject(response.body().string());
                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");
                                Log.e("onResponse" + json.getString("status"), "");
                                Log.e("onResponse" + json.getString("message"), "");
                                // Only the exact status "success" counts as placed. Any other
                                // status shows the server's message and unlocks the inputs while
                                // keeping the queued rows.
                                if (json.getString("status").equals("success")) {
                                    Log.e("json res" + json, "");
                                    showSnackBarGreen(json.getString("message"));
                                    hideLoading();
                                    // The list and counters are hidden only once the bids are
                                    // placed; a "failure" status keeps them shown.
                                    submit.setVisibility(View.GONE);
                                    list.setVisibility(View.GONE);
                                    bids.setVisibility(View.GONE);
                                    total.setVisibility(View.GONE);
                                    // The new balance is shown, kept and stored, so later wallet
                                    // checks on this screen and other screens use the post-bid
                                    // value.
                                    wallet.setText(json.getString("walletbalance"));
                                    wallet_amt = json.getString("walletbalance");
                                    SharedPreferences sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("walletbalance", json.getString("walletbalance"));
                                    editor.apply();
                                    submit.setEnabled(true);
                                    // Emptying list and resetting count means the next addView
                                    // takes its count == 1 branch, so amt starts again from that
                                    // row's points instead of adding to the old total.
                                    list.removeAllViews();
                                    count = 0;
                                    progressBar.setVisibility(View.GONE);
                                    // Clearing both fields and restoring touch focus returns the
                                    // form to its starting state for a new set of bids.
                                    etdigit.setText(null);
                                    etpoint.setText(null);
                                    etdigit.setFocusableInTouchMode(true);
                                    etpoint.setFocusableInTouchMode(true);
                                } else {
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
                        // Any HTTP code other than 200 reverts the button and unlocks the inputs
                        // with a generic message; the rows stay queued.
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
     * Sends the stored credentials to check the account. On "success", it copies the per-user
     * flags and the app setting limits into preferences. On any other status, it removes the
     * session and profile keys and opens LoginScreen.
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
                    // Responses other than 200, and 200 with no body, leave preferences untouched
                    // and show nothing.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    // data is parsed as an object whose keys are the entry named
                                    // appsetting plus one or more user keys.
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator<String> x = json1.keys();
                                    // Each user key under "data" is read as an object, and
                                    // "appsetting" is read under the same key.
                                    while (x.hasNext()) {
                                        String key = x.next();
                                        // appsetting is not a user entry, so it is skipped here
                                        // and only read as the source of the settings for each
                                        // user key.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        // The settings object for a user is found under the same
                                        // key inside appsetting. If that key is missing, get
                                        // throws and the catch shows "Something went wrong".
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());
                                        Log.e("json verfification" + json1, "");
                                        // Each user key writes the same preference names, so with
                                        // several user keys the last one processed wins. apply
                                        // writes asynchronously.
                                        SharedPreferences sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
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
                                    // A non-success status is treated as an invalid session: the
                                    // message is shown, the credentials, balance and profile keys
                                    // are removed, and LoginScreen is started. This screen is not
                                    // finished here.
                                    showSnackBarRed(json.getString("message"));
                                    hideLoading();
                                    SharedPreferences sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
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
                                    Intent intent = new Intent(StarLineAddBid.this, LoginScreen.class);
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
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            // Offline, no request is made and the preferences keep their stored values.
            showSnackBarRed("No Internet!!");
        }
    }
    @Override
    public void onBackPressed() {
        refreshActivity();
        super.onBackPressed();
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing StarLine instance to the front and removes the
     * activities above it in the task, including this one, and finish() covers the case where none
     * exists.
     */
    public void refreshActivity() {
        Intent i = new Intent(this, StarLine.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    /**
     * Appends one bid row built from the current input fields, updates count, the bids label and
     * the amt total, clears the inputs, and wires the row's cross button to undo exactly what was
     * added here.
     */
    private void addView() {
        pointerror.setVisibility(View.GONE);
        digiterror.setVisibility(View.GONE);
        // Adding a row re-enables submit and resets its animation and background, so a button left
        // in a reverted or disabled state is usable again.
        submit.setEnabled(true);
        submit.revertAnimation();
        submit.setVisibility(View.VISIBLE);
        submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
        // The row is inflated with no parent and attached later by list.addView. With a null root,
        // the row's own layout_ attributes from the XML are not applied.
        final View aa = this.getLayoutInflater().inflate(R.layout.add_cam1, null, false);

        TextView type = aa.findViewById(R.id.game_type);
        type.setText(gamename);

        // count is incremented before the label is set. For example, a second row gives "2 Bids".
        count += 1;
        bids.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        bids.setText(count + " Bids");

        final TextView digit = aa.findViewById(R.id.digit);
        digit.setText(etdigit.getText().toString());

        final TextView point = aa.findViewById(R.id.points);
        point.setText(etpoint.getText().toString());

        ImageView cross = aa.findViewById(R.id.cross2);
        cross.setVisibility(View.VISIBLE);

        LinearLayoutCompat linearLayoutCompat = aa.findViewById(R.id.main_layout);
        linearLayoutCompat.setVisibility(View.VISIBLE);

        // amt is set on the first row and accumulated after that. For example, adding 50 then 30
        // gives amt "50" and then "80", shown as "80 Points use".
        if (count == 1) {
            amt = etpoint.getText().toString();
        } else if (count > 1) {

            // The row's points TextView was just filled from etpoint, so this adds the same value
            // that was entered, before the inputs are cleared below.
            amt = String.valueOf(Integer.parseInt(amt) + Integer.parseInt(point.getText().toString()));
        }
        total.setVisibility(View.VISIBLE);
        total.setText(amt + " Points use");
        // Clearing the fields must come after the digit, the points and amt have been read from
        // them, or the row and the total would receive empty text.
        etdigit.setText(null);
        etpoint.setText(null);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);
        // Removing a row subtracts its own points. For example, with amt 80, removing the 30 row
        // leaves 50, and when count reaches zero the counters and submit are hidden.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView(aa);
                // Removing any row hides the add-point link, which was shown by an earlier failed
                // balance check.
                addpoint.setVisibility(View.GONE);
                count -= 1;
                bids.setText(count + " Bids");
                // point is the final TextView captured for this row, so the subtraction always
                // uses this row's amount even after other rows have been added or removed.
                amt = String.valueOf(Integer.parseInt(amt) - Integer.parseInt(point.getText().toString()));
                total.setVisibility(View.VISIBLE);
                total.setText(amt + " Points use");
                if (count == 0) {
                    bids.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    total.setVisibility(View.GONE);
                    removeView(aa);
                }

            }
        });
        // Rows are appended at the end, so the submit handler sends the bids in the order they
        // were added.
        list.addView(aa);

    }
    /**
     * Removes a row view from list. The counters and amt are adjusted by the caller, not here.
     */
    private void removeView(View view) {

        list.removeView(view);
    }

}
