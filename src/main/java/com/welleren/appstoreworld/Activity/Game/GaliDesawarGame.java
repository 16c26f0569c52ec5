/*
 * Shows the screen for a market's three bid types and keeps the user's account data current.
 * onCreate copies values from the "gameapp" preferences into fields and starts an asynchronous
 * account check. It then wires the left, right and jodi images so that each stores a game type and
 * tag in those same preferences before opening LeftAddBid. checkUserAccount writes the server's
 * user flags, wallet balance and limits back into the preferences and updates the wallet text when
 * its reply arrives. ListData posts the same four credentials to a game-list endpoint and fills a
 * two-column grid from the reply's "rates" object, and pressing back opens GaliDesahawar.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Adapter.GaliDesawarGameAdapter;
import com.welleren.appstoreworld.Model.StarLineGameListModel;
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

public class GaliDesawarGame extends BaseActivity {
    private LinearLayout back;
    /**
     * Rows for the grid. initialize creates this list and hands it to the adapter, and ListData
     * only ever appends to it.
     */
    private ArrayList<StarLineGameListModel> arrayList;

    private GaliDesawarGameAdapter galiDesawarGameAdapter;
    private RecyclerView recyclerView;
    private ImageView notification;
    private TextView title, wallet;
    private Toolbar toolbar;
    private AppCompatButton btn;
    /**
     * Handle on the "gameapp" file, through which this screen, the bid screen and the account
     * check pass settings to each other.
     */
    SharedPreferences sharedPreferences;
    ImageView leftdigit, rightdigit, jodididgit;

    /**
     * Copies of preference values taken in onCreate. base_url, apikey, appkey, mid and userid
     * supply the endpoint and the request body of both network calls, so they must be read before
     * either call is made.
     */
    String base_url, username, appkey, mindep, minbid, mintrans, maxdep, mid, market,
            maxbid, maxtrans, minwith, maxwith, wallet_amt, withclose, witjhopen, userid,
            apikey, user_demo, screenshot, betting_allow, auto_deposit, transfer_permission,
            close_result_status, open_result_status;
    private static final  String PREFERENCES = "0";
    
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_desawar_game);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        leftdigit = findViewById(R.id.left_digit);
        rightdigit = findViewById(R.id.right_digit);
        jodididgit = findViewById(R.id.jodi_digit);
        notification = findViewById(R.id.notification_icon);
        notification.setVisibility(View.GONE);
        wallet = findViewById(R.id.tvwallet);
        sharedPreferences = getSharedPreferences("gameapp", MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl","");
        market = sharedPreferences.getString("marketname","");
        appkey = sharedPreferences.getString("appkey","");
        userid = sharedPreferences.getString("id", "");
        apikey = sharedPreferences.getString("apikey","");
        mid = sharedPreferences.getString("mid","");
        // The call only enqueues a request and returns at once, so the fields read just below
        // still get the values stored by an earlier run, and the fresh values land in preferences
        // when the reply arrives. It comes after the reads of base_url and the four credentials
        // because the request is built from them.
        checkUserAccount();
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        wallet_amt = sharedPreferences.getString("walletbalance","");
        // Shows the stored balance until the account reply replaces it with the server's
        // walletbalance.
        wallet.setText(wallet_amt);
        back = findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar = findViewById(R.id.tool);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        // The title is the stored "marketname" value.
        title.setText(market);
        // Must run before ListData, which adds rows to arrayList and notifies the adapter created
        // there.
        initialize();
        leftdigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GaliDesawarGame.this, LeftAddBid.class);
                // All three image handlers open LeftAddBid and differ only in the gametype and tag
                // strings, so those two preference values are how the bid screen learns which type
                // was picked. commit writes synchronously, so both values are stored before
                // startActivity runs.
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametype","Left Digit");
                editor.putString("tag","leftdigit");
                editor.commit();
                startActivity(intent);
            }
        });
        rightdigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GaliDesawarGame.this, LeftAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametype","Right Digit");
                editor.putString("tag","rightdigit");
                editor.commit();
                startActivity(intent);
            }
        });
        jodididgit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GaliDesawarGame.this, LeftAddBid.class);
                SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                editor.putString("gametype","Jodi Digit");
                editor.putString("tag","jodidigit");
                editor.commit();
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the row list and the adapter together so that the adapter is built on the same list
     * that ListData later fills.
     */
    private void initialize() {
        arrayList = new ArrayList<>();
        galiDesawarGameAdapter = new GaliDesawarGameAdapter(arrayList, GaliDesawarGame.this);
    }

    @Override
    public void onBackPressed() {
        // refreshActivity finishes this activity and opens GaliDesahawar. The super call then runs
        // the default back handling on an activity that is already finishing.
        refreshActivity();
        super.onBackPressed();
    }

    public void  refreshActivity(){
        Intent i = new Intent(GaliDesawarGame.this, GaliDesahawar.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, a GaliDesahawar already in the task has the activities
        // above it closed and is brought to the front, instead of a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        this.finish();
    }

    /**
     * Sends apikey, appkey, mid and userid to the game-list endpoint and turns each entry of the
     * reply's "rates" object into one grid row. Every reply path and onFailure end by hiding the
     * loader that is shown first.
     */
    public void ListData() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);
        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).galiDesawarGetGame(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 200 reply with a body is parsed. Any other code only hides the loader.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // A status other than "success" leaves the list unchanged and hides the
                        // loader.
                        if (json.getString("status").equals("success")) {
                            hideLoading();
                            Log.e("json" + json, "");
                            Log.e("status", "success");
                            // Each value in "rates" must be an object with id, game_type, tag and
                            // icon_image. A missing field throws JSONException, which is caught
                            // below, printed and then only hides the loader, and rows added before
                            // the failing entry stay in the list.
                            JSONObject json1 = new JSONObject(json.get("rates").toString());
                            Log.e("json1" + json1, "");
                            Iterator<String> x = json1.keys();
                            while (x.hasNext()) {
                                String key = x.next();
                                JSONObject json2 = new JSONObject(json1.get(key).toString());
                                Log.e("json2" + json2, "");
                                // arrayList is not cleared first, so each successful call appends
                                // to any rows already there. For example, a "rates" object with
                                // three entries adds three rows, which the grid lays out as two on
                                // the first line and one on the second.
                                arrayList.add(new StarLineGameListModel("" + json2.getString("id"),
                                        "" + json2.getString("game_type"),
                                        "" + json2.getString("tag"),
                                        "" + json2.getString("icon_image")));
                                // The layout manager and adapter are set again on every pass, so n
                                // entries set them n times. An empty "rates" object runs no pass
                                // and leaves the grid as it was.
                                recyclerView.setLayoutManager(new GridLayoutManager(GaliDesawarGame.this, 2));
                                recyclerView.setAdapter(galiDesawarGameAdapter);
                                galiDesawarGameAdapter.notifyDataSetChanged();
                                hideLoading();
                            }
                        } else {
                            hideLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("fail", "");
                hideLoading();
            }
        });
    }
    /**
     * Returns false both when there is no active network and when one exists but is not connected,
     * and in either case checkUserAccount sends nothing.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Posts the four credentials to the account endpoint. Without a connection it only shows a red
     * snackbar, and a reply that is not a 200 with a body produces no change at all.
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
                    if (response.code() == 200 && response.body() != null) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            if (json.getString("status").equals("success")) {
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Iterator<String> x = json1.keys();
                                // Every user key in "data" is processed. For each key, "data"
                                // holds an "appsetting" object that has an entry under that
                                // same key.
                                while (x.hasNext()) {
                                    String key = x.next();
                                    // "appsetting" holds settings rather than a user, so it is
                                    // skipped as a key of its own but read inside every other
                                    // pass.
                                    if (key.equals("appsetting")) continue;
                                    // json2 must contain every user field read below. A missing
                                    // field throws, the shared catch says something went wrong,
                                    // and no preference from that pass is saved.
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                    // json3 must hold the min and max limits and both withdrawal
                                    // times. Each pass saves through its own editor, so if "data"
                                    // holds several user keys, the values of whichever key is
                                    // iterated last are the ones that remain.
                                    JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());
                                    Log.e("json verfification" + json1, "");
                                    wallet.setText(json2.getString("walletbalance"));

                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                    editor.putString("user_demo", json2.getString("user_demo"));
                                    editor.putString("screenshot_enable", json2.getString("screenshot_enable"));
                                    editor.putString("betting_allow", json2.getString("betting_allow"));
                                    editor.putString("auto_deposit", json2.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", json2.getString("transferpoint_permission"));
                                    editor.putString("walletbalance", json2.getString("walletbalance"));
                                    editor.putString("min_deposit", json3.getString("min_deposit"));
                                    editor.putString("max_deposit", json3.getString("max_deposit"));
                                    editor.putString("min_withdrawal", json3.getString("min_withdrawal"));
                                    editor.putString("max_withdrawal", json3.getString("max_withdrawal"));
                                    editor.putString("min_transfer", json3.getString("min_transfer"));
                                    editor.putString("max_transfer", json3.getString("max_transfer"));
                                    editor.putString("min_bid", json3.getString("min_bid"));
                                    editor.putString("max_bid", json3.getString("max_bid"));
                                    editor.putString("withdraw_opentime", json3.getString("withdraw_opentime"));
                                    editor.putString("withdraw_closetime", json3.getString("withdraw_closetime"));
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so later getString calls in this
                                    // process already see the new values.
                                    editor.apply();
                                }
                            } else {
                                // A status other than "success" shows the server's "message". If
                                // that field is absent, getString throws and the catch shows the
                                // generic text instead.
                                showSnackBarRed(json.getString("message"));
                                hideLoading();
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showSnackBarRed("Something went wrong");
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network or conversion failure is only logged, and the preferences and
                    // wallet text keep their stored values.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }
}
