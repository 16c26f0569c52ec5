/*
 * Lists transaction history entries but shows only those whose transaction type is "credit". Each
 * shown row gets the note, the amount with a leading plus in a fixed color, the bid date and time,
 * and the reference. Other entries stay in the list and are still bound, but their inner layout is
 * set to GONE so none of their content shows.
 */
package com.welleren.appstoreworld.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.HistoryModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class InFragmentAdapter extends RecyclerView.Adapter<InFragmentAdapter.ViewHolder> {

    private ArrayList<HistoryModel> arrayList;
    Context context;

    public InFragmentAdapter(ArrayList<HistoryModel> arrayList,Context context) {
        this.arrayList = arrayList;
        this.context=context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all,null);
        return new ViewHolder(view);
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(InFragmentAdapter.ViewHolder holder, int position) {
        HistoryModel data=arrayList.get(position);
        // getTrxn_type must be non-null, since equals is called on it. The match is exact and
        // case-sensitive, so "Credit" would be hidden.
        if(data.getTrxn_type().equals("credit")) {
            // Set back to VISIBLE on every credit row because a recycled holder may have been
            // hidden by an earlier non-credit row.
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.heading.setText(data.getTrxn_note());
            holder.point.setText("+ "+data.getAmount());
            holder.point.setTextColor(Color.parseColor("#37b64b"));
            holder.date.setText(data.getBid_date()+" "+data.getBid_time());
            holder.ref.setText(data.getTxn_ref());
        }else {
            // Hides the content without removing the entry, so getItemCount still counts it.
            holder.linearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView heading,point,date,ref;
        LinearLayout linearLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.ll);
            heading=itemView.findViewById(R.id.heading);
            point=itemView.findViewById(R.id.point);
            date=itemView.findViewById(R.id.date);
            ref=itemView.findViewById(R.id.ref);

        }
    }
}
