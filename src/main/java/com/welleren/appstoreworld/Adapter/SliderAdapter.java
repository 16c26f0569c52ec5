/*
 * Feeds banner images to an auto image slider, loading each with Picasso. When an image is tapped,
 * it opens the banner's redirect link with a view intent. Unlike the pop-up slider, there is no
 * redirect type and no network call: every usable link is handled the same way.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welleren.appstoreworld.Model.SliderModel;
import com.welleren.appstoreworld.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterViewHolder> {
    private final List<SliderModel> mSliderItems;
    Context con;

    /**
     * The given list is kept as is, not copied. The final field only stops the reference being
     * replaced; the list's contents can still change.
     */
    public SliderAdapter(Context context, ArrayList<SliderModel> sliderDataArrayList) {
        con = context;
        mSliderItems = sliderDataArrayList;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {
        final SliderModel sliderItem = mSliderItems.get(position);

        Picasso.get().load(sliderItem.getBanner()).into(viewHolder.imageViewBackground);
        String link = sliderItem.getRedirect_link();

        viewHolder.imageViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null link, an empty link or the literal text null makes the tap do nothing.
                // Anything else is parsed as a URI and handed to whichever app can view it.
                if (link != null && !link.isEmpty() && !link.equals("null")
                ) {
                    Intent i1 = new Intent(Intent.ACTION_VIEW);
                    i1.setData(Uri.parse(link));
                    con.startActivity(i1);


                }
            }
        });


    }

    @Override
    public int getCount() {
//slider view count could be dynamic size
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            // The image is looked up by the id used in slider_layout, the layout inflated in
            // onCreateViewHolder.
            imageViewBackground = itemView.findViewById(R.id.myimage);
            this.itemView = itemView;
        }
    }

}
