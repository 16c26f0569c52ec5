/*
 * Shows the Star Line game menu: the wallet balance, the market name and four game-type tiles, and
 * checks the user's account with the server when the screen opens. onCreate reads credentials and
 * settings from the private "gameapp" preferences file. It then calls checkUserAccount, which
 * posts those credentials. On success the returned user and app settings are written back to the
 * same file and the wallet text is refreshed. On a non-success status the stored login is cleared
 * and LoginScreen opens. ListData can fill the adapter's list from a rates response, but it
 * depends on initialize having run and on recyclerView being set.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.StarLineGameAdapter;
import com.welleren.appstoreworld.Model.StarLineGameListModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLine extends BaseActivity {
    private ImageView singleDigit,singlePana,doublePana,triplePana;
    private ArrayList<StarLineGameListModel> arrayList;
    private StarLineGameAdapter starLineGameAdapter;
    private static final String PREFERENCES = "0";
    /**
     * Values copied from the "gameapp" preferences; each one read in onCreate is "" when its key
     * is absent, and wallet_amt is read again after checkUserAccount saves a new balance.
     */
    SharedPreferences sharedPreferences;
    String base_url,market,appkey,userid,username,apikey,mid,wallet_amt,withopen,withclose,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission;
    private RecyclerView recyclerView;
    private AppCompatButton btn;
    /**
     * The four game tiles wired in onCreate; each click stores a display name and a tag before
     * opening StarLineAddBid.
     */
    ImageView singledigit,singlepna;
    private LinearLayout back;
    private TextView title,wallet;
    private Toolbar toolbar;
    private ImageView notification;
    ImageView doublepana;
    ImageView triplepana;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starline_game_layout);

        // The layout has its own toolbar, title and back arrow, so the framework action bar is
        // hidden when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        wallet = findViewById(R.id.tvwallet);

        // getSharedPreferences returns the same instance for the same name within the process, so
        // this object also sees values later saved by editors opened on "gameapp".
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        market = sharedPreferences.getString("marketname","");

        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");

        // The request needs base_url, apikey, appkey, mid and userid, so it must come after they
        // are read. Because the call is enqueued, the reads below still see the values stored
        // before this launch; the response replaces the wallet text later.
        checkUserAccount();

        wallet_amt = sharedPreferences.getString("walletbalance", "");
        wallet.setText(wallet_amt);
        withopen = sharedPreferences.getString("withdraw_opentime", "");
        withclose = sharedPreferences.getString("withdraw_closetime", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");

        // Screenshots are blocked only when the stored value is exactly "0"; "" or any other value
        // leaves them allowed. The flag is decided once here, so a value refreshed by
        // checkUserAccount takes effect on the next creation.
        if (screenshot.equals("0")) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        back = findViewById(R.id.back_arrow);
        // The on-screen back arrow simply finishes, unlike the system back, which goes through
        // refreshActivity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        singledigit = findViewById(R.id.single_digit);
        singlepna = findViewById(R.id.single_panna);
        doublepana = findViewById(R.id.double_pana);
        triplepana = findViewById(R.id.triple_pana);

        toolbar = findViewById(R.id.tool);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
         // Locale.ROOT keeps the uppercasing independent of the device language.
         title.setText(market.toUpperCase(Locale.ROOT));

        // Creates the list and adapter that ListData appends to; ListData would fail with a null
        // list if this had not run.
        initialize();

        // The Intent carries no extras, so the "gametypestar" and "tagstar" keys are all the next
        // screen gets about the chosen tile. commit() writes them synchronously before
        // startActivity.
        singledigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLine.this, StarLineAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametypestar", "Single Digit");
                editor.putString("tagstar", "singledigit");
                editor.commit();
                startActivity(intent);
            }
        });

        // Same pattern as the single digit tile, storing "Single Pana" and "singlepana".
        singlepna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLine.this, StarLineAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametypestar", "Single Pana");
                editor.putString("tagstar", "singlepana");
                editor.commit();
                startActivity(intent);
            }
        });

        // Same pattern, storing "Double Pana" and "doublepana".
        doublepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLine.this, StarLineAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametypestar", "Double Pana");
                editor.putString("tagstar", "doublepana");
                editor.commit();
                startActivity(intent);
            }
        });

        // Same pattern, storing "Triple Pana" and "triplepana".
        triplepana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLine.this, StarLineAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametypestar", "Triple Pana");
                editor.putString("tagstar", "triplepana");
                editor.commit();
                startActivity(intent);
            }
        });


    }

    /**
     * The adapter wraps this exact list instance, so items ListData adds appear after
     * notifyDataSetChanged; the list starts empty.
     */
    private void initialize() {

       arrayList = new ArrayList<>();
       starLineGameAdapter = new StarLineGameAdapter(arrayList,this);
        
    }

    /**
     * True only when an active network exists and reports connected; no active network gives false
     * rather than a null error.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * refreshActivity starts StarLineGame with FLAG_ACTIVITY_CLEAR_TOP, which removes activities
     * above an existing StarLineGame in the task, and finishes this screen before the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        refreshActivity();
        super.onBackPressed();
    }

    public void refreshActivity() {
        Intent intent = new Intent(this, StarLineGame.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Sends the four credential fields to checkUserAccount. Only a 200 response with a body is
     * acted on.
     */
    private void checkUserAccount() {
        if (isNetworkConnected()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any other status code, or a null body, leaves the screen and the stored
                    // values unchanged and shows nothing.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                // The body stream can be read only once, so it is parsed a single
                                // time into this object.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("success")) {
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.get("data").toString());
                                    // Each user key under "data" also names its settings object
                                    // inside "appsetting".
                                    Iterator<String> keys = jsonObject1.keys();

                                    // Example: data {"u1": {...}, "appsetting": {"u1": {...}}}
                                    // gives one pass, with key "u1". A missing "appsetting", or no
                                    // entry in it for the key, throws JSONException, which the
                                    // catch below reports as "Something went wrong".
                                    while (keys.hasNext()) {

                                        String key = keys.next();
                                        if (key.equals("appsetting")) continue;
                                        JSONObject jsonObject2 = new JSONObject(jsonObject1.get(key).toString());
                                        JSONObject appsetting = new JSONObject(jsonObject1.get("appsetting").toString());
                                        appsetting = new JSONObject(appsetting.get(key).toString());



                                        Log.e("json verfification" + jsonObject1, "");

                                        // This reads "walletbalance" from the top-level response,
                                        // not from the user object. If that field is absent,
                                        // getString throws and the loop stops before anything is
                                        // saved. When it succeeds, the text is replaced at the end
                                        // of the pass by the user object's balance.
                                        wallet.setText(jsonObject.getString("walletbalance"));

                                        // Settings are saved once per user key; if "data" holds
                                        // several user keys, the last one iterated wins.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("user_demo", jsonObject2.getString("user_demo"));
                                        editor.putString("screenshot_enable", jsonObject2.getString("screenshot_enable"));
                                        editor.putString("betting_allow",jsonObject2.getString("betting_allow"));
                                        editor.putString("auto_deposit",jsonObject2.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission",jsonObject2.getString("transferpoint_permission"));
                                        editor.putString("walletbalance", jsonObject2.getString("walletbalance"));
                                        editor.putString("min_deposit",appsetting.getString("min_deposit"));
                                        editor.putString("max_deposit",appsetting.getString("max_deposit"));
                                        editor.putString("min_withdrawal",appsetting.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal",appsetting.getString("max_withdrawal"));
                                        editor.putString("min_transfer",appsetting.getString("min_transfer"));
                                        editor.putString("max_transfer",appsetting.getString("max_transfer"));
                                        editor.putString("min_bid",appsetting.getString("min_bid"));
                                        editor.putString("max_bid",appsetting.getString("max_bid"));
                                        editor.putString("withdraw_opentime",appsetting.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime",appsetting.getString("withdraw_closetime"));

                                        // apply updates the in-memory preferences at once and
                                        // writes to disk later. That is why the next read through
                                        // sharedPreferences already returns the new balance.
                                        editor.apply();
                                        wallet_amt = sharedPreferences.getString("walletbalance", "");
                                        wallet.setText(wallet_amt);

                                    }
                                } else {
                                    // A non-success status is treated as an invalid account. The
                                    // message is shown, login, contact and payment keys are
                                    // removed, and LoginScreen opens. Keys such as baseurl, mid
                                    // and the limits saved on earlier successes stay in the file.
                                    showSnackBarRed(jsonObject.getString("message"));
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

                                    Intent intent = new Intent(StarLine.this, LoginScreen.class);
                                    startActivity(intent);

                                }


                            } catch (Exception e) {
                                // Catches parse errors, read errors and missing fields alike, so
                                // any malformed success response ends up here.
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only logs and hides loading; the user sees no message, and
                    // the stored values stay as they were.
                    Log.e("fail", "");
                    hideLoading();
                }
            });

        } else {
            // When offline, no request is made and the screen keeps the balance and settings
            // already stored.
            showSnackBarRed("No Intenet!!");
        }


    }


    /**
     * Posts the same four credential fields to starLineGetGame. Entries are appended without
     * clearing arrayList, so each call adds the full set again. recyclerView must have been
     * assigned before a success response arrives.
     */
    public void ListData() {
        if (isNetworkConnected()) {
            showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).starLineGetGame(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getString("status").equals("success")) {
                                    Log.e("json" + jsonObject, "");
                                    Log.e("status", "success");
                                    // "rates" is an object keyed by entry, not an array; it is
                                    // re-parsed from its string form so its keys can be iterated.
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.get("rates").toString());

                                    Log.e("json1" + jsonObject1, "");

                                    Iterator<String> keys = jsonObject1.keys();

                                    // Each key of "rates" becomes one model holding its id,
                                    // game_type, tag and icon_image. Example: three keys give
                                    // three items in a two-column grid, shown as a row of two and
                                    // then a row of one. The layout manager and adapter are set
                                    // again on every pass.
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONObject jsonObject2 = new JSONObject(jsonObject1.get(key).toString());
                                        Log.e("json2" + jsonObject2, "");

                                         arrayList.add(new StarLineGameListModel(""+jsonObject2.getString("id"),""+jsonObject2.getString("game_type"),""+jsonObject2.getString("tag"),""+jsonObject2.getString("icon_image")));
                                        recyclerView.setLayoutManager(new GridLayoutManager(StarLine.this,2));
                                        recyclerView.setAdapter(starLineGameAdapter);
                                        starLineGameAdapter.notifyDataSetChanged();
                                        hideLoading();
                                    }


                                }


                            }    catch (JSONException e) {
                                // JSON or read errors are only logged, and loading is hidden;
                                // nothing is shown to the user, and items added before the error
                                // stay in the list.
                                e.printStackTrace();
                                hideLoading();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                                hideLoading();
                            }
                        }
                    }

                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure logs, hides loading and leaves the list unchanged.
                    Log.d("fail", "");
                    hideLoading();

                }
            });

        } else {
            // When offline, no loading indicator is shown and the list keeps whatever it already
            // holds.
            showSnackBarRed("No Internet!!");
        }

    }
}
