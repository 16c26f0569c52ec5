/*
 * Shows a scrolling list of wallet history records fetched from the server when the view is
 * created. onCreateView inflates the layout, wires the RecyclerView to an adapter over arrayList,
 * reads session values from the "gameapp" preferences, and passes them as a JSON body to ListData.
 * ListData checks connectivity, posts the body to walletHistory asynchronously and, on a "success"
 * reply, turns each entry of the data array into a HistoryModel appended to arrayList. The
 * progress card is shown while the call is pending and hidden again once it ends, fails or cannot
 * start.
 */
package com.welleren.appstoreworld.Activity.Wallet.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Adapter.AllFrgamentAdapter;
import com.welleren.appstoreworld.Model.HistoryModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFragment extends Fragment {
    /**
     * Session values read in onCreateView; a key never stored reads as an empty string, which is
     * then sent as-is in the request body or, for base_url, handed to APIClient.getInstance.
     */
    String appkey,apikey,userid,username,mid,base_url;
    String auto_deposit,betting_allow,user_demo,transfer_permission,screenshot;
    private RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    private AllFrgamentAdapter allFrgamentAdapter;
    private static final String PREFERENCES = "0";
    /**
     * Rows behind the list; created empty in initialize and only grown, one HistoryModel per
     * record in a successful reply.
     */
    private ArrayList<HistoryModel> arrayList;
    CardView progress;

    public AllFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view=inflater.inflate(R.layout.fragment_all, container, false);
        // Must run before ListData, since it creates arrayList, the adapter and the progress
        // reference that the request path and callback use.
        initialize(view,container);

        // Each getString falls back to "" when the key is absent from the private "gameapp" file.
        sharedPreferences = getContext().getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");

        appkey =  sharedPreferences.getString("appkey", "");
        userid =  sharedPreferences.getString("id", "");
        username =  sharedPreferences.getString("username", "");
        apikey =  sharedPreferences.getString("apikey", "");
        mid =  sharedPreferences.getString("mid", "");

        // The body carries four properties; userid takes the value stored under "id".
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);


        ListData(jsonObject);


        return view;
    }

    /**
     * Builds a fresh empty list and adapter, binds them to rv_onetime with a vertical
     * LinearLayoutManager and caches the progress card; setHasFixedSize says item changes won't
     * alter the RecyclerView's own size.
     */
    private void initialize(View view, ViewGroup container){
        arrayList = new ArrayList<>();

        allFrgamentAdapter = new AllFrgamentAdapter(arrayList,getContext());

        recyclerView = view.findViewById(R.id.rv_onetime);
        progress = view.findViewById(R.id.cv_progress);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.setAdapter(allFrgamentAdapter);
    }

    /**
     * True only when an active network exists and is connected; getActiveNetworkInfo returns null
     * with no default network, and the first check turns that into false before isConnected is
     * reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * With no connection this only hides the progress card, so the list stays empty and no request
     * is made.
     */
    private void ListData(JsonObject internalObject) {
        if (isNetworkConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiPlaceHolder apiService = APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            Call<JsonObject> call1 = apiService.walletHistory(internalObject);
            // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse
            // and onFailure on the main thread, which lets both callbacks touch views directly.
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // isSuccessful covers HTTP 2xx codes only; any other code skips parsing and
                    // just hides the progress card.
                    if (response.isSuccessful()) {
                        try {

                            progress.setVisibility(View.GONE);

                            // The Gson body is serialised back to text and reparsed with org.json
                            // so getString and getJSONArray can be used;
                            // {"status":"success","data":[...]} becomes a JSONObject with those
                            // two keys.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                            // Any other status leaves the list untouched; a missing status key
                            // throws JSONException, handled by the catch below.
                            if (jsob.getString("status").equals("success")) {

                                progress.setVisibility(View.GONE);

                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                // An empty data array adds nothing, leaving an empty list with the
                                // progress card already hidden.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    // Every record needs all eight keys: getString throws on a
                                    // missing one, ending the loop in the catch while rows parsed
                                    // so far stay in arrayList. Numbers come back as text, so an
                                    // amount of 250 becomes "250".
                                    HistoryModel model = new HistoryModel(
                                            "" + jobject.getString("id"),
                                            "" + jobject.getString("amount"),
                                            "" + jobject.getString("trxn_type"),
                                            "" + jobject.getString("trxn_status"),
                                            "" + jobject.getString("trxn_note"),
                                            "" + jobject. getString("txn_ref"),
                                            "" + jobject. getString("bid_date"),
                                            "" + jobject. getString("bid_time")
                                    );
                                    arrayList.add(model);
                                    // The adapter and a new layout manager are reattached and the
                                    // adapter notified after every appended row, so a reply of
                                    // five records refreshes the list five times.
                                    recyclerView.setAdapter(allFrgamentAdapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    allFrgamentAdapter.notifyDataSetChanged();
                                }

                            } else {
                                progress.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here; the trace is logged and the
                            // indicator hidden.
                            e.printStackTrace();
                            progress.setVisibility(View.GONE);
                        }
                    } else {
                        progress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Runs on network errors or when the exchange cannot be completed; arrayList
                    // is left as it was.
                    progress.setVisibility(View.GONE);
                }
            });



        } else {
            progress.setVisibility(View.GONE);
        }

    }
}
