/*
 * Turns a list of GamePointModel rate entries into rows that show only the game type text. Row
 * count and content come straight from the list, so this adapter and GameRateAdapter stay
 * row-for-row aligned only while both are given the same list in the same order.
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
 * Shows the game type of each rate entry, one per row, in layout_game_name. It shares its list
 * with GameRateAdapter, which shows the value and rate of the same rows.
 */
public class GameNameAdapter extends RecyclerView.Adapter<GameNameAdapter.ViewHolder> {
    /**
     * Read directly on each bind and count, so changes show once the adapter is notified.
     */
    ArrayList<GamePointModel> arrayList;

    public GameNameAdapter(ArrayList<GamePointModel> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public GameNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_game_name, null);
        GameNameAdapter.ViewHolder viewHolder = new GameNameAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameNameAdapter.ViewHolder holder, int position) {
        GamePointModel gamePointModel = arrayList.get(position);
        // Only the game type is read here, and no click handling is attached to the row.
        holder.name.setText(gamePointModel.getGame_type());
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
