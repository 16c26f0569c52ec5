/*
 * Shows BidListMainModel bids as rows inflated from layout_bid_history, one row per entry of the
 * list handed to the constructor. Binding writes four fields per row: the reference id, the bid
 * text, the amount in points, and the date followed by the time.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.BidListMainModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class BidHistoryAdapter extends RecyclerView.Adapter<BidHistoryAdapter.ViewHolder> {
    Context context;
    private ArrayList<BidListMainModel> arrayList;
    public BidHistoryAdapter(ArrayList<BidListMainModel> arrayList, Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }
    @Override
    public BidHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bid_history,null);
        BidHistoryAdapter.ViewHolder viewHolder=new BidHistoryAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BidListMainModel roundModel= arrayList.get(position);

        // Example: reference 1021 and amount 50 give "#1021" and "50 Points"; a null value appears
        // as the word null.
        holder.id.setText("#"+roundModel.getBid_refid());
        holder.heading.setText(roundModel.getBid_text());
        holder.point.setText(roundModel.getBid_amount()+" Points");
        holder.date.setText(roundModel.getBid_date()+" "+roundModel.getBid_time());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only id, heading, point and date are looked up from the row; digit and status stay null
         * in this class, so binding must not use them.
         */
        TextView point,heading,date,digit,id,status;
        public ViewHolder(View itemView) {
            super(itemView);
            id=itemView.findViewById(R.id.bid_id);
            heading=itemView.findViewById(R.id.heading);
            point=itemView.findViewById(R.id.point);
            date=itemView.findViewById(R.id.bid_date);

        }
    }
}
