/*
 * Collects a recipient phone number and a point amount, checks them against transfer limits saved
 * in the "gameapp" preferences, and hands both to TransferSecurityPoint as intent extras. On
 * creation it reads the saved session values and starts an asynchronous account check, then reads
 * flags, balance and limits from the same preferences. The account check posts apikey, appkey, mid
 * and userid. On success it rewrites the user flags and app limits in preferences; on a
 * non-success status it removes the session keys and opens LoginScreen. Retrofit delivers the
 * response only after onCreate has finished, so this screen's fields keep the values saved before
 * the check.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferPoints extends BaseActivity {
    EditText edtphone1;
    AppCompatButton btnnext;
    EditText edtpoints;

    ImageView imgback;
    TextView tvwallet;
    TextView tvname;
    /**
     * Session values read once in onCreate from "gameapp"; checkUserAccount sends four of them and
     * uses base_url as the server root.
     */
    String base_url, appkey, userid, username, apikey, mobile;

    SharedPreferences sharedPreferences;
    int checkuser = 0;
    private static final String PREFERENCES = "0";
    RelativeLayout mahistaronlirelay;
    SharedPreferences prefs;
    String mid, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission, wallet_amt, mindep, maxdep, minbid, maxbid, mintrans, maxtrans, minwith, maxwith, witjhopen, withclose;
    /**
     * The limits and amount parsed by the last click that had points entered; each click parses
     * them again before it compares them.
     */
    int min, max, get;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_points);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        edtphone1 = findViewById(R.id.edtphone1);
        edtpoints = findViewById(R.id.edtpoints);
        btnnext = findViewById(R.id.btnnext);
        tvwallet = findViewById(R.id.tvwallet);
        imgback = findViewById(R.id.imgback);
        tvname = findViewById(R.id.tvname);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mahistaronlirelay = findViewById(R.id.mahistaronlirelay);
        // This is the same preferences file that checkUserAccount rewrites or clears. Missing keys
        // read as empty strings, except mobile, which reads as null.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        mobile = sharedPreferences.getString("mobile", null);
        // The request is only queued here, so every read below still sees the previously saved
        // flags, balance and limits.
        checkUserAccount();

        screenshot = sharedPreferences.getString("screenshot", null);

        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        wallet_amt = sharedPreferences.getString("walletbalance", "");

        // The limits stay as strings here; the click handler parses them with Integer.parseInt
        // each time points have been entered.
        mintrans = sharedPreferences.getString("min_transfer", "");
        maxtrans = sharedPreferences.getString("max_transfer", "");

        // Only the exact value "0" sets FLAG_SECURE, which keeps the window out of screenshots and
        // screen capture. Any other value, including the empty default, leaves capture allowed.
        if (screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Shows the stored balance string exactly as saved. A balance refreshed by the account
        // check does not update this label.
        tvwallet.setText(wallet_amt);
        edtphone1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Any length other than exactly 10 hides the name label, e.g. deleting one digit
                // from a 10-digit number. This watcher never makes the label visible again.
                if (s.length() != 10) {
                    tvname.setVisibility(View.GONE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        // Focus and an implicit soft-keyboard request let the user type the number straight away;
        // SHOW_IMPLICIT is only a hint to the input method.
        edtphone1.requestFocus();

        InputMethodManager imgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(edtphone1, InputMethodManager.SHOW_IMPLICIT);
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the keyboard first keeps the snackbar below from being hidden behind it.
                hideKeyboard();
                // min, max and get are only parsed when a point amount has been entered. The later
                // limit checks come after the empty-points check in the else-if chain, so they
                // only run with values parsed on this click. An amount too long for an int is
                // above any maximum.
                if (!edtpoints.getText().toString().isEmpty()) {
                    min = Integer.parseInt(mintrans);
                    max = Integer.parseInt(maxtrans);
                    Log.e("min" + min + " " + max, "");
                    try {
                        get = Integer.parseInt(edtpoints.getText().toString());
                    } catch (NumberFormatException e) {
                        get = Integer.MAX_VALUE;
                    }

                }
                // The checks run in a fixed order: phone empty, phone under 10 characters, points
                // empty, below minimum, above maximum. Only the first failing check shows its red
                // snackbar. A phone of 10 or more characters passes, so an 11-digit entry is
                // accepted here.
                if (edtphone1.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar
                            .make(mahistaronlirelay, R.string.errorPhone, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();

                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtphone1.getText().toString().length() < 10) {
                    Snackbar snackbar = Snackbar
                            .make(mahistaronlirelay, R.string.errorPhoneLength, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();

                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (edtpoints.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar
                            .make(mahistaronlirelay, "Enter points", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();

                } else if (get < min) {
                    Snackbar snackbar = Snackbar
                            .make(mahistaronlirelay, "Minimum Points " + min, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else if (get > max) {
                    Snackbar snackbar = Snackbar
                            .make(mahistaronlirelay, "Maximum Points " + max, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.red_dark));
                    snackbar.show();
                } else {
                    // Phone and amount go on as the raw entered strings under "phone" and
                    // "amount". This activity is not finished, so going back returns to the
                    // filled-in form.
                    Intent intent = new Intent(TransferPoints.this, TransferSecurityPoint.class);
                    intent.putExtra("phone", edtphone1.getText().toString());
                    intent.putExtra("amount", edtpoints.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }

    // hiding keyboard method-------
    private void hideKeyboard() {
        // Takes the window token from whichever view currently has focus, normally one of the two
        // input fields.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected; no network
        // at all gives false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Refreshes the saved user flags and app limits from the server, or logs the user out when the
     * server does not answer with status "success".
     */
    private void checkUserAccount() {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            // Builds the service on the saved base_url. enqueue returns at once, and the callback
            // methods below run later on the main thread.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only HTTP 200 with a body is handled. Any other code, or a null body, falls
                    // through without a message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                // The body stream can be read only once, so it is turned into one
                                // string and parsed here.
                                JSONObject jsonObject1 = new JSONObject(response.body().string());
                                if (jsonObject1.getString("status").equals("success")) {
                                    // "data" is parsed again from its string form, so both nested
                                    // objects below can be read as JSONObjects.
                                    JSONObject jsonObject2 = new JSONObject(jsonObject1.get("data").toString());
                                    Iterator<String> ite = jsonObject2.keys();

                                    // Each user key of "data" is used twice: once to read the
                                    // user flags from that key's own object, and once to look up
                                    // the same key inside "appsetting". If a field is absent, a
                                    // JSONException is thrown. The catch below then hides the
                                    // loader and says so, and entries already applied stay saved.
                                    while (ite.hasNext()) {
                                        String key = ite.next();
                                        // "appsetting" holds the app limits, not a user entry, so
                                        // it is only read through the other keys.
                                        if (key.equals("appsetting")) continue;

                                        JSONObject json = new JSONObject(jsonObject2.get(key).toString());
                                        // "appsetting" is parsed again on every pass. Its entry
                                        // under the current key supplies the limits stored below.
                                        JSONObject jsonobj = new JSONObject(jsonObject2.get("appsetting").toString());

                                        JSONObject json1 = new JSONObject(jsonobj.get(key).toString());

                                        Log.e("json verfification" + jsonObject2, "");

                                        SharedPreferences sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                        // Each pass writes the same fixed preference names and
                                        // applies them. If "data" held two user keys, the values
                                        // from the later one would overwrite the earlier.
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("user_demo", json.getString("user_demo"));
                                        edit.putString("screenshot_enable", json.getString("screenshot_enable"));
                                        edit.putString("betting_allow", json.getString("betting_allow"));
                                        edit.putString("auto_deposit", json.getString("auto_deposit"));
                                        edit.putString("transferpoint_permission", json.getString("transferpoint_permission"));
                                        // The refreshed balance is saved but not shown; tvwallet
                                        // keeps the value read in onCreate.
                                        edit.putString("walletbalance", json.getString("walletbalance"));

                                        edit.putString("min_deposit", json1.getString("min_deposit"));
                                        edit.putString("max_deposit", json1.getString("max_deposit"));
                                        edit.putString("min_withdrawal", json1.getString("min_withdrawal"));
                                        edit.putString("max_withdrawal", json1.getString("max_withdrawal"));
                                        edit.putString("min_transfer", json1.getString("min_transfer"));
                                        edit.putString("max_transfer", json1.getString("max_transfer"));
                                        edit.putString("min_bid", json1.getString("min_bid"));
                                        edit.putString("max_bid", json1.getString("max_bid"));
                                        edit.putString("withdraw_opentime", json1.getString("withdraw_opentime"));
                                        edit.putString("withdraw_closetime", json1.getString("withdraw_closetime"));
                                        edit.apply();
                                    }

                                } else {
                                    // A non-success status shows the server message, then clears
                                    // the session and starts LoginScreen. This activity is not
                                    // finished here.
                                    showSnackBarRed(jsonObject1.getString("message"));
                                    hideLoading();
                                    SharedPreferences sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();

                                    // Identity, contact and payment keys are removed. The flags
                                    // and limits such as min_transfer, screenshot_enable and
                                    // walletbalance's neighbours stay in the file.
                                    edit.remove("id");
                                    edit.remove("appkey");
                                    edit.remove("apikey");
                                    edit.remove("walletbalance");
                                    edit.remove("calling");
                                    edit.remove("whatsapp");
                                    edit.remove("username");
                                    edit.remove("mobile");
                                    edit.remove("email");
                                    edit.remove("account_number");
                                    edit.remove("account_name");
                                    edit.remove("ifsc_code");
                                    edit.remove("bank_name");
                                    edit.remove("paytm");
                                    edit.remove("googlepay");
                                    edit.remove("phonepe");
                                    edit.apply();
                                    Intent intent = new Intent(TransferPoints.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception ex) {
                                // Covers a malformed body, a missing field in "data" or
                                // "appsetting", and an error while reading the body, all with the
                                // same generic message.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network or parsing failure before any response only logs and hides the
                    // loader. The preferences keep their previous values.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            // When offline no request is made, so validation on this screen uses whatever limits
            // were saved earlier.
            showSnackBarRed("No Intenet!!");
        }
    }
}
