/*
 * Binds a list of StarLineGameListModel entries to image tiles, and Picasso loads each tile's icon
 * from the entry's icon_image. The click handler is the only way out of the list. It writes two
 * strings into the shared "gameapp" preferences and then launches LeftAddBid, so the bid screen
 * depends on that write-then-start order rather than on intent extras. The list is held by
 * reference and read again on every bind and size query.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Game.LeftAddBid;
import com.welleren.appstoreworld.Model.StarLineGameListModel;
import com.welleren.appstoreworld.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one tappable icon per gali desawar game type. A tap stores the game type and tag and opens
 * the gali desawar bid screen; these bids have no time gate.
 */
public class GaliDesawarGameAdapter extends RecyclerView.Adapter<GaliDesawarGameAdapter.ViewHolder> {
    /**
     * Held by reference rather than copied, so getItemCount and onBindViewHolder always see the
     * caller's current list. An empty list shows no tiles.
     */
    private ArrayList<StarLineGameListModel> arrayList;
    /**
     * The click handler uses this both to open the "gameapp" preferences and to start LeftAddBid.
     */
    Context context;

    public GaliDesawarGameAdapter(ArrayList<StarLineGameListModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseIV;

        public ViewHolder(View itemView) {
            super(itemView);
            courseIV = itemView.findViewById(R.id.idIVcourseIV);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_startline_game, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Captured when the row is bound, so a later tap sends the game type and tag of the entry
        // last bound to this holder.
        final StarLineGameListModel recyclerData = arrayList.get(position);
        Picasso.get().load(recyclerData.getIcon_image()).into(holder.courseIV);
        holder.courseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LeftAddBid reads "gametype" (label) and "tag" (code) from the
                // "gameapp" preferences, so they are committed before it starts.
                Intent intent = new Intent(context, LeftAddBid.class);
                SharedPreferences sharedPreferences = context.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Each tap overwrites the previous gametype and tag values, and leaves every other
                // key in "gameapp" untouched.
                editor.putString("gametype", recyclerData.getGame_type());
                editor.putString("tag", recyclerData.getTag());
                editor.commit();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
