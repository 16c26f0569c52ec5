/*
 * Shows Gali Desawar markets from a StarLineListModel list, one layout_gali_desawar row each, and
 * decides per row whether betting can start. Binding reads the user_demo and betting_allow flags
 * plus each market's game and market status. In the betting paths it starts a CountDownTimer to
 * the market's open time; when betting is allowed its ticks show the play icon and a green open
 * status, and its finish hides the icon and shows a red closed status. Taps read that icon's
 * visibility and the statuses: they either launch GaliDesawarGame after storing the market in
 * shared preferences, show a toast once the open result is declared, or vibrate and shake the row.
 * Each holder keeps its own timer, which is cancelled on rebind and on recycle.
 */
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

import com.welleren.appstoreworld.Activity.Game.GaliDesawarGame;
import com.welleren.appstoreworld.Model.StarLineListModel;
import com.welleren.appstoreworld.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GaliDesawarAdapter extends RecyclerView.Adapter<GaliDesawarAdapter.ViewHolder> {
    SharedPreferences sharedpreferences;
    private static final String PREFERENCES = "0";
    boolean isfinish = false;
    Context context;
    /**
     * Both flags are compared with equals on the stored value, so a null flag throws when a row is
     * bound. A user_demo other than "0" puts every row in result-only mode, where taps only shake.
     */
    String user_demo,betting_allow;
    /**
     * Fetched again from the system on every shaking tap.
     */
    Vibrator vibe;
    /**
     * Held by reference; the positions captured in click listeners index into this same list.
     */
    private ArrayList<StarLineListModel> arrayList;

    public GaliDesawarAdapter(ArrayList<StarLineListModel> arrayList, Context context, String user_demo, String betting_allow) {
        this.arrayList = arrayList;
        this.context = context;
        this.user_demo = user_demo;
        this.betting_allow = betting_allow;
    }

    @Override
    public GaliDesawarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gali_desawar, null);
        GaliDesawarAdapter.ViewHolder viewHolder = new GaliDesawarAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A holder rebound to another market stops the countdown of the market it showed before.
        if (holder.countDown != null) {
            holder.countDown.cancel();
        }
        holder.marketName.setText(arrayList.get(position).getName());
        holder.time.setText("Open "+arrayList.get(position).getOpentime_label());
        // Result-only mode: no countdown starts, and the play icon stays hidden, so a tap goes to
        // the shake branch.
        if (!user_demo.equals("0")) {
            holder.score.setText(arrayList.get(position).getResult());
            holder.timer.setVisibility(View.GONE);
            holder.close.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
        } else {
            // A playable countdown needs betting_allow, game_status and market_status all equal to
            // "1".
            if (betting_allow.equals("1")){
                if (arrayList.get(position).getGame_status().equals("1")) {
                    if (arrayList.get(position).getMarket_status().equals("1")) {
                        holder.time.setVisibility(View.VISIBLE);
                        holder.timer.setVisibility(View.VISIBLE);
                        holder.score.setVisibility(View.VISIBLE);
                        holder.score.setText(arrayList.get(position).getResult());

                        // The current time is formatted and then parsed back with the same
                        // HH:mm:ss pattern as the open time, so both Dates fall on the same day
                        // and their difference is time of day only. Example: an open time of
                        // 14:30:00 at 12:00:00 gives 9000000 ms.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        String currentTime = simpleDateFormat.format(new Date());

                        try {
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
                            // An open time not in HH:mm:ss form throws here. The catch below logs
                            // it, and the row gets no timer for this bind.
                            Date d1 = simpleDateFormat1.parse(arrayList.get(position).getOpen_time());
                            Date d2 = simpleDateFormat1.parse(currentTime);

                            long mills = d1.getTime() - d2.getTime();
                            Log.v("Data1", "" + d1.getTime());
                            Log.v("Data2", "" + d2.getTime());

                            int hours = (int) (mills / (1000 * 60 * 60));
                            int mins = (int) ((mills % (1000 * 60 * 60)));
                            String diff = hours + ":" + mins;

                            // counts down to the market's open time
                     holder.countDown = new CountDownTimer(mills, 100) {
                                // Ticks every 100 ms and prints the remaining time as HH:mm:ss.
                                // For example, 9000000 ms gives hour 2, min 30 and sec 0, shown as
                                // "02:30:00", and hours wrap at 24.
                                public void onTick(long millisUntilFinished) {

                                    NumberFormat f = new DecimalFormat("00");
                                    long hour = (millisUntilFinished / 3600000) % 24;
                                    long min = (millisUntilFinished / 60000) % 60;
                                    long sec = (millisUntilFinished / 1000) % 60;
                                    // Shown again on each tick, since the tap handler opens the
                                    // game only while this icon is visible.
                                    holder.play.setVisibility(View.VISIBLE);

                                    holder.timer.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                                    holder.timer.setTextColor(holder.play.getResources().getColor(R.color.green));
                                    holder.todaysatatus.setVisibility(View.VISIBLE);
                                    holder.time.setText(R.string.bettingopen);
                                    holder.todaysatatus.setBackgroundColor(holder.play.getResources().getColor(R.color.green));

                                }

                                // Also reached at once when the open time has passed, since the
                                // difference is then negative and CountDownTimer finishes
                                // immediately for a non-positive duration.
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

                    } else {
                        // Market closed: the time label is hidden but still takes up space, and
                        // play stays invisible so taps shake.
                        holder.time.setVisibility(View.INVISIBLE);
                        holder.score.setVisibility(View.VISIBLE);
                        holder.score.setText(arrayList.get(position).getResult());

                        holder.play.setVisibility(View.INVISIBLE);
                        holder.timer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Game closed: same as a closed market, except the time label is removed from
                    // the layout.
                    holder.time.setVisibility(View.GONE);
                    holder.score.setVisibility(View.VISIBLE);
                    holder.score.setText(arrayList.get(position).getResult());

                    holder.play.setVisibility(View.INVISIBLE);
                    holder.timer.setVisibility(View.INVISIBLE);
                }
            }else {
                // Without betting allowed, the row shows the result but still runs the same
                // open-time countdown for the status text. Play stays hidden, so a tap only gives
                // shake feedback.
                holder.score.setText(arrayList.get(position).getResult());
                holder.timer.setVisibility(View.GONE);
                holder.close.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                // Same same-day, time-of-day difference as the betting path above; a negative
                // result ends the timer at once.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String currentTime = simpleDateFormat.format(new Date());

                try {
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
                    Date d1 = simpleDateFormat1.parse(arrayList.get(position).getOpen_time());
                    Date d2 = simpleDateFormat1.parse(currentTime);

                    long mills = d1.getTime() - d2.getTime();
                    Log.v("Data1", "" + d1.getTime());
                    Log.v("Data2", "" + d2.getTime());

                    int hours = (int) (mills / (1000 * 60 * 60));
                    int mins = (int) ((mills % (1000 * 60 * 60)));
                    String diff = hours + ":" + mins;

                    // counts down to the market's open time
                    holder.countDown = new CountDownTimer(mills, 100) {
                        // Same HH:mm:ss tick math as the betting path, and each tick applies the
                        // green open status again.
                        public void onTick(long millisUntilFinished) {

                            NumberFormat f = new DecimalFormat("00");
                            long hour = (millisUntilFinished / 3600000) % 24;
                            long min = (millisUntilFinished / 60000) % 60;
                            long sec = (millisUntilFinished / 1000) % 60;
                            holder.play.setVisibility(View.GONE);

                            holder.timer.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                            holder.timer.setTextColor(holder.play.getResources().getColor(R.color.green));
                            holder.todaysatatus.setVisibility(View.VISIBLE);
                            holder.time.setText(R.string.bettingopen);
                            holder.todaysatatus.setBackgroundColor(holder.play.getResources().getColor(R.color.green));

                        }

                        // After the open time, the label switches to the closing text on a red
                        // background.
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

        }

        // A new listener replaces the old one on every bind and keeps the position from this bind,
        // so it reads the list entry that was bound here.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user_demo.equals("0")) {
                    // API 26 and above vibrate through a 500 ms one-shot VibrationEffect at
                    // default amplitude; older releases use the plain duration call.
                    vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        //deprecated in API 26
                        vibe.vibrate(500);
                    }
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    holder.layout.startAnimation(shake);
                } else {
                    // Play visibility carries the bind result: only a ticking countdown in the
                    // betting-allowed path makes it visible, and the market and game statuses are
                    // checked again below.
                    if (holder.play.getVisibility() == View.VISIBLE) {
                        if (arrayList.get(position).getMarket_status().equals("1")) {
                                if (arrayList.get(position).getGame_status().equals("1")) {

                                        // The open result flag is compared with the string "true";
                                        // when it is declared, a toast takes the place of the game
                                        // launch.
                                        if (arrayList.get(position).getOpen_result_status().equals("true")) {
                                            Toast.makeText(context, "Open result is declared, no bidding allowed", Toast.LENGTH_SHORT).show();

                                        } else {
                                            // The game screen is started, and the market name and
                                            // game id are stored in the gameapp preferences under
                                            // the keys marketname and gameidgali. commit writes
                                            // them synchronously, before this handler returns.
                                            Intent intent = new Intent(context, GaliDesawarGame.class);
                                            context.startActivity(intent);
                                            SharedPreferences shared = context.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = shared.edit();
                                            editor.putString("marketname", arrayList.get(position).getName());
                                            editor.putString("gameidgali", arrayList.get(position).getGameid());
                                            Log.e("game id" + arrayList.get(position).getGameid(), "");
                                            editor.commit();
                                        }

                                } else {
                                    // Market open but game status not "1": shake feedback only.
                                    vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        //deprecated in API 26
                                        vibe.vibrate(500);
                                    }
                                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                    holder.layout.startAnimation(shake);
                                }

                        } else {
                            // Market status not "1": shake feedback only.
                            vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                //deprecated in API 26
                                vibe.vibrate(500);
                            }
                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            holder.layout.startAnimation(shake);
                        }
                    } else {
                        // Play icon not visible, as after a finished or never-started countdown:
                        // shake feedback only.
                        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibe.vibrate(500);
                        }
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        holder.layout.startAnimation(shake);
                    }
                }
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A recycled row, and every row when the screen drops the adapter, stops its countdown.
        if (holder.countDown != null) {
            holder.countDown.cancel();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView marketName, score;
        TextView time, timer, status, openTime;
        LinearLayout layout;
        ImageView play, close;
        TextView todaysatatus;
        /**
         * The timer from the most recent bind of this holder, or null before any countdown. It is
         * cancelled on rebind and on recycle, so at most one runs per row.
         */
        CountDownTimer countDown;

        public ViewHolder(View itemView) {
            super(itemView);
            marketName = itemView.findViewById(R.id.txttitle);

            play = itemView.findViewById(R.id.btnplimg);
            close = itemView.findViewById(R.id.btnstimg);
            layout = itemView.findViewById(R.id.linerback);
            timer = itemView.findViewById(R.id.txttimemsg);
            score = itemView.findViewById(R.id.tvstar);


             // time and todaysatatus resolve the same id, so the status text and its green or red
             // background land on one view. status and openTime are never assigned.
             time = itemView.findViewById(R.id.txtmktstts);
             todaysatatus = itemView.findViewById(R.id.txtmktstts);

        }
    }
}
