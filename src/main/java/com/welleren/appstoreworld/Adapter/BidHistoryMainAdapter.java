/*
 * Renders BidListMainModel entries as bid history rows from layout_bid_history, reading the list
 * passed in directly for both the item count and each bind. Every row gets a "#"-prefixed
 * reference id, the bid text, the amount followed by " Points", and the bid date and time
 * separated by a space.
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

public class BidHistoryMainAdapter extends RecyclerView.Adapter<BidHistoryMainAdapter.ViewHolder> {
    Context context;
    private ArrayList<BidListMainModel> arrayList;
    public BidHistoryMainAdapter(ArrayList<BidListMainModel> arrayList, Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }
    @Override
    public BidHistoryMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bid_history,null);
        BidHistoryMainAdapter.ViewHolder viewHolder=new BidHistoryMainAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BidListMainModel roundModel= arrayList.get(position);

        // String concatenation turns a null reference or amount into the text null rather than
        // throwing.
        holder.id.setText("#"+roundModel.getBid_refid());
        holder.heading.setText(roundModel.getBid_text());
        holder.point.setText(roundModel.getBid_amount()+" Points");
        // Example: a bid with amount 200 binds "200 Points", and its date and time are joined with
        // one space.
        holder.date.setText(roundModel.getBid_date()+" "+roundModel.getBid_time());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor resolves id, heading, point and date; digit and status are declared but
         * left null.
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
