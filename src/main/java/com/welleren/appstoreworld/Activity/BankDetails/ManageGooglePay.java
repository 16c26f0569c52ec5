/*
 * Lets the user view and change the mobile number kept for Google Pay payouts. onCreate loads
 * credentials from the "gameapp" preferences, queues a fetch of the stored payment numbers and
 * then binds the screen. The fetch saves the paytm, googlepay and phonepe numbers to preferences
 * and shows the googlepay one. Submitting a valid number posts it with type googlepay and, on
 * success, opens the withdrawal screen, while a fetch that returns a non-success status clears the
 * session keys and sends the user to login.
 */
package com.welleren.appstoreworld.Activity.BankDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.welleren.appstoreworld.Activity.Wallet.WithdrawalPoint;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageGooglePay extends BaseActivity {

    private AppCompatButton btn;
    String auto_deposit, mid, maxbid, minbid, userid, username, apikey, appkey, base_url, transfer_permission, witjhopen, withclose, maxdep, mindep, maxwith, minwith, wallet_amt, screenshot, user_demo, betting_allow, maxtrans, mintrans, paytm, googlepay, phonepe;
    private static final String PREFERENCES = "0";
    SharedPreferences sharedPreferences;
    private ImageView notification;
    private TextView bidCount;
    private Toolbar toolbar;
    private TextView title;
    private LinearLayout back;
    EditText number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_google_pay);
        // Only hiding the bar depends on this check; the rest of onCreate runs either way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // sharedpreferences Initialise
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // The request is only queued here. Its callback writes into number, which is looked up
        // further down in onCreate, so the callback must not run before onCreate finishes.
        getContact();
        // These read null when absent, unlike the empty-string defaults above. setText(null) then
        // shows an empty field.
        paytm = sharedPreferences.getString("paytm", null);
        googlepay = sharedPreferences.getString("googlepay", null);
        phonepe = sharedPreferences.getString("phonepe", null);
        back = findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title_gali);
        title.setText("GOOGLE PAY");
        toolbar = findViewById(R.id.tool_gali);
        number = findViewById(R.id.number);
        // Shows the cached number at once; the fetch result replaces it when it arrives.
        number.setText(googlepay);
        btn = findViewById(R.id.submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validating, so it closes even when an error
                // message follows.
                hideKeyboard();
                if (number.getText().toString().isEmpty()) {
                    showSnackBarRed("Enter mobile number");
                } else if (number.getText().toString().length() < 10) {
                    showSnackBarRed("Enter valid number");
                } else {
                    // googlepay is sent as the type, the same key the fetch reads this number
                    // from.
                    updateContact("googlepay", number.getText().toString());
                }
            }
        });
    }
    /**
     * False when there is no active network or the active one is not connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // No view may hold focus, as when the saved number is submitted untouched.
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
    /**
     * Fetches the user's payment numbers. The data object is read so that each of its values is an
     * object holding paytm, googlepay and phonepe strings.
     */
    private void getContact() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            ApiPlaceHolder apiService =
                    APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            final Call<ResponseBody> call = apiService.getContact(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Only HTTP 200 with a body is read. Any other code hides the loader and
                    // says the fetch failed.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject1 = new JSONObject(response.body().string());
                                // A missing status key throws and ends in the catch, which only
                                // hides the loader.
                                if (jsonObject1.getString("status").equals("success")) {
                                    JSONObject object = new JSONObject(jsonObject1.get("data").toString());
                                    Iterator<String> x = object.keys();
                                    // Each entry sets the field and the three keys again, so the
                                    // last entry wins. An empty data object leaves the cached
                                    // number in place.
                                    while (x.hasNext()) {
                                        String currentDynamicKey = x.next();
                                        JSONObject currentDynamicValue = new JSONObject(object.get(currentDynamicKey).toString());
                                        Log.e("json verfification" + object, "");
                                        number.setText(currentDynamicValue.getString("googlepay"));
                                        // If paytm or phonepe is missing, the field has already
                                        // been updated, but none of the three keys is saved, since
                                        // getString throws before apply runs.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("paytm",currentDynamicValue.getString("paytm"));
                                        editor.putString("googlepay",currentDynamicValue.getString("googlepay"));
                                        editor.putString("phonepe",currentDynamicValue.getString("phonepe"));
                                        editor.apply();
                                    }
                                } else {
                                    // A non-success status is handled as an ended session. The
                                    // message is shown, the stored login and payment keys are
                                    // removed, and the login screen opens over this one without
                                    // finishing it.
                                    showSnackBarRed(jsonObject1.getString("message"));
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
                                    Intent intent = new Intent(ManageGooglePay.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception ignored) {
                                // Bad JSON or a missing field ends here with no message.
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport errors show no message, and the field keeps whatever it showed.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            showSnackBarRed("No Intenet!!");
        }

    }
    /**
     * Posts one number of the given type. The number parameter hides the EditText field of the
     * same name, so here it is the string passed in.
     */
    private void updateContact(String no_type, String number) {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("type", no_type);
            jsonObject.addProperty("number", number);
            ApiPlaceHolder apiService =
                    APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            final Call<ResponseBody> call = apiService.updateContact(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("success")) {
                                    showSnackBarGreen(jsonObject.getString("message"));
                                    // On success the withdrawal screen opens over this one. The
                                    // reply's data string is stored under data, while the cached
                                    // googlepay key is not updated here.
                                    Intent intent = new Intent(ManageGooglePay.this, WithdrawalPoint.class);
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("data",jsonObject.getString("data"));
                                    editor.apply();
                                    startActivity(intent);
                                } else {
                                    // A rejected update keeps the session and stays on this
                                    // screen, so the number can be corrected.
                                    showSnackBarRed(jsonObject.getString("message"));
                                    hideLoading();
                                }
                            } catch (Exception ignored) {
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport errors only hide the loader, with no message.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            showSnackBarRed("No Intenet!!");
        }
    }
}
