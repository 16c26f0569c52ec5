/*
 * Lets the signed-in user change their password. onCreate reads session values from the "gameapp"
 * preferences and wires the fields and header. The submit tap requires all three fields to be
 * filled and the new and confirm texts to match, then calls changePassword with the confirm text.
 * changePassword posts the session values with the old and new passwords, shows the server's
 * message, and on a "success" status opens the login screen. The two toggle methods switch how the
 * new and confirm fields display their text according to the visibility flags.
 */
package com.welleren.appstoreworld.Activity.More;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordMore extends BaseActivity {
    /**
     * Filled from preferences in onCreate and sent in the request body together with the two
     * passwords.
     */
    String appkey, userid, apikey, mid, phone, otp;
    private static final String PREFERENCES = "0";
    private TextView bidCount, title;
    private LinearLayout cart, back;
    private ImageView notification;
    String base_url;
    SharedPreferences sharedPreferences;
    TextInputEditText new_pwd, conf_pwd;
    EditText old_pwd;
    private AppCompatButton btn;
    /**
     * Both flags start false; togglePassVisbility reads the first and togglePassVisbility1 reads
     * the second.
     */
    private boolean isPasswordVisible, isPasswordVisible1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password2);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        userid = sharedPreferences.getString("id", "");

        old_pwd = findViewById(R.id.old_password);
        new_pwd = findViewById(R.id.new_password);
        conf_pwd = findViewById(R.id.confirm_password);
        btn = findViewById(R.id.submit);
        // With both flags false at this point, the first call switches the new and confirm fields
        // to plain visible text, and the second applies the same plain setting to the confirm
        // field again.
        togglePassVisbility();
        togglePassVisbility1();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is reported. The match test is
                // exact, so "abc" and "abc " count as different.
                if (old_pwd.getText().toString().isEmpty()) {
                    showSnackBarRed("Enter old password");
                } else if (new_pwd.getText().toString().isEmpty()) {
                    showSnackBarRed("Enter new password");
                } else if (conf_pwd.getText().toString().isEmpty()) {
                    showSnackBarRed("Enter confirm password");
                } else if (!new_pwd.getText().toString().equals(conf_pwd.getText().toString())) {
                    showSnackBarRed("Password does not match");
                } else {
                    // At this point the confirm text equals the new text, so it is sent as the new
                    // password.
                    changePassword(conf_pwd.getText().toString());
                }
            }
        });
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        cart = findViewById(R.id.wallet_cart);
        bidCount = findViewById(R.id.bid_count);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cart.setVisibility(View.INVISIBLE);
        title.setText("Change Password");
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Each branch saves the text, changes the transformation and input type, then restores the
     * text. setText leaves the cursor at the start, so setSelection(length) moves it back to the
     * end. The true branch masks both fields; the false branch shows them.
     */
    private void togglePassVisbility() {
        if (isPasswordVisible) {
            String pass = new_pwd.getText().toString();
            new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new_pwd.setText(pass);
            new_pwd.setSelection(pass.length());

            String pass1 = conf_pwd.getText().toString();
            conf_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            conf_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            conf_pwd.setText(pass1);
            conf_pwd.setSelection(pass1.length());
        } else {
            String pass = new_pwd.getText().toString();
            new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            new_pwd.setText(pass);
            new_pwd.setSelection(pass.length());

            String pass1 = conf_pwd.getText().toString();
            conf_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            conf_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            conf_pwd.setText(pass1);
            conf_pwd.setSelection(pass1.length());

        }
    }

    /**
     * Same save, switch and restore sequence as togglePassVisbility, applied only to the confirm
     * field and driven by isPasswordVisible1.
     */
    private void togglePassVisbility1() {
        if (isPasswordVisible1) {
            String pass1 = conf_pwd.getText().toString();
            conf_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            conf_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            conf_pwd.setText(pass1);
            conf_pwd.setSelection(pass1.length());
        } else {

            String pass1 = conf_pwd.getText().toString();
            conf_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            conf_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            conf_pwd.setText(pass1);
            conf_pwd.setSelection(pass1.length());

        }
    }

    /**
     * passwrd becomes the new password in the body, while the old password is read from old_pwd at
     * call time.
     */
    private void changePassword(String passwrd) {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("oldpass", old_pwd.getText().toString());
            jsonObject.addProperty("pass", passwrd);
            Call<ResponseBody> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).changePassword(jsonObject);
            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Read or parse errors, such as a missing "status" or "message" key, are
                    // caught and dropped; for a 200 reply hideLoading has already run by then.
                    try {
                        // Only an HTTP 200 reply with a body is parsed; any other reply just hides
                        // the loader without a message.
                        if (response.code() == 200 && response.body() != null) {
                            hideLoading();

                            JSONObject jsob = new JSONObject(response.body().string());

                            // the body can only be read once, so log the parsed object
                            Log.e("onResponse" + jsob, "");
                            Log.e("onResponse" + response.code(), "");
                            // On success the message is shown in green and login opens; any other
                            // status shows the server message in red and leaves this screen as it
                            // is.
                            if (jsob.getString("status").equals("success")) {
                                showSnackBarGreen(jsob.getString("message"));
                                Intent intent = new Intent(ChangePasswordMore.this, LoginScreen.class);
                                startActivity(intent);
                            } else {
                                showSnackBarRed(jsob.getString("message"));
                            }
                        } else {
                            hideLoading();
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On transport failure the loader is hidden and no message is shown to the
                    // user.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            // Offline: only the message is shown and no request is sent.
            showSnackBarRed("No Intenet...");
        }
    }
}
