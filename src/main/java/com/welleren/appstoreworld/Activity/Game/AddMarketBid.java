/*
 * Lets a player queue bids for one market and one game type, then sends them together in a single
 * request. onCreate copies the market, user, bid limits and wallet balance from the "gameapp"
 * preferences. It then uses the stored "tag" value to fill the list of accepted entries, show the
 * matching inputs and install the add handler for that game. Each add that passes validation goes
 * through addView, which appends a row to the list layout and keeps the shared count and amt
 * totals in step. The submit handler reads the rows back from the screen into a JSON array and, if
 * the wallet covers amt, passes it to AddMultipleBid, whose success response clears the rows and
 * stores the returned balance. checkUserAccount runs alongside and rewrites account flags and
 * limits in the same preferences.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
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
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.welleren.appstoreworld.Activity.Wallet.AddPoint;
import com.welleren.appstoreworld.Adapter.DigitAdapter;
import com.welleren.appstoreworld.Model.DigitModel;
import com.welleren.appstoreworld.Model.ItemsModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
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

public class AddMarketBid extends BaseActivity {
    private Toolbar toolbar;
    private TextView title;
    private LinearLayout back;
    /**
     * These strings are copied from the "gameapp" preferences in onCreate. tag picks which game
     * setup block runs, timeofopen decides which session can still be chosen, and
     * open_result_status and close_result_status are only consulted by the halfsangam setup.
     * gamename fills the title and the game label of every queued row.
     */
    String gamename, gameid, tag, opentime, closetime, formattedDate, open_result_status, close_result_status, timeofopen;
    /**
     * wallet_amt, minbid and maxbid stay as strings and are turned into numbers with
     * Integer.parseInt at each comparison. A blank or non-numeric min_bid or max_bid therefore
     * throws NumberFormatException on the first add that has points entered. amt is the running
     * point total of the queued rows, also a string, kept by addView and by each row's remove
     * handler and compared with the wallet at submit.
     */
    String market, appkey, userid, apikey, base_url, wallet_amt, minbid, maxbid, withclose, witjhopen, maxdep, mindep, minwith, maxwith, mintrans, maxtrans, amt;
    EditText etpoint;
    /**
     * min and max are the bid limits and get is the entered points. All three are refreshed only
     * when the points field is non-empty, and the empty check is the first branch of each
     * validation chain, so values left over from an earlier add are never compared.
     */
    int min, max, get;
    ProgressBar progressBar;
    CircularProgressButton submit;
    SharedPreferences sharedPreferences;
    LinearLayout list, oepnPana, closePana, session, digit;
    private TextView digitTitle;
    /**
     * sessionstatus starts as "open" and is switched by the clock check in onCreate or by the
     * radio listeners; game types without a session choice keep "open", and addView writes it into
     * each row. openpana and closepana are written only by the halfsangam handlers and read only
     * by the submit branch for digit games, so for those games they stay empty. available is the
     * halfsangam pass marker described in that handler.
     */
    String sessionstatus = "open", username, mid, screenshot, betting_allow, auto_deposit, transfer_permission, user_demo, closepana = "", openpana = "", available = "";
    TextView currentDate,digiterror,pointerror,openpanaerror,closepanaerror;
    RadioButton open, close;
    AppCompatButton add;
    RadioGroup rg;
    RadioGroup radioGroup;
    int selectedValueId=0;
    String selectedRbText;
    private Handler handler;
    TextView bids, addpoint;
    AutoCompleteTextView etdigit, etOpenPana, etClosePana;
    TextView total;
    private TextView tvwallet;
    private EditText chooseDate;
    DigitAdapter digitAdapter;
    ArrayList<DigitModel> arrayList;
    RecyclerView recyclerView;
    String view="0";
    /**
     * Each keeps the last entry typed under its session, written at the start of the add handlers
     * before any validation.
     */
    String opendigit="", closedigit="";
    private static final long AUTO_COMPLETE_DELAY = 300;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final String PREFERENCES = "0";
    /**
     * paymentname holds the accepted entries for the current tag and serves as both the suggestion
     * source and the exact-match test an entry must pass before addView runs. payment is filled
     * only by the halfsangam setup, with the single digits its digit field accepts.
     */
    ArrayList<String> paymentnameclose = new ArrayList<>();
    ArrayList<String> paymentname = new ArrayList<>();
    ArrayList<String> payment = new ArrayList<>();
    String selectedItem;
    ArrayList<ItemsModel> items = new ArrayList<>();
    ImageView notification;
    /**
     * Number of queued rows. addView increments it, a row's remove button decrements it, and a
     * successful submit resets it to 0. When addView sees it reach 1 it restarts amt from the new
     * row, so the total never carries over from rows that were removed or already sent.
     */
    int count =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's own toolbar, back arrow and title are used, so the theme's action bar is
        // hidden when one exists.
        setContentView(R.layout.activity_market_bid);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }

        digiterror = findViewById(R.id.digit_error);
        openpanaerror = findViewById(R.id.open_pana_error);
        closepanaerror = findViewById(R.id.close_pana_error);
        pointerror = findViewById(R.id.point_error);
        bids=findViewById(R.id.no_of_bids);
        list = findViewById(R.id.list);
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        addpoint = findViewById(R.id.text2);
        add = findViewById(R.id.add);
        total = findViewById(R.id.total);
        String maintitle = getIntent().getStringExtra("title");
        Log.e("tool" + maintitle, "");
        arrayList = new ArrayList<>();
        digitAdapter = new DigitAdapter(arrayList);
        rg = findViewById(R.id.radioGroup);
        digitTitle = findViewById(R.id.tv_digit);
        etOpenPana = findViewById(R.id.et_open_pana);
        etClosePana = findViewById(R.id.et_close_pana);
        session = findViewById(R.id.layout_session);
        oepnPana = findViewById(R.id.layout_open_pana);
        closePana = findViewById(R.id.layout_close_pana);
        digit = findViewById(R.id.layout_digit);
        open = findViewById(R.id.radioOpen);
        close = findViewById(R.id.radioClose);
        currentDate = findViewById(R.id.current_date);
        progressBar = findViewById(R.id.progress_bar);
        toolbar = findViewById(R.id.tool);
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv_items);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);

        // The back arrow goes through refreshActivity, which starts MainBazar and finishes this
        // screen, so queued rows that were not submitted are dropped.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshActivity();
            }
        });

        etdigit = findViewById(R.id.et_digit);
        etpoint = findViewById(R.id.point);
        // The header shows the first three letters of the day name in the default locale, a space,
        // then the date as two-digit day, short month name and four-digit year joined by hyphens.
        // substring(0, 3) relies on the day name having at least three characters.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        formattedDate = df.format(c);
        SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
        String daysName = outFormat.format(c);
        currentDate.setText(daysName.substring(0, 3) + " " + formattedDate);
        submit = findViewById(R.id.bid_submit);

        // All setup values come from the private "gameapp" preferences, and these reads default to
        // an empty string, so a missing key gives "" rather than null and the equals checks below
        // do not fail on a missing key.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        market = sharedPreferences.getString("marketname", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        apikey = sharedPreferences.getString("apikey", "");
        gameid = sharedPreferences.getString("marketgameid", "");
        Log.e("gameidname" + gameid, "");
        gamename = sharedPreferences.getString("marketname", "");
        tag = sharedPreferences.getString("tag", "");
        opentime = sharedPreferences.getString("opentime", "");
        timeofopen = sharedPreferences.getString("open_time", "");
        closetime = sharedPreferences.getString("closetime", "");
        open_result_status = sharedPreferences.getString("open_result_status", "");
        close_result_status = sharedPreferences.getString("close_result_status", "");
        username = sharedPreferences.getString("username", "");
        mid = sharedPreferences.getString("mid", "");

        // checkUserAccount only enqueues its request, because Retrofit's enqueue returns at once.
        // The preference reads that follow still see the values stored earlier. The response
        // rewrites those keys for later reads, such as the next time this screen is opened.
        checkUserAccount();
        screenshot = sharedPreferences.getString("screenshot", null);
        user_demo = sharedPreferences.getString("user_demo", "");
        // The value kept for the check below comes from "screenshot_enable". Its "" default means
        // the equals call never sees null, even though the read just above it uses a null default.
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        minbid = sharedPreferences.getString("min_bid", "");
        maxbid = sharedPreferences.getString("max_bid", "");

        tvwallet = findViewById(R.id.tvwallet);

        tvwallet.setText(wallet_amt);

        // When the stored flag is "0", FLAG_SECURE makes Android treat the window content as
        // secure, which blocks screenshots and display on non-secure screens. Any other value,
        // including an empty one, leaves capture allowed.
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Log.e("open time" + opentime, "");
        // Both the current time and the stored times go through an "HH:mm:ss" pattern, so they
        // parse to times of day on the same base date and can be compared or subtracted directly.
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        // Works out the time left until opentime, and the result goes only to the log. With open
        // at 15:00:00 and now 13:30:00, difference is 5,400,000 ms, hours is 1 and the local min
        // is the 1,800,000 ms remainder, giving "1:1800000". The local min hides the field min
        // only inside this block. A parse failure, such as an empty opentime, is swallowed by the
        // empty catch.
        try {
            Date open_time = format.parse(opentime);
            Date currenttime = format.parse(currentTime);
            long difference = open_time.getTime() - currenttime.getTime();

            Log.v("Data1", "" + (open_time.getTime()));
            Log.v("Data2", "" + (currenttime.getTime()));
            int hours = (int) (difference / 3600000L);
            int min = (int) (difference % 3600000L);
            String diff = hours + ":" + min;
            Log.e("diff" + diff, "");
        } catch (Exception e) {

        }

        // Each game type has its own independent block keyed on the exact tag string. A tag that
        // matches none of them leaves the add button without a click listener, and because addView
        // is only reached from these listeners, no row can be queued.
        if (tag.equals("singledigit")) {
            try {
                // If now is later than timeofopen, open is disabled and close is checked, so only
                // close bids remain possible; otherwise open is checked and both stay enabled. For
                // example, with open time 11:00:00, a current time of 11:00:01 selects close,
                // while exactly 11:00:00 gives compareTo 0 and keeps open. The radio listener is
                // registered further down, so these setChecked calls do not fire it, and
                // sessionstatus is set directly.
                Date currenttime = format.parse(currentTime);
                Date open_time = format.parse(timeofopen);
                if (currenttime.compareTo(open_time) > 0) {
                    open.setEnabled(false);
                    close.setEnabled(true);
                    close.setChecked(true);
                    sessionstatus = "close";
                } else {
                    open.setEnabled(true);
                    open.setChecked(true);
                    close.setEnabled(true);

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The ten single digits "0" through "9" form both the suggestion list and the exact
            // set an entry must match, so "05" or " 5" is rejected for this game.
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

            // ArrayAdapter with simple_list_item_1 shows each accepted entry as a one-line
            // suggestion. setThreshold(1) makes suggestions appear after the first typed character
            // instead of the default two.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // Single digit bids use only the digit field and the session choice, so both pana
            // input layouts are hidden.
            oepnPana.setVisibility(View.GONE);
            closePana.setVisibility(View.GONE);
            // If the layout starts with a radio button checked, both "open" and "close" are
            // pointed at that same button, so the checked-change listener tells the close session
            // by the close button's own ID.
            int selectedRadioButtonId = rg.getCheckedRadioButtonId();

            if (selectedRadioButtonId != -1) {
                open = findViewById(selectedRadioButtonId);
                close = findViewById(selectedRadioButtonId);
                selectedValueId =  rg.getCheckedRadioButtonId();
                Log.e("selected" + selectedValueId, "");

            }

            // Registered after the clock check above, so it reacts only to the player's own taps
            // and to later programmatic checks, not to the initial selection.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The session follows the button just checked.
                    if (checkedId == open.getId()) {
                        sessionstatus = "open";

                    } else if (checkedId == R.id.radioClose) {
                        sessionstatus = "close";

                    }

                }
            });
            // The checks run in a fixed order and stop at the first failure. The order is: points
            // empty, below min_bid, above max_bid, digit empty, wallet empty or not positive,
            // wallet below this entry's points, and finally the exact membership test. Only an
            // entry that passes every step reaches addView. The wallet is compared with this
            // single entry here, while the sum of all queued rows is checked later by the submit
            // handler.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectedValueId = rg.getCheckedRadioButtonId();
                    ((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString();
                    Log.e("selected : " + selectedValueId, "");

                    // The entry is stored under the current session before validation, so
                    // opendigit or closedigit changes even when this add is then rejected.
                    if (sessionstatus.equals("open")) {
                        opendigit = etdigit.getText().toString();

                    } else if (sessionstatus.equals("close")) {
                        closedigit = etdigit.getText().toString();

                    }

                    // Hides the add-points prompt that an earlier low-wallet rejection may have
                    // shown. It reappears only if this add fails one of the wallet checks again.
                    addpoint.setVisibility(View.GONE);

                    Log.e("digit" + etdigit.getText().toString(), "");
                    // Example with min_bid "10" and max_bid "1000": points "5" shows "Minimum bid
                    // point10" plus a red snackbar, "5000" shows the maximum message, and "50"
                    // moves on to the digit and wallet checks. Of all the add handlers, only this
                    // one adds the snackbar for the minimum case.
                    if (!etpoint.getText().toString().isEmpty()) {
                        min = Integer.parseInt(minbid);
                        max = Integer.parseInt(maxbid);
                        Log.e("min" + min + " " + max, "");
                        get = Integer.parseInt(etpoint.getText().toString());
                    }

                    // Error labels shown by these branches stay visible until addView or the
                    // submit handler hides them, so an old message can remain on screen while the
                    // player corrects the field.
                    if (etpoint.getText().toString().isEmpty()) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Enter points");
                    } else if (get < min) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Minimum bid point" + min);
                        showSnackBarRed("Minimum bid point " + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid point" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        // The prompt opens AddPoint when tapped. Its click listener is replaced on
                        // every rejection, and each new one carries a fresh Intent for the same
                        // screen.
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        submit.setEnabled(true);

                        // contains compares whole strings exactly, so only a value typed or picked
                        // exactly as listed is queued; anything else shows the invalid-digit error
                        // and the fields keep their text for correction.
                        if (paymentname.contains(etdigit.getText().toString())) {
                            addView();
                            submit.setVisibility(View.VISIBLE);

                        } else {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        }


                    } else{
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });


        }
        // Jodi bids have no session choice. The session layout is hidden and no radio listener is
        // installed, so sessionstatus stays at its initial "open" and every jodi row carries that
        // value into the submit payload.
        if (tag.equals("jodidigit")) {
            session.setVisibility(View.GONE);
            oepnPana.setVisibility(View.GONE);
            closePana.setVisibility(View.GONE);
            // The hundred two-digit strings "00" through "99" are accepted, so a one-digit entry
            // such as "7" fails the membership test and must be entered as "07".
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

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // This handler follows the same validation order as the single digit one. It does not
            // store the entry in opendigit or closedigit, and the minimum-points failure shows
            // only the inline error, without a snackbar.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addpoint.setVisibility(View.GONE);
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

                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient point");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        // The button is enabled before the membership test, so it becomes usable
                        // even if the entry is then rejected; submitting in that state still only
                        // sends rows already on the list.
                        submit.setEnabled(true);

                        if (paymentname.contains(etdigit.getText().toString())) {
                            addView();
                            submit.setVisibility(View.VISIBLE);

                        } else {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        }


                    } else {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient point");

                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });
        }
        // Single pana reuses the digit input, relabelled "Pana", and applies the same clock-based
        // session choice as single digits, so after the open time only close bids can be placed.
        if (tag.equals("singlepana")) {
            digitTitle.setText("Pana");
            etdigit.setHint("Enter Pana");
            try {
                Date currenttime = format.parse(currentTime);
                Date open_time = format.parse(timeofopen);
                if (currenttime.compareTo(open_time) > 0) {
                    open.setEnabled(false);
                    close.setEnabled(true);
                    close.setChecked(true);
                    sessionstatus = "close";
                } else {
                    open.setEnabled(true);
                    open.setChecked(true);
                    close.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            oepnPana.setVisibility(View.GONE);
            closePana.setVisibility(View.GONE);
            // The accepted three-digit panas for this game. An entry is valid only if it matches
            // one of these strings exactly; the autocomplete suggests from the same list.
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

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);
            etdigit.setThreshold(1);
            // As in the other session games, a pre-checked radio button is captured here before
            // the listener is registered, and that listener decides the session from the checked
            // button's ID.
            int selectedRadioButtonId = rg.getCheckedRadioButtonId();

            if (selectedRadioButtonId != -1) {
                open = findViewById(selectedRadioButtonId);
                close = findViewById(selectedRadioButtonId);
                selectedValueId =  rg.getCheckedRadioButtonId();
                Log.e("selected" + selectedValueId, "");

            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == open.getId()) {
                        sessionstatus = "open";

                    } else if (checkedId == R.id.radioClose) {
                        sessionstatus = "close";

                    }

                }
            });
            // Uses the same validation order as the single digit handler. It does not make the
            // submit button visible itself, because addView already does so for every row it adds.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addpoint.setVisibility(View.GONE);
                    // Reads the label of the checked radio button for the log. This relies on one
                    // button being checked, which the clock check above ensures whenever
                    // timeofopen parses.
                    String selectedValue = ((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString();
                    Log.e("selected" + selectedValue, "");
                    selectedValueId = rg.getCheckedRadioButtonId();
                    Log.e("selected : " + selectedValueId, "");
                    // Stored before validation, as in the other session handlers, so a rejected
                    // entry still replaces the last value kept for that session.
                    if (sessionstatus.equals("open")) {
                        opendigit = etdigit.getText().toString();

                    }
                    if (sessionstatus.equals("close")) {
                        closedigit = etdigit.getText().toString();

                    }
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
                        digiterror.setText("Enter points");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);
                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        // The wallet here only has to cover this one entry; the total across rows
                        // is compared with the balance when submit is pressed.
                        submit.setEnabled(true);
                        if (paymentname.contains(etdigit.getText().toString())) {
                            addView();

                        } else {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        }


                    } else {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });
        }
        // Double pana follows the single pana setup exactly, with the same relabelled input and
        // clock-based session choice, but accepts a different list of three-digit entries.
        if (tag.equals("doublepana")) {
            digitTitle.setText("Pana");
            etdigit.setHint("Enter Pana");
            try {
                Date currenttime = format.parse(currentTime);
                Date open_time = format.parse(timeofopen);
                if (currenttime.compareTo(open_time) > 0) {
                    open.setEnabled(false);
                    close.setEnabled(true);
                    close.setChecked(true);
                    sessionstatus = "close";
                } else {
                    open.setEnabled(true);
                    open.setChecked(true);
                    close.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            oepnPana.setVisibility(View.GONE);
            closePana.setVisibility(View.GONE);
            // Accepted double pana entries. Validation is an exact match against this list, and
            // the same list feeds the suggestions.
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
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);

            etdigit.setThreshold(1);
            int selectedRadioButtonId = rg.getCheckedRadioButtonId();

            if (selectedRadioButtonId != -1) {
                open = findViewById(selectedRadioButtonId);
                close = findViewById(selectedRadioButtonId);
                selectedValueId =  rg.getCheckedRadioButtonId();
                Log.e("selected" + selectedValueId, "");

            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == open.getId()) {
                        sessionstatus = "open";

                    } else if (checkedId == R.id.radioClose) {
                        sessionstatus = "close";

                    }

                }
            });
            // Same flow as the single pana handler: store the entry for the session, validate
            // points, entry and wallet in that order, then queue the row through addView.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addpoint.setVisibility(View.GONE);
                    String selectedValue = ((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString();
                    Log.e("selected" + selectedValue, "");

                    selectedValueId = rg.getCheckedRadioButtonId();

                    Log.e("selected : " + selectedValueId, "");
                    if (sessionstatus.equals("open")) {
                        opendigit = etdigit.getText().toString();

                    }
                    if (sessionstatus.equals("close")) {
                        closedigit = etdigit.getText().toString();

                    }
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
                        pointerror.setText("Minimum bid points" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid points" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");
                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        submit.setEnabled(true);
                        if (paymentname.contains(etdigit.getText().toString())) {
                            addView();

                            submit.setVisibility(View.VISIBLE);

                        } else {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        }


                    } else{
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });
        }
        // Triple pana again reuses the relabelled digit input and the clock-based session choice.
        if (tag.equals("triplepana")) {
            digitTitle.setText("Pana");
            etdigit.setHint("Enter Pana");
            try {
                Date currenttime = format.parse(currentTime);
                Date open_time = format.parse(timeofopen);
                if (currenttime.compareTo(open_time) > 0) {
                    open.setEnabled(false);
                    close.setEnabled(true);
                    close.setChecked(true);
                    sessionstatus = "close";
                } else {
                    open.setEnabled(true);
                    open.setChecked(true);
                    close.setEnabled(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            oepnPana.setVisibility(View.GONE);
            closePana.setVisibility(View.GONE);

            // Only the ten entries "000" through "999" whose three digits are equal are accepted.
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

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);

            etdigit.setThreshold(1);
            int selectedRadioButtonId = rg.getCheckedRadioButtonId();

            if (selectedRadioButtonId != -1) {
                open = findViewById(selectedRadioButtonId);
                close = findViewById(selectedRadioButtonId);
                selectedValueId =  rg.getCheckedRadioButtonId();
                Log.e("selected" + selectedValueId, "");

            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == open.getId()) {
                        sessionstatus = "open";

                    } else if (checkedId == R.id.radioClose) {
                        sessionstatus = "close";

                    }

                }
            });
            // Same validation order as the other pana handlers; only an exact match against the
            // ten triple entries reaches addView.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addpoint.setVisibility(View.GONE);
                    String selectedValue = ((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString();
                    Log.e("selected" + selectedValue, "");
                    selectedValueId = rg.getCheckedRadioButtonId();
                    Log.e("selected : " + selectedValueId, "");
                    if (sessionstatus.equals("open")) {
                        opendigit = etdigit.getText().toString();

                    }
                    if (sessionstatus.equals("close")) {
                        closedigit = etdigit.getText().toString();

                    }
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
                        pointerror.setText("Minimum bid points" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid points" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");

                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        submit.setEnabled(true);
                        if (paymentname.contains(etdigit.getText().toString())) {
                            addView();

                            submit.setVisibility(View.VISIBLE);

                        } else {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        }


                    } else {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });
        }

        // Half sangam pairs a single digit with a pana from the other session. The digit field
        // suggests from payment, and each pana field suggests from the combined paymentname list.
        if (tag.equals("halfsangam")) {

            // Open is preselected only when both stored result statuses are "false". Otherwise
            // nothing here checks a radio button and the layout's own initial state applies. The
            // radio listener is registered later, so this setChecked does not run its layout swap;
            // the open pana layout is hidden directly just below instead.
            if (open_result_status.equals("false") && close_result_status.equals("false")) {

                open.setChecked(true);
                close.setEnabled(true);
                open.setEnabled(true);
            }
            oepnPana.setVisibility(View.GONE);
            digitTitle.setText("Open Digits");
            // The digit half of a half sangam bid must be one of the single digits "0" through
            // "9".
            payment.add("0");
            payment.add("1");
            payment.add("2");
            payment.add("3");
            payment.add("4");
            payment.add("5");
            payment.add("6");
            payment.add("7");
            payment.add("8");
            payment.add("9");

            // paymentname collects three groups of three-digit panas one after another, so either
            // pana field accepts an entry from any of the groups.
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

            // Two adapters split the suggestions: the digit field offers only single digits, while
            // both pana fields share the combined pana list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, payment);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);

            etdigit.setAdapter(adapter);
            etOpenPana.setAdapter(adapter1);
            etClosePana.setAdapter(adapter1);

            etOpenPana.setThreshold(1);
            etClosePana.setThreshold(1);
            etdigit.setThreshold(1);

            int selectedRadioButtonId = rg.getCheckedRadioButtonId();

            if (selectedRadioButtonId != -1) {
                open = findViewById(selectedRadioButtonId);
                close = findViewById(selectedRadioButtonId);
                selectedValueId =  rg.getCheckedRadioButtonId();
                Log.e("selected" + selectedValueId, "");

            }

            // Open session pairs the digit with the close pana field and close session pairs it
            // with the open pana field. The listener therefore shows only the pana input that the
            // session uses, hides the other, and retitles the digit label to match. It also
            // reseeds openpana and closepana from the pana input's current text.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == open.getId()) {
                        digitTitle.setText("Open Digit");
                        etdigit.setVisibility(View.VISIBLE);
                        closePana.setVisibility(View.VISIBLE);
                        oepnPana.setVisibility(View.GONE);
                        sessionstatus = "open";
                        openpana = "";
                        closepana = etOpenPana.getText().toString();

                    } else if (checkedId == R.id.radioClose) {
                        oepnPana.setVisibility(View.VISIBLE);
                        digitTitle.setText("Close Digit");
                        digit.setVisibility(View.VISIBLE);
                        closePana.setVisibility(View.GONE);
                        sessionstatus = "close";
                        openpana = etOpenPana.getText().toString();

                        closepana = "";
                    }

                }
            });
            // Unlike the other handlers, this one runs the digit and pana list checks first,
            // before the points checks, so an invalid pana and a points error can be shown at the
            // same time. A row is queued only when available was set by a passing list check and
            // the wallet branch is reached.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The checked button's label is only logged; the session itself comes from
                    // sessionstatus, kept by the radio listener.
                    String selectedValue = ((RadioButton) findViewById(rg.getCheckedRadioButtonId())).getText().toString();
                    addpoint.setVisibility(View.GONE);
                    selectedValueId = rg.getCheckedRadioButtonId();
                    Log.e("selected value" + selectedValue, "");
                    available = "";

                    // Example: in the open session, digit "4" with close pana "123" passes both
                    // lists and sets "true". Digit "12" fails the payment list, and a pana not in
                    // paymentname fails too; either shows "Please enter valid digit".
                    if (sessionstatus.equals("open")) {
                        opendigit = etdigit.getText().toString();

                        closepana = etClosePana.getText().toString();

                        // "available" records which session passed validation, either "true" for
                        // open or "false" for close. It is cleared before each check and after a
                        // row is added, so a row is only queued after a fresh validation.
                        if (!payment.contains(etdigit.getText().toString()) || !paymentname.contains(etClosePana.getText().toString())) {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        } else {
                            available = "true";
                        }

                    }
                    if (sessionstatus.equals("close")) {
                        closedigit = etdigit.getText().toString();

                        openpana = etOpenPana.getText().toString();



                        if (!payment.contains(etdigit.getText().toString()) || !paymentname.contains(etOpenPana.getText().toString())) {
                            digiterror.setVisibility(View.VISIBLE);
                            digiterror.setText("Please enter valid digit");
                        } else {
                            available = "false";
                        }

                    }
                    // Points are validated with the same order and limits as the other games, but
                    // only after the list checks above have already set or left available.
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
                        pointerror.setText("Minimum bid points" + min);
                    } else if (get > max) {
                        pointerror.setVisibility(View.VISIBLE);
                        pointerror.setText("Maximum bid points" + max);
                    } else if (etdigit.getText().toString().isEmpty()) {
                        digiterror.setVisibility(View.VISIBLE);
                        digiterror.setText("Enter digit");

                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        submit.setEnabled(true);
                        // The first branch clears available after adding a row, so the second test
                        // fails and a click adds at most one row.
                        if (available.equals("true")) {

                            addView();
                            submit.setVisibility(View.VISIBLE);
                            available = "";

                        }
                        if (available.equals("false")) {

                            addView();
                            submit.setVisibility(View.VISIBLE);
                            available = "";

                        }

                    } else{
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });


        }

        // Full sangam has no session and no single digit. The session and digit layouts are
        // hidden, and the player enters one open pana and one close pana, both checked against the
        // same combined list. Submit sends these rows with session "open".
        if (tag.equals("fullsangam")) {
            oepnPana.setVisibility(View.VISIBLE);
            closePana.setVisibility(View.VISIBLE);
            session.setVisibility(View.GONE);
            digit.setVisibility(View.GONE);

            // The same three pana groups as half sangam are combined here, so both pana fields
            // share one accepted list.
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


            // One adapter serves both pana fields, so both suggest from the same list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paymentname);
            etOpenPana.setAdapter(adapter);
            etClosePana.setAdapter(adapter);

            etOpenPana.setThreshold(1);
            etClosePana.setThreshold(1);

            // Order: points empty, below min_bid, above max_bid, open pana empty, close pana
            // empty, then the two wallet checks, and only then the membership tests. When
            // membership fails, each pana that is not listed gets its own error, so both can show
            // together.
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addpoint.setVisibility(View.GONE);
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
                    } else if (etOpenPana.getText().toString().isEmpty()) {
                        openpanaerror.setVisibility(View.VISIBLE);
                        openpanaerror.setText("Enter open paana");

                    } else if (etClosePana.getText().toString().isEmpty()) {
                        closepanaerror.setVisibility(View.VISIBLE);
                        closepanaerror.setText("Enter close paana");

                    } else if (wallet_amt.equals("") || wallet_amt.equals(null) || !(Integer.parseInt(wallet_amt) > 0)) {
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    } else if (Integer.parseInt(wallet_amt) >= Integer.parseInt(etpoint.getText().toString())) {
                        submit.setEnabled(true);

                        // Both panas must match exactly; a row is queued only when each is in
                        // paymentname.
                        if (paymentname.contains(etOpenPana.getText().toString()) && paymentname.contains(etClosePana.getText().toString())) {
                            addView();
                            submit.setVisibility(View.VISIBLE);

                        } else {
                            if (!paymentname.contains(etOpenPana.getText().toString())) {
                                openpanaerror.setVisibility(View.VISIBLE);
                                openpanaerror.setText("Please enter valid digit");

                            }
                            if (!paymentname.contains(etClosePana.getText().toString())) {
                                closepanaerror.setVisibility(View.VISIBLE);
                                closepanaerror.setText("Please enter valid digit");
                            }

                        }


                    } else{
                        final Intent intent1 = new Intent(AddMarketBid.this,AddPoint.class);

                        addpoint.setVisibility(View.VISIBLE);
                        showSnackBarRed("Wallet doesn't have sufficient points");
                        addpoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(intent1);
                            }
                        });
                    }
                }
            });
        }


        // Submit rebuilds the payload from the rows shown in the list rather than from fields.
        // Error labels are hidden first. Each LinearLayoutCompat child of the list becomes one
        // JSON object, and its text fields are picked out by view ID.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointerror.setVisibility(View.GONE);
                digiterror.setVisibility(View.GONE);
                openpanaerror.setVisibility(View.GONE);
                closepanaerror.setVisibility(View.GONE);
                // The array keeps the rows in on-screen order, which is the order they were added,
                // minus any removed with their cross button.
                JsonArray jsonArray = new JsonArray();

                for (int i = 0; i < list.getChildCount(); i++) {


                    // Only children that are LinearLayoutCompat instances become payload entries;
                    // any other child of the list is skipped.
                    if (list.getChildAt(i) instanceof LinearLayoutCompat) {
                        LinearLayoutCompat ll = (LinearLayoutCompat) list.getChildAt(i);
                        // These locals start empty for each row, so a field a row does not contain
                        // is sent as "".
                        String point = "", Openpana = "", ClosePana = "", digit = "", session = "";
                        JsonObject jsonObject = new JsonObject();


                        for (int j = 0; j < ll.getChildCount(); j++) {


                            // Only direct TextView children of the row are read; views nested
                            // deeper inside it are not visited.
                            if (ll.getChildAt(j) instanceof TextView) {

                                // All five casts refer to the same child. The ID chain that
                                // follows decides which single field that child fills.
                                TextView tvpoint = (TextView) ll.getChildAt(j);
                                TextView tvdigit = (TextView) ll.getChildAt(j);
                                TextView tvpana = (TextView) ll.getChildAt(j);
                                TextView tvclosepana = (TextView) ll.getChildAt(j);
                                TextView tvsession = (TextView) ll.getChildAt(j);

                                if (tvpoint.getId() == R.id.points) {

                                    point = tvpoint.getText().toString();
                                } else if (tvpana.getId() == R.id.pana) {

                                    Openpana = tvpana.getText().toString();
                                } else if (tvclosepana.getId() == R.id.close_pana) {


                                    ClosePana = tvclosepana.getText().toString();
                                } else if (tvdigit.getId() == R.id.digit) {
                                    digit = tvdigit.getText().toString();

                                } else if (tvsession.getId() == R.id.session) {


                                    session = tvsession.getText().toString();

                                }
                                // The properties are rewritten after every TextView child, and
                                // addProperty replaces the earlier value under the same key. The
                                // object left after the loop therefore holds every field read from
                                // the row, whatever order the TextViews come in. For pana games,
                                // the pana typed into the digit input is sent as both openpana and
                                // closepana, with empty digits.
                                if (tag.equals("singlepana") || tag.equals("doublepana") || tag.equals("triplepana")) {
                                    jsonObject.addProperty("session", session);
                                    jsonObject.addProperty("opendigit", "");
                                    jsonObject.addProperty("closedigit", "");
                                    jsonObject.addProperty("openpana", digit);
                                    jsonObject.addProperty("closepana", digit);
                                    jsonObject.addProperty("point", point);
                                } else if (tag.equals("halfsangam")) {

                                    // Half sangam sends the row's digit under both digit keys and
                                    // the row's pana, written by addView from the session's pana
                                    // input, under both pana keys.
                                    jsonObject.addProperty("session", session);
                                    jsonObject.addProperty("opendigit", digit);
                                    jsonObject.addProperty("closedigit", digit);
                                    jsonObject.addProperty("openpana", Openpana);
                                    jsonObject.addProperty("closepana", Openpana);
                                    jsonObject.addProperty("point", point);
                                } else if (tag.equals("fullsangam")) {

                                    // Full sangam rows always go out with session "open",
                                    // regardless of the empty session text addView gave them, and
                                    // carry the two panas with empty digits.
                                    jsonObject.addProperty("session", "open");
                                    jsonObject.addProperty("opendigit", "");
                                    jsonObject.addProperty("closedigit", "");
                                    jsonObject.addProperty("openpana", Openpana);
                                    jsonObject.addProperty("closepana", ClosePana);
                                    jsonObject.addProperty("point", point);

                                } else {
                                    // Single digit and jodi rows send the digit under both digit
                                    // keys, plus the openpana and closepana fields, which stay
                                    // empty for these games.
                                    jsonObject.addProperty("session", session);
                                    jsonObject.addProperty("opendigit", digit);
                                    jsonObject.addProperty("closedigit", digit);
                                    jsonObject.addProperty("openpana", openpana);
                                    jsonObject.addProperty("closepana", closepana);
                                    jsonObject.addProperty("point", point);
                                }
                            }

                        }

                        jsonArray.add(jsonObject);
                    }

                }

                // amt is the running total kept by addView, so the wallet must cover all queued
                // rows together, not just one. Example: rows of 50 and 30 make amt "80"; with a
                // balance of "100" the bids are sent, with "70" a red snackbar shows and the rows
                // stay queued.
                if (Integer.parseInt(wallet_amt) >= Integer.parseInt(amt)) {
                    AddMultipleBid(jsonArray);

                } else {
                    showSnackBarRed("Wallet doesn't have sufficient points");
                }
            }

        });
        Log.e("game" + gamename + gameid + tag, "");
        title.setText(gamename);
    }

    /** Unlocks the submit button and the inputs that AddMultipleBid locked, keeping the queued rows. */
    private void unlockSubmit() {
        submit.setEnabled(true);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);
    }

    /**
     * True only when an active network exists and reports itself connected. This reflects the
     * device's connection state, not whether the server will answer.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * The button and both inputs are locked and the progress animation starts before anything
     * else, so repeated taps cannot send the same rows again while the request is pending. Every
     * error path below releases them again through unlockSubmit.
     */
    private void AddMultipleBid(JsonArray jsonArray) {

        submit.setEnabled(false);
        etdigit.setFocusableInTouchMode(false);
        etpoint.setFocusableInTouchMode(false);
        submit.startAnimation();
        if (isNetworkConnected()) {
            // The request carries the stored credentials and IDs, the tag as game_type, and the
            // rows under "bid". Each row has session, opendigit, closedigit, openpana, closepana
            // and point keys.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("gameid", gameid);
            jsonObject.addProperty("game_type", tag);
            jsonObject.add("bid", jsonArray);


            // enqueue sends the request in the background. Retrofit delivers onResponse or
            // onFailure on the Android main thread, which is why the callbacks can change views
            // directly.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).marketSubmitBidMultiple(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Any HTTP status, including error codes, arrives in onResponse. Only a
                    // missing connection or a transport failure reaches onFailure.
                    Log.e("onResponse" + response.code(), "");

                    // Only an HTTP 200 response with a body is parsed. Other codes and failures
                    // unlock the button and the inputs with a message, keeping the queued rows.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The button's progress animation is stopped and the button restored
                            // as soon as a body arrives, before the status is known, so it looks
                            // normal whether the server accepts or rejects the bids.
                            hideLoading();
                            submit.stopAnimation();
                            submit.revertAnimation();
                            submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));
                            Log.e("onResponse" + response.code(), "");

                            try {

                                hideLoading();
                                // The body is read as a string and parsed as JSON. getString
                                // throws JSONException when "status", "message" or, on success,
                                // "walletbalance" is missing, which lands in the catch that
                                // unlocks the button.
                                JSONObject json= new JSONObject(response.body().string());
                                Log.e("onResponse" + response.body().string(), "");

                                Log.e("onResponse" + response.code(), "");
                                Log.e("onResponse" + json.getString("status"), "");

                                Log.e("onResponse" + json.getString("message"), "");

                                // On success, the returned wallet balance is shown, saved and
                                // used by later checks, and the queued rows are cleared and
                                // hidden with "count" reset to 0.
                                if (json.getString("status").equals("success")) {
                                    Log.e("json res"+json,"");
                                    hideLoading();
                                    submit.setVisibility(View.GONE);
                                    list.setVisibility(View.GONE);
                                    bids.setVisibility(View.GONE);
                                    total.setVisibility(View.GONE);

                                    showSnackBarGreen(json.getString("message"));

                                    // Updating wallet_amt here means later adds and submits
                                    // compare against the balance the server returned, and the
                                    // saved preference gives the same value to later reads of
                                    // "walletbalance".
                                    tvwallet.setText(json.getString("walletbalance"));
                                    wallet_amt = json.getString("walletbalance");

                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                    editor.putString("walletbalance",json.getString("walletbalance"));
                                    editor.apply();

                                    submit.setEnabled(true);
                                    list.removeAllViews();
                                    count = 0;
                                    progressBar.setVisibility(View.GONE);
                                    // Clears both inputs for the next bid and makes them editable
                                    // again, undoing the lock AddMultipleBid applied.
                                    etdigit.setText(null);
                                    etpoint.setText(null);
                                    etdigit.setFocusableInTouchMode(true);
                                    etpoint.setFocusableInTouchMode(true);

                                }  else {
                                    // On a non-success status, the message is shown and the button
                                    // and inputs are enabled again, while the queued rows stay
                                    // shown.
                                    showSnackBarRed(json.getString("message"));
                                    unlockSubmit();


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                unlockSubmit();

                            } catch (IOException e) {
                                unlockSubmit();

                                e.printStackTrace();
                            }
                        }

                    } else {
                        // On a non-200 status the rows stay on screen, so the player can retry the
                        // same bids once the button is unlocked.
                        submit.revertAnimation();
                        unlockSubmit();
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure is reported as "No Internet!!" whatever its cause; the
                    // queued rows stay for a retry.
                    Log.d("fail", "");
                    submit.revertAnimation();
                    unlockSubmit();
                    showSnackBarRed("No Internet!!");

                }
            });
        } else {
            // When no connection is reported, the request is never built and the locked state set
            // above is undone at once.
            submit.revertAnimation();
            unlockSubmit();
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * refreshActivity starts MainBazar and finishes this screen first; super then runs the default
     * back handling on the activity that is already finishing.
     */
    @Override
    public void onBackPressed() {

        refreshActivity();
        super.onBackPressed();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainBazar in the task rather
     * than stacking another screen on top, and finish removes this screen as well.
     */
    public void refreshActivity(){
        Intent i = new Intent(AddMarketBid.this, MainBazar.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
        finish();


    }

    /**
     * Posts the stored credentials and copies the returned account flags and limits into the
     * "gameapp" preferences. A non-200 status is ignored without any message, and the current
     * screen keeps the values it already read.
     */
    private void checkUserAccount() {


        if (isNetworkConnected()) {

            // The request uses the same apikey, appkey, mid and userid that onCreate read just
            // before this call.
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);




            final Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {


                    if (response.code() == 200) {
                        if (response.body() != null) {

                            hideLoading();
                            try {
                                // The extra braces after this line form a plain block and do not
                                // change the flow.
                                final JSONObject json = new JSONObject(response.body().string());
                                {
                                    if (json.getString("status").equals("success")) {
                                        // The "data" object is walked key by key. Each key is
                                        // looked up both in "data" and in "appsetting", so every
                                        // key in "data" needs a matching entry in "appsetting". If
                                        // one is missing, the lookup throws and the handler at the
                                        // bottom says something went wrong.
                                        JSONObject json1 = new JSONObject(json.get("data").toString());
                                        Iterator<String> x = json1.keys();
                                        while (x.hasNext()) {
                                            String key = x.next();
                                            // The "appsetting" entry holds limits for the other
                                            // keys, so it is skipped as a user record and looked
                                            // up again for each of them below.
                                            if (key.equals("appsetting")) continue;
                                            // For each key, json2 is that key's user record and
                                            // json3 is the matching settings record. The same
                                            // preference keys are written on every pass, so when
                                            // "data" holds several user keys, the last one
                                            // iterated decides the stored values.
                                            JSONObject json2 = new JSONObject(json1.get(key).toString());
                                            JSONObject jsonsetting= new JSONObject(json1.get("appsetting").toString());
                                            JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());


                                            Log.e("json verfification"+json1,"");
                                            SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                            // These keys are the ones onCreate and other checks
                                            // read, such as screenshot_enable, walletbalance,
                                            // min_bid and max_bid. Because the write happens after
                                            // onCreate has read them, the new values take effect
                                            // the next time they are read.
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



                                            // apply writes the preferences asynchronously, which
                                            // is enough here because nothing in this screen reads
                                            // them again in the same pass.
                                            editor.apply();
                                        }
                                    } else{

                                        // A non-success status shows the server's message;
                                        // preferences are left unchanged.
                                        showSnackBarRed(json.getString("message"));

                                        hideLoading();

                                    }
                                }

                            }
                            catch(Exception e){
                                // Any failure while parsing or reading a key, including a missing
                                // appsetting entry, ends up here with a generic message, and
                                // preferences written on earlier passes of the loop are kept.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only hides the loading indicator, with no message, and
                    // the stored values stay as they were.
                    Log.e("fail", "");
                    hideLoading();

                }
            });
        } else {
            // Without a connection the account check is skipped and onCreate carries on with the
            // values already stored.
            showSnackBarRed("No Intenet!!");
        }
    }
    /**
     * Opens a DatePickerDialog preset to today and writes the chosen date into the given field as
     * a two-digit year, then two-digit month and day, joined by hyphens. The picker and
     * Calendar.MONTH both count months from zero, so the month is passed straight through without
     * adjustment.
     */
    private void showDateDialog(final EditText date_in) {

        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd");

                date_in.setText(simpleDateFormat.format(calendar.getTime()));
            }
        };

        new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * Appends one queued row built from the current input text. It must run after validation and
     * before the inputs are cleared, which it does itself at the end, because it copies etdigit,
     * etpoint and the pana inputs into the row.
     */
    private void addView()
    {
        // Clears every error label, so any message from an earlier rejected add disappears once a
        // row is accepted.
        pointerror.setVisibility(View.GONE);
        digiterror.setVisibility(View.GONE);
        openpanaerror.setVisibility(View.GONE);
        closepanaerror.setVisibility(View.GONE);
        // The row is inflated without a parent and attached only at the end with list.addView, so
        // it appears after all its fields and its remove listener are set.
        final View aa = getLayoutInflater().inflate(R.layout.add_cam1, null, false);

        TextView type = aa.findViewById(R.id.game_type);
        type.setText(gamename);


        // The label follows the new count; for example, the third queued row shows "3 Bids".
        count++;
        bids.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        bids.setText(count+ " Bids");

        // Re-enables the button and reverts its animation, so a button left in its progress state
        // after a failed send becomes usable again when a new row is added.
        submit.setEnabled(true);
        submit.revertAnimation();
        submit.setVisibility(View.VISIBLE);
        submit.setBackgroundDrawable(getDrawable(R.drawable.circular_border_shape));



        // For pana games this is where the pana ends up, since the pana is typed into the digit
        // input; submit later reads it from this field.
        TextView digit = aa.findViewById(R.id.digit);
        digit.setText(etdigit.getText().toString());

        // Every row records the session in effect when it was added; full sangam blanks it below,
        // and submit sends "open" for those rows anyway.
        TextView session = aa.findViewById(R.id.session);
        session.setText(sessionstatus);

        // Half sangam takes the close pana input in the open session and the open pana input in
        // the close session, matching the fields its add handler validated. The value goes into
        // the pana field, which submit sends for both pana keys.
        if (tag.equals("halfsangam")) {


            TextView pana = aa.findViewById(R.id.pana);
            if (sessionstatus.equals("open")) {
                pana.setText(etClosePana.getText().toString());


            } else if (sessionstatus.equals("close")) {
                pana.setText(etOpenPana.getText().toString());

            }
        }
        else if (tag.equals("fullsangam")) {

            // Full sangam rows carry both panas, each in its own field, so submit can send them
            // under separate keys.
            TextView openpana = aa.findViewById(R.id.pana);
            TextView closepana = aa.findViewById(R.id.close_pana);
            openpana.setText(etOpenPana.getText().toString());
            closepana.setText(etClosePana.getText().toString());
            session.setText("");
        }

        // The points text is set before amt is updated, because both the total below and the
        // remove handler read this row's points back from this field.
        TextView point = aa.findViewById(R.id.points);
        point.setText(etpoint.getText().toString());
        final ImageView cross = aa.findViewById(R.id.cross2);
        cross.setVisibility(View.VISIBLE);
        LinearLayoutCompat linearLayoutCompat = aa.findViewById(R.id.main_layout);
        linearLayoutCompat.setVisibility(View.VISIBLE);




        // Example: a first row of 50 sets amt "50" and shows "50 Points use"; a second row of 30
        // makes it "80". count is 1 only for the first row after an empty list or a reset, so the
        // total restarts there.
        if (count ==1) {
            amt =  etpoint.getText().toString();

        } else if (count > 1) {
            amt = String.valueOf(Integer.parseInt(amt) + Integer.parseInt(point.getText().toString()));

        }

        total.setVisibility(View.VISIBLE);
        total.setText(amt + " Points use");


        // The inputs are cleared only after their text has been copied into the row, and are made
        // editable again in case AddMultipleBid left them locked.
        etdigit.setText(null);
        etpoint.setText(null);
        etdigit.setFocusableInTouchMode(true);
        etpoint.setFocusableInTouchMode(true);

        // Removing a row subtracts its own points from amt; for example, removing the 30 row from
        // a total of 80 leaves "50". When the last row goes, the count label, total and submit
        // button are hidden, and amt is left at "0" until the next first row replaces it.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count--;
                addpoint.setVisibility(View.GONE);
                bids.setText(count+ " Bids");
                // point is the row's own points field captured when the row was built, so each
                // cross button subtracts exactly what its row added.
                amt = String.valueOf((Integer.parseInt(amt) - Integer.parseInt(point.getText().toString())));
                total.setVisibility(View.VISIBLE);
                total.setText(amt + " Points use");


                removeView(aa);
                if (count ==0) {
                    bids.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                    total.setVisibility(View.GONE);
                    list.removeAllViews();
                }

            }
        });
        // The row is added last, after its fields and remove listener are set, and rows keep their
        // add order in the list that submit walks.
        list.addView(aa);

    }

    /**
     * Detaches only the given row from the list; count, amt and the labels are updated by the
     * caller before this runs.
     */
    private void removeView(final View item) {
        list.removeView(item);

    }



}
