/*
 * Binds wallet history entries to rows and shows only debits. Each debit row gets its note, a
 * minus-prefixed amount in red, the bid date and time joined by a space, and its reference. Other
 * entries keep their slot in the list, but their row is collapsed.
 */
package com.welleren.appstoreworld.Adapter;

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

public class OutFragmentAdapter extends RecyclerView.Adapter<OutFragmentAdapter.ViewHolder> {
    private ArrayList<HistoryModel> arrayList;
    Context context;


    public OutFragmentAdapter(ArrayList<HistoryModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type matching is exact and case-sensitive: only the string debit makes the row visible.
        HistoryModel data = arrayList.get(position);
        if (data.getTrxn_type().equals("debit")){
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.heading.setText(data.getTrxn_note());
            // The minus sign is prepended to whatever text the amount holds, so 50 shows as "-
            // 50".
            holder.point.setText("- "+data.getAmount());
            holder.point.setTextColor(Color.parseColor("#c1282d"));
            holder.date.setText(data.getBid_date()+" "+data.getBid_time());
            holder.ref.setText(data.getTxn_ref());
        }else {
            // Non-debit rows hide their layout instead of being removed from the list. A debit bound
            // later to this recycled holder makes it visible again.
            holder.linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts every entry, hidden ones included, so this can exceed the number of visible rows.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView heading,point,date, ref;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            point = itemView.findViewById(R.id.point);
            linearLayout = itemView.findViewById(R.id.ll);
            date = itemView.findViewById(R.id.date);
            ref=itemView.findViewById(R.id.ref);
        }
    }
}
