/*
 * Runs the launch screen: it applies a saved language, asks for the notification permission,
 * starts fetching the Firebase messaging token and stores the device's ANDROID_ID, then after a
 * one-second delay posts that id to the app-key endpoint. A successful reply supplies the app key,
 * base URL and flags. The show_login flag and a stored user id decide whether Dashboard,
 * LoginScreen or Language opens next. The reply is also saved in the "gameapp" preferences for
 * later screens, and the app key is sent with the messaging token to the returned base URL.
 */
package com.welleren.appstoreworld.Activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welleren.appstoreworld.Activity.ApiClient;
import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.More.Language;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity  extends BaseActivity {
    String m_androidId;
    /**
     * These fields are filled from preferences in onCreate and from the app-key reply; token is
     * set only when the messaging token task succeeds.
     */
    String token,appkey,base_url,api,language,security_pin,userid;
    /**
     * Name of a second preferences file, read here only for the saved language code.
     */
    private static final String PREFERENCES="0";
    SharedPreferences shared;
    SharedPreferences sharedPreferences;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts;
     * launching it shows the system permission dialog.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The result is not acted on.
            });

    /**
     * Requests POST_NOTIFICATIONS only on API 33 and up, and only when it is neither granted nor
     * flagged for a rationale; on older versions nothing happens.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if  (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale UI is shown; the permission is not requested here.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
    private static final int STORAGE_PERMISSION_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
         if (getSupportActionBar() != null)
        getSupportActionBar().hide();
        // Two preference files are used: "gameapp" holds server settings and session data that
        // other screens read, and the other holds only the language.
        sharedPreferences = getSharedPreferences("gameapp",MODE_PRIVATE);
        shared = getSharedPreferences(PREFERENCES,MODE_PRIVATE);
        language =shared.getString("language","");
        // An empty value keeps the system locale; otherwise a code such as "fr" becomes a Locale
        // that is set as the default and pushed into the base context's resources before the
        // layout is used further.
        if (!language.equals("")) {
            {
                String languageToLoad = language;
                Locale locale = new Locale(languageToLoad);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        }
     }
        // The base_url read here is replaced by the server's value once the app-key reply arrives;
        // userid stays null until a verified login has stored an "id".
        base_url = sharedPreferences.getString("baseurl","");
        userid = sharedPreferences.getString("id",null);
        askNotificationPermission();
        // The token is fetched asynchronously; on failure a warning is logged and token keeps its
        // earlier value.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("Constraints", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        token = task.getResult();
                        Log.d("token",token);

                    }
                });
        // ANDROID_ID is saved as "mid" so that VerificationPage and the requests here identify the
        // device with the same value.
        m_androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("mid"+m_androidId,"");
        SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
        editor.putString("mid", m_androidId);
        editor.commit();
        // The Handler is bound to the main thread, so getAppkey runs there about 1000 ms after
        // onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAppkey();
            }
        },1000);
    }

    /**
     * Uses ApiClient, which takes no base URL, unlike the APIClient used later with the base_url
     * this reply returns.
     */
    private void getAppkey() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mid",m_androidId);
        jsonObject.addProperty("id","YOUR_APP_ID");
        Log.e("mid"+m_androidId,"");
        Call<ResponseBody> call = ApiClient.getInstance().create(ApiPlaceHolder.class).getAppKey(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-200 code or an empty body shows the generic error; a JSON status other
                // than success does nothing and leaves the splash screen open.
                if (response.code() == 200 && response.body() != null) {
                    try
                    {

                        String s = response.body().string();
                        JSONObject json = new JSONObject(s);
                Log.e("onResponse"+response.body().string(),"");
                        Log.e("onResponse"+response.code(),"");
                        // A missing key throws a JSONException and jumps to the catch, skipping
                        // every later step. For example, a reply without whatsapp still opens the
                        // next screen and sends the token request, but the preferences are never
                        // committed.
                        if(json.getString("status").equals("success"))
                        {
                            appkey = json.getString("appkey");
                            base_url = json.getString("baseurl");
                            api = json.getString("reg_api");
                            security_pin = json.getString("securitypin");
                            Log.e("base_url :"+base_url,"");
                            // A show_login of "1" goes to Dashboard when a user id is stored and
                            // to LoginScreen otherwise; any other value opens Language. Only the
                            // LoginScreen branch finishes the splash screen.
                            if(json.getString("show_login").equals("1"))
                            {
                                if(userid!=null) {
                                    Intent intent = new Intent(SplashScreenActivity.this, Dashboard.class);
                                    startActivity(intent);
                                }
                                else {
                                    Intent i = new Intent(SplashScreenActivity.this, LoginScreen.class);
                                    startActivity(i);
                                    finish();
                                }
                            }
                            else {
                                Intent intent = new Intent(SplashScreenActivity.this, Language.class);
                                startActivity(intent);
                            }
                            // This runs from the fields before anything is committed; token is
                            // still null if the messaging task has not completed by now.
                            getFCMToken(token,appkey);
                            // Saves the server settings into "gameapp", where VerificationPage
                            // reads appkey, baseurl and contact.
                            SharedPreferences.Editor editor = getSharedPreferences("gameapp",MODE_PRIVATE).edit();
                            editor.putString("appkey", appkey);
                            editor.putString("contact", json.getString("whatsapp"));
                            editor.putString("baseurl", json.getString("baseurl"));
                            editor.putString("display_url", json.getString("display_url"));
                            editor.putString("show_web", json.getString("show_web"));
                            editor.putString("show_login", json.getString("show_login"));
                            editor.putString("securitypin", security_pin);
                            editor.commit();
                        }

                    } catch (Exception ignored) {
                        // Also reached when the body is not valid JSON.
                        showSnackBarRed("Something went wrong");
                    }
                } else {
                    showSnackBarRed("Something went wrong");
                }

            }

            @Override
            public void onFailure(final Call<ResponseBody> call, Throwable t) {
                Log.e("fail"+"","");
                // Called on transport errors such as no connection or a timeout, not on HTTP error
                // codes.
                showSnackBarRed("No Internet!!");
            }
        });
    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Sends the messaging token with the app key and device id; the reply only triggers
     * hideLoading, and nothing from it is stored.
     */
    private void getFCMToken(String token, String appkey) {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id","YOUR_APP_ID");
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",m_androidId);
            jsonObject.addProperty("token",token);
            // APIClient is built from the base_url just taken from the app-key reply.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).setFCMToken(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if(!json.getString("status").equals("success"))
                                {
                                hideLoading();
                            }
                        } catch (Exception ignored) {
                            hideLoading();

                        }


                    }
                }

                @Override
                public void onFailure(final Call<ResponseBody> call, Throwable t) {
                    Log.e("fail"+"","");
                    hideLoading();

                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }
}
