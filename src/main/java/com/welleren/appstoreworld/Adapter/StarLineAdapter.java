package com.welleren.appstoreworld.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Game.StarLine;
import com.welleren.appstoreworld.Model.Model;
import com.welleren.appstoreworld.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lists starline markets, each with a result, a status line and a countdown to its open time, the
 * same way GaliDesawarAdapter lists gali desawar markets. Tapping a playable row stores the market
 * name and id and opens StarLine; any other tap gives vibration and shake feedback.
 */
public class StarLineAdapter extends RecyclerView.Adapter<StarLineAdapter.ViewHolder> {
    Context context;
    /**
     * user_demo "0" marks a real user; any other value makes every row display-only. betting_allow
     * "1" turns on the per-row game_status and market_status checks.
     */
    String user_demo,betting_allow;
    /**
     * The vibrator is fetched again on every shake call; this field only holds the latest one.
     */
    Vibrator vibe;
    private ArrayList<Model> arrayList;

    /**
     * user_demo and betting_allow have the same meaning as in GaliDesawarAdapter: with user_demo
     * other than "0" every row is display-only.
     */
    public StarLineAdapter(ArrayList<Model> arrayList, Context context, String user_demo, String betting_allow) {
        this.arrayList = arrayList;
        this.context = context;
        this.user_demo = user_demo;
        this.betting_allow = betting_allow;
    }

    @Override
    public StarLineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_starline, null);
        StarLineAdapter.ViewHolder viewHolder = new StarLineAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.marketName.setText(arrayList.get(position).getName());
        holder.time.setText("Open "+arrayList.get(position).getOpen_time());
        // A starline market carries no chart link of its own; the screen has one chart button.
        holder.chart.setVisibility(View.GONE);
        // In this branch no countdown starts, so play stays hidden and every tap shakes.
        if (!user_demo.equals("0")) {
            holder.score.setText(arrayList.get(position).getResult());
            holder.timer.setVisibility(View.GONE);
            holder.close.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
        } else {
            // Only game_status "1" together with market_status "1" starts the countdown. Otherwise
            // play and timer are INVISIBLE, not GONE, so the row keeps its layout.
            if (betting_allow.equals("1")){
                if (arrayList.get(position).getGame_status().equals("1")) {
                    if (arrayList.get(position).getMarket_status().equals("1")) {
                        holder.time.setVisibility(View.VISIBLE);
                        holder.score.setVisibility(View.VISIBLE);
                        holder.score.setText(arrayList.get(position).getResult());
                        startTimer(holder, position);
                    } else {
                        holder.time.setVisibility(View.INVISIBLE);
                        holder.score.setVisibility(View.VISIBLE);
                        holder.score.setText(arrayList.get(position).getResult());

                        holder.play.setVisibility(View.INVISIBLE);
                        holder.timer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A closed game hides the status line completely (GONE). A closed market only
                    // blanks it (INVISIBLE).
                    holder.time.setVisibility(View.GONE);
                    holder.score.setVisibility(View.VISIBLE);
                    holder.score.setText(arrayList.get(position).getResult());

                    holder.play.setVisibility(View.INVISIBLE);
                    holder.timer.setVisibility(View.INVISIBLE);
                }
            }else {
                // As in GaliDesawarAdapter, the countdown still runs without betting allowed, and
                // its onTick makes play visible again.
                holder.score.setText(arrayList.get(position).getResult());
                holder.timer.setVisibility(View.GONE);
                holder.close.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                startTimer(holder, position);
            }

        }

        // position is the value captured at bind time, and the row must be rebound whenever its
        // data changes.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user_demo.equals("0")) {
                    shake(holder);
                } else {
                    // Entry needs a running countdown (play visible), then market_status and
                    // game_status "1", then an undeclared open result.
                    if (holder.play.getVisibility() == View.VISIBLE) {
                        if (arrayList.get(position).getMarket_status().equals("1")) {
                                if (arrayList.get(position).getGame_status().equals("1")) {

                                        // The result flag is compared as the string "true", not
                                        // parsed as a boolean.
                                        if (arrayList.get(position).getOpen_result_status().equals("true")) {
                                            Toast.makeText(context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT).show();

                                        } else {
                                            // StarLine reads "marketname" for its title and
                                            // StarLineAddBid sends "gameidstarline" as gameid, so
                                            // both are committed before StarLine starts.
                                            SharedPreferences shared = context.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = shared.edit();
                                            editor.putString("marketname", arrayList.get(position).getName());
                                            editor.putString("gameidstarline", arrayList.get(position).getGameid());
                                            // The game id goes into the log tag, and the message
                                            // is empty.
                                            Log.e("game id" + arrayList.get(position).getGameid(), "");
                                            editor.commit();
                                            Intent intent = new Intent(context, StarLine.class);
                                            context.startActivity(intent);
                                        }

                                } else {
                                    shake(holder);
                                }

                        } else {
                            shake(holder);
                        }
                    } else {
                        shake(holder);
                    }
                }
            }
        });
    }

    /**
     * Counts down to the market's open time ("HH:mm:ss", today). While time remains, play is
     * visible and the status reads betting open; at zero play is hidden and it reads betting
     * closed. An unparseable open time starts no timer.
     */
    private void startTimer(final ViewHolder holder, int position) {
        // The current time is formatted and then parsed back with the same pattern, so both dates
        // fall on the same epoch day. The difference covers time of day only: open "14:30:00" and
        // now "12:15:20" give 8,080,000 ms, shown as 02:14:40.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String currentTime = simpleDateFormat.format(new Date());

        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
            Date d1 = simpleDateFormat1.parse(arrayList.get(position).getOpen_time());
            Date d2 = simpleDateFormat1.parse(currentTime);

            // If the open time has already passed, mills is zero or negative. CountDownTimer then
            // calls onFinish at once: the row shows betting closed and play is hidden.
            long mills = d1.getTime() - d2.getTime();

            // Ticks come every 100 ms while the display only has one-second resolution, so each
            // second is redrawn about ten times.
            new CountDownTimer(mills, 100) {
                public void onTick(long millisUntilFinished) {

                    NumberFormat f = new DecimalFormat("00");
                    // mills is always under 24 hours, so % 24 never changes the hour.
                    long hour = (millisUntilFinished / 3600000) % 24;
                    long min = (millisUntilFinished / 60000) % 60;
                    long sec = (millisUntilFinished / 1000) % 60;
                    // onTick is the only place play becomes visible, and a visible play is what
                    // lets a tap open StarLine.
                    holder.play.setVisibility(View.VISIBLE);

                    holder.timer.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                    holder.timer.setTextColor(holder.play.getResources().getColor(R.color.green));
                    // todaysatatus and time are the same TextView, so this sets the text and the
                    // background of that one view.
                    holder.todaysatatus.setVisibility(View.VISIBLE);
                    holder.time.setText(R.string.bettingopen);
                    holder.todaysatatus.setBackgroundColor(holder.play.getResources().getColor(R.color.green));

                }

                public void onFinish() {
                    holder.play.setVisibility(View.GONE);
                    holder.todaysatatus.setVisibility(View.VISIBLE);
                    holder.time.setText(R.string.bettingclose);
                    holder.todaysatatus.setBackgroundColor(holder.close.getResources().getColor(R.color.red));
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feedback for a blocked tap: a 500 ms vibration and the shake animation on the row.
     */
    private void shake(ViewHolder holder) {
        // Both vibrate calls need the VIBRATE permission in the manifest.
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibe.vibrate(500);
        }
        // The animation runs on the whole row layout, not on the tapped child view.
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        holder.layout.startAnimation(shake);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView marketName, score;
        TextView time, timer;
        LinearLayout layout;
        ImageView play, close, chart;
        TextView todaysatatus;

        public ViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.txttitle);

            play = itemView.findViewById(R.id.btnplimg);
            close = itemView.findViewById(R.id.btnstimg);
            chart = itemView.findViewById(R.id.imgchart);
            layout = itemView.findViewById(R.id.linerback);
            timer = itemView.findViewById(R.id.txttimemsg);
            score = itemView.findViewById(R.id.tvstar);

            // As in GaliDesawarAdapter, time and todaysatatus are the same TextView.
            time = itemView.findViewById(R.id.txtmktstts);
            todaysatatus = itemView.findViewById(R.id.txtmktstts);

        }
    }
}
