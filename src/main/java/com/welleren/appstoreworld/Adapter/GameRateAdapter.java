/*
 * Turns GamePointModel rate entries into two-column rows of value and rate text, read straight
 * from the given list on every bind. GameNameAdapter reads the same list for the game type. Any
 * reorder or insert must therefore be made to that shared list and signalled to both adapters, or
 * the columns drift apart.
 */
package com.welleren.appstoreworld.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.GamePointModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

/**
 * Shows the value and rate of each rate entry, one per row, in layout_rate. It shares its list
 * with GameNameAdapter, which shows the game type of the same rows.
 */
public class GameRateAdapter extends RecyclerView.Adapter<GameRateAdapter.ViewHolder> {
    ArrayList<GamePointModel> arrayList;

    public GameRateAdapter(ArrayList<GamePointModel> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public GameRateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rate, null);
        GameRateAdapter.ViewHolder viewHolder = new GameRateAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameRateAdapter.ViewHolder holder, int position) {
        GamePointModel gamePointModel = arrayList.get(position);
        // Both strings are set as given, with no number parsing or formatting.
        holder.value.setText(gamePointModel.getValue());
        holder.rate.setText(gamePointModel.getRate());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are found once per holder from tv_value and tv_rate in layout_rate, so binding
         * only sets text.
         */
        TextView value, rate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.tv_value);
            rate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
