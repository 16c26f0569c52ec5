/*
 * Shows a list of games with their opening times and results, plus a table of game rates, both
 * loaded from a server using the credentials kept in the "gameapp" preferences. onCreate reads
 * those preferences and asks the server for the current account flags. It then builds the lists
 * and adapters, attaches the main list, and sends two requests, ListData and GamePoint, whose
 * callbacks fill the shared lists and rebind the recycler views. Swipe-to-refresh repeats the same
 * sequence. A game-list reply whose status is not "success" clears the stored session keys and
 * opens the login screen, while going back always relaunches the dashboard.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.More.Notice;
import com.welleren.appstoreworld.Activity.WebViewActivity;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.GaliDesawarAdapter;
import com.welleren.appstoreworld.Adapter.GameNameAdapter;
import com.welleren.appstoreworld.Adapter.GameRateAdapter;
import com.welleren.appstoreworld.Model.GamePointModel;
import com.welleren.appstoreworld.Model.StarLineListModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unqualified calls to showLoading, hideLoading and showSnackBarRed are not defined here, so
 * they come from BaseActivity.
 */
public class GaliDesahawar extends BaseActivity {
    ImageView imgback,galiDesawar,starline,notification;
    /**
     * These strings are read from preferences in onCreate and default to "" when a key is absent.
     * user_demo, screenshot and betting_allow keep the values this screen was built with, and
     * checkUserAccount compares server replies against them. url is filled by the GamePoint
     * callback from chart_url.
     */
    String userid,appkey,base_url,username,apikey,mid,url,wallet_amt,user_demo,screenshot,betting_allow,auto_deposit,transfer_permission;
    SharedPreferences sharedPreferences;
    private  TextView rate;
    TextView tvtitl,tvwallet;
    LinearLayout bidHistory,winHistory,gameChart,banner;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    RecyclerView recyclerView;
    ArrayList<StarLineListModel> arrayList;
    GaliDesawarAdapter adapter;
    RecyclerView recyclerViewName;
    GameNameAdapter gameNameAdapter;
    RecyclerView recyclerViewRate;
    GameRateAdapter gameRateAdapter;
    /**
     * Both rate adapters are built over this one list, so a single fill followed by a notify on
     * each adapter updates both views.
     */
    ArrayList<GamePointModel> gamePointModelArrayList;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rlwallet;
    WebView webView;
    private static final String PREFERENCES = "0";
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below, including those inside
        // setUpRecyclerView, depends on it.
        setContentView(R.layout.activity_gali_desahawar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        notification = findViewById(R.id.imgnotificat);
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GaliDesahawar.this, Notice.class);
                startActivity(intent);
            }
        });

        rlwallet=findViewById(R.id.rlwallet);
        banner = findViewById(R.id.banner_layout);

        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // The spinner starts hidden. Loading feedback on first entry comes from showLoading in
        // ListData, not from this layout.
        swipeRefreshLayout.setRefreshing(false);

        // This is the same preference file that checkUserAccount writes and that ListData's
        // failure branch clears. A missing key reads as "", which then fails every equals("0")
        // test below.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // checkUserAccount is asynchronous, so the flag values read on the following lines are
        // whatever the previous visit stored. When its reply changes them, the screen is rebuilt.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");

        // Secure mode is turned on only when the stored value is exactly "0". An empty value, as
        // on a first visit before checkUserAccount has stored anything, leaves screenshots allowed
        // until the recreate triggered by its reply.
        if(screenshot.equals("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        // This must run before the demo check, because tvwallet is only bound inside
        // setUpRecyclerView and would still be null on the next lines otherwise.
        setUpRecyclerView();
        // Only the value "0" shows the wallet and the banner. Any other value, including "", hides
        // the banner and leaves rlwallet at whatever visibility the layout gives it.
        if (user_demo.equals("0")) {
            rlwallet.setVisibility(View.VISIBLE);
            tvwallet.setText(wallet_amt);
            banner.setVisibility(View.VISIBLE);

        } else {
            banner.setVisibility(View.GONE);
        }

        // The adapter is attached while its list is still empty, so the screen shows an empty list
        // that fills when the ListData reply arrives.
        configureRecyclerView();
        ListData();
        GamePoint();

        // A refresh builds new empty lists and new adapters in setUpRecyclerView before the
        // network calls refill them, and each reply clears its list first. Because of that, rows
        // are replaced rather than appended twice. The spinner is cleared at once, not when the
        // responses arrive.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // ListData is enqueued before configureRecyclerView attaches the new adapter. This
                // is harmless because Retrofit delivers Android callbacks later on the main
                // thread, so no reply can run before onRefresh returns.
                setUpRecyclerView();
                ListData();
                configureRecyclerView();
                GamePoint();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Besides binding views, this resets arrayList and gamePointModelArrayList to new instances
     * and builds adapters around them. Any callback still pending from an earlier call refills
     * whichever list the field points to when it returns.
     */
    private void setUpRecyclerView() {
        // Views are bound here rather than once in onCreate, so each refresh finds the same views
        // again and replaces their click listeners with identical ones.
        tvtitl = findViewById(R.id.tvtitl);
        tvwallet=findViewById(R.id.tvwallet);
        tvtitl.setText(R.string.GALIDESAWAR);

        bidHistory = findViewById(R.id.ll_bid_history);
        winHistory = findViewById(R.id.win_history);
        gameChart = findViewById(R.id.game_chart);

        bidHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GaliDesahawar.this, BidHistoryGaliDesawar.class);
                startActivity(intent);
            }
        });

        winHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GaliDesahawar.this, WinHistoryGaliDesawar.class);
                startActivity(intent);
            }
        });

        arrayList = new ArrayList<>();
        gamePointModelArrayList = new ArrayList<>();

        recyclerViewRate = findViewById(R.id.rv_rate);
        recyclerViewName = findViewById(R.id.rv_name);
        recyclerView = findViewById(R.id.recycler);

        // Until a GamePoint reply attaches these new adapters, the name and rate views keep their
        // previous adapters and show the old rows.
        gameRateAdapter = new GameRateAdapter(gamePointModelArrayList);
        gameNameAdapter = new GameNameAdapter(gamePointModelArrayList);
        // The adapter receives user_demo and betting_allow as they stand now, which are the values
        // stored before the checkUserAccount reply.
        adapter = new GaliDesawarAdapter(arrayList,this,user_demo,betting_allow);

    }

    private void configureRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManagerVertical = new LinearLayoutManager(this);
        mLinearLayoutManagerVertical.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, so the null test must
     * come first. A false result makes the callers show a snackbar instead of sending a request.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // List Data
    public void ListData() {
        // With no connection nothing is sent and no loading is shown. When connected, hideLoading
        // runs on the success, parse-error, non-200 and network-failure paths.
        if (isNetworkConnected()) {
            showLoading();
            // The body carries the four values read from preferences. GamePoint and
            // checkUserAccount send the same shape to their own endpoints.
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            // The Retrofit client is built for the base URL stored in preferences, and the call
            // posts the JSON body and returns the raw response.
            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).galiDesawarGameList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-200 code or an empty body only hides the indicator.
                    if (response.code() == 200 && response.body() != null) {
                        try {
                            // string() reads the whole body in one pass. A read error lands in the
                            // IOException handler, which hides the loading indicator.
                            JSONObject json = new JSONObject(response.body().string());
                            // If "status" is missing, getString throws a JSONException, which is
                            // caught below and only hides the indicator.
                            String status = json.getString("status");
                            if (status.equals("success")) {
                                Log.e("json" + json, "");
                                Log.e("status", status);
                                JSONArray mainjsonArray = json.getJSONArray("data");
                                // A reply still pending from before a refresh fills the new list
                                // too, so the rows are replaced, not appended.
                                arrayList.clear();
                                adapter.notifyDataSetChanged();
                                // The adapter is re-attached once per row, and the loading
                                // indicator is hidden after the loop, also for an empty "data"
                                // array.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    Log.e("json2" + jobject, "");
                                    // The "" prefixes only force String values. getString throws
                                    // on any missing key and stops the loop, so the rows already
                                    // added stay. For example, with three entries where the third
                                    // lacks "result", the list ends with two rows, because a
                                    // notify ran after each of the first two.
                                    arrayList.add(new StarLineListModel("" + jobject.getString("gameid"),
                                            "" + jobject.getString("name"),"" +jobject.getString("name_hindi"),
                                            "" + jobject.getString("open_time"),"" +jobject.getString("opentime_label"),
                                            "" + jobject.getString("game_status"),"" +jobject.getString("market_status"),
                                            "" + jobject.getString("open_result_status"),
                                            "" +jobject.getString("result")));

                                    recyclerView.setAdapter(adapter);
                                    // Each row also installs a new LinearLayoutManager. Its
                                    // default is vertical, so this matches the layout manager set
                                    // by configureRecyclerView.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(GaliDesahawar.this));
                                    adapter.notifyDataSetChanged();
                                    hideLoading();
                                }
                                hideLoading();
                            } else {
                                // Any status other than "success" is handled as an ended session:
                                // the message is shown, the session keys are removed and the login
                                // screen opens. This activity is not finished, so it stays on the
                                // back stack.
                                showSnackBarRed(json.getString("message"));
                                SharedPreferences pref = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                // Only these keys are removed. baseurl, mid and the account flags
                                // stay in the file.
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
                                // apply writes to disk in the background, and the login screen is
                                // started right after without waiting for it.
                                editor.apply();
                                Intent intent = new Intent(GaliDesahawar.this, LoginScreen.class);
                                startActivity(intent);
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
                    // This runs for network errors or a cancelled call. The list keeps its
                    // previous rows, or stays empty after a refresh has replaced it with a new
                    // list.
                    Log.d("fail", "");
                    hideLoading();
                }
            });
        }else {
            showSnackBarRed("No Internet!!");
        }

    }

    /**
     * There is no connectivity check and no showLoading here. A call made while offline reaches
     * onFailure and is only logged.
     */
    public void GamePoint(){
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).getGamePoint(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        String status = json.getString("status");
                        if (status.equals("success")) {
                            Log.e("json" + json, "");
                            Log.e("status", status);
                            // "rates" is an object keyed by names. Each value must be an object
                            // with id, game_type, value and rate, and it is parsed again from its
                            // string form.
                            JSONObject json1 = new JSONObject(json.get("rates").toString());
                            Log.e("json1" + json1, "");
                            // A reply still pending from before a refresh fills the new list too,
                            // so the rates are replaced, not appended.
                            gamePointModelArrayList.clear();
                            gameNameAdapter.notifyDataSetChanged();
                            gameRateAdapter.notifyDataSetChanged();
                            // Rows are added in the order keys() yields them.
                            Iterator<String> x = json1.keys();
                            while (x.hasNext()) {
                                String key = x.next();
                                JSONObject json2 = new JSONObject(json1.get(key).toString());
                                Log.e("json2" + json2, "");
                                gamePointModelArrayList.add(new GamePointModel("" +json2.getString("id"), "" + json2.getString("game_type"),
                                        "" +json2.getString("value"), "" + json2.getString("rate")));
                                // chart_url is read from the top-level reply and the listener is
                                // reinstalled once per rate with the same value. If "rates" is
                                // empty, no listener is set, so on a fresh screen tapping
                                // gameChart does nothing.
                                url = json.getString("chart_url");
                                gameChart.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The check reads the field when the tap happens. An
                                        // account whose value is not "0" gets no response from the
                                        // chart button.
                                        if(user_demo.equals("0")) {
                                            Intent intent = new Intent(GaliDesahawar.this, WebViewActivity.class);
                                            intent.putExtra("chart_url", url);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // The adapters are attached inside the loop, so an empty "rates"
                                // object leaves the views on whatever adapter they already had.
                                recyclerViewName.setAdapter(gameNameAdapter);
                                recyclerViewName.setLayoutManager(new LinearLayoutManager(GaliDesahawar.this));
                                recyclerViewRate.setAdapter(gameRateAdapter);
                                recyclerViewRate.setLayoutManager(new LinearLayoutManager(GaliDesahawar.this));
                                // This also hides the indicator shown by ListData, so it may
                                // disappear before the game list itself has arrived.
                                hideLoading();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure is only logged, and the rate table keeps its previous contents.
                Log.d("fail", "");
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The dashboard is started and this activity finished before the default back handling
        // runs, so going back leads to Dashboard rather than to whatever screen was beneath.
        refreshActivity();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing the adapter recycles every row, which cancels the row countdowns.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    public void refreshActivity() {
        Intent i = new Intent(this, Dashboard.class);
        // With CLEAR_TOP, if a Dashboard instance already exists in the task, the activities above
        // it are removed instead of a second copy being stacked on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }


    /**
     * Refreshes the account flags (demo, screenshot, betting, deposit, transfer) in preferences.
     * The values are written with apply. When the demo, screenshot or betting flag differs from
     * what this screen was built with, the screen is recreated so that onCreate reads them.
     */
    private void checkUserAccount() {

        // With no connection the stored flags are kept as they are and only a snackbar is shown.
        if (isNetworkConnected()) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200 && response.body() != null) {
                        // This method never shows the indicator itself, so this call can hide the
                        // one started by ListData before the game list arrives.
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            String status = json.getString("status");
                            if (status.equals("success")) {
                                // "data" is an object keyed by names, and the "appsetting" entry
                                // is skipped. Every other entry must hold all five flags,
                                // otherwise getString throws and the generic catch shows
                                // "Something went wrong". With several entries, each one
                                // overwrites the same preference keys and the last one wins.
                                JSONObject json1 = new JSONObject(json.get("data").toString());
                                Iterator<String> x = json1.keys();
                                while (x.hasNext()) {
                                    String key = x.next();
                                    if (key.equals("appsetting")) continue;
                                    JSONObject json2 = new JSONObject(json1.get(key).toString());
                                    Log.e("json verfification" + json1, "");
                                    SharedPreferences.Editor editor = getSharedPreferences("gameapp",
                                            Context.MODE_PRIVATE).edit();
                                    // The values are stored exactly as the server sends them, and
                                    // onCreate later compares them with "0".
                                    editor.putString("user_demo", json2.getString("user_demo"));
                                    editor.putString("screenshot_enable", json2.getString("screenshot_enable"));
                                    editor.putString("betting_allow", json2.getString("betting_allow"));
                                    editor.putString("auto_deposit", json2.getString("auto_deposit"));
                                    editor.putString("transferpoint_permission", json2.getString("transferpoint_permission"));
                                    editor.apply();
                                    // The screen was built from the flags stored before this
                                    // reply, so it is built again when the server changed them.
                                    if (!json2.getString("user_demo").equals(user_demo)
                                            || !json2.getString("screenshot_enable").equals(screenshot)
                                            || !json2.getString("betting_allow").equals(betting_allow)) {
                                        // After recreate, onCreate reads the new values and calls
                                        // this method again, and a matching reply does not
                                        // recreate a second time. For example, with "1" stored and
                                        // the server sending "0", the preferences become "0", the
                                        // screen is rebuilt, and the next reply's "0" equals "0".
                                        // auto_deposit and transferpoint_permission are not
                                        // compared, so changing only those never rebuilds the
                                        // screen.
                                        recreate();
                                    }
                                }
                            } else {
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
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        }else {
            showSnackBarRed("No Intenet!!");
        }

    }

}
