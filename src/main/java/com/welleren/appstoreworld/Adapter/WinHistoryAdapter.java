/*
 * Maps WinListModel entries to display-only rows of reference number, message, amount won and
 * timestamp. Each entry is read from the list at its position whenever a row is bound. The only
 * state kept is the list and the context, and nothing in a row responds to taps.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.WinListModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

/**
 * Lists a user's wins from WinListModel, one row per win, using layout_win_history.
 */
public class WinHistoryAdapter extends RecyclerView.Adapter<WinHistoryAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, so the rows track the caller's list once the adapter is notified.
     */
    private ArrayList<WinListModel> arrayList;

    public WinHistoryAdapter(ArrayList<WinListModel> arrayList, Context context) {
        this.arrayList=arrayList;
        this.context=context;
    }
    @Override
    public WinHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_win_history,null);
        WinHistoryAdapter.ViewHolder viewHolder=new WinHistoryAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WinListModel winModel= arrayList.get(position);

        // Same formats as BidHistoryAdapter: "#"+reference, amount+" Points", date+" "+time.
        holder.id.setText("#"+winModel.getWin_referenceno());
        // The win message is shown unchanged.
        holder.heading.setText(winModel.getWin_message());
        // The amount gets a " Points" suffix as given, so "50" shows as "50 Points", and no number
        // parsing happens.
        holder.point.setText(winModel.getWin_amount()+" Points");
        // A null date or time part prints as the word "null" through string concatenation.
        holder.date.setText(winModel.getWin_date()+" "+winModel.getWin_time());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder from win_id, heading, point and date in layout_win_history.
         */
        TextView point,heading,date,id;
        public ViewHolder(View itemView) {
            super(itemView);
            id=itemView.findViewById(R.id.win_id);
            heading=itemView.findViewById(R.id.heading);
            point=itemView.findViewById(R.id.point);
            date=itemView.findViewById(R.id.date);

        }
    }
}
