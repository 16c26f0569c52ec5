/*
 * Collects sign-up details, checks them on the screen, and registers the user through a chain of
 * up to four registration endpoints. Each endpoint is tried only when the one before it returns a
 * non-200 status. Settings read from the "gameapp" preferences in onCreate (base URL, app key, pin
 * flag, mid, contact number) are kept in fields that every request reads. A successful
 * registration either opens VerificationPage so the user can enter the code, or, when the server's
 * verify_otp is "0", calls verifyOtp at once with the code the server returned. verifyOtp saves
 * the returned account fields into the same preferences and opens Dashboard.
 */
package com.welleren.appstoreworld.Activity.registration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.VerificationPage;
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
 * Extends BaseActivity, whose showLoading, hideLoading, showSnackBarGreen and showSnackBarRed
 * calls give the progress and message feedback for the network calls below.
 */
public class RegisterPage extends BaseActivity {

    SharedPreferences sharedPreferences;
    /**
     * Form inputs; pin is shown and checked only when the security pin flag is "1".
     */
    EditText name, mobile_no, password, pin;
    Button next;
    /**
     * Starts false and is never changed in this class, so togglePassVisbility always takes its
     * plain-text branch.
     */
    private boolean isPasswordVisible = false;
    /**
     * Values from preferences, intent extras and the form. sname, mobile, pass and spin are
     * overwritten on each Next click, and register and register1 read sname, pass and mobile from
     * these fields when they fall back to the next endpoint.
     */
    String base_url,autoOTP, number,security_pin, otp, semail, mid, sname, mobile, pass, spin, appkey;
    private static final String PREFERENCES = "0";
    RelativeLayout relative_layout;

    /**
     * Error labels under the inputs; each Next click hides all four before checking, so only the
     * first failing check shows.
     */
    TextView phone,terms,policy, errorusername, errorphone, errorpassword, errorpin,sign_in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regitser_page);

        // getSupportActionBar returns null when the theme has no action bar, hence the check
        // before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        errorusername = findViewById(R.id.error_username);
        errorpassword = findViewById(R.id.error_password);
        errorphone = findViewById(R.id.error_phone);
        errorpin= findViewById(R.id.error_pin);

        // All settings come from the private "gameapp" file, and missing keys read as empty
        // strings. A missing securitypin therefore matches neither branch of the Next handler, and
        // the button does nothing.
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url=sharedPreferences.getString("baseurl","");
        appkey=sharedPreferences.getString("appkey","");
        security_pin=sharedPreferences.getString("securitypin","");
        mid=sharedPreferences.getString("mid","");

        Log.e("appkey in reg"+appkey,"");
        number = sharedPreferences.getString("contact","");
        phone = findViewById(R.id.phonee);
        // Shows the stored contact number with a "+ " prefix; for example, contact "123" displays
        // as "+ 123". Tapping it opens a chat with that number.
        phone.setText("+ " + number);
        terms = findViewById(R.id.terms);
        policy= findViewById(R.id.policy);




        // on Clicking of the Phone NO text view corresponding action will happen
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatappcall();
            }
        });

        // Both policy URLs are built once from base_url as read at creation, so a later change to
        // the stored base URL is not used until the activity is created again.
        final String termscond=base_url+"/terms-of-use";
        final String policyser=base_url+"/privacy-policy";
        // on Clicking of the Terms Text view corresponding action will happen
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick an app, such as a browser, to show the page.
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(termscond));
                startActivity(i);
            }
        });
        // on Clicking of the Policy Text view corresponding action will happen
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(policyser));
                startActivity(i);
            }
        });



        name = findViewById(R.id.name);
        mobile_no = findViewById(R.id.phone);
        pin = findViewById(R.id.pin);


        // Only "1" shows the pin field; any other value hides it, and the Next handler checks the
        // pin only in its "1" branch.
        if(security_pin.equals("1"))
        {
            pin.setVisibility(View.VISIBLE);

        }else
        {
            pin.setVisibility(View.GONE);
        }
        next = findViewById(R.id.btn_register);
        relative_layout = findViewById(R.id.relative_layout);
        password = findViewById(R.id.password);

        sign_in = findViewById(R.id.textView_login);
        sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen the same way the back key does, returning to the previous
                // activity on the back stack.
                onBackPressed();
            }
        });


        // When launched with a non-empty "mobile" extra, the form is also filled from the "name",
        // "password" and "pin" extras, so earlier input shows again.
        mobile = getIntent().getStringExtra("mobile");
        if (mobile != null && !mobile.equals("")) {
            sname = getIntent().getStringExtra("name");
            pass = getIntent().getStringExtra("password");
            spin = getIntent().getStringExtra("pin");

            name.setText(sname);
            pin.setText(spin);
            password.setText(pass);
            mobile_no.setText(mobile);



        }


        // Asks for the soft keyboard on the name field; SHOW_IMPLICIT lets the system decline
        // because the user did not ask for it directly.
        InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
        // Called once while isPasswordVisible is false, so the password field shows its text in
        // plain form.
        togglePassVisbility();

        // Checking depends on the security pin flag. With "0" it checks name, mobile and password
        // and sends the fixed pin "0000"; with "1" it also requires a pin of at least four
        // characters and sends the entered one.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
if(security_pin.equals("0"))
{
    errorusername.setVisibility(View.GONE);
    errorphone.setVisibility(View.GONE);
    errorpassword.setVisibility(View.GONE);
    errorpin.setVisibility(View.GONE);
    // Values go into fields rather than locals, so the fallback calls in register and register1
    // use these same values.
    sname = name.getText().toString();
    mobile = mobile_no.getText().toString();
    pass = password.getText().toString();
    // Checks run in order and stop at the first failure; for example, an empty name together with
    // an empty mobile shows only the name error.
    if (sname.isEmpty()) {
       errorusername.setVisibility(View.VISIBLE);
       errorusername.setText("Enter Name");
    } else if (mobile.isEmpty()) {
        errorphone.setVisibility(View.VISIBLE);
        errorphone.setText("Enter Mobile Number");
    } else if (mobile.length()<10) {
        errorphone.setVisibility(View.VISIBLE);
        errorphone.setText("Mobile number not valid");
    } else if (pass.isEmpty()) {
        errorpassword.setVisibility(View.VISIBLE);
        errorpassword.setText("Enter Password");
    }
    else {
        // Clears any EditText error icons before submitting; the messages the user sees come from
        // the separate error labels.
        name.setError(null);
        mobile_no.setError(null);
        password.setError(null);
        // Hides the keyboard with the root layout's window token, which does not depend on some
        // view holding focus, unlike getCurrentFocus.
        InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
        // With the pin flag "0" the server still receives a pin, the constant "0000".
        register(sname, pass, semail, mobile,"0000");
    }

}
else if(security_pin.equals("1"))
{

    errorusername.setVisibility(View.GONE);
    errorphone.setVisibility(View.GONE);
    errorpassword.setVisibility(View.GONE);
    errorpin.setVisibility(View.GONE);
    sname = name.getText().toString();
    // spin is read for the checks below, while the request reads the pin field again; both give
    // the same text at this point.
    spin = pin.getText().toString();
    mobile = mobile_no.getText().toString();
    pass = password.getText().toString();
    if (sname.isEmpty()) {
        errorusername.setVisibility(View.VISIBLE);
        errorusername.setText("Enter Name");
    } else if (mobile.isEmpty()) {
        errorphone.setVisibility(View.VISIBLE);
        errorphone.setText("Enter Mobile Number");
    } else if (mobile.length()<10) {
        errorphone.setVisibility(View.VISIBLE);
        errorphone.setText("Mobile number not valid");
    } else if (pass.isEmpty()) {
        errorpassword.setVisibility(View.VISIBLE);
        errorpassword.setText("Enter Password");
    }
    else if (spin.isEmpty()) {
        errorpin.setVisibility(View.VISIBLE);
        errorpin.setText("Enter Password");
    }
    else if (spin.length()<4) {
        // Example: "123" has length 3 and fails here, while "1234" passes.
        errorpin.setVisibility(View.VISIBLE);
        errorpin.setText("M-Pin must be 4 digits long");
    }else {
        name.setError(null);
        mobile_no.setError(null);
        password.setError(null);
        pin.setError(null);
        InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(relative_layout.getWindowToken(), 0);
        register(sname, pass, semail, mobile, pin.getText().toString());
    }

}
            }
        });

    }

//    password visibility methods
    private void togglePassVisbility() {
        // Captures the text, switches the transformation and input type, then restores the text
        // and moves the cursor to the end, because changing the input type can reset the cursor
        // position.
        if (isPasswordVisible) {

            String pass = password.getText().toString();
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.setText(pass);
            password.setSelection(pass.length());
        } else {
            String pass = password.getText().toString();
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            password.setInputType(InputType.TYPE_CLASS_TEXT);
            password.setText(pass);
            password.setSelection(pass.length());
        }
    }
    // check network connection
    private boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first; the second call queries the manager again.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    //    close keyboard
    private void hideKeyboard() {
        // Uses the window token of the view that has focus at the time; the register path hides
        // the keyboard through relative_layout instead.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Opens a chat link for the stored contact number only after confirming that the messaging
     * app's package is installed. getPackageInfo throws NameNotFoundException when it is not, and
     * that is turned into a short toast.
     */
    public void whatappcall(){



//        WhatsApp chat url for the contact no

    String url = "https://api.whatsapp.com/send?phone=" + number;
    try {
        PackageManager pm = getPackageManager();
        // The returned info is thrown away; the call serves only as a check that the app is
        // installed.
        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    } catch (PackageManager.NameNotFoundException e) {
        Toast.makeText(this, "Whatsapp app not installed in your phone",
                Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }
}

    // Call User Register Api to signup
    private void register(final String sname, final String pass, final String semail, final String phone, final String pin) {

        // Shows the loading indicator before the connectivity check. The no-network, failure and
        // 200-with-body paths hide it again, while a non-200 status leaves it shown as register1
        // runs.
        showLoading();

        if (isNetworkConnected()) {
            // register, register1, register2 and register3 all build the same six-field body
            // (appkey, mid, username, pass, phone, pin); only the endpoint differs.
            JsonObject programs = new JsonObject();
            programs.addProperty("appkey", appkey);
            programs.addProperty("mid", mid);
            programs.addProperty("username", sname);
            programs.addProperty("pass", pass);
            programs.addProperty("phone", phone);
            programs.addProperty("pin", pin);

            // APIClient is built from the stored base URL on each call. The four registration
            // methods call the ApiPlaceHolder methods register, registernewreq, registercreateacc
            // and registerregacc in that order.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).register(programs);

            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callback on the main thread, so the UI calls inside are allowed.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Only status 200 counts as an answer from this endpoint; for example, a 404
                    // here calls register1 instead.
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            try {
                                hideLoading();
                                // Reads the whole body as JSON. The expected shape is a top-level
                                // status, message and verify_otp, plus an otpsent object with its
                                // own status and otpcode.
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");

                                // A top-level status other than "success" shows the server message
                                // and ends the flow without trying the other endpoints.
                                if (jsonObject.getString("status").equals("success")) {

                                    Log.e("json", "");
                                        // otpsent is parsed again from its string form, which
                                        // works whether the server sends it as a nested object or
                                        // as a JSON-encoded string.
                                        JSONObject jsonObject1 = new JSONObject(jsonObject.get("otpsent").toString());
                                        // If otpsent reports anything other than success, nothing
                                        // further happens even though the top-level status was
                                        // success.
                                        if (jsonObject1.getString("status").equals("success")) {
                                showSnackBarGreen(jsonObject.getString("message"));
                                            String otp = jsonObject1.getString("otpcode");
                                            // Kept in a field; "0" means the returned code is
                                            // verified right away without asking the user.
                                            autoOTP = jsonObject.getString("verify_otp");

                                            if (autoOTP.equals("0")) {
                                                verifyOtp(otp, phone);
                                            } else {
                                                // Otherwise the user enters the code on
                                                // VerificationPage, which receives the phone number
                                                // and app key as extras.
                                                Intent intent = new Intent(RegisterPage.this, VerificationPage.class);
                                                intent.putExtra("phone", phone);
                                                intent.putExtra("appkey", appkey);
                                                startActivity(intent);
                                            }
                                        }
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // on a non-200 response, fall back to the next registration endpoint
                        register1(RegisterPage.this.sname, RegisterPage.this.pass, RegisterPage.this.semail, mobile, pin);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // onFailure covers transport errors such as no connection or a timeout; HTTP
                    // error codes arrive in onResponse instead.
                    Log.e("fail", "");
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        } else {
            // Without a network no request is made, and the chain does not move on to another
            // endpoint.
            hideLoading();
            showSnackBarRed("No Internet...");
        }

    }
//    new Request Api
    private void register1(final String sname, final String pass, final String semail, final String phone,final String pin){
        // Second endpoint in the chain, reached only after register got a non-200 status; its
        // response handling matches register's.
        showLoading();

        if (isNetworkConnected()) {
            JsonObject programs = new JsonObject();
            programs.addProperty("appkey", appkey);
            programs.addProperty("mid", mid);
            programs.addProperty("username", sname);
            programs.addProperty("pass", pass);
            programs.addProperty("phone", phone);
            programs.addProperty("pin", pin);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).registernewreq(programs);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            try {
                                hideLoading();
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");

                                if (jsonObject.getString("status").equals("success")) {

                                    Log.e("json", "");
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.get("otpsent").toString());
                                    if (jsonObject1.getString("status").equals("success")) {
                                        showSnackBarGreen(jsonObject.getString("message"));
                                        String otp = jsonObject1.getString("otpcode");
                                        autoOTP = jsonObject.getString("verify_otp");

                                        if (autoOTP.equals("0")) {
                                            verifyOtp(otp, phone);
                                        } else {
                                            Intent intent = new Intent(RegisterPage.this, VerificationPage.class);
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("appkey", appkey);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // Falls back to register2, passing the activity's field values for name,
                        // password and mobile rather than this method's parameters.
                        register2(RegisterPage.this.sname, RegisterPage.this.pass, RegisterPage.this.semail, mobile, pin);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        } else {
            hideLoading();
            showSnackBarRed("No Internet...");
        }
    }
//    create acount  Api
    private void register2(final String sname, final String pass, final String semail, final String phone,final String pin){
        // Third endpoint; on a non-200 status it passes its own parameters on to register3.
        showLoading();

        if (isNetworkConnected()) {
            JsonObject programs = new JsonObject();
            programs.addProperty("appkey", appkey);
            programs.addProperty("mid", mid);
            programs.addProperty("username", sname);
            programs.addProperty("pass", pass);
            programs.addProperty("phone", phone);
            programs.addProperty("pin", pin);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).registercreateacc(programs);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            try {
                                hideLoading();
                                JSONObject jsonObject = new JSONObject(response.body().string());

                                Log.e("onResponse" + response.body().string(), "");
                                Log.e("onResponse" + response.code(), "");

                                if (jsonObject.getString("status").equals("success")) {

                                    Log.e("json", "");
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.get("otpsent").toString());
                                    if (jsonObject1.getString("status").equals("success")) {
                                        showSnackBarGreen(jsonObject.getString("message"));
                                        String otp = jsonObject1.getString("otpcode");
                                        autoOTP = jsonObject.getString("verify_otp");

                                        if (autoOTP.equals("0")) {
                                            verifyOtp(otp, phone);
                                        } else {
                                            Intent intent = new Intent(RegisterPage.this, VerificationPage.class);
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("appkey", appkey);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    showSnackBarRed(jsonObject.getString("message"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        register3(sname, pass, semail, phone, pin);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });
        } else {
            hideLoading();
            showSnackBarRed("No Internet...");
        }
    }

//    registration type Api
private void register3(final String sname, final String pass, final String semail, final String phone,final String pin){
    // Last endpoint in the chain; a non-200 status here ends the flow with a general error instead
    // of another fallback.
    showLoading();

    if (isNetworkConnected()) {
        JsonObject programs = new JsonObject();
        programs.addProperty("appkey", appkey);
        programs.addProperty("mid", mid);
        programs.addProperty("username", sname);
        programs.addProperty("pass", pass);
        programs.addProperty("phone", phone);
        programs.addProperty("pin", pin);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).registerregacc(programs);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 200) {

                    if (response.body() != null) {
                        try {
                            hideLoading();
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            Log.e("onResponse" + response.body().string(), "");
                            Log.e("onResponse" + response.code(), "");

                            if (jsonObject.getString("status").equals("success")) {

                                Log.e("json", "");
                                JSONObject jsonObject1 = new JSONObject(jsonObject.get("otpsent").toString());
                                if (jsonObject1.getString("status").equals("success")) {
                                    showSnackBarGreen(jsonObject.getString("message"));
                                    String otp = jsonObject1.getString("otpcode");
                                    autoOTP = jsonObject.getString("verify_otp");

                                    if (autoOTP.equals("0")) {
                                        verifyOtp(otp, phone);
                                    } else {
                                        Intent intent = new Intent(RegisterPage.this, VerificationPage.class);
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("appkey", appkey);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                showSnackBarRed(jsonObject.getString("message"));
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Stops the loading indicator because no further endpoint will be tried.
                    hideLoading();
                    showSnackBarRed("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("fail", "");
                hideLoading();
                showSnackBarRed("No Internet!!");
            }
        });
    } else {
        hideLoading();
        showSnackBarRed("No Internet...");
    }
}
    // With registration done Otp will got verify using this method
    private void verifyOtp( final String otp, final String phone){
        // Sends the phone and code together with appkey and mid. Unlike the registration methods
        // it does not call showLoading, because the registration response handler has already
        // called hideLoading before reaching here.
        if (isNetworkConnected()) {
            JsonObject programs = new JsonObject();
            programs.addProperty("appkey", appkey);
            programs.addProperty("mid", mid);
            programs.addProperty("phone", phone);
            programs.addProperty("otpcode", otp);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).verifyOtp(programs);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any status other than 200 shows a general error, and no other endpoint is
                    // tried.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try{
                                hideLoading();
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("success")) {

                                    // data is expected to be an object whose values are account
                                    // objects; like otpsent, it is parsed again from its string
                                    // form.
                                    JSONObject jsonObject1 =   new JSONObject(jsonObject.get("data").toString());
                                    Iterator<?> keys = jsonObject1.keys();
                                    // Runs once per key in data, so each entry writes its fields
                                    // over the same preference keys and starts another Dashboard.
                                    // With one entry, for example data {"0":{...}}, exactly one
                                    // Dashboard opens.
                                    while ( keys.hasNext() ) {
                                        String key = (String)keys.next();

                                        JSONObject jsonObject5=  new JSONObject(jsonObject1.get(key).toString());
                                Intent intent=new Intent(RegisterPage.this, Dashboard.class);
                                Log.e("json verfification", "");
                                showSnackBarGreen("Login Successful");
                                        // Writes into the same "gameapp" file read in onCreate.
                                        // getString throws if any listed field is missing, which
                                        // jumps to the catch before commit, so none of these
                                        // values are saved and Dashboard is not started.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("id",jsonObject5.getString("id"));
                                        editor.putString("username",jsonObject5.getString("username"));
                                        editor.putString("user_demo",jsonObject5.getString("user_demo"));
                                        editor.putString("screenshot_enable",jsonObject5.getString("screenshot_enable"));
                                        editor.putString("betting_allow",jsonObject5.getString("betting_allow"));
                                        editor.putString("auto_deposit",jsonObject5.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission",jsonObject5.getString("transferpoint_permission"));
                                        editor.putString("apikey",jsonObject5.getString("apikey"));
                                        editor.putString("display_url",jsonObject5.getString("display_url"));
                                        editor.putString("show_web",jsonObject5.getString("show_web"));
                                        // commit writes at once and returns only when done, so the
                                        // values are stored before Dashboard starts.
                                        editor.commit();
                                startActivity(intent);

                                }

                            } else {
                                // A status other than "success" shows the server's message and
                                // keeps the user on this screen.
                                showSnackBarRed(jsonObject.getString("message"));
                            }


                            } catch (Exception e) {

                            }
                        }
                    } else {
                        showSnackBarRed("Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                    showSnackBarRed("No Internet!!");
                }
            });
        }else
            showSnackBarRed("No Internet!!");
    }

}
