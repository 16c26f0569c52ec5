/*
 * Shows the star line game screen. It reads session and account values from the "gameapp"
 * preferences, then sends three requests that share the same apikey, appkey, mid and userid body:
 * an account check, the game list and the rate table. The replies fill three RecyclerViews.
 * setUpRecyclerView creates the lists and adapters that rv, ListData and GamePoint then use, and
 * it finds the wallet and history views that onCreate touches, so it has to run first. A pull to
 * refresh rebuilds the lists and reloads only the games, and leaving the screen returns to the
 * Dashboard.
 */
package com.welleren.appstoreworld.Activity.Game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.welleren.appstoreworld.Adapter.GameNameAdapter;
import com.welleren.appstoreworld.Adapter.GameRateAdapter;
import com.welleren.appstoreworld.Adapter.StarLineAdapter;
import com.welleren.appstoreworld.Model.GamePointModel;
import com.welleren.appstoreworld.Model.Model;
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
 * The loading and snackbar helpers used by every request (showLoading, hideLoading,
 * showSnackBarRed) are not defined here and are inherited from BaseActivity.
 */
public class StarLineGame extends BaseActivity {

    /**
     * recyclerView lists the star line games, while recyclerViewName and recyclerViewRate show the
     * two columns of the rate table.
     */
    RecyclerView recyclerView, recyclerViewRate, recyclerViewName;
    ArrayList<Model> arrayList;
    /**
     * gameRateAdapter and gameNameAdapter are both built on this one list, so filling it once
     * feeds both rate columns.
     */
    ArrayList<GamePointModel> gamePointModelArrayList;
    StarLineAdapter adapter;
    GameRateAdapter gameRateAdapter;
    GameNameAdapter gameNameAdapter;
    /**
     * These values are read from preferences with an empty-string default. mid, userid, apikey and
     * appkey form the body of every request.
     */
    String mid, userid, apikey, appkey,auto_deposit;
    SharedPreferences sharedPreferences;
    /**
     * url holds chart_url from the rate reply and is read by the chart click listener. It stays
     * null until GamePoint's reply arrives.
     */
    String username, wallet_amt, base_url, url,user_demo, screenshot, betting_allow,transfer_permission;
    TextView tvtitl, tvwallet;
    LinearLayout ll, bidHistory, winHistory, gameChart,banner;
    private TextView rate;
    LinearLayout back;
    ImageView imgback, notification, starline, galiDesawar;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rlwallet;
    private Toolbar toolbar;
    public ActionBarDrawerToggle actionBarDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);

        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // Starts with the pull-to-refresh spinner off, because loading is shown through
        // showLoading instead.
        swipeRefreshLayout.setRefreshing(false);

        banner = findViewById(R.id.banner_layout);


        if (getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }

        notification = findViewById(R.id.imgnotificat);
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLineGame.this, com.welleren.appstoreworld.Activity.More.Notice.class);
                startActivity(intent);
            }
        });

        imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvtitl = findViewById(R.id.tvtitl);
        tvwallet = findViewById(R.id.tvwallet);

        tvtitl.setText(R.string.starline);

        // All session values come from the private "gameapp" file that the login flow and
        // checkUserAccount write.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        // checkUserAccount only enqueues a request. The flags read just below are therefore the
        // ones already stored, and its reply updates them for later reads.
        checkUserAccount();
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit", "");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");

        // This must run after user_demo and betting_allow are read, because StarLineAdapter
        // receives them at construction. It must also run before the check below, because it
        // assigns rlwallet.
        setUpRecyclerView();

        // Only the value "0" shows the wallet amount and the banner. Any other value, including an
        // empty one, hides the banner and leaves rlwallet as the layout set it.
        if (user_demo.equals("0")) {
            rlwallet.setVisibility(View.VISIBLE);
            tvwallet.setText("" + wallet_amt);
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }

        // rv attaches the adapter while the list is still empty. The rows appear when ListData's
        // reply fills the list.
        rv();
        ListData();
        GamePoint();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setUpRecyclerView() replaces both lists and all three adapters, and each list
                // reply clears the list first, so the reload fills a fresh list instead of
                // appending duplicates. rv() then attaches the new list adapter. Rates are not
                // fetched again on refresh.
                setUpRecyclerView();
                ListData();
                rv();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Refreshes the account flags (user_demo, screenshot_enable, betting_allow, auto_deposit,
     * transferpoint_permission) in the "gameapp" preferences. Each entry under "data" is written
     * in turn, so when there are several entries the last one read wins. A missing field throws
     * inside the loop, and the catch says something went wrong.
     */
    private void checkUserAccount() {
        // When offline, only a snackbar is shown, and the previously stored flags stay in use.
        if (isNetworkConnected()) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class)
                    .checkUserAccount(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only an HTTP 200 reply with a body is parsed. Other status codes end here
                    // with no message and no hideLoading.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            JSONObject obj;
                            try {
                                 obj = new JSONObject(response.body().string());
                                if (obj.getString("status").equals("success")) {
                                    JSONObject objdata = new JSONObject(obj.get("data").toString());
                                    Iterator<String> x = objdata.keys();

                                    while (x.hasNext()) {
                                        String key = x.next();
                                        // The "appsetting" entry is skipped because it does not
                                        // carry the account fields read below.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject arrayobj = new JSONObject(objdata.get(key).toString());

                                        Log.e("json verfification" + objdata, "");

                                        // apply() saves in the background. The fields of this
                                        // screen keep the values read in onCreate.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", MODE_PRIVATE).edit();
                                        editor.putString("user_demo", arrayobj.getString("user_demo"));
                                        editor.putString("screenshot_enable", arrayobj.getString("screenshot_enable"));
                                        editor.putString("betting_allow", arrayobj.getString("betting_allow"));
                                        editor.putString("auto_deposit", arrayobj.getString("auto_deposit"));
                                        editor.putString("transferpoint_permission", arrayobj.getString("transferpoint_permission"));
                                        editor.apply();
                                    }
                                }
                                else {
                                    showSnackBarRed(obj.getString("message"));
                                    hideLoading();
                                }

                            } catch (Exception e) {
                                hideLoading();
                                showSnackBarRed("Something went wrong");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // A network failure is only logged and the loader dismissed, so the stored
                    // flags stay unchanged.
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }

    private void setUpRecyclerView() {
        rlwallet = findViewById(R.id.rlwallet);
        tvwallet = findViewById(R.id.tvwallet);

        bidHistory = findViewById(R.id.ll_bid_history);
        winHistory = findViewById(R.id.win_history);
        gameChart = findViewById(R.id.game_chart);
        bidHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLineGame.this, BidHistoryStarLine.class);
                startActivity(intent);
            }
        });
        winHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StarLineGame.this, WinHistoryStarLine.class);
                startActivity(intent);
            }
        });

        // Each call makes new lists, so the adapters built below point at fresh empty lists. Views
        // still showing an older adapter keep the old list until rv or a reply reattaches them.
        arrayList = new ArrayList<>();
        gamePointModelArrayList = new ArrayList<>();

        recyclerViewRate = findViewById(R.id.rv_rate);
        recyclerViewName = findViewById(R.id.rv_name);
        recyclerView = findViewById(R.id.recycler);

        gameRateAdapter = new GameRateAdapter(gamePointModelArrayList);
        gameNameAdapter = new GameNameAdapter(gamePointModelArrayList);
        // The adapter gets the current user_demo and betting_allow strings by value, so later
        // changes to these fields do not reach it.
        adapter = new StarLineAdapter(arrayList, this, user_demo, betting_allow);
    }

    private void rv() {
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManagerVertical = new LinearLayoutManager(this);
        mLinearLayoutManagerVertical.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private boolean isNetworkConnected() {
        // Returns false when there is no active network, so callers skip the request and show the
        // no-internet snackbar.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the Dashboard. FLAG_ACTIVITY_CLEAR_TOP removes the activities above
        // an existing Dashboard, and this screen finishes before the normal back handling runs.
        refreshActivity();
        super.onBackPressed();
    }

    public void refreshActivity() {
        Intent i = new Intent(this, Dashboard.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public void ListData() {
        if (isNetworkConnected()) {
            // The loader shown here is dismissed on success, on a non-success status, on a parse
            // error and on failure.
            showLoading();
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class)
                    .getStarlineList(jsonObject);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject obj = new JSONObject(response.body().string());

                                if (obj.getString("status").equals("success")) {
                                    Log.e("json" + obj, "");
                                    Log.e("status", "success");
                                    // "data" must be an array of game objects. If it is missing, a
                                    // JSONException is thrown and handled by the catch below.
                                    JSONArray mainjsonArray = obj.getJSONArray("data");
                                    // A reply still pending from before a refresh fills the new
                                    // list too, so the rows are replaced, not appended.
                                    arrayList.clear();
                                    adapter.notifyDataSetChanged();
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);

                                        Log.e("json2" + jobject, "");

                                        // Each game becomes a Model built from seven string fields
                                        // in this order. If a field is missing, the catch below
                                        // stops the loop. For example, with three games where the
                                        // second lacks "result", only the first row is shown.
                                        arrayList.add(new Model("" + jobject.getString("gameid"), "" + jobject.getString("name"), "" + jobject.getString("open_time"), "" + jobject.getString("game_status"), "" + jobject.getString("market_status"), "" + jobject.getString("result"),"" + jobject.getString("open_result_status")));
                                        // The adapter and a new layout manager are reattached and
                                        // notified after every row, so for n games this runs n
                                        // times.
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(StarLineGame.this));
                                        adapter.notifyDataSetChanged();
                                    }
                                    hideLoading();
                                } else {
                                    // Any status other than "success" is treated as a lost
                                    // session. The stored credentials, contact details and payment
                                    // details are removed, and the login screen opens.
                                    showSnackBarRed(obj.getString("message"));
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

                                    Intent intent = new Intent(StarLineGame.this, LoginScreen.class);
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();
                            } catch (IOException e) {
                                e.printStackTrace();
                                hideLoading();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                    hideLoading();
                }
            });
        } else
            showSnackBarRed("No Internet!!");
    }

    /**
     * Fetches the rate table and the chart link. Unlike ListData, it does no connectivity check
     * and shows no loader of its own.
     */
    public void GamePoint() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);

        Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class)
                .getStarlineDetail(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            JSONObject obj = new JSONObject(response.body().string());

                            if (obj.getString("status").equals("success")) {
                                Log.e("json" + obj, "");
                                Log.e("status", "success");

                                // "rates" is an object whose keys are iterated in turn. Each value
                                // must be an object with id, game_type, value and rate.
                                JSONObject objdata = new JSONObject(obj.get("rates").toString());
                                Log.e("json1" + objdata, "");

                                Iterator<String> x = objdata.keys();

                                while (x.hasNext()) {
                                    String key = x.next();
                                    JSONObject arrayobj = new JSONObject(objdata.get(key).toString());

                                    Log.e("json2" + arrayobj, "");

                                    // Entries are appended without clearing, so each GamePoint
                                    // call adds one entry per key to the current list.
                                    gamePointModelArrayList.add(new GamePointModel("" + arrayobj.getString("id"), "" + arrayobj.getString("game_type"), "" + arrayobj.getString("value"), "" + arrayobj.getString("rate")));

                                    // chart_url is read from the top level of the reply, so every
                                    // pass stores the same value. The listener is reset each pass,
                                    // and clicks do nothing unless user_demo is "0".
                                    url = obj.getString("chart_url");

                                    gameChart.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (user_demo.equals("0")) {
                                                Intent intent = new Intent(StarLineGame.this, WebViewActivity.class);
                                                intent.putExtra("chart_url", url);
                                                startActivity(intent);
                                            }
                                        }
                                    });

                                    // Both rate views are attached after each entry, so they show
                                    // the list once it is complete. If "rates" is empty, the loop
                                    // never runs and no adapters or chart listener are set.
                                    recyclerViewName.setAdapter(gameNameAdapter);
                                    recyclerViewName.setLayoutManager(new LinearLayoutManager(StarLineGame.this));
                                    recyclerViewRate.setAdapter(gameRateAdapter);
                                    recyclerViewRate.setLayoutManager(new LinearLayoutManager(StarLineGame.this));

                                    // This runs once for each rate entry.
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
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only a log line is written, so the rate lists stay empty and the
                // chart button has no listener.
                Log.d("fail", "");
            }
        });
    }
}
