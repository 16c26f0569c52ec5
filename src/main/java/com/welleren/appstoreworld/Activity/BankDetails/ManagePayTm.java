/*
 * Lets the user view and change the payment number stored under the "paytm" key. onCreate reads
 * the session values from the "gameapp" preferences, enqueues getContact and fills the field from
 * the cached value. When the response arrives, it overwrites the field and the cached "paytm",
 * "googlepay" and "phonepe" values. Submit sends the field text through updateContact; on success
 * the returned "data" is cached and WithdrawalPoint opens. A getContact status other than
 * "success" clears the saved session and payment keys and opens LoginScreen.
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

public class ManagePayTm extends BaseActivity {

    private static final String PREFERENCES = "0";
    /**
     * mid, userid, appkey and apikey are read from preferences in onCreate and sent with each
     * request; base_url selects the API client instance.
     */
    String mid, userid, appkey, apikey, base_url, auto_deposit, username,
            screenshot, wallet_amt,
            paytm, googlepay, phonepe, betting_allow,
            user_demo, transfer_permission,
            mintrans, maxtrans, minbid, mindep, maxdep, withclose, maxbid, witjhopen, minwith, maxwith;
    SharedPreferences sharedPreferences;
    private EditText number;
    private Toolbar toolbar;
    private TextView bidCount;
    private ImageView notification;
    private TextView title;
    private LinearLayout back;
    private AppCompatButton btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_pay_tm);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Each value comes from the private "gameapp" file, and a missing key falls back to an
        // empty string, so the requests below still go out with whatever is stored.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // getContact only enqueues the call, so the cached value set on the field below shows
        // first and the server value replaces it when the callback runs.
        getContact();
        // A null default leaves the field blank when nothing has been cached yet.
        paytm = sharedPreferences.getString("paytm", null);
        googlepay = sharedPreferences.getString("googlepay", null);
        phonepe = sharedPreferences.getString("phonepe", null);


        title = findViewById(R.id.title);
        title.setText("Paytm UPI");
        back = findViewById(R.id.back_arrow);
        btn = findViewById(R.id.submit);


        number = findViewById(R.id.number);
        number.setText(paytm);

        // No check is made on the text here; an empty or short entry goes straight to
        // updateContact with type "paytm".
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                updateContact("paytm", number.getText().toString());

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
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fetches the user's saved payment numbers with the four credential fields; on success it
     * shows the "paytm" value and caches all three, and any other status is handled as an ended
     * session.
     */
    private void getContact() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("apikey", apikey);
            paramObject.addProperty("appkey", appkey);
            paramObject.addProperty("mid", mid);
            paramObject.addProperty("userid", userid);


            // The body is taken as raw text and parsed with org.json below rather than mapped to a
            // model class.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getContact(paramObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a 200 with a body is read; any other code just hides the loader.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The loader is hidden before parsing, so a later exception does not
                            // leave it on screen; the catch hides it again.
                            hideLoading();
                            try {
                                JSONObject obj = new JSONObject(response.body().string());
                                if (obj.getString("status").equals("success")) {


                                    // "data" must be an object whose values are objects too; for
                                    // {"k":{"paytm":"111","googlepay":"222","phonepe":"333"}} the
                                    // loop runs once, shows "111" and caches all three strings.
                                    JSONObject jsonObject = new JSONObject(obj.get("data").toString());
                                    Iterator<String> x = jsonObject.keys();

                                    // With several keys, each pass overwrites the field and the
                                    // cache, so the last key iterated decides the result.
                                    while (x.hasNext()) {
                                        String key = x.next();

                                        JSONObject jc = new JSONObject(jsonObject.get(key).toString());

                                        Log.e("json verfification" + jsonObject, "");

                                        // getString throws if the entry has no "paytm", which
                                        // jumps to the catch with the field and cache unchanged.
                                        number.setText(jc.getString("paytm"));


                                        // The three values are written together by apply, so if
                                        // "googlepay" or "phonepe" is missing none of them is
                                        // cached, although the field was already set above.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("paytm", jc.getString("paytm"));
                                        editor.putString("googlepay", jc.getString("googlepay"));
                                        editor.putString("phonepe", jc.getString("phonepe"));
                                        editor.apply();
                                    }

                                } else {
                                    // Any status but "success" ends the session: credentials,
                                    // contact, bank and payment keys are removed and LoginScreen
                                    // is started, while this activity is not finished and stays on
                                    // the back stack.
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
                                    Intent intent = new Intent(ManagePayTm.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                // A parse error or missing key only hides the loader; no message
                                // is shown.
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Runs when no response arrives at all; it only logs and hides the loader,
                    // with no message for the user.
                    Log.e("fail", "");

                    hideLoading();

                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }

    /**
     * Sends the credentials plus type and number; from this screen type is always "paytm" and
     * number is the raw field text.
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

                                    // On success the server's "data" string is cached under the
                                    // "data" key and WithdrawalPoint opens; if "data" is absent,
                                    // getString throws after the green snackbar and no screen is
                                    // opened.
                                    showSnackBarGreen(obj.getString("message"));
                                    Intent intent = new Intent(ManagePayTm.this, WithdrawalPoint.class);
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("data", obj.getString("data"));
                                    editor.apply();
                                    // This activity is not finished, so going back from
                                    // WithdrawalPoint returns here.
                                    startActivity(intent);

                                } else {
                                    // A rejected update keeps the user on this screen with the
                                    // server's message; the stored payment values are left as they
                                    // were.
                                    showSnackBarRed(obj.getString("message"));
                                    hideLoading();


                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                        // Unlike getContact, a non-200 reply here shows a generic error to the
                        // user.
                        showSnackBarRed("Something went wrong");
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
}
