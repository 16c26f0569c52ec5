/*
 * Fills one card per market in the home list with its name, open and close labels and result, and
 * runs a live countdown to the market's close time. onBindViewHolder picks which controls show
 * from user_demo, betting_allow and the market's game and market status, each compared with the
 * strings "0" or "1". A CountDownTimer kept on the holder writes the remaining time into
 * txttimemsg and, when it ends, hides the play image and shows the closed status. onViewRecycled
 * and the next bind cancel that timer, so a reused card does not keep the previous market's
 * countdown running. A tap on the card either saves the market's details to the "gameapp" shared
 * preferences and opens MainBazar, or vibrates and shakes the card; the chart image opens
 * WebViewActivity with the market's chart URL.
 */
package com.welleren.appstoreworld.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welleren.appstoreworld.Activity.Game.MainBazar;
import com.welleren.appstoreworld.Activity.WebViewActivity;
import com.welleren.appstoreworld.Model.GaliDesawarListModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.LocaleManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeMainAdapter extends RecyclerView.Adapter<HomeMainAdapter.MyViewHolder> {

    /**
     * Read by position both while binding and inside the click listeners, which look the entry up
     * again when tapped.
     */
    private final ArrayList<GaliDesawarListModel> categorylist;
    private CountDownTimer Timer;
    Vibrator vibe;
    Locale locale;
    /**
     * Compared with "0" and "1" during binding and on click, so both must be non-null, since
     * equals is called on them directly.
     */
    String user_demo, betting_allow;
    private final Context context;
    private static final String PREFERENCES = "0";
    SharedPreferences sharedpreferences;


    public HomeMainAdapter(Context context, ArrayList<GaliDesawarListModel> categorylist, String user_demo, String betting_allow) {
        this.categorylist = categorylist;
        this.context = context;
        this.user_demo = user_demo;
        this.betting_allow = betting_allow;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homelist, parent, false);
        Resources res = context.getResources();
        // Reads the current locale from the resources each time a holder is created and stores it
        // in the shared locale field.
        locale = LocaleManager.getLocale(res);
        return new MyViewHolder(itemView);
    }

    @SuppressLint({"NewApi", "DefaultLocale", "UseCompatLoadingForColorStateLists", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A recycled holder may still run the countdown of the market it showed before.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        holder.txttitle.setText(categorylist.get(position).getName());

        holder.opentime.setText("Open " + categorylist.get(position).getOpentime_label());
        holder.closetime.setText("Close " + categorylist.get(position).getClosetime_label());
        // The result text is set before any branch, so every card shows it whatever its status.
        holder.tvstar.setText(categorylist.get(position).getResult());
        // Only user_demo "0" with betting_allow "1" checks game and market status. Any other
        // betting_allow value hides the play, stop and chart images. Any other user_demo hides the
        // timer text and play image but shows the chart.
        if (user_demo.equals("0")) {
            if (betting_allow.equals("1")) {
                if (!categorylist.get(position).getGame_status().equals("1")) {

                    // A game whose status is not "1" hides the play image, status and timer text
                    // and starts no countdown. A tap on this card therefore only shakes it.
                    holder.btnplimg.setVisibility(View.INVISIBLE);
                    holder.txtmktstts.setVisibility(View.GONE);
                    holder.txttimemsg.setVisibility(View.INVISIBLE);

                } else {
                    // A market whose status is not "1" gets the same hidden state, again with no
                    // timer.
                    if (!categorylist.get(position).getMarket_status().equals("1")) {
                        holder.btnplimg.setVisibility(View.INVISIBLE);
                        holder.txtmktstts.setVisibility(View.GONE);
                        holder.txttimemsg.setVisibility(View.INVISIBLE);
                    } else {
                        // Only this path makes the play image visible, and the click handler
                        // checks that visibility before it will open the market.
                        holder.btnplimg.setVisibility(View.VISIBLE);
                        holder.txttimemsg.setVisibility(View.VISIBLE);
                        holder.imgchart.setVisibility(View.VISIBLE);
                        holder.txtmktstts.setVisibility(View.VISIBLE);
                        holder.tvstar.setText(categorylist.get(position).getResult());
                        try {
                            // Formats the current time as HH:mm:ss, then parses both it and the
                            // market's close_time with the same pattern. Both become times on the
                            // same base day, so their difference is the time left today. For
                            // example, a close time of 15:30:00 at 14:00:00 gives mills =
                            // 5,400,000.
                            String current_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).
                                    format(new Date());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            // A missing close_time, or one that does not match HH:mm:ss, throws an
                            // exception that is caught below. The card then keeps the visibility
                            // set above but gets no countdown.
                            Date Data1 = simpleDateFormat.parse(categorylist.get(position).getClose_time());
                            Date Data2 = simpleDateFormat.parse(current_time);
                            // If the close time has already passed, mills is zero or negative and
                            // CountDownTimer calls onFinish at once, so the card shows betting
                            // closed immediately.
                            long mills = Data1.getTime() - Data2.getTime();
                            Log.v("Data1", "" + Data1.getTime());
                            Log.v("Data2", "" + Data2.getTime());

                            long hoursInMills = 60 * 60 * 1000;

                            int Hours = (int)(mills / hoursInMills);
                            int Mins = (int)(mills % hoursInMills);
                            String diff = Hours + ":" + Mins;
                            // counts down to the market's close time
                            @SuppressLint("DefaultLocale") CountDownTimer cdt = new CountDownTimer(mills, 100) {
                                public void onTick(long millisUntilFinished) {
                                    NumberFormat f = new DecimalFormat("00");
                                    // Splits the remaining milliseconds into hours, minutes and
                                    // seconds, each padded to two digits by the "00" format. For
                                    // example, 5,400,000 gives 1 hour, 90 % 60 = 30 minutes and 0
                                    // seconds, shown as 01:30:00. Hours wrap at 24, but a
                                    // difference between two times of one day stays below that.
                                    long hour = (millisUntilFinished / 3600000) % 24;
                                    long min = (millisUntilFinished / 60000) % 60;
                                    long sec = (millisUntilFinished / 1000) % 60;
                                    holder.txttimemsg.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                                    holder.txtmktstts.setText(R.string.bettingopen);
                                    holder.txtmktstts.setBackgroundColor(holder.btnplimg.getResources().getColor(R.color.green));
                                }

                                // Hides the play image, so later taps on this card shake it
                                // instead of opening the market, and switches the status to the
                                // closed text on red.
                                public void onFinish() {
                                    holder.btnplimg.setVisibility(View.GONE);
                                    holder.txtmktstts.setVisibility(View.VISIBLE);

                                    holder.txtmktstts.setText(R.string.bettingclose);
                                    holder.txtmktstts.setBackgroundColor(holder.stop.getResources().getColor(R.color.red));
                                }
                            }.start();
                            // Kept on the holder so onViewRecycled and the next bind can cancel
                            // it.
                            holder.timer = cdt;

                        } catch (Exception e) {
                            // Parse failures land here and only print the stack trace.
                            e.printStackTrace();
                        }


                    }

                }
            } else {
                // When betting is not allowed, the timer text is invisible and the play, stop and
                // chart images are hidden. The countdown below still runs and still sets the
                // status text.
                holder.txttimemsg.setVisibility(View.INVISIBLE);
                holder.stop.setVisibility(View.GONE);
                holder.btnplimg.setVisibility(View.INVISIBLE);
                holder.imgchart.setVisibility(View.INVISIBLE);
                holder.txtmktstts.setVisibility(View.VISIBLE);

                try {
                    String current_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).
                            format(new Date());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    Date Data1 = simpleDateFormat.parse(categorylist.get(position).getClose_time());
                    Date Data2 = simpleDateFormat.parse(current_time);
                    long mills = Data1.getTime() - Data2.getTime();
                    Log.v("Data1", "" + Data1.getTime());
                    Log.v("Data2", "" + Data2.getTime());

                    long hoursInMills = 60 * 60 * 1000;

                    int Hours = (int)(mills / hoursInMills);
                    int Mins = (int)(mills % hoursInMills);
                    String diff = Hours + ":" + Mins;
                    @SuppressLint("DefaultLocale") CountDownTimer cdt = new CountDownTimer(mills, 100) {
                        public void onTick(long millisUntilFinished) {
                            NumberFormat f = new DecimalFormat("00");
                            long hour = (millisUntilFinished / 3600000) % 24;
                            long min = (millisUntilFinished / 60000) % 60;
                            long sec = (millisUntilFinished / 1000) % 60;
                            holder.txttimemsg.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                            // Unlike the other two branches, ticks here set no background color,
                            // so the status keeps its existing background while the market is
                            // open.
                            holder.txtmktstts.setText(R.string.bettingopen);
                        }

                        public void onFinish() {
                            holder.btnplimg.setVisibility(View.GONE);
                            holder.txtmktstts.setVisibility(View.VISIBLE);

                            holder.txtmktstts.setText(R.string.bettingclose);
                            holder.txtmktstts.setBackgroundColor(holder.stop.getResources().getColor(R.color.red));
                            holder.txttimemsg.setTextColor(holder.stop.getResources().getColor(R.color.white));
                        }
                    }.start();
                    holder.timer = cdt;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any user_demo other than "0" removes the timer text and play image, so taps only
            // shake the card, while the chart and status stay visible.
            holder.txttimemsg.setVisibility(View.GONE);
            holder.btnplimg.setVisibility(View.GONE);
            holder.imgchart.setVisibility(View.VISIBLE);
            holder.txtmktstts.setVisibility(View.VISIBLE);

            try {
                String current_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).
                        format(new Date());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Date Data1 = simpleDateFormat.parse(categorylist.get(position).getClose_time());
                Date Data2 = simpleDateFormat.parse(current_time);
                long mills = Data1.getTime() - Data2.getTime();
                Log.v("Data1", "" + Data1.getTime());
                Log.v("Data2", "" + Data2.getTime());

                long hoursInMills = 60 * 60 * 1000;

                int Hours = (int)(mills / hoursInMills);
                int Mins = (int)(mills % hoursInMills);
                String diff = Hours + ":" + Mins;
                @SuppressLint("DefaultLocale") CountDownTimer cdt = new CountDownTimer(mills, 100) {
                    public void onTick(long millisUntilFinished) {
                        NumberFormat f = new DecimalFormat("00");
                        long hour = (millisUntilFinished / 3600000) % 24;
                        long min = (millisUntilFinished / 60000) % 60;
                        long sec = (millisUntilFinished / 1000) % 60;
                        holder.txttimemsg.setText(f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));

                        holder.txtmktstts.setText(R.string.bettingopen);
                        holder.txtmktstts.setBackgroundColor(holder.btnplimg.getResources().getColor(R.color.green));
                        holder.txttimemsg.setTextColor(holder.stop.getResources().getColor(R.color.white));
                    }

                    public void onFinish() {
                        holder.btnplimg.setVisibility(View.GONE);
                        holder.txtmktstts.setVisibility(View.VISIBLE);

                        holder.txtmktstts.setText(R.string.bettingclose);
                        holder.txtmktstts.setBackgroundColor(holder.stop.getResources().getColor(R.color.red));
                        holder.txttimemsg.setTextColor(holder.stop.getResources().getColor(R.color.white));
                    }
                }.start();
                holder.timer = cdt;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reads the entry again at tap time. It opens the market only when user_demo is "0", the
        // play image is visible, the market and game status are both "1", and the two results are
        // not both "true". Every other case vibrates and shakes the card.
        holder.linerback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String open_result = categorylist.get(position).getOpen_result_status();
                String close_result = categorylist.get(position).getClose_result_status();
                if (user_demo.equals("0")) {

                    // The play image is hidden by onFinish and by every path except the
                    // open-market one, so its visibility serves as the open-for-betting flag here.
                    if (holder.btnplimg.getVisibility() == View.VISIBLE) {
                        if (categorylist.get(position).getMarket_status().equals("1")) {
                            if (categorylist.get(position).getGame_status().equals("1")) {
                                // If both results are declared, a short toast appears and the user
                                // stays on this screen; with only one result declared, the user
                                // can still enter.
                                if (open_result.equals("true") && close_result.equals("true")) {
                                    Toast.makeText(context, "Open and Close results are declared, no bidding allowed", Toast.LENGTH_SHORT).show();
                                } else {
                                    Log.e("game iddd" + categorylist.get(position).getGameid(), "");
                                    Intent mIntent = new Intent(context, MainBazar.class);
                                    // Hands the chosen market to MainBazar through the "gameapp"
                                    // shared preferences instead of intent extras. commit writes
                                    // synchronously, so the values are stored before the activity
                                    // starts.
                                    SharedPreferences sharedPrefs = context.getSharedPreferences("gameapp", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPrefs.edit();
                                    edit.putString("marketgameid", categorylist.get(position).getGameid());
                                    edit.putString("marketnamedash", categorylist.get(position).getName());
                                    edit.putString("open_result_status", categorylist.get(position).getOpen_result_status());
                                    edit.putString("close_result_status", categorylist.get(position).getClose_result_status());
                                    edit.putString("open_time", categorylist.get(position).getOpen_time());
                                    edit.commit();
                                    context.startActivity(mIntent);
                                }
                            } else {
                                Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                // API 26 and later take a 500 ms one-shot VibrationEffect at the
                                // default strength; older versions use the plain duration call.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v1.vibrate(500);
                                }

                                // Runs the shake animation on the whole card to show that the tap
                                // was refused.
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                holder.linerback.startAnimation(shake);
                            }
                        } else {
                            Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                v1.vibrate(500);
                            }

                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            holder.linerback.startAnimation(shake);
                        }
                    } else {
                        Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v1.vibrate(500);
                        }

                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        holder.linerback.startAnimation(shake);
                    }
                } else {
                    Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v1.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v1.vibrate(500);
                    }

                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    holder.linerback.startAnimation(shake);
                }
            }
        });
        // Passes the chart URL to WebViewActivity as the chart_url extra, whatever the card's
        // status.
        holder.imgchart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, WebViewActivity.class);
                mIntent.putExtra("chart_url", categorylist.get(position).getChart_url());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categorylist.size();
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        // Stops the countdown of a row that leaves the list, also when the screen drops its rows.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    /**
     * Holds the card's views and the countdown running for it. Of the tvstar fields only tvstar is
     * looked up, so the others and todaysatatus stay null.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txttitle, opentime, closetime;
        TextView txtmktstts, todaysatatus;
        LinearLayout linerback;
        ImageView btnplimg;
        ImageView imgchart, stop;
        TextView txttimemsg;
        TextView tvstar, tvstar1, tvstar2, tvstar3, tvstar4, tvstar5, tvstar6, tvstar7, tvstar8, tvstar9;
        /**
         * Null until this holder's first countdown starts. After that it is cancelled by the next
         * bind or by onViewRecycled.
         */
        CountDownTimer timer;

        public MyViewHolder(View view) {
            super(view);
            opentime = view.findViewById(R.id.opentime);
            closetime = view.findViewById(R.id.closetime);
            txttimemsg = view.findViewById(R.id.txttimemsg);
            btnplimg = view.findViewById(R.id.btnplimg);
            txttitle = view.findViewById(R.id.txttitle);
            txtmktstts = view.findViewById(R.id.txtmktstts);
            linerback = view.findViewById(R.id.linerback);
            imgchart = view.findViewById(R.id.imgchart);
            stop = view.findViewById(R.id.btnstimg);
            tvstar = view.findViewById(R.id.tvstar);
        }
    }

    /**
     * Counts down Seconds + 1 seconds into tv, one tick per second, as hh:mm:ss, and writes
     * Completed at the end. Unlike the bind timers, hours here do not wrap at 24. For example,
     * 3,725,400 ms left gives 3725 s, which is 1 hour with 125 s over, so 2 minutes and 5 seconds,
     * shown as 01:02:05.
     */
    public void reverseTimer(int Seconds, final TextView tv) {

        new CountDownTimer((Seconds + 1) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / (60 * 60);
                int tempMint = (seconds - (hours * 60 * 60));
                int minutes = tempMint / 60;
                seconds = tempMint - (minutes * 60);

                tv.setText(String.format("%02d", hours)
                        + ":" + String.format("%02d", minutes)
                        + ":" + String.format("%02d", seconds));
            }

            public void onFinish() {
                tv.setText("Completed");
            }
        }.start();

    }
}
