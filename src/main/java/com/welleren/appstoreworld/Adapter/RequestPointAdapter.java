/*
 * Shows the user's point requests, one card each. A card has the note, the amount followed by
 * Points, the status, the request number after a # sign, an optional remark, and the date and
 * time. The remark line appears only when the remark text is non-empty.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.RequestedPointsModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

public class RequestPointAdapter extends RecyclerView.Adapter<RequestPointAdapter.ViewHolder> {
    private ArrayList<RequestedPointsModel> arrayList;
    Context context;


    public RequestPointAdapter(ArrayList<RequestedPointsModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_point_request, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestedPointsModel data = arrayList.get(position);
        holder.note.setText(data.getDisplay_note());
        holder.point.setText(data.getAmount() + " Points");
        holder.status.setText("Status: "+data.getRequest_status());
        holder.req_num.setText("#"+data.getRequest_number());

        // Visibility is set in both branches because holders are recycled: a row with a remark
        // must undo the GONE left by an earlier row without one. Only the exact empty string hides
        // the remark; a remark made of spaces is still shown.
        if(data.getRemark().equals("")){
            holder.remark.setVisibility(View.GONE);
        }
        else{
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(data.getRemark());

        }
        // Date and time are joined by " : ", so a date D and time T appear as "Date & Time: D :
        // T".
        holder.datetime.setText("Date & Time: " + data.getAddpoint_date() + " : " + data.getAddpoint_time());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView note, point, status, req_num, remark, datetime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.display_note);
            point = itemView.findViewById(R.id.point);
            status = itemView.findViewById(R.id.status);
            req_num = itemView.findViewById(R.id.req_number);
            remark = itemView.findViewById(R.id.remark);
            datetime = itemView.findViewById(R.id.date_time);
        }
    }
}
