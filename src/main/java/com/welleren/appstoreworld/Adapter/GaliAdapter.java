/*
 * Shows GameMainModel rates as a list of rows inflated from the rate layout, where each row is an
 * AppCompatButton carrying one line of text. The list given to the constructor is read for the
 * count and for every bind, and no click handling is set.
 */
package com.welleren.appstoreworld.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.GameMainModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class GaliAdapter extends RecyclerView.Adapter<GaliAdapter.ViewHolder> {
    ArrayList<GameMainModel> arrayList;
    public GaliAdapter(ArrayList<GameMainModel> arrayList) {
        this.arrayList=arrayList;
    }
    @Override
    public GaliAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.rate,null);
        GaliAdapter.ViewHolder viewHolder=new GaliAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GameMainModel gamePointModel = arrayList.get(position);
        // Example: game type "Single", value "10" and rate "95" show "Single  :  10 - 95", with
        // two spaces on each side of the colon.
        holder.rate.setText(gamePointModel.getGame_type()+"  :  "+gamePointModel.getValue()+" - "+gamePointModel.getRate());
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row text goes on a button found by the id game rather than on a TextView.
         */
        AppCompatButton rate;
        public ViewHolder(View itemView) {
            super(itemView);
            rate=itemView.findViewById(R.id.game);
        }
    }
}
