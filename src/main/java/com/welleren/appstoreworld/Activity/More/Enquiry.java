/*
 * Lets the user type an enquiry and submits it with the session values from the "gameapp"
 * preferences. The submit tap checks the text, hides the keyboard and calls submitEnquiry.
 * submitEnquiry posts apikey, appkey, mid, userid and the message. It clears the input on a
 * success status and shows the server's message either way. The request runs asynchronously
 * through Retrofit's enqueue, and the loading indicator stays up from sending until a reply or
 * failure.
 */
package com.welleren.appstoreworld.Activity.More;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.databinding.ActivityEnquiryBinding;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's enquiry text to user-query-add.
 */
public class Enquiry extends BaseActivity {

    private ActivityEnquiryBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate; a missing key gives an empty string, which is sent as is.
     */
    String base_url, appkey, userid, apikey, mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");

        binding.tool.title.setText("Enquiry");
        binding.tool.notificationIcon.setVisibility(View.GONE);
        binding.tool.walletCart.setVisibility(View.INVISIBLE);
        binding.tool.backArrow.setVisibility(View.VISIBLE);
        binding.tool.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = binding.enquiry.getText().toString();
                // Text made only of whitespace counts as empty, but the text sent is the untrimmed
                // original.
                if (message.trim().isEmpty()) {
                    showSnackBarRed("Enter your enquiry");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The main layout's window token is enough to close the keyboard for this
                    // window.
                    imm.hideSoftInputFromWindow(binding.mainLayout.getWindowToken(), 0);
                    submitEnquiry(message);
                }
            }
        });
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private void submitEnquiry(String message) {
        // Offline, nothing is sent and the typed text stays in the field.
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("message", message);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).submitEnquiry(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    // A non-200 reply or an empty body only hides the loader; the text stays for
                    // another try.
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                // Cleared only on success, so a rejected enquiry can be edited and
                                // sent again.
                                binding.enquiry.setText("");
                                showSnackBarGreen(json.getString("message"));
                            } else {
                                showSnackBarRed(json.getString("message"));
                            }
                        } catch (Exception e) {
                            // A reply without status or message lands here and is only logged.
                            Log.e("enquiry", "" + e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    // Transport failures hide the loader without telling the user.
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }
}
