/*
 * Shows one icon per game of a market and turns a tap on an icon into opening the bid screen. Each
 * icon is loaded with Picasso. The click handler branches on the item's id string. Ids 1, 3, 4 and
 * 5 open the bid screen at any time. Ids 2, 6 and 7 open it only while the current time of day is
 * not past opentime, and otherwise show a toast. Before launching, the game type and tag are
 * written to the "gameapp" preferences rather than passed as intent extras, and a tap on any other
 * id does nothing.
 */
package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Game.AddMarketBid;
import com.welleren.appstoreworld.Model.StarLineGameListModel;
import com.welleren.appstoreworld.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The adapter holds the caller's list itself, so later changes to that list appear only after the
 * adapter is notified of them.
 */
public class MarketGameAdapter extends RecyclerView.Adapter<MarketGameAdapter.ViewHolder> {
    private ArrayList<StarLineGameListModel> arrayList;
    Context context;
    Vibrator vibe;
    String open, close;
    private static final String PREFERENCES = "0";
    SharedPreferences sharedPreferences;
    String opentime;
    String openrb, closerb;

    /**
     * Only opentime takes part in the click checks. It must be time-of-day text in HH:mm:ss form,
     * such as 14:30:00, or the timed branches cannot parse it.
     */
    public MarketGameAdapter(ArrayList<StarLineGameListModel> arrayList, Context context, String opening, String closing, String opentime) {
        this.arrayList = arrayList;
        this.context = context;
        this.open = opening;
        this.close = closing;
        this.opentime = opentime;
    }


    /**
     * Holds the icon view, which both shows the game and receives the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseIV;
        private TextView courseTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // initializing our views with their ids.
            courseIV = itemView.findViewById(R.id.idIVcourseIV);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // creating our layout file on below line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_startline_game, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getting data from recycler view data on below line.
        final StarLineGameListModel recyclerData = arrayList.get(position);
        // on the below line we are setting data to our views of recycler view item.
        Picasso.get().load(recyclerData.getIcon_image()).into(holder.courseIV);
        // The listener captures recyclerData for this bind. Rebinding the holder to another
        // position installs a new listener, so a tap always acts on the item currently shown.
        holder.courseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are compared as exact strings, so "1" matches but "01" does not. These four
                // ids skip the time check entirely and store only the name and tag.
                if (recyclerData.getId().equals("1") || recyclerData.getId().equals("3") || recyclerData.getId().equals("4") || recyclerData.getId().equals("5")) {
                    Intent intent = new Intent(context, AddMarketBid.class);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("gameapp", context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("marketname", recyclerData.getGame_type());
                    editor.putString("tag", recyclerData.getTag());
                    // commit writes synchronously, so the values are stored before startActivity
                    // runs.
                    editor.commit();
                    context.startActivity(intent);
                } else if (recyclerData.getId().equals("2")) {
                    try {
                        // Both the current time and opentime are parsed with the same pattern, so
                        // they land on the same base day and compareTo compares time of day alone.
                        // With opentime 10:00:00, a tap at 10:00:01 gives a positive result and
                        // shows the toast. At exactly 10:00:00 the result is 0 and the bid screen
                        // opens.
                        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                        Date currenttime = sdf.parse(currentTime);
                        Date open_time = sdf.parse(opentime);

                        if (currenttime.compareTo(open_time) > 0) {
                            Toast.makeText(context, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, AddMarketBid.class);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("gameapp", context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Only this branch stores marketgameid. The other branches leave any
                            // earlier value of that key in the preferences untouched.
                            editor.putString("marketgameid", recyclerData.getId());
                            editor.putString("marketname", recyclerData.getGame_type());
                            editor.putString("tag", recyclerData.getTag());
                            editor.commit();
                            context.startActivity(intent);
                        }
                    } catch (ParseException e) {
                        // An opentime that does not match HH:mm:ss ends up here: the stack trace
                        // is printed and the user sees nothing.
                        e.printStackTrace();
                    }

                } else if (recyclerData.getId().equals("7")) {
                    // Same time gate as id 2, except that marketgameid is not written, and any
                    // exception, parse failures included, is swallowed without a trace.
                    try {
                        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                        Date currenttime = sdf.parse(currentTime);
                        Date open_time = sdf.parse(opentime);

                        if (currenttime.compareTo(open_time) > 0) {
                            Toast.makeText(context, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, AddMarketBid.class);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("gameapp", context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("marketname", recyclerData.getGame_type());
                            editor.putString("tag", recyclerData.getTag());
                            editor.commit();
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                } else if (recyclerData.getId().equals("6")) {
                    // Same in effect as the id 7 branch.
                    try {
                        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                        Date currenttime = sdf.parse(currentTime);
                        Date open_time = sdf.parse(opentime);

                        if (currenttime.compareTo(open_time) > 0) {
                            Toast.makeText(context, "Bid can't be place!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, AddMarketBid.class);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("gameapp", context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("marketname", recyclerData.getGame_type());
                            editor.putString("tag", recyclerData.getTag());
                            editor.commit();
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * One icon per list element; an empty list shows nothing.
     */
    @Override
    public int getItemCount() {
        // on below line we are returning the size of our list.
        return arrayList.size();
    }
}
