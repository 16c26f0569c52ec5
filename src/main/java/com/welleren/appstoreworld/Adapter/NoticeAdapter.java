/*
 * Renders NotificationModel entries as rows of title, body and a combined timestamp, taking each
 * row from the list at its position. Rows are not clickable, and the list is the only state kept,
 * so the adapter reflects whatever list the caller supplies and later notifies about.
 */
package com.welleren.appstoreworld.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Model.NotificationModel;
import com.welleren.appstoreworld.R;

import java.util.ArrayList;

/**
 * Lists notices, one row per NotificationModel, using layout_notice.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    ArrayList<NotificationModel> arrayList;

    public NoticeAdapter(ArrayList<NotificationModel> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public NoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notice, null);
        NoticeAdapter.ViewHolder viewHolder = new NoticeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeAdapter.ViewHolder holder, int position) {
        NotificationModel notificationModel = arrayList.get(position);
        holder.title.setText(notificationModel.getTitle());
        holder.content.setText(notificationModel.getContent());
        // Date and time are joined with a single space. If either part is null, string
        // concatenation writes the word "null" in its place.
        holder.date.setText(notificationModel.getNotice_date() + " " + notificationModel.getNotice_time());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are looked up once per holder from notice_title, notice_content and notice_date,
         * so each bind only sets text.
         */
        TextView title, content, date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notice_title);
            content = itemView.findViewById(R.id.notice_content);
            date = itemView.findViewById(R.id.notice_date);
        }
    }
}
