package com.welleren.appstoreworld.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.GamePointModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

/**
 * Shows one line per starline game: its type, then its value and rate, like RateAdapter.
 */
public class StarlineRateAdapter extends RecyclerView.Adapter<StarlineRateAdapter.ViewHolder> {
    ArrayList<GamePointModel> arrayList;


    public StarlineRateAdapter(ArrayList<GamePointModel> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public StarlineRateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate, null);
        StarlineRateAdapter.ViewHolder viewHolder = new StarlineRateAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StarlineRateAdapter.ViewHolder holder, int position) {
        GamePointModel gamePointModel = arrayList.get(position);

        // For example, a row with type "Single", value 10 and rate 95 reads "Single  :  10 - 95".
        holder.rate.setText(gamePointModel.getGame_type() + "  :  " + gamePointModel.getValue() + " - " + gamePointModel.getRate());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton rate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rate = itemView.findViewById(R.id.game);

        }
    }
}
