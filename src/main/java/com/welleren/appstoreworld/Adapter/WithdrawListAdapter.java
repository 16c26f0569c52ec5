/*
 * Binds WalletListModel withdrawal records to display-only rows, filling five text fields per row
 * from the list entry at that position. The only formatting is string joining: a "#" prefix on the
 * id, a " Points" suffix on the amount and a single space between date and time.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.WalletListModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

/**
 * Lists withdrawal requests, each with its number, amount, status, date and time, and note, using
 * layout_wallet_list.
 */
public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.ViewHolder> {
    private ArrayList<WalletListModel> arrayList;
    Context context;

    public WithdrawListAdapter(ArrayList<WalletListModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletListModel data = arrayList.get(position);
        // For example, a withdrawal_id of "12" shows as "#12".
        holder.number.setText("#" + data.getWithdrawal_id());
        holder.point.setText(data.getWithdraw_amount() + " Points");
        // The status string appears exactly as sent, with no mapping to other labels.
        holder.status.setText(data.getWithdraw_status());
        holder.date.setText(data.getWithdraw_date() + " " + data.getWithdraw_time());
        // The payment note is shown as given, and a null note leaves the view with no text.
        holder.note.setText(data.getPayment_note());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, point, status, date, note;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            point = itemView.findViewById(R.id.point);
            status = itemView.findViewById(R.id.status);
            // The date goes into the view with id bid_date and the note into the view with id
            // "id", so both ids must stay in layout_wallet_list.
            date = itemView.findViewById(R.id.bid_date);
            note = itemView.findViewById(R.id.id);
        }
    }
}
