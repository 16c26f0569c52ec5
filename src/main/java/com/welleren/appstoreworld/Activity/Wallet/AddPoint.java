/*
 * Runs the wallet top-up screen. It reads cached user and app settings from the "gameapp"
 * preferences and lays the screen out by the cached deposit method. It also starts independent
 * Retrofit calls that refresh the account settings, the profile, the suggested amounts and past
 * deposit requests. In "app" mode it first obtains an order reference, then wires the Paytm,
 * Google Pay and PhonePe buttons to check the amount against the deposit limits and launch a UPI
 * intent; the reply comes back through onActivityResult, which reports the payment with addPoint
 * and shows a success or failure dialog. In "web" mode the submit button fetches an order
 * reference for the typed amount and opens a WebView page. The callbacks can finish in any order
 * and share state only through instance fields and preferences, so values such as merchant details
 * and the masked phone note are read when a button is tapped, not when it is wired.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Adapter.GridAdapter;
import com.welleren.appstoreworld.Adapter.RequestPointAdapter;
import com.welleren.appstoreworld.Model.ModelGridPoints;
import com.welleren.appstoreworld.Model.RequestedPointsModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.databinding.ActivityMainBinding;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements GridAdapter.senddatajava, whose points() method below puts a chosen suggested amount
 * into the amount field.
 */
public class AddPoint extends BaseActivity implements GridAdapter.senddatajava {

    /**
     * Package names passed to Intent.setPackage in the payWith methods, so each UPI intent
     * resolves only to that one app; if the app is not installed, startActivityForResult throws
     * ActivityNotFoundException.
     */
    public static final String PHONE_PE_PACKAGE_NAME = "com.phonepe.app";

    public static final String GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";

    public static final String PAYTM_PACKAGE_NAME = "net.one97.paytm";

    /**
     * Request code for the Google Pay launch; Paytm uses 0 and PhonePe 1, but onActivityResult
     * never reads the code, so all three replies are handled the same way.
     */
    int GOOGLE_PAY_REQUEST_CODE = 123;

    private ActivityMainBinding binding;

    private TextView instruction, title, tvpoint, error,minPoint;

    AppCompatButton addpointreq,submit;

    AppCompatButton paypaytm,paygpay,payphonepe;

    RecyclerView rvpoints,rvpointlist;

    TextView points,transaction,minamt;

    LinearLayout layout;

    Uri uri;

    EditText point;

    /**
     * Parsed amount and deposit bounds, refreshed by each payment button's handler just before the
     * comparison; between taps they keep their last values.
     */
    int get, min, max;

    /**
     * Backing list for the suggested-amount grid; suggestPoints only appends to it.
     */
    private ArrayList<ModelGridPoints> recyclerDataArrayList;

    /**
     * Backing list for the earlier-requests list; listRequestPoints only appends to it and shows
     * its size in the header.
     */
    private ArrayList<RequestedPointsModel> requestedPointsModelArrayList;

    ImageView whatsapp;

    private LinearLayout back,walletCart,payment;
    SharedPreferences sharedPreferences;
    /**
     * Some of these strings are loaded from the "gameapp" preferences in onCreate; others are set
     * only by network callbacks and stay null until those callbacks have run. The callback-only
     * values are the merchant details, the order id, usernumber and the two transaction notes.
     */
    String base_url, userid, appkey, number, apikey, mobile, email, user_demo, status,
            approval, txnid, response, rupees, apptype, merchantupiid, merchantcode, merchantname,
            merchantcodepaytm, trasactionurl, screenshot,betting_allow,gpay_label,mindep,maxdep,paytmvisible,phonepevisible,gpayvisible,
            minbid,maxbid,mintrans,maxtrans,transactionmethod,username ,paytm_label,phonepe_label,
            transactionnote,transactionNote,auto_deposit,transfer_permission,maxwith,minwith,witjhopen,withclose,whatsApp,orderid,mid,usernumber;
    private static final String PREFERENCES = "0";

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, so
     * catching it is what yields false; flag 0 asks for no extra metadata.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Check if the package is installed
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Package not installed
            return false;
        }
    }

    private static Uri getUpiPaymentUri(String name, String merchantcode, String orderid, String upiId, String transactionNote, String amount) {
        return new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("tr", orderid)
                .appendQueryParameter("mcc", merchantcode)
                .appendQueryParameter("tn", transactionNote)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();
    }

    /**
     * Same link as getUpiPaymentUri except that mcc comes before tr, and the signature takes
     * orderid before merchantcode; callers must follow this order or the order reference and
     * merchant code trade places. Used for Google Pay and PhonePe.
     */
    private static Uri getUpiPayment(String name, String orderid,String merchantcode, String upiId, String transactionNote, String amount) {
        return new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", name)
                .appendQueryParameter("mcc", merchantcode)
                .appendQueryParameter("tr", orderid)
                .appendQueryParameter("tn", transactionNote)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // From here on every findViewById resolves against activity_add_point, the layout set by
        // this call.
        setContentView(R.layout.activity_add_point);
        if (getSupportActionBar() != null) {
            // Hide the Action Bar
            getSupportActionBar().hide();
        }

        transaction = findViewById(R.id.transaction);
        layout = findViewById(R.id.layout);

        addpointreq = findViewById(R.id.add_point_request);

        paypaytm = findViewById(R.id.pay_paytm);
        paygpay = findViewById(R.id.pay_gpay);
        payphonepe = findViewById(R.id.pay_phonepe);

        error = findViewById(R.id.error);

        minamt = findViewById(R.id.min_amt);

        rvpoints = findViewById(R.id.idCourseRV);

        points = findViewById(R.id.points);

        // Every cached setting comes from the private "gameapp" file; a missing key yields an
        // empty string, so the equals checks below come out false instead of throwing.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");

        // getProfile and checkUserAccount only enqueue requests, and their callbacks refresh
        // fields and preferences later. The reads that follow still see values cached by an
        // earlier run, including the automethod that decides the layout.
        getProfile();

        mobile = sharedPreferences.getString("mobile", "");
        email = sharedPreferences.getString("email", "");
        number = sharedPreferences.getString("contact", "");

        checkUserAccount();

        minPoint = findViewById(R.id.min_point);
        instruction = findViewById(R.id.instruction);
        submit = findViewById(R.id.submit);
        point = findViewById(R.id.rupees);
        whatsapp = findViewById(R.id.whatsapp);
        rvpointlist = findViewById(R.id.rvpointlist);
        // Deposit bounds are kept as strings, but the payment handlers parse them with
        // Integer.parseInt, so they must hold integer text.
        mindep = sharedPreferences.getString("min_deposit", "");
        maxdep = sharedPreferences.getString("max_deposit", "");

        Log.e("min dep"+mindep + maxdep, "");
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        // The stored preference is replaced with "1", so the branch below always takes the
        // automatic-deposit layout.
        auto_deposit = "1";

        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        // automethod picks between "app" (the three UPI buttons) and "web" (the submit button and
        // a web page); any other value attaches no payment listener here.
        transactionmethod = sharedPreferences.getString("automethod", "");

        paytmvisible = sharedPreferences.getString("paytm_visible", "");
        phonepevisible = sharedPreferences.getString("phonepe_visible", "");
        gpayvisible = sharedPreferences.getString("googlepay_visible", "");

        paytm_label = sharedPreferences.getString("paytm_value", "");
        phonepe_label = sharedPreferences.getString("phonepe_value", "");
        gpay_label = sharedPreferences.getString("googlepay_value", "");



        // With min_deposit "100" this reads "Minimum deposit of 100 points"; an empty value gives
        // "Minimum deposit of  points".
        minamt.setText("Minimum deposit of " + mindep+ " points");

        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view; it is set only when the screenshot_enable setting is "0".
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Log.e("userid" + userid, "");

        if (auto_deposit.equals("1")) {
            whatsapp.setVisibility(View.GONE);
            instruction.setVisibility(View.GONE);
            point.setVisibility(View.VISIBLE);
            points.setVisibility(View.VISIBLE);
            rvpoints.setVisibility(View.VISIBLE);
            rvpointlist.setVisibility(View.VISIBLE);

            // A UPI link needs an order reference, so getOrderid runs now. Its callback wires the
            // three buttons through upiTransaction; until that succeeds, the buttons have no click
            // listeners.
            if (transactionmethod.equals("app")) {
                submit.setVisibility(View.GONE);
                if (paytmvisible.equals("1")) {
                    paypaytm.setVisibility(View.VISIBLE);
                } else {
                    paypaytm.setVisibility(View.VISIBLE);
                }
                if (gpayvisible.equals("1")) {
                    paygpay.setVisibility(View.VISIBLE);
                } else {
                    paygpay.setVisibility(View.VISIBLE);
                }
                if (phonepevisible.equals("1")) {
                    payphonepe.setVisibility(View.VISIBLE);
                } else {
                    payphonepe.setVisibility(View.VISIBLE);
                }

                getOrderid();

            }

            // No order is fetched up front in web mode. Each submit tap requests a fresh reference
            // for the amount currently typed, with no local min or max check.
            if (transactionmethod.equals("web")) {
                submit.setVisibility(View.VISIBLE);
                paypaytm.setVisibility(View.GONE);
                paygpay.setVisibility(View.GONE);
                payphonepe.setVisibility(View.GONE);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getOrderidweb(point.getText().toString());
                    }
                });

            }
        } else {
            submit.setVisibility(View.GONE);
            point.setVisibility(View.GONE);
            points.setVisibility(View.GONE);
            rvpoints.setVisibility(View.GONE);
        }

        // Opens a WhatsApp chat with the support number from the "contact" preference, prefilled
        // with the username and phone. usernumber is set only by the getProfile callback, and
        // string concatenation renders it as "null" until then.
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s",
                        number, "Username : " + username + ", " + "Phone : " + usernumber + ", " + "Message : " + "Add Point" + ", " + "Amount :"))));
            }
        });

        title = findViewById(R.id.title);

        walletCart = findViewById(R.id.wallet_cart);
        walletCart.setVisibility(View.INVISIBLE);

        back = findViewById(R.id.back_arrow);
        title.setText("Add Point");
        back.setVisibility(View.VISIBLE);

        // The back arrow only finishes this activity, whereas the system back button goes through
        // refreshActivity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both lists must exist before suggestPoints and listRequestPoints are called, because
        // their callbacks append to them.
        recyclerDataArrayList = new ArrayList<>();
        requestedPointsModelArrayList = new ArrayList<>();

        suggestPoints();
        listRequestPoints();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
     * each request method checks this first and shows a red snackbar instead of calling.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public void hideKeyboard() {

    }

    /**
     * Fetches the account flags and app settings and mirrors them into the "gameapp" preferences
     * for other screens and later launches. It also sets the merchant and URL fields that the UPI
     * and web flows read directly.
     */
    private void checkUserAccount() {
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-200 status or an empty body is dropped without a message, and
                    // hideLoading is not called in that case.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final String s = response.body().string();
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {
                                        String strobj = jsonObject.get("data").toString();

                                        JSONObject object = new JSONObject(strobj);
                                        // data must hold one or more account objects plus an
                                        // "appsetting" object keyed the same way; each key other
                                        // than "appsetting" is paired with appsetting[key]. If
                                        // appsetting lacks that key, the JSONException reaches the
                                        // catch and the user sees "Something went wrong".
                                        Iterator<String> x = object.keys();
                                        while (x.hasNext()) {
                                            final String key = x.next();
                                            if (key.equals("appsetting")) continue;

                                            final JSONObject jsonobject = new JSONObject(object.get(key).toString());

                                            JSONObject jsonappsetting = new JSONObject(object.get("appsetting").toString());

                                            JSONObject jsonobj = new JSONObject(jsonappsetting.get(key).toString());

                                            Log.e("json verfification" + object, "");

                                                // Each pass writes the same preference keys, so with
                                                // several account keys the one iterated last wins;
                                                // JSONObject does not promise any key order.
                                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();

                                                editor.putString("user_demo", jsonobject.getString("user_demo"));
                                                editor.putString("screenshot_enable", jsonobject.getString("screenshot_enable"));
                                                editor.putString("betting_allow", jsonobject.getString("betting_allow"));
                                                editor.putString("auto_deposit", jsonobject.getString("auto_deposit"));
                                                editor.putString("transferpoint_permission", jsonobject.getString("transferpoint_permission"));
                                                editor.putString("walletbalance",  jsonobject.getString("walletbalance"));
                                                editor.putString("min_deposit", jsonobj.getString("min_deposit"));
                                                editor.putString("max_deposit", jsonobj.getString("max_deposit"));
                                                editor.putString("min_withdrawal", jsonobj.getString("min_withdrawal"));
                                                editor.putString("max_withdrawal", jsonobj.getString("max_withdrawal"));
                                                editor.putString("min_transfer", jsonobj.getString("min_transfer"));
                                                editor.putString("max_transfer", jsonobj.getString("max_transfer"));
                                                editor.putString("min_bid", jsonobj.getString("min_bid"));
                                                editor.putString("max_bid", jsonobj.getString("max_bid"));
                                                editor.putString("withdraw_opentime", jsonobj.getString("withdraw_opentime"));
                                                editor.putString("automethod", jsonobj.getString("automethod"));
                                                editor.putString("merchantname", jsonobj.getString("merchantname"));
                                                editor.putString("merchantcode", jsonobj.getString("merchantcode"));
                                                editor.putString("upi_id", jsonobj.getString("upi_id"));
                                                editor.putString("webpgurl", jsonobj.getString("webpgurl"));
                                                editor.putString("merchancodepaytm", jsonobj.getString("merchancodepaytm"));
                                                editor.putString("phonepe_visible", jsonobj.getString("phonepe_visible"));
                                                editor.putString("googlepay_visible",jsonobj.getString("googlepay_visible"));
                                                editor.putString("paytm_visible", jsonobj.getString("paytm_visible"));
                                                editor.putString("paytm_value", jsonobj.getString("paytm_value"));
                                                editor.putString("phonepe_value", jsonobj.getString("phonepe_value"));
                                                editor.putString("googlepay_value", jsonobj.getString("googlepay_value"));

                                                // These fields feed the UPI link builders and the
                                                // web URL. They are assigned only here, so a failed
                                                // or late response leaves them null when a payment
                                                // button is tapped.
                                                transactionmethod = jsonobj.getString("automethod");
                                                merchantname = jsonobj.getString("merchantname");
                                                merchantupiid = jsonobj.getString("upi_id");
                                                merchantcode = jsonobj.getString("merchantcode");
                                                merchantcodepaytm = jsonobj.getString("merchancodepaytm");
                                                trasactionurl = jsonobj.getString("webpgurl");

                                                // apply updates the in-memory preferences at once
                                                // and writes to disk in the background, so a read
                                                // right after this sees the new values.
                                                editor.apply();

                                            }
                                    } else {
                                        showSnackBarRed(jsonObject.getString("message"));
                                        hideLoading();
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
            showSnackBarRed("No Intenet!!");
        }

    }

    /**
     * Loads the profile to get the username, email and mobile. It stores them in "gameapp" and
     * derives the masked note that UPI links carry in their tn parameter.
     */
    private void getProfile() {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).profileGetList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final String s = response.body().string();

                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {

                                    JSONArray mainjsonArray = jsonObject.getJSONArray("data");
                                    // If data holds several entries, each overwrites the same
                                    // fields and preferences, so the last entry is the one kept.
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        final JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        username = jobject.getString("username");
                                        usernumber = jobject.getString("mobile");
                                        email = jobject.getString("email");
                                        // transactionnote keeps the full mobile and is used in the
                                        // web payment URL; transactionNote, built next, is the
                                        // masked form sent in UPI links.
                                        transactionnote = jobject.getString("mobile");
                                        // Characters 3 to 6 are replaced: "1234567890" becomes
                                        // "123" + "xxxx" + "890" = "123xxxx890". A mobile shorter
                                        // than 7 characters makes substring(7) throw, and the
                                        // catch ends the loop after username, usernumber and email
                                        // were already set, skipping the preference writes.
                                        transactionNote = transactionnote.substring(0, 3) + "xxxx" + transactionnote.substring(7);

                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("username", jobject.getString("username"));
                                        editor.putString("mobile", jobject.getString("mobile"));
                                        editor.putString("email", jobject.getString("email"));
                                        editor.apply();
                                    }

                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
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
            showSnackBarRed("No Internet!!");
            hideLoading();
        }
    }

    /**
     * Requests the preset deposit amounts and shows them in a three-column grid. Any error status,
     * parse error, failure or lack of network hides the "points" heading, so no label sits over an
     * empty grid.
     */
    private void suggestPoints() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).suggestPoints(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                hideLoading();
                                String s = response.body().string();
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {
                                    String strobj = jsonObject.get("rates").toString();

                                    // rates is an object whose values are objects with "id" and
                                    // "point"; the keys themselves are not used.
                                    JSONObject object = new JSONObject(strobj);
                                    Iterator<String> x = object.keys();

                                    while(x.hasNext()) {
                                        String key = x.next();

                                        String strobjs = object.get(key).toString();
                                        JSONObject jsonobject = new JSONObject(strobjs);

                                        recyclerDataArrayList.add(new ModelGridPoints("" + jsonobject.getString("id"), jsonobject.getString("point")));
                                        // A new adapter and layout manager are attached on every
                                        // pass, so the last pair stays; since the list is shared,
                                        // it already holds every entry. This activity is passed as
                                        // the GridAdapter.senddatajava that points() implements.
                                        GridAdapter adapter = new GridAdapter(recyclerDataArrayList, AddPoint.this, AddPoint.this);
                                        GridLayoutManager layoutManager = new GridLayoutManager(AddPoint.this, 3);
                                        rvpoints.setLayoutManager(layoutManager);
                                        rvpoints.setAdapter(adapter);
                                        hideLoading();
                                    }
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    points.setVisibility(View.GONE);
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                points.setVisibility(View.GONE);
                                hideLoading();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                    points.setVisibility(View.GONE);
                }
            });
        } else {
            hideLoading();
            showSnackBarRed("No Internet!!");
            points.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the user's earlier deposit requests into the vertical list and shows their count above
     * it.
     */
    private void listRequestPoints() {
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).listRequestedPoints(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                hideLoading();
                                final String s = response.body().string();

                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {
                                    // Requests are read under "rates", as in suggestPoints. Each
                                    // value must carry all nine fields, or getString throws and
                                    // the remaining entries are skipped.
                                    String strobj = jsonObject.get("rates").toString();

                                    JSONObject object = new JSONObject(strobj);
                                    Iterator<String> x = object.keys();

                                    while(x.hasNext()) {
                                        hideLoading();
                                        String key = x.next();
                                        String strobjs = object.get(key).toString();
                                        JSONObject jsonobject = new JSONObject(strobjs);

                                        requestedPointsModelArrayList.add(new RequestedPointsModel("" + jsonobject.getString("id"),
                                                "" + jsonobject.getString("amount"),
                                                "" + jsonobject.getString("request_number"),
                                                "" + jsonobject.getString("request_status"),
                                                "" + jsonobject.getString("reciept_image"),
                                                "" + jsonobject.getString("display_note"),
                                                "" + jsonobject.getString("remark"),
                                                "" + jsonobject.getString("addpoint_date"),
                                                "" + jsonobject.getString("addpoint_time")));
                                        // After the third entry the header reads "3 Transactions
                                        // Found"; with auto_deposit other than "1" it is hidden
                                        // again. With no entries this block never runs, so the
                                        // header keeps its layout visibility.
                                        if (requestedPointsModelArrayList.size() > 0){
                                            transaction.setVisibility(View.VISIBLE);
                                            if (auto_deposit.equals("1")){
                                                transaction.setText(requestedPointsModelArrayList.size() + " Transactions Found");
                                            } else {
                                                transaction.setVisibility(View.GONE);
                                            }
                                        }

                                        hideLoading();
                                        // As in suggestPoints, the adapter is rebuilt on each pass
                                        // over the shared list, so the final one shows every
                                        // request.
                                        RequestPointAdapter adapter = new RequestPointAdapter(requestedPointsModelArrayList, AddPoint.this);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(AddPoint.this);
                                        rvpointlist.setLayoutManager(layoutManager);
                                        rvpointlist.setAdapter(adapter);
                                        hideLoading();
                                    }
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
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
            hideLoading();
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Asks for an order reference ("refid") in app mode, sending a fixed point value of "300"
     * rather than the typed amount; the UPI link later carries the actual amount. On success the
     * reference is stored in orderid and handed to upiTransaction, which is what makes the payment
     * buttons respond.
     */
    private void getOrderid() {
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("point", "300");

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getOrderid(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final String s = response.body().string();

                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {

                                    orderid = jsonObject.getString("refid");

                                    Log.e("order " + orderid, "");

                                    // transactionmethod may have been changed by the
                                    // checkUserAccount callback since onCreate, so both modes are
                                    // handled here.
                                    if(transactionmethod.equals("app")){
                                        upiTransaction(orderid);

                                    }

                                    if(transactionmethod.equals("web")){
                                        // Replaces the listener set in onCreate, so submit opens
                                        // the web page with this reference and the typed amount
                                        // instead of requesting a new one.
                                        submit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent1 = new Intent(AddPoint.this, WvActivity.class);
                                                intent1.putExtra("url", trasactionurl + "?phone=" + transactionnote + "&userid=" + userid + "&orderid=" +orderid + "&amount=" + point.getText().toString());
                                                startActivity(intent1);
                                            }
                                        });

                                    }

                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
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
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Requests a reference for the given amount and, on success, opens WvActivity on the
     * configured page. Example URL: trasactionurl +
     * "?phone=1234567890&userid=…&orderid=<refid>&amount=250". The phone value is the unmasked
     * transactionnote, so it reads "null" if getProfile has not answered yet.
     */
    private void getOrderidweb(final String point) {
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("point", point);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getOrderid(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final String s = response.body().string();

                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {

                                    orderid = jsonObject.getString("refid");

                                    Log.e("order " + orderid, "");

                                    Intent intent1 = new Intent(AddPoint.this, WvActivity.class);
                                    intent1.putExtra("url", trasactionurl + "?phone=" + transactionnote + "&userid=" + userid + "&orderid=" +orderid + "&amount=" + point);
                                    startActivity(intent1);
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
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
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Opens a support chat only if the com.whatsapp package is found; getPackageInfo throws
     * NameNotFoundException otherwise, which becomes a toast. The failure dialog's contact link
     * calls this.
     */
    public void whatappcall(){
        String url = "https://api.whatsapp.com/send?phone="+ number;
        try {
            PackageManager pm = getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reports a finished UPI payment: the orderid from getOrderid, the transaction id and approval
     * reference from the UPI app, the amount, a lowercase status, and the app name set by the
     * tapped button. On success the returned data and wallet_balance are cached in "gameapp" for
     * other screens.
     */
    private void addPoint(String trxnid, String refno, String rupees, String trxnstatus) {
        if (isNetworkConnected()) {
            showLoading();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("order_id", orderid);
            jsonObject.addProperty("trxn_id", trxnid);
            jsonObject.addProperty("ref_no", refno);
            jsonObject.addProperty("amount", rupees);
            jsonObject.addProperty("trxn_status", trxnstatus);
            jsonObject.addProperty("appname",apptype);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).addPoint(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200){
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                final String s = response.body().string();

                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("status").equals("success")) {

                                    showSnackBarGreen(jsonObject.getString("message"));
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("data", jsonObject.getString("data"));
                                    editor.putString("walletbalance", jsonObject.getString("wallet_balance"));
                                    editor.apply();
                                    hideLoading();
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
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
            showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * refreshActivity starts Dashboard with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity
     * before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        refreshActivity();
        super.onBackPressed();
    }

    /**
     * CLEAR_TOP brings an existing Dashboard instance forward and removes the activities above it
     * in the task, so going back returns there rather than to an older screen.
     */
    public void refreshActivity() {
        Intent i = new Intent(this, Dashboard.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Each handler checks the typed amount against the deposit bounds, then either launches the
     * chosen app with a UPI link or opens AddPointRequest with the amount, a mode name and the
     * configured label. It launches the app when that app's visibility flag is "1". The orderid
     * parameter shadows the field, so links use the value captured when the buttons were wired.
     */
    private void upiTransaction(String orderid) {
        // These writes go to the default preferences, not to "gameapp"; popupfail reads "apptype"
        // back from the same default file for Retry.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        paypaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apptype = "paytm";

                // Parsing runs only for non-empty input; mindep, maxdep and the typed text must
                // all be integer strings that fit an int.
                if (!point.getText().toString().isEmpty()) {
                    min = Integer.parseInt(mindep);
                    max = Integer.parseInt(maxdep);
                    Log.e("min" + min + " " + max, "");
                    get = Integer.parseInt(point.getText().toString());
                }

                // With min 100 and max 10000: 50 shows "Minimum deposit is 100 points", 20000
                // shows "Maximum deposit is 10000 points", and 250 passes to the payment step.
                if (point.getText().toString().isEmpty()) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Enter Points to Add");
                } else if (get < min) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Minimum deposit is " + min + " points");
                } else if (get > max) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Maximum deposit is " + max + " points");
                } else {
                    error.setVisibility(View.GONE);
                    hideKeyboard();
                    rupees = point.getText().toString();

                    // Empty input was already rejected above, so this branch is taken whenever the
                    // checks pass.
                    if (!rupees.isEmpty()) {

                        if (paytmvisible.equals("1")) {
                            editor.putString("apptype","paytm");
                            editor.putString("rupees", point.getText().toString());
                            editor.apply();
                            // The Paytm link uses merchantcodepaytm, not merchantcode, and the
                            // masked mobile as its note.
                            uri = getUpiPaymentUri(merchantname, merchantcodepaytm, orderid, merchantupiid, transactionNote, rupees);
                            payWithpaytm();
                        } else {
                            // With Paytm not enabled, the amount goes to the request screen with
                            // the Paytm label (paytm_value) instead of a UPI launch.
                            Intent intent = new Intent(AddPoint.this, AddPointRequest.class);
                            intent.putExtra("rupees", point.getText().toString());
                            intent.putExtra("paymentmode", "PayTm");
                            intent.putExtra("value", paytm_label);
                            startActivity(intent);
                        }
                    } else {
                        point.setError("Amount is required!");
                        point.requestFocus();
                    }
                }
            }
        });

        paygpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apptype = "googlepay";

                if (!point.getText().toString().isEmpty()) {
                    min = Integer.parseInt(mindep);
                    max = Integer.parseInt(maxdep);
                    Log.e("min" + min + " " + max, "");
                    get = Integer.parseInt(point.getText().toString());
                }

                if (point.getText().toString().isEmpty()) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Enter Points to Add");
                } else if (get < min) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Minimum deposit is " + min + " points");
                } else if (get > max) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Maximum deposit is " + max + " points");
                } else {
                    error.setVisibility(View.GONE);
                    // Unlike the Paytm handler, this one checks the visibility flag before reading
                    // rupees; a disabled app therefore leaves rupees and the stored apptype from
                    // any earlier tap unchanged.
                    if (gpayvisible.equals("1")) {
                        hideKeyboard();
                        rupees = point.getText().toString();

                        if (!rupees.isEmpty()) {
                            editor.putString("apptype","googlepay");
                            editor.putString("rupees", point.getText().toString());
                            editor.apply();
                            // Arguments follow getUpiPayment's order (name, orderid, merchantcode,
                            // …), and the regular merchantcode is used here.
                            uri = getUpiPayment(merchantname, orderid, merchantcode, merchantupiid,
                                    transactionNote, rupees);

                            payWithGPay();
                        } else {
                            point.setError("Amount is required!");
                            point.requestFocus();
                        }
                    } else {
                        Intent intent = new Intent(AddPoint.this, AddPointRequest.class);
                        intent.putExtra("rupees", point.getText().toString());
                        intent.putExtra("paymentmode", "Google Pay");
                        intent.putExtra("value", gpay_label);
                        startActivity(intent);
                    }
                }
            }
        });

        // Same flow as Google Pay, using the PhonePe flag, label, mode name and package.
        payphonepe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apptype = "phonepe";

                if (!point.getText().toString().isEmpty()) {
                    min = Integer.parseInt(mindep);
                    max = Integer.parseInt(maxdep);
                    Log.e("min" + min + " " + max, "");
                    get = Integer.parseInt(point.getText().toString());
                }

                if (point.getText().toString().isEmpty()) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Enter Points to Add");
                } else if (get < min) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Minimum deposit is " + min + " points");
                } else if (get > max) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Maximum deposit is " + max + " points");
                } else {
                    error.setVisibility(View.GONE);
                    if (phonepevisible.equals("1")) {
                        hideKeyboard();
                        rupees = point.getText().toString();

                        if (!rupees.isEmpty()) {
                            editor.putString("apptype","phonepe");
                            editor.putString("rupees", point.getText().toString());
                            editor.apply();
                            uri = getUpiPayment(merchantname, orderid, merchantcode, merchantupiid, transactionNote, rupees);
                            payWithPhonepe();
                        } else {
                            point.setError("Amount is required!");
                            point.requestFocus();
                        }
                    } else {
                        Intent intent = new Intent(AddPoint.this, AddPointRequest.class);
                        intent.putExtra("rupees", point.getText().toString());
                        intent.putExtra("paymentmode", "PhonePe");
                        intent.putExtra("value", phonepe_label);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Launches the stored uri, limited to Google Pay, and waits for a reply in onActivityResult;
     * uri must already be built, as the click handler does just before. Retry in popupfail reuses
     * whatever uri was built last.
     */
    private void payWithGPay() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(GOOGLE_PAY_PACKAGE_NAME);
            startActivityForResult(intent, GOOGLE_PAY_REQUEST_CODE);
    }

    /**
     * Same launch as payWithGPay, limited to Paytm, with request code 0.
     */
    private void payWithpaytm() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(PAYTM_PACKAGE_NAME);
            startActivityForResult(intent, 0);
    }

    /**
     * Same launch as payWithGPay, limited to PhonePe, with request code 1.
     */
    private void payWithPhonepe() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(PHONE_PE_PACKAGE_NAME);
            startActivityForResult(intent, 1);
    }

    /**
     * Handles the UPI app's reply for all three request codes alike, copying the Status,
     * ApprovalRefNo, txnId and response extras into fields; when data is null those fields keep
     * any earlier values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            status = data.getStringExtra("Status");
            approval = data.getStringExtra("ApprovalRefNo");
            txnid = data.getStringExtra("txnId");
            response = data.getStringExtra("response");
        }
        // && binds tighter than ||, so this holds when the result is RESULT_OK and Status is
        // exactly "SUCCESS" or "Success". Any other casing, a cancel or a missing status goes to
        // popupfail; RESULT_OK with "SUCCESS" sends trxn_status "success".
        if (RESULT_OK == resultCode && "SUCCESS".equals(status) || RESULT_OK == resultCode && "Success".equals(status)) {
            Log.e("result" + status, "");
            Log.e("approval" + approval, "");
            Log.e("txnid" + txnid, "");
            // addPoint is asynchronous, so the success dialog appears before the server answers;
            // addPoint's own snackbar reports that answer.
            addPoint(txnid, approval, rupees, status.toLowerCase(Locale.ROOT));
            popupsuccess(rupees);
        } else {
            popupfail();
        }
    }

    /**
     * Shows the failure dialog. Retry relaunches the last app chosen, read from "apptype" in the
     * default preferences, with the uri still held in the field; an empty or unknown value makes
     * Retry only dismiss.
     */
    private void popupfail() {
        AlertDialog.Builder  alertDialog = new AlertDialog.Builder(AddPoint.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.popup_fail, viewGroup, false);

        AppCompatButton buttonOk = dialogView.findViewById(R.id.ok);
        AppCompatButton retry = dialogView.findViewById(R.id.retry);
        TextView contact = dialogView.findViewById(R.id.contact);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whatappcall();
            }
        });

        alertDialog.setView(dialogView);
        // The dialog is created before the button listeners are set because they close it through
        // alertDialog1.
        final AlertDialog alertDialog1 = alertDialog.create();
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
                SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(AddPoint.this);
                String apptype = sharedPreferences1.getString("apptype", "");
                if (apptype.equals("googlepay")){
                    payWithGPay();
                } else if (apptype.equals("paytm")){
                    payWithpaytm();
                } else if (apptype.equals("phonepe")){
                    payWithPhonepe();
                }

            }
        });

        alertDialog1.show();

    }

    /**
     * With rupees "250" this shows "250 Points added to wallet"; the text comes from the local
     * amount, not from the server reply.
     */
    private void popupsuccess(String rupees) {
        AlertDialog.Builder  alertDialog = new AlertDialog.Builder(AddPoint.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.popup_success, viewGroup, false);

        AppCompatButton buttonOk = dialogView.findViewById(R.id.ok);
        TextView payment = dialogView.findViewById(R.id.points_Added);
        payment.setText(rupees + " Points added to wallet");

        alertDialog.setView(dialogView);
        final AlertDialog alertDialog1 = alertDialog.create();
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        alertDialog1.show();
    }


    /**
     * Receives a value from the suggested-amount grid and overwrites whatever was typed; the
     * payment handlers then check it like typed input, and pos is not used.
     */
    @Override
    public void points(String value, int pos) {
        point.setText(value);
    }
}
