/*
 * Shows three lists of game rates, each filled from its own POST request. onCreate reads the
 * session values from the "gameapp" store and builds three empty lists with their adapters. It
 * then starts main, Galidesawar and starline; on a success status each answer clears its list,
 * refills it from the entries of "rates" and attaches the adapter and a layout manager to its
 * RecyclerView. Any other status shows the server message, and in main it also removes the stored
 * account values and opens LoginScreen. While this screen is alive, a process-wide
 * uncaught-exception handler opens an error screen, and onDestroy puts the previous handler back.
 */
package com.welleren.appstoreworld.Activity.More;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.CustomErrorActivity;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.GaliAdapter;
import com.welleren.appstoreworld.Adapter.RateAdapter;
import com.welleren.appstoreworld.Adapter.StarlineRateAdapter;
import com.welleren.appstoreworld.Model.GameMainModel;
import com.welleren.appstoreworld.Model.GamePointModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRates extends BaseActivity {

    /**
     * The "gameapp" store, opened in initialize; main's failure branch opens it again locally to
     * remove the account keys.
     */
    SharedPreferences sharedPreferences;
    private static final String PREFERENCES = "0";
    private TextView title;
    private ImageView notification;
    private LinearLayout cart;
    private LinearLayout back;
    /**
     * Of these, only base_url, appkey, userid, username, apikey and mid get values, in initialize,
     * each defaulting to "" when its key is absent, so a missing key is sent as an empty string
     * rather than null.
     */
    String apikey, appkey, base_url,mid ,username,userid,
            auto_deposit, user_demo, transfer_permission,
            screenshot, betting_allow, withclose,withopen;
    private TextView bidCount;
    /**
     * Backs gameRateAdapter (a RateAdapter) shown in galidesawar; Galidesawar clears and refills
     * it.
     */
    ArrayList<GamePointModel> galidesawararraylist;
    GaliAdapter galiAdapter;
    RecyclerView galidesawar;
    /**
     * Backs starlineRateAdapter shown in starline; starline() clears and refills it.
     */
    ArrayList<GamePointModel> starlinearraylist;
    StarlineRateAdapter starlineRateAdapter;
    RecyclerView starline;
    /**
     * Backs galiAdapter shown in the main RecyclerView; unlike the other two it holds
     * GameMainModel rows, refilled by main().
     */
    ArrayList<GameMainModel> mainarraylist;
    RateAdapter gameRateAdapter;
    RecyclerView main;
    /**
     * The default handler in place before onCreate, kept both to forward exceptions to and to
     * restore in onDestroy; null when none had been set.
     */
    Thread.UncaughtExceptionHandler defaultHandler;

    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // initialize must come first: the requests read the session fields it sets, and the
        // callbacks fill the lists and adapters it creates.
        initialize();
        showLoading();
        main();
        Galidesawar();
        starline();
        // The three calls are only enqueued, so the indicator is hidden almost as soon as it is
        // shown; each callback also calls hideLoading once per row it adds.
        hideLoading();
        // This replaces the process-wide default handler until this screen is destroyed. An
        // uncaught exception on any thread opens CustomErrorActivity, then goes on to the handler
        // that was in place before, which logs it and ends the process.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleUncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Starts the error screen, then hands the throwable on to the previous default handler.
     */
    private void handleUncaughtException(Thread thread, Throwable e) {

        Intent intent = new Intent(getApplicationContext(), CustomErrorActivity.class);
        startActivity(intent);
        // With no earlier handler the exception goes no further than starting the error screen.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }

    }

    @Override
    protected void onDestroy() {
        // The handler set in onCreate holds this screen: give the previous one back.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        super.onDestroy();
    }
    /**
     * Builds each adapter on one of the lists before any request starts, so the callbacks only
     * clear and add to a list object an adapter already holds. gameRateAdapter takes the gali
     * desawar list and galiAdapter the main list, and Galidesawar and main attach them in that
     * same pairing.
     */
    private void initialize() {

        galidesawararraylist = new ArrayList<>();
        starlinearraylist = new ArrayList<>();
        mainarraylist = new ArrayList<>();
        gameRateAdapter = new RateAdapter(galidesawararraylist);
        galiAdapter = new GaliAdapter(mainarraylist);
        starlineRateAdapter = new StarlineRateAdapter((starlinearraylist));
        galidesawar = findViewById(R.id.rv_galidesawar);
        starline = findViewById(R.id.rv_starline);
        main = findViewById(R.id.rv_main);

        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid=sharedPreferences.getString("id","");
        username=sharedPreferences.getString("username","");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
        notification = findViewById(R.id.notification_icon);
        // GONE removes the icon from the header layout, while the cart below is made INVISIBLE and
        // so keeps its space.
        notification.setVisibility(View.GONE);
        cart = findViewById(R.id.wallet_cart);
        bidCount = findViewById(R.id.bid_count);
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
        title.setText("Game Rates");
    }

    /**
     * Posts apikey, appkey, mid and userid to getMainPoint and fills mainarraylist with one
     * GameMainModel per key of the answer's "rates" object. Only a 200 with a body is read; other
     * codes and network failures leave the list as it was. A JSONException raised after the clear
     * leaves only the rows added up to that point.
     */
    private void main() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getMainPoint(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // string() consumes the body stream, so it is read once here; its
                            // IOException is caught below.
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                Log.e("json"+json,"");
                                Log.e("status","success");
                                // rates is read as an object keyed per entry, for example
                                // {"a":{"id":"1","game_type":"x","value":"10","rate":"95"}} gives
                                // one row; going through toString also accepts a string that holds
                                // such JSON.
                                JSONObject json1 = new JSONObject(json.get("rates").toString());
                                Log.e("json1"+json1,"");
                                Iterator<String> x = json1.keys();
                                // Clearing first makes a repeat answer replace the rows instead of
                                // appending; an empty rates object leaves the list empty and,
                                // since attaching happens inside the loop, no adapter is set.
                                mainarraylist.clear();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    Log.e("json2"+json2,"");
                                    // getString throws JSONException when any of the four fields
                                    // is missing, which ends the loop at that entry.
                                    mainarraylist.add(new GameMainModel(""+json2.getString("id")
                                            ,""+json2.getString("game_type")
                                            ,""+json2.getString("value")
                                            ,""+json2.getString("rate")));

                                    // Runs once per row, so with three rows the adapter and a new
                                    // layout manager are set three times; the last pass shows
                                    // every row.
                                    main.setAdapter(galiAdapter);
                                    main.setLayoutManager(new LinearLayoutManager(GameRates.this));
                                    hideLoading();
                                }
                            } else {
                                // Only main treats a non-success status as an ended session; the
                                // other two requests just show the message.
                                showSnackBarRed(json.getString("message"));
                                // Clear stored account data and return to login
                                SharedPreferences sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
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
                                // LoginScreen starts with no intent flags and this screen is not
                                // finished, so it stays beneath on the back stack.
                                Intent intent = new Intent(GameRates.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only logs; the list stays as it was and no message is shown.
                Log.d("fail", "");
            }
        });
    }
    /**
     * Same flow as main against getStarlineDetail, filling starlinearraylist with GamePointModel
     * rows. A non-success status only shows the message and leaves the stored session in place.
     */
    private void starline() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getStarlineDetail(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                Log.e("json"+json,"");
                                Log.e("status","success");
                                JSONObject json1 = new JSONObject(json.get("rates").toString());
                                Log.e("json1"+json1,"");
                                Iterator<String> x = json1.keys();
                                // Cleared before refilling so a repeat answer replaces the rows;
                                // with no keys the list stays empty and starline gets no adapter.
                                starlinearraylist.clear();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    Log.e("json2"+json2,"");
                                    starlinearraylist.add(new GamePointModel(""+json2.getString("id")
                                            ,""+json2.getString("game_type")
                                            ,""+json2.getString("value")
                                            ,""+json2.getString("rate")));
                                    // Set on every pass of the loop; the final pass leaves all
                                    // starline rows showing.
                                    starline.setAdapter(starlineRateAdapter);
                                    starline.setLayoutManager(new LinearLayoutManager(GameRates.this));
                                    hideLoading();
                                }
                            } else {
                                showSnackBarRed(json.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("fail", "");
            }
        });
    }
    /**
     * Same flow as main against getGamePoint, filling galidesawararraylist; a non-success status
     * only shows the message. Unlike the other two loaders it is public.
     */
    public void Galidesawar() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getGamePoint(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                Log.e("json"+json,"");
                                Log.e("status","success");
                                JSONObject json1 = new JSONObject(json.get("rates").toString());
                                Log.e("json1"+json1,"");
                                Iterator<String> x = json1.keys();
                                // Same clearing rule as the other loaders: an empty rates object
                                // leaves galidesawar without an adapter.
                                galidesawararraylist.clear();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    Log.e("json2"+json2,"");
                                    galidesawararraylist.add(new GamePointModel(""+json2.getString("id")
                                            ,""+json2.getString("game_type")
                                            ,""+json2.getString("value")
                                            ,""+json2.getString("rate")
                                            ));
                                    // Attaches gameRateAdapter, the RateAdapter that initialize
                                    // built on this same list.
                                    galidesawar.setAdapter(gameRateAdapter);
                                    galidesawar.setLayoutManager(new LinearLayoutManager(GameRates.this));
                                    hideLoading();
                                }
                                } else {
                                showSnackBarRed(json.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures only log; the previous rows, if any, stay on screen.
                Log.d("fail", "");
            }
        });
    }

}
