/*
 * Shows and edits the user's bank payout details. On opening, it fills four fields from values
 * cached in the "gameapp" preferences, then asks the server for the current record; pressing
 * submit posts the edited values back. Both requests send the same four credentials that onCreate
 * reads from those preferences, so onCreate must run before either call. A fetch that returns a
 * non-success status clears the stored session and payment keys and opens the login screen, while
 * a rejected save only shows the server's message.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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

public class BankDetails extends BaseActivity {

    private static final String PREFERENCES = "0";
    private LinearLayout walletCart,back;
    private AppCompatButton btn;
    private EditText holdername, ac_no, bankname, ifsc;
    private TextView title;
    SharedPreferences sharedPreferences;
    /**
     * Last known bank values, read from preferences and used to fill the form.
     */
    String sholdername,sac_no,sifsc,bank;
    String auto_deposit, mid, maxbid, minbid, userid, username, apikey, appkey, base_url, transfer_permission, witjhopen, withclose, maxdep, mindep, maxwith, minwith, wallet_amt, screenshot, user_demo, betting_allow, maxtrans, mintrans, paytm, googlepay, phonepe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        // All view lookups, the fetch and both click handlers sit inside this check, so with no
        // action bar the screen stays unbound and no request is sent.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            title = findViewById(R.id.title);
            walletCart = findViewById(R.id.wallet_cart);
            walletCart.setVisibility(View.INVISIBLE);
            back = findViewById(R.id.back_arrow);
            holdername = findViewById(R.id.holder_name);
            ac_no = findViewById(R.id.acc_no);
            // The view with id confirm_acc_no is used as the bank name field. It is filled from
            // the bank_name key and sent back under it.
            bankname = findViewById(R.id.confirm_acc_no);
            ifsc = findViewById(R.id.ifsc_code);
            btn = findViewById(R.id.submit);
            title.setText("Bank Details");
            // sharedpreferences Initialise
            sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
            // A missing key reads as an empty string, and these values are sent as they are with
            // every request below.
            base_url = sharedPreferences.getString("baseurl", "");
            appkey = sharedPreferences.getString("appkey", "");
            userid = sharedPreferences.getString("id", "");
            username = sharedPreferences.getString("username", "");
            apikey = sharedPreferences.getString("apikey", "");
            mid = sharedPreferences.getString("mid", "");
            // This call only queues the request. The lines after it fill the form from the cached
            // values at once, and the response overwrites them whenever it arrives.
            getBankDetails();
            sholdername = sharedPreferences.getString("account_name", "");
            sac_no = sharedPreferences.getString("account_number", "");
            sifsc = sharedPreferences.getString("ifsc_code", "");
            bank = sharedPreferences.getString("bank_name", "");
            holdername.setText(sholdername);
            ac_no.setText(sac_no);
            ifsc.setText(sifsc);
            bankname.setText(bank);
            back.setVisibility(View.VISIBLE);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this order and stop at the first empty field, so with every
                    // field blank only the account number message shows. Text made only of spaces
                    // is not empty and passes.
                    if(ac_no.getText().toString().isEmpty()){
                        showSnackBarRed("Enter account number");
                    }else if(holdername.getText().toString().isEmpty()){
                        showSnackBarRed("Enter account holder name");
                    }else if(ifsc.getText().toString().isEmpty()){
                        showSnackBarRed("Enter bank ifsc code");
                    }else if(bankname.getText().toString().isEmpty()){
                        showSnackBarRed("Enter bank name");
                    }else{
                        hideKeyboard();
                        // Values are passed untrimmed, exactly as typed.
                        updateBankDetails(ac_no.getText().toString(),holdername.getText().toString(),ifsc.getText().toString(),bankname.getText().toString());
                    }
                }
            });
        }

    }
    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the first test short-circuits.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // No view may hold focus, as when the saved values are submitted untouched.
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
    /**
     * Fetches the saved bank record and mirrors it into preferences and the form. The reply is
     * read as status plus data, where each value inside data is itself an object holding
     * account_number, account_name, ifsc_code and bank_name strings.
     */
    private void getBankDetails() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            ApiPlaceHolder apiService =
                    APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            final Call<ResponseBody> call = apiService.getBankDetails(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Only HTTP 200 with a body is read. Any other code only hides the loader.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject1 = new JSONObject(response.body().string());
                                // getString throws if status is absent; that lands in the catch
                                // below, which only hides the loader.
                                if (jsonObject1.getString("status").equals("success")) {
                                    JSONObject object = new JSONObject(jsonObject1.get("data").toString());
                                    Iterator<String> x = object.keys();
                                    // Each entry overwrites the same four preference keys and
                                    // fields, so with two entries the second is what stays. An
                                    // empty data object changes nothing, and the cached values
                                    // remain shown.
                                    while (x.hasNext()) {
                                        String currentDynamicKey = x.next();
                                        JSONObject currentDynamicValue = new JSONObject(object.get(currentDynamicKey).toString());
                                        Log.e("json verfification", "");
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("account_number",currentDynamicValue.getString("account_number"));
                                        editor.putString("account_name",currentDynamicValue.getString("account_name"));
                                        editor.putString("ifsc_code",currentDynamicValue.getString("ifsc_code"));
                                        editor.putString("bank_name",currentDynamicValue.getString("bank_name"));
                                        // apply writes to disk later but updates the shared
                                        // in-memory preferences at once, so the reads just below
                                        // already see the new values.
                                        editor.apply();
                                        sholdername = sharedPreferences.getString("account_name", "");
                                        sac_no = sharedPreferences.getString("account_number", "");
                                        sifsc = sharedPreferences.getString("ifsc_code", "");
                                        bank = sharedPreferences.getString("bank_name", "");
                                        holdername.setText(sholdername);
                                        ac_no.setText(sac_no);
                                        ifsc.setText(sifsc);
                                        bankname.setText(bank);
                                    }
                                } else {
                                    // Any status other than success is treated as an ended
                                    // session. The server's message is shown, the login and
                                    // payment keys are dropped, and the login screen opens on top
                                    // of this one, which is not finished.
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
                                    Intent intent = new Intent(BankDetails.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (Exception ignored) {
                                // Malformed JSON, a missing field or an unreadable body all end
                                // here, leaving the form as it was.
                                hideLoading();
                            }
                        }
                    } else {
                        hideLoading();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport errors show no message, and the form keeps the cached values.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            showSnackBarRed("No Intenet!!");
        }

    }
    /**
     * Saves the entered details. The parameters share names with the EditText fields, so inside
     * this method ac_no, ifsc and bankname mean the passed strings, not the views.
     */
    private void updateBankDetails(String ac_no,String ac_name,String ifsc,String bankname) {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            // These four keys match the ones the fetch reads back.
            jsonObject.addProperty("account_number", ac_no);
            jsonObject.addProperty("account_name", ac_name);
            jsonObject.addProperty("ifsc_code", ifsc);
            jsonObject.addProperty("bank_name", bankname);
            ApiPlaceHolder apiService =
                    APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            final Call<ResponseBody> call = apiService.updateBankDetails(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // As with the fetch, only a 200 response with a body is read. Any other code
                    // hides the loader and says the save failed.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("success")) {
                                    showSnackBarGreen(jsonObject.getString("message"));
                                    // On success only the reply's data string is stored, under the
                                    // key data. The four bank keys keep their earlier values until
                                    // the next fetch rewrites them.
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    // If data is missing, getString throws after the success
                                    // message has already shown, and the catch only hides the
                                    // loader.
                                    editor.putString("data",jsonObject.getString("data"));
                                    editor.apply();
                                } else {
                                    // Unlike a failed fetch, a rejected save keeps the session and
                                    // stays on this screen.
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
                    // As with the fetch, a transport error only hides the loader.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            showSnackBarRed("No Intenet!!");
        }
    }

}
