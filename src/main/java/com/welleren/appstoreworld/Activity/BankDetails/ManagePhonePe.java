/*
 * Lets the user view and change the payment number stored under the "phonepe" key. onCreate loads
 * the session values from the "gameapp" preferences, enqueues getContact and prefills the field
 * from the cache. The response then overwrites the field and the three cached payment values.
 * Submit requires non-empty text of at least ten characters before updateContact sends it; success
 * caches the returned "data" and opens WithdrawalPoint. A getContact status other than "success"
 * wipes the session and payment keys and opens LoginScreen.
 */
package com.welleren.appstoreworld.Activity.BankDetails;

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

public class ManagePhonePe extends BaseActivity {

    private static final String PREFERENCES = "0";
    /**
     * The credential fields are read once in onCreate and reused by both getContact and
     * updateContact; paytm, googlepay and phonepe hold the cached values at start-up.
     */
    String mid, userid, appkey, apikey, base_url,
            username,
            paytm, googlepay, phonepe;
    SharedPreferences sharedPreferences;
    EditText number;
    private Toolbar toolbar;
    private TextView bidCount;
    private ImageView notification;
    private TextView title;
    private LinearLayout back;
    private AppCompatButton btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_phone_pe);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Keys not yet stored read back as an empty string, and the requests are still sent with
        // that value.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // The request is only enqueued here, so the cached "phonepe" value set below is shown
        // first and replaced once the callback delivers the server's copy.
        getContact();
        paytm = sharedPreferences.getString("paytm", null);
        googlepay = sharedPreferences.getString("googlepay", null);
        // A null default clears the field when no value has been cached.
        phonepe = sharedPreferences.getString("phonepe", null);

        title = findViewById(R.id.title_gali);
        title.setText("PHONE PE");

        btn = findViewById(R.id.submit);

        number = findViewById(R.id.number);
        number.setText(phonepe);
        btn = findViewById(R.id.submit);
        back = findViewById(R.id.back_arrow);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The checks run in order: empty text gets one message, fewer than 10 characters
                // another; for example "98765" fails the second, while any 10-character entry is
                // sent. Length is the only check made here.
                if (number.getText().toString().isEmpty()) {
                    showSnackBarRed("Enter mobile number");
                } else if (number.getText().toString().length() < 10) {
                    showSnackBarRed("Enter valid number");
                } else {
                    updateContact("phonepe", number.getText().toString());
                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    //Network connectivity check

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    //hiding the soft keyboard
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // getCurrentFocus can be null when no view holds focus, and then there is no token to hide
        // the keyboard with.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Loads the saved payment numbers for this user, shows the "phonepe" one and refreshes the
     * cache of all three; a status other than "success" logs the user out.
     */
    private void getContact() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("apikey", apikey);
            paramObject.addProperty("appkey", appkey);
            paramObject.addProperty("mid", mid);
            paramObject.addProperty("userid", userid);


            // The reply is read as a raw string and parsed by hand with org.json instead of a
            // model class.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getContact(paramObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 200 with a body is read; any other code just hides the loader.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Hiding the loader before parsing means no exception below can leave
                            // it showing; the catch also hides it.
                            hideLoading();
                            try {
                                JSONObject obj = new JSONObject(response.body().string());
                                if (obj.getString("status").equals("success")) {


                                    // Each value under "data" is parsed as its own object; for
                                    // {"k":{"paytm":"111","googlepay":"222","phonepe":"333"}} the
                                    // field shows "333" and all three strings are cached.
                                    JSONObject jsonObject = new JSONObject(obj.get("data").toString());
                                    Iterator<String> x = jsonObject.keys();

                                    // Every key repeats the update, so with more than one entry
                                    // the last one iterated is what remains in the field and the
                                    // cache.
                                    while (x.hasNext()) {
                                        String key = x.next();

                                        JSONObject jc = new JSONObject(jsonObject.get(key).toString());
                                        // A missing "phonepe" entry throws here, before anything
                                        // is shown or stored, and control goes to the catch.
                                        number.setText(jc.getString("phonepe"));

                                        Log.e("json verfification" + jsonObject, "");

                                        // apply writes the three values in one batch; if any
                                        // getString below throws, none of them is stored, although
                                        // the field was already updated.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("paytm", jc.getString("paytm"));
                                        editor.putString("googlepay", jc.getString("googlepay"));
                                        editor.putString("phonepe", jc.getString("phonepe"));
                                        editor.apply();
                                    }

                                } else {
                                    // Any status other than "success" is handled as an expired
                                    // session: the credentials, contact, bank and payment keys are
                                    // removed and LoginScreen is opened without finishing this
                                    // activity.
                                    showSnackBarRed(obj.getString("message"));
                                    hideLoading();
                                    SharedPreferences.Editor editor1 = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor1.remove("id");
                                    editor1.remove("appkey");
                                    editor1.remove("apikey");
                                    editor1.remove("walletbalance");
                                    editor1.remove("calling");
                                    editor1.remove("whatsapp");
                                    editor1.remove("username");
                                    editor1.remove("mobile");
                                    editor1.remove("email");
                                    editor1.remove("account_number");
                                    editor1.remove("account_name");
                                    editor1.remove("ifsc_code");
                                    editor1.remove("bank_name");
                                    editor1.remove("paytm");
                                    editor1.remove("googlepay");
                                    editor1.remove("phonepe");
                                    editor1.apply();
                                    Intent intent = new Intent(ManagePhonePe.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                // A malformed body only hides the loader; the user sees no
                                // message.
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called when the request fails without a response; only logs and hides the
                    // loader.
                    Log.e("fail", "");

                    hideLoading();

                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * Posts the credentials with type and number; this screen always passes type "phonepe" and the
     * number that passed the length checks.
     */
    private void updateContact(String type, String number) {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("apikey", apikey);
            paramObject.addProperty("appkey", appkey);
            paramObject.addProperty("mid", mid);
            paramObject.addProperty("userid", userid);
            paramObject.addProperty("type", type);
            paramObject.addProperty("number", number);


            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).updateContact(paramObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject obj = new JSONObject(response.body().string());
                                if (obj.getString("status").equals("success")) {

                                    // Success shows the server message, caches the returned "data"
                                    // string and opens WithdrawalPoint; if "data" is missing,
                                    // getString throws into the catch and the screen change does
                                    // not happen.
                                    showSnackBarGreen(obj.getString("message"));
                                    Intent intent = new Intent(ManagePhonePe.this, WithdrawalPoint.class);


                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("data", obj.getString("data"));
                                    editor.apply();
                                    // This activity stays on the back stack, so pressing back on
                                    // WithdrawalPoint returns here.
                                    startActivity(intent);

                                } else {
                                    // On a rejected update the user stays here with the server's
                                    // message, and no cached value is changed.
                                    showSnackBarRed(obj.getString("message"));
                                    hideLoading();


                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        // Any non-200 code produces a generic error message, unlike the silent
                        // handling in getContact.
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures are only logged, with the loader hidden and no message
                    // shown.
                    Log.e("fail", "");

                    hideLoading();

                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }
}
