/*
 * Shows the support phone number, mail address and WhatsApp number, and makes each row open the
 * matching app. onCreate first fills the three fields from saved preferences and shows them. It
 * then wires the row taps and calls contactUs, whose reply overwrites calling, email and whatsapp
 * and redraws them through showContacts. The tap handlers read those fields when tapped, so a tap
 * after the reply uses the fetched values and a tap before it uses the saved ones. Session values
 * such as apikey and userid come from the "gameapp" preferences.
 */
package com.welleren.appstoreworld.Activity.More;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.databinding.ActivityContactUsBinding;
import com.google.gson.JsonObject;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Support contacts from contact-get-list: a tap dials the phone number, writes a mail or opens a
 * WhatsApp chat.
 */
public class ContactUs extends BaseActivity {

    private ActivityContactUsBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate; a key that was never stored gives an empty string, which is sent as
     * is.
     */
    String base_url, appkey, userid, username, apikey, mid, usernumber;
    String calling, email, whatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        usernumber = sharedPreferences.getString("mobile", "");
        // Until contact-get-list answers, the support number from the splash is shown.
        calling = sharedPreferences.getString("contact", "");
        whatsapp = sharedPreferences.getString("contact", "");
        // There is no saved mail address, so until the reply fills it the mail row is blank and a
        // tap opens a mailto: with no recipient.
        email = "";
        // Drawn before the request, so the saved number is visible while the request runs.
        showContacts();

        binding.tool.title.setText("Contact Us");
        binding.tool.notificationIcon.setVisibility(View.GONE);
        binding.tool.walletCart.setVisibility(View.INVISIBLE);
        binding.tool.backArrow.setVisibility(View.VISIBLE);
        binding.tool.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + calling));
                startActivity(callIntent);
            }
        });
        binding.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail.
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:" + email));
                startActivity(mailIntent);
            }
        });
        binding.llWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens with prefilled text naming the user's username and saved mobile,
                // for example "Username : x, Number : y".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", whatsapp, "Username : "+username+", Number : "+ usernumber)));
                startActivity(intent);
            }
        });

        // Runs after the listeners are set, so taps work while the request is pending.
        contactUs();
    }

    private void showContacts() {
        binding.call.setText(calling);
        binding.email.setText(email);
        binding.whatsapp.setText(whatsapp);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Fetches the support contacts. data is an object of objects; the last entry wins.
     */
    private void contactUs() {
        // With no network, the saved values stay on screen and a red snack bar is shown.
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).contactList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    // Any other status code or an empty body only hides the loader and leaves the
                    // values already shown.
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                // data is parsed again from its string form; if it is an array or
                                // missing, the parse throws and the error is logged below.
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Iterator<String> x = json1.keys();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    // getString throws if mobile1, email or whatsapp is absent,
                                    // which skips showContacts, so values already assigned are not
                                    // redrawn.
                                    calling = json2.getString("mobile1");
                                    email = json2.getString("email");
                                    whatsapp = json2.getString("whatsapp");
                                }
                                // Called once after the loop; an empty data object leaves the
                                // saved values on screen.
                                showContacts();
                            } else {
                                showSnackBarRed(json.getString("message"));
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged and the user sees no message.
                            Log.e("contactUs", "" + e);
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
