/*
 * Signs the user in with mobile number and password and turns the server's reply into the saved
 * session. The login button checks the fields, hides the keyboard and calls login. login posts
 * appkey, mid, phone and password, copies the user's fields into the "gameapp" preferences and
 * moves on to Dashboard. base_url, appkey and mid are read once in onCreate, so they must already
 * be stored when this screen opens.
 */
package com.welleren.appstoreworld.Activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.registration.RegisterPage;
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

/**
 * Mobile and password sign-in. On success it stores the same session keys as VerificationPage and
 * opens Dashboard; the sign-up link opens RegisterPage on top of this screen.
 */
public class LoginScreen extends BaseActivity {

    SharedPreferences sharedPreferences;
    EditText mobile_no, password;
    Button login;
    TextView errormobile, errorpassword, signup;
    /**
     * mobile and pass keep the last submitted values; the request itself uses the copies passed to
     * login.
     */
    String base_url, appkey, mid, mobile, pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        mid = sharedPreferences.getString("mid", "");

        mobile_no = findViewById(R.id.userephone);
        password = findViewById(R.id.userpassword);
        login = findViewById(R.id.btn_login);
        errormobile = findViewById(R.id.error_mobile);
        errorpassword = findViewById(R.id.error_password);
        signup = findViewById(R.id.not_registered);

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not finished: RegisterPage's "sign in" link goes back to this screen.
                Intent intent = new Intent(LoginScreen.this, RegisterPage.class);
                startActivity(intent);
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both errors are hidden first, so only the check that fails this time is shown.
                errormobile.setVisibility(View.GONE);
                errorpassword.setVisibility(View.GONE);
                mobile = mobile_no.getText().toString();
                pass = password.getText().toString();
                // Checks stop at the first failure: empty mobile, then fewer than 10 characters,
                // then empty password; for example, a 12-character number passes.
                if (mobile.isEmpty()) {
                    errormobile.setVisibility(View.VISIBLE);
                    errormobile.setText("Enter Mobile Number");
                } else if (mobile.length() < 10) {
                    errormobile.setVisibility(View.VISIBLE);
                    errormobile.setText("Mobile number not valid");
                } else if (pass.isEmpty()) {
                    errorpassword.setVisibility(View.VISIBLE);
                    errorpassword.setText("Enter Password");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The login button's window token closes the keyboard for this window.
                    imm.hideSoftInputFromWindow(login.getWindowToken(), 0);
                    login(mobile, pass);
                }
            }
        });
    }

    // check network connection
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // Call User Login Api
    private void login(final String phone, final String pass) {
        // Offline, no request is made and the fields keep their text.
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("phone", phone);
            jsonObject.addProperty("pass", pass);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).login(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    // Any other status code or an empty body only hides the loader.
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Iterator<String> x = json1.keys();
                                // Only the first entry of data is read. An empty data object with
                                // a success status leads to no navigation and no message.
                                if (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    // getString throws on any missing key, which skips commit and
                                    // navigation, so a partial session is never stored.
                                    editor.putString("id", json2.getString("id"));
                                    editor.putString("username", json2.getString("username"));
                                    editor.putString("user_demo", json2.getString("user_demo"));
                                    editor.putString("screenshot_enable", json2.getString("screenshot_enable"));
                                    editor.putString("betting_allow", json2.getString("betting_allow"));
                                    editor.putString("auto_deposit", json2.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", json2.getString("transferpoint_permission"));
                                    editor.putString("apikey", json2.getString("apikey"));
                                    editor.putString("display_url", json2.getString("display_url"));
                                    editor.putString("show_web", json2.getString("show_web"));
                                    // commit writes synchronously, so the session is on disk
                                    // before Dashboard starts.
                                    editor.commit();
                                    showSnackBarGreen("Login Successful");
                                    Intent intent = new Intent(LoginScreen.this, Dashboard.class);
                                    startActivity(intent);
                                    // Finishing removes the login screen, so going back from
                                    // Dashboard does not return here.
                                    finish();
                                }
                            } else {
                                showSnackBarRed(json.getString("message"));
                            }
                        } catch (Exception e) {
                            // A malformed reply is only logged, and the user stays on this screen.
                            Log.e("login", "" + e);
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
}
