/*
 * Feeds pop-up banners to an image slider and makes each banner tappable according to its redirect
 * type: a WhatsApp chat, a web link or the phone dialer. Every bind reloads the API settings from
 * the "gameapp" preferences into fields and starts an asynchronous profile request. That request's
 * reply later overwrites username and usernumber. These shared fields are read only when a banner
 * is tapped, to build the WhatsApp message. A banner without a usable link ignores taps.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welleren.appstoreworld.Model.PopupModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopupSliderAdapter extends SliderViewAdapter<PopupSliderAdapter.SliderAdapterViewHolder> {
    private ArrayList<PopupModel> mSliderItems;
    Context con;
    LinearLayout ll_wallet,ll, lladdpoint , llwithdrawpoint;
    /**
     * These fields are shared by every banner, not kept per item. They are refreshed on each bind,
     * and a profile reply can change username and usernumber at any moment before a tap.
     */
    String username, apikey, appkey, base_url, mid, userid;
    SharedPreferences sharedPreferences;
    String usernumber;

    public PopupSliderAdapter(Context context, ArrayList<PopupModel> sliderDataArrayList) {
        con = context;
        mSliderItems = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }


    /**
     * Posts the stored credentials to the profile endpoint. On a 200 reply whose status is
     * success, it copies username and mobile from the data array into the fields. Nothing is
     * returned: the result is seen only through those fields, once the callback has run.
     */
    private void getProfile() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);


        Call<ResponseBody> call = APIClient.getInstance(base_url)
                .create(ApiPlaceHolder.class).profileGetList(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any other code, an empty body or a status other than success leaves the fields
                // as they were.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Malformed JSON or a missing key is swallowed here, again leaving the
                        // fields unchanged.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            String message = jsonObject.getString("status");

                            if (message.equals("success")) {
                                JSONArray mainjsonArray = jsonObject.getJSONArray("data");
                                JSONObject jobject;
                                // Each element overwrites the same two fields, so when there are
                                // several entries the last one wins.
                                for (int j = 0; j < mainjsonArray.length(); j++) {
                                    jobject = mainjsonArray.getJSONObject(j);

                                    username = jobject.getString("username");
                                    usernumber = jobject.getString("mobile");
                                }
                            }


                        } catch (Exception error) {
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure is only logged, with an empty message, and no retry is made.
                Log.e("fail", "");
            }
        });
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {
        final PopupModel sliderItem = mSliderItems.get(position);

        // Preferences are re-read on every bind, so changed settings are picked up. Any missing
        // entry reads as an empty string.
        sharedPreferences = con.getSharedPreferences("gameapp", Context.MODE_PRIVATE);

        base_url = sharedPreferences.getString("baseurl", "");
        username = sharedPreferences.getString("username", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");

        // Each bind starts a new network request, so showing n banners sends n profile requests.
        // usernumber stays null until one of them succeeds.
        getProfile();
        Picasso.get().load(sliderItem.getBanner()).into(viewHolder.imageViewBackground);
        String link = sliderItem.getRedirect_link();

        viewHolder.imageViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null link, an empty link or the literal text null all count as no link, so
                // such banners do nothing on tap.
                if (link != null && !link.isEmpty() && !link.equals("null")
                ) {


                    // The three type checks are separate ifs, but a type can equal only one of the
                    // strings, so at most one intent starts. An unknown type does nothing.
                    if (sliderItem.getRedirect_type().equals("whatsapp")) {


                        // The link is used as the phone number and the message carries the user's
                        // name and number. If no profile reply has arrived yet, the number part
                        // reads null, because string concatenation prints a null reference that
                        // way.
                        con.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", link,
                                        "Username : " + username + ", Number : " + usernumber))));


                    }if (sliderItem.getRedirect_type().equals("link")) {
                        Intent i1 = new Intent(Intent.ACTION_VIEW);
                        i1.setData(Uri.parse(link));
                        con.startActivity(i1);
                    }
                    if (sliderItem.getRedirect_type().equals("call")) {
                        // ACTION_DIAL only fills in the dialer with tel: plus the link; the user
                        // still has to place the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + sliderItem.getRedirect_link()));
                        con.startActivity(callIntent);
                    }

                }
            }
        });
    }

    @Override
    public int getCount() {
//slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Keeps the inflated root and the banner image; the image both shows the banner and takes the
     * tap.
     */
    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.image);
            this.itemView = itemView;
        }
    }

}
