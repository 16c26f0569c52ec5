/*
 * Checks a one-time code for the phone number passed in by the previous screen. It reads appkey,
 * baseurl, mid and the support contact from the "gameapp" preferences and starts a one-minute
 * countdown; the verify button works only while it runs, and when it ends a resend button replaces
 * it. Verifying posts the typed code with the app key, device id and phone; on success each user
 * object in the reply's data is saved to preferences and Dashboard opens. Resending is capped by
 * otpcount, after which both buttons are hidden. Tapping the contact number opens a WhatsApp chat
 * if that app is installed.
 */
package com.welleren.appstoreworld.Activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationPage extends BaseActivity {
    EditText enterotp;
    private AppCompatButton resend,login;
    private TextView timer,whatsapp;
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    /**
     * otp and phone come from the intent extras; verifyOtp sends the typed code, not the otp
     * field.
     */
    String appkey, base_url,otp,number,phone,mid,changepwd;
    String  otpresend = "false", entered_otp;
/**
 * Counts processed resend replies; it is compared against 3 before each increment.
 */
int otpcount   = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_page);
        if (getSupportActionBar() != null)
        getSupportActionBar().hide();
        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        appkey = sharedPreferences.getString("appkey","");
        base_url  =sharedPreferences.getString("baseurl","");
        mid = sharedPreferences.getString("mid","");
        Intent intent=  getIntent();

        // The intent must carry extras; opening this screen without them throws a
        // NullPointerException here.
        otp = intent.getExtras().getString("otp");
        phone = intent.getExtras().getString("phone");
        Log.e("changepassword"+changepwd,"");
        /* initialize ui */
        resend = findViewById(R.id.btn_resendotp);
    login = findViewById(R.id.textView_reg);
        enterotp = findViewById(R.id.otp);
        whatsapp  = findViewById(R.id.whatsapp);
        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        number  = sharedPreferences.getString("contact","");
        // Shows the contact saved from the splash screen's app-key reply, prefixed with "+ ".
        whatsapp.setText("+ "+number);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatappcall();
            }
        });
        setTimer();
        enterOTP();


    }

    /**
     * Checks for the WhatsApp package by name. If getPackageInfo throws NameNotFoundException, a
     * toast replaces the chat link. The number is appended without the "+ " shown in the view.
     */
    public void whatappcall(){
                      // Logic to know whether WhatsApp is installed or not
                String url = "https://api.whatsapp.com/send?phone=" + number;
                try {

                    getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(VerificationPage.this,"Whatsapp app not installed in your phone",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


    }
    /**
     * setOnClickListener replaces any earlier listener, so calling this again from resendOtp does
     * not stack handlers.
     */
    private void enterOTP() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; length and digits are left to the server.
                if(enterotp.getText().toString().isEmpty())
                {
                    Toast.makeText(VerificationPage.this,"Enter otp",Toast.LENGTH_SHORT).show();
                }
                else
                {

                    verifyOtp(enterotp.getText().toString());
                }

            }
        });

    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    private void verifyOtp(String otp) {
        // showLoading runs only after the connectivity check passes, so the offline branch has no
        // loading state to hide.
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("phone",phone);
            jsonObject.addProperty("otpcode",otp);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).verifyOtp(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();

                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            // data must be an object whose values are user objects, whatever their
                            // keys. For example, {"data":{"0":{...}}} saves that user once and
                            // opens Dashboard once. With several keys, each pass overwrites the
                            // same preferences and starts another Dashboard.
                            if(json.getString("status").equals("success")) {

                                JSONObject json1 = new JSONObject(json.get("data").toString());

                                Iterator<String> x = json1.keys();
                                while (x.hasNext()) {
                                    String key = x.next();
                                JSONObject json2 = new JSONObject(json1.get(key).toString());
                                Intent intent = new Intent(VerificationPage.this,Dashboard.class);

                                    showSnackBarGreen("Login Successful");
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
                                // This stored id is what SplashScreenActivity later reads to skip
                                // the login screen.
                                editor.putString("id",json2.getString("id") );
                                    editor.putString("username",json2.getString("username") );
                                    editor.putString("user_demo",json2.getString("user_demo") );
                                    editor.putString("screenshot_enable",json2.getString("screenshot_enable") );
                                    editor.putString("betting_allow",json2.getString("betting_allow") );
                                    editor.putString("auto_deposit",json2.getString("auto_deposit") );
                                    editor.putString("transferpoint_permission",json2.getString("transferpoint_permission") );
                                    editor.putString("apikey",json2.getString("apikey") );
                                    editor.putString("display_url",json2.getString("display_url") );
                                    editor.putString("show_web",json2.getString("show_web") );
                                    editor.commit();
                                startActivity(intent);}



                            } else {
                                // A non-success status shows the server's message; a reply without
                                // message throws into the empty catch and shows nothing.
                                showSnackBarRed(json.getString("message"));
                            }

                        } catch (Exception ignored) {
                        }

                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(final Call<ResponseBody> call, Throwable t) {
                    Log.d("fail"+"","");
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        } else {

            showSnackBarRed("No Internet!!");
        }
    }

    private void resendOtp() {
        // Unlike verifyOtp, the loading state is shown before the connectivity check, so the
        // offline branch must hide it.
        showLoading();
        if(isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("phone",phone);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).resendOtp(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                    
                        try {
       hideLoading();
                            // The limit is applied when a reply arrives. Replies with otpcount at
                            // 0, 1 and 2 are processed, and the counter reaches 3. The fourth
                            // successful reply hides both buttons and shows the limit message,
                            // even though that request was still sent.
                            if (otpcount < 3) {
                                otpcount++;
                                JSONObject json = new JSONObject(response.body().string());

                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");
                                if (json.getString("status").equals("success")) {
                                    Log.e("json" + json, "");
                                    // otpsent is a nested object with its own status; both
                                    // statuses must be success before the screen resets.
                                    JSONObject json1 = new JSONObject(json.get("otpsent").toString());
                                    if (json1.getString("status").equals("success")) {
                                        showSnackBarGreen(json.getString("message"));
                                        // Puts the screen back into its verifying state: verify
                                        // visible, resend hidden, countdown shown and the input
                                        // cleared. A new countdown then starts.
                                        login.setVisibility(View.VISIBLE);
                                        resend.setVisibility(View.GONE);
                                        timer.setVisibility(View.VISIBLE);
                                        enterotp.setText("");
                                        enterOTP();

                                        setTimer();
                                    }
                                }

                            }
                            else{
                                resend.setVisibility(View.GONE);
                                login.setVisibility(View.GONE);
                                showSnackBarRed("Your limit of re-send OTP is over! Cpntact admin for any query");


                            }
                                } catch(Exception ignored){

                        }
                    } else {
                        hideLoading();
                        showSnackBarRed("Something went wrong");
                    }
                }
                

                @Override
                public void onFailure(final Call<ResponseBody> call, Throwable t) {
                    Log.e("fail" + "", "");
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        }else{
            hideLoading();
            showSnackBarRed("No Intenet...");
        }
    }

    /**
     * Counts down one minute in one-second ticks. With 45,000 ms left, toMinutes gives 0 and the
     * seconds are 45 - 0 = 45, so it shows "00 : 45"; with 60,000 ms it shows "01 : 00".
     */
    private void setTimer() {
        // Finds the view again on each call and stores it in the timer field, which resendOtp
        // later makes visible.
        timer =findViewById(R.id.timer);

        long duration = TimeUnit.MINUTES.toMillis(1);
        new CountDownTimer(duration, 1000) {

            public void onTick(long millisUntilFinished) {
                String sDuration = String.format(Locale.ENGLISH, "%02d : %02d"
                        , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                timer.setText(sDuration);

            }

            // When the countdown expires, the verify button is hidden, so a code can only be
            // submitted while the countdown runs; resend becomes the only action.
            public void onFinish() {
                timer.setVisibility(View.GONE);

                resend.setVisibility(View.VISIBLE);
                login.setVisibility(View.GONE);
                if (resend.getVisibility()==View.VISIBLE){
                    resend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            resendOtp();
                        }
                    });
                }

            }
        }.start();


    }
}
