/*
 * Fills a RecyclerView with DigitModel entries, one layout_digit row per entry, each showing only
 * the entry's digit text. It keeps no context and sets no click handling, so the rows are display
 * only.
 */
package com.welleren.appstoreworld.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.DigitModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class DigitAdapter extends RecyclerView.Adapter<DigitAdapter.ViewHolder> {

    ArrayList<DigitModel> arrayList;
    public DigitAdapter(ArrayList<DigitModel> arrayList) {
        this.arrayList=arrayList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_digit,null);
        ViewHolder viewHolder=new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read live by position, so entries added after construction show up once the
        // adapter is notified.
        DigitModel digitModel= arrayList.get(position);
        holder.digit.setText(digitModel.getDigit());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the tv_digit view found once per inflated row, so rebinding skips the lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView digit;
        public ViewHolder(View itemView) {
            super(itemView);
            digit=itemView.findViewById(R.id.tv_digit);

        }
    }
}
