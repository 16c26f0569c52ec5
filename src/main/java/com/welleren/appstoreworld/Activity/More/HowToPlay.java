/*
 * Shows the game instructions as plain text and opens a video link when the button is tapped.
 * onCreate reads the session values from "gameapp", starts the howToPlay request, then displays
 * the content and link saved by an earlier answer so the screen has text at once. On a success
 * status the callback saves the new content and link to the store, updates the text, and replaces
 * the link the button uses, so later visits start from them.
 */
package com.welleren.appstoreworld.Activity.More;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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

public class HowToPlay extends BaseActivity {

    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    private TextView title;
    private ImageView notification;
    private LinearLayout cart;
    private LinearLayout back;
    /**
     * conten holds only the text shown first, from the store; video starts from the store and the
     * request's answer replaces it.
     */
    String conten, video ;
    private TextView content;
    private AppCompatButton btn;
    String betting_allow ,
            mindep, maxdep, minwith, maxwith, mintrans, maxtrans ,minbid ,maxbid
    ,apikey ,appkey ,userid ,username ,wallet_amt ,paytm ,googlepay, phonepe,auto_deposit, user_demo
    ,transfer_permission ,screenshot ,base_url ,withclose ,witjhopen ,mid;


    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        // All setup below, the request, views and listeners included, runs only when an action bar
        // exists; without one the layout appears with no text, handlers or request.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
            base_url = sharedPreferences.getString("baseurl", "");
            appkey = sharedPreferences.getString("appkey", "");
            userid=sharedPreferences.getString("id","");
            username=sharedPreferences.getString("username","");
            apikey = sharedPreferences.getString("apikey","");
            mid = sharedPreferences.getString("mid","");
            // The request runs asynchronously. The content and video link read just below come
            // from the previous save until its answer sets them.
            HowToplay();
            conten = sharedPreferences.getString("content","");
            video = sharedPreferences.getString("videolink", "");

            btn = findViewById(R.id.watch);

            notification = findViewById(R.id.notification_icon);
            notification.setVisibility(View.GONE);
            cart = findViewById(R.id.wallet_cart);
            title = findViewById(R.id.title);
            back = findViewById(R.id.back_arrow);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            cart.setVisibility(View.INVISIBLE);
            content = findViewById(R.id.content);
            // toString on the Html.fromHtml result drops the markup and its styling, so tags such
            // as <b> are removed rather than rendered; an empty saved value shows empty text.
            conten = Html.fromHtml(conten).toString();
            content.setText(conten);

            btn.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("QueryPermissionsNeeded")
                @Override
                public void onClick(View v) {
                    // The link is empty until a first answer has stored one; no app handles an
                    // empty link, so the tap does nothing then.
                    if (video.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse does not check the link, and startActivity throws
                    // ActivityNotFoundException when no installed app can handle it.
                    intent.setData(Uri.parse(video));
                    startActivity(intent);

                }
            });
            title.setText("How To Play");
        }
    }
    /**
     * True only when an active network exists and reports itself connected; it says nothing about
     * whether the server answers.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * When offline it shows a message and sends nothing, leaving the saved content on screen.
     * Otherwise it shows the indicator, posts apikey, appkey, mid and userid to howToPlay, and the
     * callback hides the indicator on every path: non-200, empty body, non-success status,
     * exception and network failure.
     */
    public void HowToplay() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey",appkey);
            jsonObject.addProperty("mid",mid);
            jsonObject.addProperty("userid",userid);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).howToPlay(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    // data is read as an object keyed per entry; each entry's
                                    // content and link are saved and shown, so with several
                                    // entries the one the loop reaches last remains, and an empty
                                    // data object changes nothing.
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator<String> x = json1.keys();
                                    while (x.hasNext()) {
                                        hideLoading();
                                        String key = x.next();
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        Log.e("json verfification"+json1,"");
                                        SharedPreferences sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("content",json2.getString("content"));
                                        editor.putString("videolink",json2.getString("videolink"));
                                        // apply writes in the background; the video field is also
                                        // set just below so the button uses the new link at once.
                                        editor.apply();
                                        video = json2.getString("videolink");
                                        content.setText(Html.fromHtml(json2.getString("content")).toString());
                                        hideLoading();
                                    }
                                } else {
                                   showSnackBarRed(json.getString("message"));
                                   hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
                            }
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail" , "");
                    hideLoading();
                }
            });


        } else {
            // The offline path never showed the indicator, so there is nothing to hide here.
            showSnackBarRed("No Intenet!!");
        }
    }

}
