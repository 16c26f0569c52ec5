/*
 * Shows a scrolling list of wallet history records loaded when the view is created, using the
 * fragment_in layout and InFragmentAdapter. onCreateView inflates the layout, binds the
 * RecyclerView to an adapter over arrayList, looks up the progress card, reads session values from
 * the "gameapp" preferences and hands a four-property JSON body to ListData. ListData, when a
 * network is connected, posts that body to walletHistory asynchronously and appends one
 * HistoryModel per entry of the reply's data array when status is "success". Every path that ends
 * the request hides the progress card.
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

import com.welleren.appstoreworld.Adapter.InFragmentAdapter;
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

public class InFragment extends Fragment {
    /**
     * Filled in onCreateView from preferences; absent keys read as "", which is sent unchanged in
     * the body or, for base_url, passed to APIClient.getInstance.
     */
    String appkey,apikey,userid,username,mid,base_url;
    String auto_deposit,betting_allow,user_demo,transfer_permission,screenshot;
    private RecyclerView recyclerView;
    SharedPreferences sharedPreferences;
    private InFragmentAdapter inFragmentAdapter;
    private static final String PREFERENCES = "0";
    /**
     * Starts empty in initialize and only grows as successful replies are parsed.
     */
    private ArrayList<HistoryModel> arrayList;
    CardView progress;

    public InFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is returned unattached; the fragment framework adds it to container.
        View view=inflater.inflate(R.layout.fragment_in, container, false);

        // Creates arrayList and the adapter before ListData, whose callback appends to them.
        initialize(view,container);

        // The progress card is looked up before ListData, which shows it right away when a network
        // is present.
        progress = view.findViewById(R.id.cv_progress);

        // getString returns "" for any key missing from the private "gameapp" file.
        sharedPreferences = getContext().getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");

        appkey =  sharedPreferences.getString("appkey", "");
        userid =  sharedPreferences.getString("id", "");
        username =  sharedPreferences.getString("username", "");
        apikey =  sharedPreferences.getString("apikey", "");
        mid =  sharedPreferences.getString("mid", "");

        // userid takes the value stored under "id"; these four properties form the whole request
        // body.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("apikey",apikey);
        jsonObject.addProperty("appkey",appkey);
        jsonObject.addProperty("mid",mid);
        jsonObject.addProperty("userid",userid);


        ListData(jsonObject);


        return view;
    }

    /**
     * Each call replaces arrayList and the adapter with new instances and binds them to rv_onetime
     * in a vertical LinearLayoutManager.
     */
    private void initialize(View view, ViewGroup container){
        arrayList = new ArrayList<>();

        inFragmentAdapter = new InFragmentAdapter(arrayList,getContext());

        recyclerView = view.findViewById(R.id.rv_onetime);



        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.setAdapter(inFragmentAdapter);
    }

    /**
     * getActiveNetworkInfo yields null when no default network exists; the null check makes that
     * false before isConnected is called.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Offline, the request is skipped and only the indicator is hidden, leaving the list empty.
     */
    private void ListData(JsonObject internalObject) {
        if (isNetworkConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiPlaceHolder apiService = APIClient.getInstance(base_url).create(ApiPlaceHolder.class);
            Call<JsonObject> call1 = apiService.walletHistory(internalObject);
            // Retrofit runs the call in the background and posts the callbacks back to the main
            // thread, so views can be changed directly inside them.
            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Non-2xx replies skip parsing entirely and only hide the indicator.
                    if (response.isSuccessful()) {
                        try {

                            progress.setVisibility(View.GONE);

                            // Reparses the Gson tree as org.json text to reach the status string
                            // and data array.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));

                            // A status other than "success" leaves arrayList unchanged; a missing
                            // status key throws into the catch.
                            if (jsob.getString("status").equals("success")) {

                                progress.setVisibility(View.GONE);

                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                // An empty data array adds no rows and leaves the list empty.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    // getString throws when any of the eight keys is missing, so
                                    // the loop stops there and earlier rows remain; numeric values
                                    // are coerced, e.g. 250 becomes "250".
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
                                    // Rebinding and notifying inside the loop refreshes the list
                                    // once per record, three times for a three-record reply.
                                    recyclerView.setAdapter(inFragmentAdapter);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    inFragmentAdapter.notifyDataSetChanged();
                                }

                            } else {
                                progress.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only JSONException lands here; the trace is printed and the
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
                    // Called for network or conversion errors; the list keeps whatever it held.
                    progress.setVisibility(View.GONE);
                }
            });



        } else {
            progress.setVisibility(View.GONE);
        }

    }
}
