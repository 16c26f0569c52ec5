/*
 * Shows each ModelGridPoints entry's points text in a grid of text views and reports taps through
 * a callback. The caller hands in the list and a senddatajava listener, and onBindViewHolder fills
 * one cell and wires its click to call points with that cell's text and position, so the list's
 * order is the order the user sees and picks from.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.ModelGridPoints;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.RecyclerViewHolder> {

    private ArrayList<ModelGridPoints> courseDataArrayList;
    /**
     * Receives every tap and must be set before any cell is clicked, because onClick calls it
     * without a null check.
     */
    private senddatajava onsenddata;
    private Context mcontext;

    public GridAdapter(ArrayList<ModelGridPoints> recyclerDataArrayList, Context mcontext, senddatajava listner) {
        this.courseDataArrayList = recyclerDataArrayList;
        this.mcontext = mcontext;
        onsenddata=listner;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid , parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        ModelGridPoints recyclerData = courseDataArrayList.get(position);
        holder.courseTV.setText(recyclerData.getPoints());
        holder.courseTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time along with the text. For example,
                // tapping the third cell sends its text and 2.
                onsenddata.points(recyclerData.getPoints(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseDataArrayList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView courseTV;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            courseTV = itemView.findViewById(R.id.idTVCourse);
        }
    }

    public interface senddatajava{
        void points(String point, int position);
    }
}
