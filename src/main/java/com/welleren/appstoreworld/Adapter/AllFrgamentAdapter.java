/*
 * Binds a list of HistoryModel transactions into RecyclerView rows inflated from layout_all, one
 * row per list entry. The constructor keeps the caller's list itself, and getItemCount and
 * onBindViewHolder both read it by position, so later list changes reach the screen only through
 * the adapter's notify calls. Each bind fills the note, amount, date with time and reference, then
 * signs and colours the amount by transaction type.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.HistoryModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class AllFrgamentAdapter extends RecyclerView.Adapter<AllFrgamentAdapter.ViewHolder> {
    Context context;
    private ArrayList<HistoryModel> arrayList;
    public AllFrgamentAdapter(ArrayList<HistoryModel> arrayList,Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }
    @Override
    public AllFrgamentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all,null);
        AllFrgamentAdapter.ViewHolder viewHolder=new AllFrgamentAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HistoryModel roundModel= arrayList.get(position);

        holder.heading.setText(roundModel.getTrxn_note());
        // The unsigned amount is the default; the credit and debit branches overwrite it, so any
        // other type keeps this text.
        holder.point.setText(roundModel.getAmount());

        // Matching is exact and case-sensitive, and a null type throws here. Example: type
        // "credit" with amount "50" shows "+ 50" in green, while "debit" with the same amount
        // shows "- 50" in red.
        if(roundModel.getTrxn_type().equals("credit")){
            holder.point.setText("+ "+roundModel.getAmount());
            holder.point.setTextColor(Color.parseColor("#37b64b"));
        }
        else if (roundModel.getTrxn_type().equals("debit")){
         holder.point.setText("- "+roundModel.getAmount());
        holder.point.setTextColor(Color.parseColor("#c1282d"));
        }
        else {
            // Any other type takes the plain text colour back from a recycled row.
            holder.point.setTextColor(holder.date.getTextColors());
        }
        // Date and time are joined by one space; a null part appears as the text null rather than
        // throwing.
        holder.date.setText(roundModel.getBid_date()+" "+roundModel.getBid_time());
        holder.ref.setText(roundModel.getTxn_ref());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView point,heading,date,ref;
        public ViewHolder(View itemView) {
            super(itemView);
            heading=itemView.findViewById(R.id.heading);
            point=itemView.findViewById(R.id.point);
            date=itemView.findViewById(R.id.date);
            ref=itemView.findViewById(R.id.ref);

        }
    }
}
