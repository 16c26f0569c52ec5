/*
 * Shows the user's cached wallet balance and a set of cards that open the fund, withdrawal,
 * history, bank and payment-method screens, with the transfer card gated by a stored permission
 * flag. onCreate reads session values from the "gameapp" preferences, starts checkUserAccount,
 * then reads the remaining cached flags and wires the card listeners. checkUserAccount posts the
 * session identifiers to the server in the background. On a "success" status it rewrites the
 * cached flags and limits in the same preferences; on any other status it clears the session keys
 * and opens the login screen. The reply arrives only after onCreate returns, so this screen uses
 * values stored by an earlier run.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.welleren.appstoreworld.Activity.BankDetails.BankDetails;
import com.welleren.appstoreworld.Activity.BankDetails.ManageGooglePay;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePayTm;
import com.welleren.appstoreworld.Activity.BankDetails.ManagePhonePe;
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

public class WalletMain extends BaseActivity {

    TextView point;

    /**
     * Card roles: cv1 adds funds, cv2 withdraws, cv3 opens history, cv4 opens bank details, cv5 to
     * cv7 open the three payment-method screens, and cv8 transfers points.
     */
    CardView cv1,cv2,cv3,cv4,cv5,cv6,cv7,cv8;
    private static final String PREFERENCES = "0";


    /**
     * Filled from the "gameapp" preferences; base_url, appkey, userid, apikey and mid must be
     * loaded before checkUserAccount runs, because the request is built from them.
     */
    String userid, username, apikey,base_url,appkey,wallet_amt;
    String mindep, maxdep, minwith, maxwith,maxtrans,mintrans, minbid, maxbid,market,mid,user_demo,screenshot,close_result_status,open_result_status,betting_allow,auto_deposit,transfer_permission,withopen,withclose;

    SharedPreferences sharedPreferences;
    ImageView back;

    TextView wallet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        back = findViewById(R.id.imgback);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        wallet = findViewById(R.id.point);

        // The file name "gameapp" must match the one checkUserAccount writes to and clears, or the
        // refreshed values would never reach this screen or the login flow.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);

        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id","");
        username = sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
       // Runs after the session reads above, because the request body uses those fields. A missing
       // key yields "", which is sent as is.
       checkUserAccount();

        // These reads run before the server reply, since the callback cannot run until onCreate
        // has returned. So the balance and flags shown here are the stored values, not the ones
        // the request is about to write.
        wallet_amt = sharedPreferences.getString("walletbalance","");
        withclose = sharedPreferences.getString("withdraw_closetime","");
        user_demo = sharedPreferences.getString("user_demo","");
        screenshot = sharedPreferences.getString("screenshot_enable","");
        betting_allow = sharedPreferences.getString("betting_allow","");
        auto_deposit = sharedPreferences.getString("auto_deposit","");
        transfer_permission = sharedPreferences.getString("transferpoint_permission","");
        withopen = sharedPreferences.getString("withdraw_opentime","");
        withclose = sharedPreferences.getString("withdraw_closetime","");

        // Only the exact string "0" sets FLAG_SECURE, which blocks screenshots and screen
        // recording of this window. An empty or any other value leaves capture allowed.
        if(screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        // The cached balance string is shown unformatted; it is empty if nothing has been stored
        // yet.
        wallet.setText(wallet_amt);





        cv8 = findViewById(R.id.transfer_points);

        cv1 = findViewById(R.id.add_fund);
        cv3 = findViewById(R.id.wallet_history);
        cv2 = findViewById(R.id.withraw_points);

        cv5 = findViewById(R.id.paytm);
        cv6 = findViewById(R.id.phonepe);
        cv7 = findViewById(R.id.googlepay);
        cv4 = findViewById(R.id.bank);



        cv1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, AddPoint.class);
                startActivity(intent);

            }
        });

        cv2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(WalletMain.this, WithdrawalPoint.class);
                startActivity(intent);
            }
        });

        cv3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, History.class);
                startActivity(intent);

            }
        });


        cv4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, BankDetails.class);
                startActivity(intent);

            }
        });

        cv5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, ManagePayTm.class);
                // Each payment card passes a distinct "upi_type" extra ("1", "2" or "3") so the
                // opened screen knows which method it manages.
                intent.putExtra("upi_type","1");
                startActivity(intent);}

        });


        cv6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, ManagePhonePe.class);
                intent.putExtra("upi_type","2");
                startActivity(intent);

            }
        });

        cv7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {


                Intent intent = new Intent(WalletMain.this, ManageGooglePay.class);
                intent.putExtra("upi_type","3");
                startActivity(intent);
            }
        });

        // Only the exact value "1" opens TransferPoints. Any other value, including an empty one,
        // keeps the card enabled so a tap still reaches the toast explaining that transfers are
        // unavailable.
        if(transfer_permission.equals("1")) {

            cv8.setEnabled(true);
            cv8.setOnClickListener(new View.OnClickListener() {



                public void onClick(View view) {

                    Intent intent =
                            new Intent(WalletMain.this, TransferPoints.class);

                    startActivity(intent);

                }
            });
        } else {

            cv8.setEnabled(true);
            cv8.setOnClickListener(new View.OnClickListener() {



                public void onClick(View view) {

                    Toast.makeText(WalletMain.this, "Transfer points not available ", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }







    /**
     * getActiveNetworkInfo returns null when no network is active, so it is null-checked before
     * isConnected is called.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private void checkUserAccount() {

        // When offline, no request is sent and every cached preference keeps its current value.
        if (!isNetworkConnected()) {
            showSnackBarRed("No Intenet!!");
        } else {

            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);



            // The client is built from the stored base URL. enqueue returns at once, and Retrofit
            // delivers onResponse or onFailure later on the main thread.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only an HTTP 200 with a body is processed. Any other code, or a null body,
                    // falls through silently with no message and no preference change.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            hideLoading();

                            try {


                                // string() consumes the response body, so it can be read only
                                // once; this parse is the single read.
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                if (jsonObject.getString("status").equals("success")) {

                                    // "data" is expected to map each user key to a settings object
                                    // and to hold an "appsetting" object keyed the same way. For
                                    // example, {"u1":{...},"appsetting":{"u1":{...}}} gives one
                                    // pass with key "u1".
                                    JSONObject json = new JSONObject(jsonObject.get("data").toString());


                                    Iterator<String> x = json.keys();

                                    // This runs once for every user key in "data". For each key,
                                    // that key's entry and the matching entry inside "appsetting"
                                    // must both be JSON objects holding every field read below.
                                    // Otherwise a JSONException is thrown, the catch block
                                    // says so, and the remaining keys are skipped.
                                    while (x.hasNext()){
                                        String key = x.next();
                                        // "appsetting" is skipped as a user key; otherwise the
                                        // next lines would look up appsetting.appsetting.
                                        if (key.equals("appsetting")) continue;

                                        JSONObject object = new JSONObject(json.get(key).toString());
                                        JSONObject jsonsetting = new JSONObject(json.get("appsetting").toString());
                                        JSONObject obj_setting = new JSONObject(jsonsetting.get(key).toString());

                                        Log.e("json verfification"+json, "");

                                        // Each pass writes the same preference keys, so if "data"
                                        // holds several user keys, the last one iterated decides
                                        // the stored values.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();

                                        editor.putString("user_demo",object.getString("user_demo"));
                                        editor.putString("screenshot_enable",object.getString("screenshot_enable"));
                                        editor.putString("betting_allow",object.getString("betting_allow"));
                                        editor.putString("auto_deposit",object.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission",object.getString("transferpoint_permission"));
                                        editor.putString("walletbalance",object.getString("walletbalance"));

                                        editor.putString("min_deposit",obj_setting.getString("min_deposit"));
                                        editor.putString("max_deposit",obj_setting.getString("max_deposit"));

                                        editor.putString("min_withdrawal",obj_setting.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal",obj_setting.getString("max_withdrawal"));

                                        editor.putString("min_transfer",obj_setting.getString("min_transfer"));
                                        editor.putString("max_transfer",obj_setting.getString("max_transfer"));

                                        editor.putString("min_bid",obj_setting.getString("min_bid"));
                                        editor.putString("max_bid",obj_setting.getString("max_bid"));

                                        editor.putString("withdraw_opentime",obj_setting.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime",obj_setting.getString("withdraw_closetime"));


                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background, so later getString
                                        // calls see the new values.
                                        editor.apply();

                                    }




                                } else {


                                    // Any status other than "success" is treated as an invalid
                                    // session: the server message is shown, stored credentials are
                                    // cleared and the user is sent to login.
                                    showSnackBarRed(jsonObject.getString("message"));

                                    hideLoading();

                                    // Removes the session credentials, balance, contact and payout
                                    // details. baseurl, mid and cached flags such as
                                    // screenshot_enable and transferpoint_permission are left in
                                    // place.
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


                                    // LoginScreen is started without finishing this activity, so
                                    // WalletMain stays on the back stack beneath it.
                                    Intent intent = new Intent(WalletMain.this,LoginScreen.class);
                                    startActivity(intent);
                                }


                            } catch (Exception e) {
                                // This catches any failure in the block, including a missing JSON
                                // field, a body that is not JSON, or an IOException from reading
                                // the body. Preferences already applied in earlier loop passes are
                                // kept.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }


                        }


                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // A transport or conversion failure is only logged. No message is shown and no
                    // preference changes.
                    Log.e("fail", "");

                    hideLoading();

                }


            });
        }

    }
}
