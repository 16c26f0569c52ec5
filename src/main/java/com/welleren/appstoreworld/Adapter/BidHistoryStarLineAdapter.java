/*
 * Lists BidListModel bids as rows from layout_bid_history, reading the list handed to the
 * constructor for both the item count and each bind. Each row shows the bid id after "Bid #", the
 * game name, the points, the digit and the date alone. Unlike the other bid history adapters here,
 * no time is appended to the date.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.BidListModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class BidHistoryStarLineAdapter extends RecyclerView.Adapter<BidHistoryStarLineAdapter.ViewHolder> {
    Context context;
    private ArrayList<BidListModel> arrayList;
    public BidHistoryStarLineAdapter(ArrayList<BidListModel> arrayList, Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }
    @Override
    public BidHistoryStarLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bid_history,null);
        BidHistoryStarLineAdapter.ViewHolder viewHolder=new BidHistoryStarLineAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BidListModel roundModel= arrayList.get(position);

        // Example: bid id 7 shows "Bid #7".
        holder.id.setText("Bid #"+roundModel.getBid_id());
        holder.heading.setText(roundModel.getGame_name());
        holder.point.setText(roundModel.getBid_point());
        holder.digit.setText(roundModel.getBid_digit());
        holder.date.setText(roundModel.getBid_date());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor resolves id, heading, point, status and date from the row; binding
         * writes every one of these except status.
         */
        TextView point,heading,date,digit,id,status;
        public ViewHolder(View itemView) {
            super(itemView);
            id=itemView.findViewById(R.id.bid_id);
            heading=itemView.findViewById(R.id.heading);
            point=itemView.findViewById(R.id.point);
            status=itemView.findViewById(R.id.status);
            date=itemView.findViewById(R.id.bid_date);

        }
    }
}
