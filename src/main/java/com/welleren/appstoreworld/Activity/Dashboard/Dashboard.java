/*
 * Runs the main screen after sign-in. It reads session values and feature flags saved in the
 * "gameapp" preferences, uses them to show or hide game buttons, wallet shortcuts and drawer
 * entries, and wires each tap to the screen or intent it opens. It sends several independent
 * Retrofit requests that share one apikey, appkey, mid and userid body: account settings, contact
 * numbers, profile, markets, banners and a popup banner. Replies arrive in any order and write
 * into shared fields, preferences and views. The visibility branches run before any reply, so
 * flags saved by the account reply shape the layout on the next onCreate.
 */
package com.welleren.appstoreworld.Activity.Dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welleren.appstoreworld.Activity.Game.BidHistoryMain;
import com.welleren.appstoreworld.Activity.Game.GaliDesahawar;
import com.welleren.appstoreworld.Activity.Game.StarLineGame;
import com.welleren.appstoreworld.Activity.Game.WinHistoryMain;
import com.welleren.appstoreworld.Activity.More.ChangePasswordMore;
import com.welleren.appstoreworld.Activity.More.ContactUs;
import com.welleren.appstoreworld.Activity.More.Enquiry;
import com.welleren.appstoreworld.Activity.More.GameRates;
import com.welleren.appstoreworld.Activity.More.HowToPlay;
import com.welleren.appstoreworld.Activity.More.Language;
import com.welleren.appstoreworld.Activity.More.Notice;
import com.welleren.appstoreworld.Activity.Profile.ProfileScreen;
import com.welleren.appstoreworld.Activity.Wallet.AddPoint;
import com.welleren.appstoreworld.Activity.Wallet.WalletMain;
import com.welleren.appstoreworld.Activity.Wallet.WithdrawalPoint;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.Adapter.HomeMainAdapter;
import com.welleren.appstoreworld.Adapter.PopupSliderAdapter;
import com.welleren.appstoreworld.Adapter.SliderAdapter;
import com.welleren.appstoreworld.Model.GaliDesawarListModel;
import com.welleren.appstoreworld.Model.PopupModel;
import com.welleren.appstoreworld.Model.SliderModel;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.APIClient;
import com.welleren.appstoreworld.Utils.ApiPlaceHolder;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.Utils.LanguageManager;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every Retrofit callback here touches views directly, which works because Retrofit delivers
 * callbacks on the Android main thread. showLoading, hideLoading, showSnackBarRed and
 * showSnackBarGreen are not declared in this class and come from BaseActivity.
 */
public class Dashboard extends BaseActivity{

    /**
     * adapter is built once in setUpRecyclerView over arrayList. Each market reply clears and
     * refills that same list and then notifies adapter, instead of building a new one.
     */
    HomeMainAdapter homeAdapter, adapter;
    RecyclerView recyclerView;
    /**
     * These are static, so their values belong to the class rather than to this instance. Both
     * start from preferences in onCreate, and checkUserAccount replaces them with the server's
     * app_link and share_message, so the rate-app and share entries use new values without a
     * restart.
     */
    public static String app_link,share_msg,rvstatus="";
    TextView more,tvtitl,tvwallet,lvGalidesawar,lvstarline;
    String wallet_amt;
    LinearLayout Game;
    Switch aSwitch;
    ImageView call,chat,addFund,back,lang,imglang,withdrawpoint,addpoint;
    String languagename ="";
    NavigationView navView1;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    View navHeader1;
    DrawerLayout drawerLayout;
    /**
     * calling and whatsapp both start from the single "contact" preference. contactUs later gives
     * each its own value from the server, and the call and chat buttons read whichever value is
     * current when tapped.
     */
    String mid,calling,mobile,screenshot,betting_allow,auto_deposit,transfer_permission,appkey,base_url,whatsapp,current,user_name;
    /**
     * sharedPreferences is the "gameapp" file with session and settings values. shared is the file
     * named by PREFERENCES, which holds the language choice.
     */
    SharedPreferences sharedPreferences, prefs, shared;
    LinearLayout wallet,lvwinning,llwithdrawpoint,lladdpoint,layoutaddpoint,layoutwithdrawpoint;
    ArrayList<GaliDesawarListModel> arrayList;
    LinearLayout lvtransferpoints, lvwithdrawfunds,lvaddmoney,lvbankdetails,lvgooglepay,lvpaytm,lvphonepe,lvwalletsattement;
    RelativeLayout rlline,rlline1,rlwallet;
    TextView tvplay,tvnotices,tvrates,tvratespp,tvshare,tvmyprofile,tvbidhistory,tvlogout,tvchangepssword,tvlanguage;
    /**
     * Time of the last Back press in milliseconds. It starts at 0, so a first press only shows the
     * exit toast.
     */
    private  long Timeback;
    String userid, whatappnumber, username,usernumber,player_id,apikey;
    ImageView galiDesawar, starline,adlaypoint,withpoint,imgnotificat,imgRates,imgPlay,imgHistory, imgNotices,menuhome;
    LinearLayout lvequiery,lvcontactus,lvprofile,ll_add,ll,lvwallet,ll_pin,ll_wallet;
    private Toolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    Dialog dialog;
    List<SliderModel> slideModels;
    ProgressDialog pDialog;
    String withopen,withclose;
    SliderAdapter sliderAdapter;
    PopupSliderAdapter sliderAdapter1;
    ArrayList<SliderModel> sliderDataArrayList;
    ArrayList<PopupModel> popupArrayList;
    ArrayList<String> imagelist;
    private SliderView imageSlider;
    ImageView imageSlider1;
    /**
     * Name of the preferences file that holds only the language code and its display name. It is
     * separate from "gameapp", so the key removals done on logout or on a failed market load leave
     * the language choice in place.
     */
    private static final String PREFERENCES="0";
    /**
     * Each banner entry sets this in turn, so after a banner reply it holds the redirect_link of
     * the last entry in the list. It is public and static, so it can be read without an instance.
     */
    public static String link="";
    public static  String link1="";
    /**
     * language starts as the saved code, and each language button in the popup sets it, for
     * example "hi". setlanguage is the word sent to the server, such as "hindi". languagename is
     * saved next to the code in the language file.
     */
    String show_web,user_demo,language,setlanguage="";
    boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dash);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // Clears any spinner state so the layout opens without the pull-to-refresh indicator. The
        // refresh listener below also stops the spinner straight after queuing its requests.
        swipeRefreshLayout.setRefreshing(false);
        shared = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        // This is read once per creation. Choosing a language saves a new code and restarts the
        // activity, so the new value reaches this field through this read.
        language = shared.getString("language", "");
        aSwitch = findViewById(R.id.notification_switch);
        addpoint = findViewById(R.id.add_point);
        withdrawpoint = findViewById(R.id.withdraw_point);
        layoutaddpoint = findViewById(R.id.ll_add_point);
        // Must run before the visibility branches below, because it looks up the drawer-header and
        // game-button views they change. Without it, lladdpoint, more, tvplay and the rest would
        // still be null there.
        setUpDrawer();
        // Creates the slider list and adapter and finds the slider view before banner() is called,
        // because banner's reply adds to that list and binds the adapter to that view.
        imageSlider();
        ll = findViewById(R.id.ll);
        rlwallet = findViewById(R.id.rlwallet);
        // The action bar is hidden only after setUpDrawer has used it to enable the home button.
        // The screen opens the drawer with its own menuhome icon instead.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Every request below builds its client from base_url and sends apikey, appkey, mid and
        // userid, so these must already be saved in "gameapp" when this screen opens. A key that
        // was never saved reads as an empty string.
        sharedPreferences = getSharedPreferences("gameapp", Context.MODE_PRIVATE);
        base_url = sharedPreferences.getString("baseurl", "");
        appkey = sharedPreferences.getString("appkey", "");
        userid = sharedPreferences.getString("id", "");
        username = sharedPreferences.getString("username", "");
        apikey = sharedPreferences.getString("apikey", "");
        mid = sharedPreferences.getString("mid", "");
        user_demo = sharedPreferences.getString("user_demo", "");
        wallet_amt = sharedPreferences.getString("walletbalance", "");

        Log.e("mid"+mid, "");

        // Three asynchronous requests start here. Each answers later on its own callback, so
        // nothing after this line can rely on their results, and their replies may land in any
        // order.
        contactUs();
        checkUserAccount();
        getProfile();

        // These flags come from the copy saved by an earlier checkUserAccount reply. The request
        // just sent can change them in preferences only for the next onCreate. In this instance
        // its handler updates only the wallet text, the notification switch, the share values and
        // the animations.
        app_link = sharedPreferences.getString("app_link", "");
        share_msg = sharedPreferences.getString("share_message","");
        screenshot = sharedPreferences.getString("screenshot_enable", "");
        betting_allow = sharedPreferences.getString("betting_allow", "");
        auto_deposit = sharedPreferences.getString("auto_deposit","");
        transfer_permission = sharedPreferences.getString("transferpoint_permission", "");
        // Both start from the same "contact" value. contactUs replaces them separately once it
        // answers.
        calling = sharedPreferences.getString("contact","");
        whatsapp = sharedPreferences.getString("contact","");
        wallet_amt = sharedPreferences.getString("walletbalance", "");
        withopen = sharedPreferences.getString("withdraw_opentime","");
        withclose = sharedPreferences.getString("withdraw_closetime","");
        show_web = sharedPreferences.getString("show_web","");


        // Only the exact string "1" shows the drawer's add-point and withdraw-point entries. Any
        // other value, including an empty one when the key was never saved, hides them with GONE
        // so they take no space.
        if (auto_deposit.equals("1")){
            lladdpoint.setVisibility(View.VISIBLE);
            llwithdrawpoint.setVisibility(View.VISIBLE);
        }else {
            lladdpoint.setVisibility(View.GONE);
            llwithdrawpoint.setVisibility(View.GONE);
        }

        // This is an OnClickListener rather than a checked-change listener, so only a user tap
        // sends notification(). The setChecked calls made from the checkUserAccount reply move the
        // switch without sending a request back to the server.
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked() already reflects the new position when the click listener runs, so
                // turning the switch on sends true.
                if(aSwitch.isChecked()){
                    notification(true);
                } else {
                    notification(false);
                }
            }
        });
        //Screen Shot
        if (screenshot.equals("0")) {
            // FLAG_SECURE blocks screenshots and screen capture of this window and blanks it in
            // the recent-apps view. It is set only for the exact value "0", so any other value,
            // including empty, leaves capture allowed.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        Log.e("appkey", "");
        Log.e("apikey", "");
        Log.e("userid"+ userid, "");


       // Three string flags choose the layout, each matched by exact value. With show_web "1",
       // user_demo "0" and betting_allow "1", the games and wallet are shown. With betting_allow
       // "0", the games turn INVISIBLE, but the wallet header and add-point row are still shown
       // below. Any user_demo other than "0" opens the Language screen and hides most entries.
       if (show_web.equals("1")){
           if (user_demo.equals("0")) {
               if (betting_allow.equals("1")) {
                   galiDesawar.setVisibility(View.VISIBLE);
                   starline.setVisibility(View.VISIBLE);
                   rlwallet.setVisibility(View.VISIBLE);
                   ll_wallet.setVisibility(View.VISIBLE);
                   layoutaddpoint.setVisibility(View.VISIBLE);
                   // Taps start these screens on top of the dashboard, which stays in the back
                   // stack, so Back from them returns here.
                   addpoint.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, AddPoint.class);
                           startActivity(intent);
                       }
                   });
                   withdrawpoint.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, WithdrawalPoint.class);
                           startActivity(intent);
                       }
                   });
                   galiDesawar.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, GaliDesahawar.class);
                           startActivity(intent);
                       }
                   });

                   starline.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, StarLineGame.class);
                           startActivity(intent);
                       }
                   });

                   rlwallet.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, WalletMain.class);
                           startActivity(intent);
                       }
                   });
               } else {
                   // INVISIBLE keeps the game buttons' space so the row does not shift, while GONE
                   // collapses the wallet views entirely.
                   galiDesawar.setVisibility(View.INVISIBLE);
                   starline.setVisibility(View.INVISIBLE);
                   rlwallet.setVisibility(View.GONE);
                   ll_wallet.setVisibility(View.GONE);
                   layoutaddpoint.setVisibility(View.GONE);
               }

               // Runs for any betting_allow value in this branch. It sets layoutaddpoint VISIBLE
               // again, so the GONE set above for betting_allow other than "1" does not last. It
               // also rebinds addpoint and withdrawpoint to the same two screens.
               tvwallet.setText(wallet_amt);
               ll_add.setVisibility(View.VISIBLE);
               wallet.setVisibility(View.VISIBLE);
               layoutaddpoint.setVisibility(View.VISIBLE);
               addpoint.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(Dashboard.this, AddPoint.class);
                       startActivity(intent);
                   }
               });
               withdrawpoint.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent(Dashboard.this, WithdrawalPoint.class);
                       startActivity(intent);
                   }
               });

           } else{

               // Reached only when user_demo is not "0". The Language screen opens over this one,
               // and the hides below still run because startActivity returns at once. The
               // dashboard underneath keeps only the entries not listed here.
               Intent intent=new Intent(Dashboard.this, Language.class);
               startActivity(intent);

               layoutaddpoint.setVisibility(View.GONE);
               more.setVisibility(View.GONE);
               tvplay.setVisibility(View.GONE);
               imgPlay.setVisibility(View.GONE);
               tvnotices.setVisibility(View.GONE);
               tvrates.setVisibility(View.GONE);
               lvcontactus.setVisibility(View.GONE);
               lvequiery.setVisibility(View.GONE);
               imgNotices.setVisibility(View.GONE);
               imgRates.setVisibility(View.GONE);
               lvwallet.setVisibility(View.GONE);
               ll_add.setVisibility(View.GONE);
               wallet.setVisibility(View.GONE);
               rlwallet.setVisibility(View.GONE);
               ll_add.setVisibility(View.GONE);
               wallet.setVisibility(View.GONE);
               ll_wallet.setVisibility(View.GONE);
           }

       }else{

           // Same flag checks when show_web is not "1". No Language screen is opened, and the
           // add-point row is set visible only when betting_allow is "1".
           if (user_demo.equals("0")) {
               if (betting_allow.equals("1")) {
                   galiDesawar.setVisibility(View.VISIBLE);
                   starline.setVisibility(View.VISIBLE);
                   rlwallet.setVisibility(View.VISIBLE);
                   ll_wallet.setVisibility(View.VISIBLE);
                   layoutaddpoint.setVisibility(View.VISIBLE);
                   addpoint.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, AddPoint.class);
                           startActivity(intent);
                       }
                   });
                   withdrawpoint.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, WithdrawalPoint.class);
                           startActivity(intent);
                       }
                   });
                   galiDesawar.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, GaliDesahawar.class);
                           startActivity(intent);
                       }
                   });

                   starline.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, StarLineGame.class);
                           startActivity(intent);
                       }
                   });

                   rlwallet.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           Intent intent = new Intent(Dashboard.this, WalletMain.class);
                           startActivity(intent);
                       }
                   });
               } else {
                   galiDesawar.setVisibility(View.INVISIBLE);
                   starline.setVisibility(View.INVISIBLE);
                   rlwallet.setVisibility(View.GONE);
                   ll_wallet.setVisibility(View.GONE);
               }

               // Shows the balance saved in preferences. checkUserAccount overwrites this text
               // with the server's walletbalance when it answers.
               tvwallet.setText(wallet_amt);
               ll_add.setVisibility(View.VISIBLE);
               wallet.setVisibility(View.VISIBLE);
           } else {
               // For user_demo other than "0", the drawer help, notice, rate, contact, enquiry and
               // wallet entries, and every wallet view on the main layout, are hidden. The game
               // buttons keep their layout visibility, because this branch never touches them.
               more.setVisibility(View.GONE);
               tvplay.setVisibility(View.GONE);
               imgPlay.setVisibility(View.GONE);
               tvnotices.setVisibility(View.GONE);
               tvrates.setVisibility(View.GONE);
               lvcontactus.setVisibility(View.GONE);
               lvequiery.setVisibility(View.GONE);
               imgNotices.setVisibility(View.GONE);
               imgRates.setVisibility(View.GONE);
               lvwallet.setVisibility(View.GONE);
               ll_add.setVisibility(View.GONE);
               wallet.setVisibility(View.GONE);
               rlwallet.setVisibility(View.GONE);
               ll_add.setVisibility(View.GONE);
               wallet.setVisibility(View.GONE);
               layoutaddpoint.setVisibility(View.GONE);
               ll_wallet.setVisibility(View.GONE);
           }
       }

        // Builds arrayList and the adapter before the market request below, because that reply
        // clears and fills arrayList and notifies adapter. Called any later, both would still be
        // null when the callback runs.
        setUpRecyclerView();

        // banner fills the top slider. BannerCheck asks the popup endpoint whether any popup
        // exists and opens the popup dialog only if one does.
        banner();
        BannerCheck();

        // The same four identifiers form the body of every request in this class. LanguageSet and
        // notification each add one field.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("apikey", apikey);
        jsonObject.addProperty("appkey", appkey);
        jsonObject.addProperty("mid", mid);
        jsonObject.addProperty("userid", userid);

        apigetdashboarddata(jsonObject);

        // Pull-to-refresh reloads only the account settings and the market list. Banners, the
        // popup, contacts and the profile are not requested again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkUserAccount();
                // A fresh body is built on each refresh, so apikey, appkey, mid and userid are
                // sent with the values they hold at that moment.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("apikey", apikey);
                jsonObject.addProperty("appkey", appkey);
                jsonObject.addProperty("mid", mid);
                jsonObject.addProperty("userid", userid);

                apigetdashboarddata(jsonObject);
                // The spinner stops as soon as the requests are queued, not when they answer. Any
                // progress shown afterwards comes from showLoading in apigetdashboarddata.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Finds the main-screen and drawer-header views and binds their taps. onCreate calls it before
     * the flag checks, and the language Next button calls it again just before the restart. Each
     * call looks the views up anew and sets fresh listeners.
     */
    private void setUpDrawer()
    {
        galiDesawar= findViewById(R.id.gali_desawar);
        starline = findViewById(R.id.star_line);
        tvtitl = findViewById(R.id.tvtitl);
        tvwallet = findViewById(R.id.tvwallet);
        menuhome =  findViewById(R.id.menuhome);

        // drawerLayout is assigned further down in this method. The listener reads the field only
        // when tapped, and by then it is set.
        menuhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isOpen()) {
                    drawerLayout.close();
                } else {
                    drawerLayout.open();
                }
            }
        });


        imgnotificat = findViewById(R.id.imgnotificat);
        // Hidden with INVISIBLE, so the icon's space in the toolbar remains.
        imgnotificat.setVisibility(View.INVISIBLE);
        ll_add= findViewById(R.id.add);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle is added as a drawer listener so it follows later open and close events.
        // syncState aligns its indicator with the drawer's current state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navView1 = findViewById(R.id.nav_view);
        // Every drawer entry lives in the first header view of the NavigationView rather than in
        // its menu, so each of these lookups goes through navHeader1.
        navHeader1 =  navView1.getHeaderView(0);
        wallet =  navHeader1.findViewById(R.id.wallet_main);
        ll_wallet =  navHeader1.findViewById(R.id.ll_wallet);
        more =  navHeader1.findViewById(R.id.more);
        lvwinning =  navHeader1.findViewById(R.id.lvwinning);

        rlline =  navHeader1.findViewById(R.id.rlline);
        rlline1 =  navHeader1.findViewById(R.id.rlline1);

        drawerLayout = findViewById(R.id.drawer_layout);
        tvchangepssword =  navHeader1.findViewById(R.id.tvchangepssword);
        tvplay =  navHeader1.findViewById(R.id.tvplay);
        tvnotices =  navHeader1.findViewById(R.id.tvnotices);
        tvrates =  navHeader1.findViewById(R.id.tvrates);
        tvratespp =  navHeader1.findViewById(R.id.tvratespp);
        tvshare =  navHeader1.findViewById(R.id.tvshare);
        tvmyprofile =  navHeader1.findViewById(R.id.tvprofile);
        tvbidhistory =  navHeader1.findViewById(R.id.tvHistory);
        lvcontactus =  navHeader1.findViewById(R.id.lvcontactus);

        lladdpoint =  navHeader1.findViewById(R.id.addpoint);
        llwithdrawpoint =  navHeader1.findViewById(R.id.withdrawpoint);
        adlaypoint = findViewById(R.id.add_fund);
        withpoint = findViewById(R.id.withdraw_points);

        tvlogout =  navHeader1.findViewById(R.id.tvlogout);
        lvequiery =  navHeader1.findViewById(R.id.lvequiery);
        imgNotices =  navHeader1.findViewById(R.id.imgNotices);
        imgRates =  navHeader1.findViewById(R.id.imgRates);
        imgHistory =  navHeader1.findViewById(R.id.imgHistory);
        imgPlay =  navHeader1.findViewById(R.id.imgPlay);
        lvprofile =  navHeader1.findViewById(R.id.lvprofile);
        lvwallet = navHeader1.findViewById(R.id.lvwallet);
        tvlanguage = navHeader1.findViewById(R.id.language);
        // Opens the language popup over the dashboard. A choice made there is applied by
        // restarting this activity.
        tvlanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguagePopUp();
            }
        });
        // The winning-history and game-rate screens both get the extra "screen" set to "1".
        // BidHistoryMain gets no extra.
        lvwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, WinHistoryMain.class);
                intent.putExtra("screen","1");
                startActivity(intent);
            }
        });

        // The drawer row found as lvwallet opens the bid-history screen, not the wallet screen.
        lvwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, BidHistoryMain.class);
                startActivity(intent);
            }
        });

        lladdpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, AddPoint.class);
                startActivity(intent);
            }
        });
        llwithdrawpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, WithdrawalPoint.class);
                startActivity(intent);
            }
        });
        // On logout, only the listed account, session and payment keys are removed. Flags such as
        // user_demo, betting_allow and baseurl stay in "gameapp". The login screen replaces this
        // one, so Back does not return to a dashboard without a session.
        tvlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelable, so Back or a tap outside closes the question and nothing is removed.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(Dashboard.this);
                builder1.setMessage(R.string.logoutdailog);
                builder1.setCancelable(true);

                builder1.setPositiveButton(
                        R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                editor.remove("id");
                                editor.remove("appkey");
                                editor.remove("apikey");
                                editor.remove("walletbalance");
                                editor.remove("calling");
                                editor.remove("whatsapp");
                                editor.remove("username");
                                editor.remove("mobile");
                                editor.remove("email");
                                editor.remove("account_number");
                                editor.remove("account_name");
                                editor.remove("ifsc_code");
                                editor.remove("bank_name");
                                editor.remove("paytm");
                                editor.remove("googlepay");
                                editor.remove("phonepe");
                                // apply() changes the in-memory preferences at once and writes to
                                // disk in the background, so the login screen started next already
                                // sees these keys removed.
                                editor.apply();
                                Intent intent = new Intent(Dashboard.this, LoginScreen.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                builder1.setNegativeButton(
                        R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel() only closes the dialog, and the user stays signed in.
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
                // This recolours the "no" button. It must be called after show(), because
                // getButton() returns null before that.
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#88000000"));
            }
        });


        lvprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, ProfileScreen.class);
                startActivity(intent);
            }
        });
        // Sends share_msg as plain text through ACTION_SEND without a chooser, so the system picks
        // the receiving app or asks for one.
        tvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share_msg);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        tvratespp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens app_link in whatever app handles that URI. The value is the preference
                // copy until checkUserAccount replaces it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(app_link));
                startActivity(i);
            }
        });


        lvcontactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, ContactUs.class);
                startActivity(intent);
            }
        });


        tvrates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, GameRates.class);
                intent.putExtra("screen","1");
                startActivity(intent);
            }
        });

        imgNotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvchangepssword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, ChangePasswordMore.class);
                startActivity(intent);
            }
        });

        lvequiery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, Enquiry.class);
                startActivity(intent);
            }
        });

        tvplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, HowToPlay.class);
                startActivity(intent);
            }
        });
        tvnotices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, Notice.class);
                startActivity(intent);
            }
        });

        // The wallet header opens the wallet screen whenever it is visible. onCreate hides it for
        // any user_demo other than "0".
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dashboard.this, WalletMain.class);
                startActivity(intent);
            }
        });


    }


    /**
     * Shows a full-window language picker with ten buttons, each paired with a tick image. A tap
     * passes the code to LanguageManager.updateResource, remembers the code and names, and moves
     * the tick. Next saves the choice and restarts the screen, while the close icon only
     * dismisses.
     */
    private void LanguagePopUp() {

        Rect displayRectangle = new Rect();
        Window window = getWindow();
        // The visible display frame leaves out the status bar and any part of the screen the
        // window does not show, so the popup is sized to what is actually on screen.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_view, viewGroup, false);
        // The 1.0f factor leaves the sizes unchanged, so the minimums equal the frame. A 1080 by
        // 2200 frame asks for a view at least 1080 wide and 2200 tall.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1.0f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1.0f));

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        Button btnnext = dialogView.findViewById(R.id.btnNext);
        ImageView buttonOk = dialogView.findViewById(R.id.close);
        ImageView iveng  = dialogView.findViewById(R.id.iv_en);
        ImageView ivhi  = dialogView.findViewById(R.id.iv_hi);
        ImageView ivguj = dialogView.findViewById(R.id.iv_gu);
        ImageView ivtam = dialogView.findViewById(R.id.iv_tam);
        ImageView ivtel = dialogView.findViewById(R.id.iv_tel);
        ImageView ivmal  = dialogView.findViewById(R.id.iv_mal);
        ImageView ivkan  = dialogView.findViewById(R.id.iv_kan);
        ImageView ivodiya  = dialogView.findViewById(R.id.iv_odiya);
        ImageView ivben  = dialogView.findViewById(R.id.iv_ben);
        ImageView ivmar  = dialogView.findViewById(R.id.iv_mar);
        Button btnen  = dialogView.findViewById(R.id.btn_eng);
        Button btnhi  = dialogView.findViewById(R.id.btn_hi);
        Button btnguj  = dialogView.findViewById(R.id.btn_Guj);
        Button btntam  = dialogView.findViewById(R.id.btn_tam);
        Button btntel  = dialogView.findViewById(R.id.btn_Tel);
        Button btnmal  = dialogView.findViewById(R.id.btn_mal);
        Button btnkan  = dialogView.findViewById(R.id.btn_kan);
        Button btnodiya  = dialogView.findViewById(R.id.btn_odiya);
        Button btnmar  = dialogView.findViewById(R.id.btn_marathi);
        Button btnben  = dialogView.findViewById(R.id.btn_ben);

        // Every tick starts hidden, including the one for the language already saved. A tick shows
        // only after a tap in this popup.
        iveng.setVisibility(View.INVISIBLE);
        ivhi.setVisibility(View.INVISIBLE);
        ivguj.setVisibility(View.INVISIBLE);
        ivtel.setVisibility(View.INVISIBLE);
        ivtam.setVisibility(View.INVISIBLE);
        ivmal.setVisibility(View.INVISIBLE);
        ivkan.setVisibility(View.INVISIBLE);
        ivodiya.setVisibility(View.INVISIBLE);
        ivben.setVisibility(View.INVISIBLE);
        ivmar.setVisibility(View.INVISIBLE);


        // One manager serves all ten buttons, and each listener captures it.
        LanguageManager manager = new LanguageManager(this);

        // Each language button follows this pattern: call updateResource with the code, set the
        // display name, the server word and the code, and show its own tick while hiding the other
        // nine. At most one tick is visible at a time.
        btnen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("english", "clicked");
                // updateResource runs on the tap itself, before Next. Nothing here undoes that
                // call if the popup is then closed with the X, which saves nothing and does not
                // restart.
                manager.updateResource("en");
                languagename = "English";
                setlanguage ="english";
                iveng.setVisibility(View.VISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="en";
            }
        });

        btnhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("hindi", "clicked");
                manager.updateResource("hi");
                // languagename holds the name in the language's own script, so it is stored as the
                // user reads it, next to the two-letter code.
                languagename = "हिन्दी";
                setlanguage ="hindi";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.VISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="hi";
            }
        });

        btnguj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("gu");
                languagename = "ગુજરાતી";
                setlanguage ="gujarati";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.VISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="gu";
            }
        });

        btnkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Kannada button sets the same fields as the others but writes no log line.
                manager.updateResource("kn");
                languagename = "ಕನ್ನಡ";
                setlanguage ="kannada";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.VISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="kn";
            }
        });

        btntel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("telugu", "clicked");
                manager.updateResource("te");
                languagename = "తెలుగు";
                setlanguage ="telugu";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.VISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="te";
            }
        });

        btntam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("ta");
                languagename = "தமிழ்";
                setlanguage ="tamil";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.VISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="ta";
            }
        });
        btnmal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("ml");
                languagename = "മലയാളം";
                setlanguage ="malyalam";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.VISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="ml";
            }
        });

        btnodiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("or");
                languagename = "ଓଡିଆ";
                setlanguage ="odia";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.VISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="or";
            }
        });

        btnmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("mr");
                languagename = "मराठी";
                setlanguage ="marathi";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.VISIBLE);
                ivben.setVisibility(View.INVISIBLE);
                language="mr";
            }
        });


        btnben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("guj", "clicked");
                manager.updateResource("bn");
                languagename = "বাংলা";
                setlanguage ="bengali";
                iveng.setVisibility(View.INVISIBLE);
                ivhi.setVisibility(View.INVISIBLE);
                ivguj.setVisibility(View.INVISIBLE);
                ivodiya.setVisibility(View.INVISIBLE);
                ivkan.setVisibility(View.INVISIBLE);
                ivmal.setVisibility(View.INVISIBLE);
                ivtel.setVisibility(View.INVISIBLE);
                ivtam.setVisibility(View.INVISIBLE);
                ivmar.setVisibility(View.INVISIBLE);
                ivben.setVisibility(View.VISIBLE);
                language="bn";
            }
        });
        // Next applies the choice: it sends the server word, saves the code and display name,
        // closes the popup and recreates the screen. If no button was tapped, language keeps its
        // earlier value and the two name fields keep whatever they last held.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server is told first. The request runs on its own and does not hold up the
                // save and restart below.
                LanguageSet(setlanguage);
                SharedPreferences sharedpreferences  = getSharedPreferences(PREFERENCES,MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("language", language);
                editor.putString("languagename", languagename);
                // commit() writes synchronously, so the code is stored before finish() and the
                // restart, and the new instance's onCreate reads it.
                editor.commit();
                alertDialog.dismiss();
                // Finishing and starting the same intent builds a new instance whose layouts are
                // inflated after updateResource ran, so its text follows the chosen language.
                setUpDrawer();
                finish();
                startActivity(getIntent());
            }
        });
        // The close icon only dismisses. Nothing is saved and the activity is not restarted.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }


    /**
     * Builds and shows the popup-banner dialog. The dialog appears while PopupBanner's request is
     * still out, and the image and its tap action fill in when the reply arrives.
     */
    private void showDialog() {

// create a dialog
        dialog = new Dialog(this);

// set the custom dialog layout with its image and close button
        dialog.setContentView(R.layout.customview);
        ImageButton close =  dialog.findViewById(R.id.btnClose);

        // imageSlider1 must be set before PopupBanner runs, because its reply loads the banner
        // into this view and sets its click handler.
        imageSlider1 = dialog.findViewById(R.id.image_slider1);

        PopupBanner();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


// create a transparent background around the Dialog.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

// Display the custom alert dialog on interface
        dialog.show();
    }

    /**
     * Binds the call and chat buttons and creates the market list, adapter and layout. onCreate
     * calls it after the flag checks, so the adapter receives the user_demo and betting_allow
     * values read there.
     */
    private void setUpRecyclerView() {

        addFund  = findViewById(R.id.add_fund);
        call = findViewById(R.id.call);
        chat = findViewById(R.id.chat);

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in, so no call starts
                // without the user. calling is the preference value until contactUs sets mobile1.
                callIntent.setData(Uri.parse("tel:" + calling));
                startActivity(callIntent);
            }
        });


        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a WhatsApp chat link to the whatsapp number with the username and number
                // prefilled. usernumber stays null until getProfile answers, so a tap before that
                // puts the text null into the message.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", whatsapp, "Username : "+username+", Number : "+ usernumber)));
                startActivity(intent);
            }
        });

        arrayList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler);
        // The two flag strings are handed over at construction. Later assignments to these fields
        // do not reach the adapter.
        adapter = new HomeMainAdapter(Dashboard.this, arrayList, user_demo, betting_allow);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the list scrolls with the surrounding page rather than on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManagerVertical = new LinearLayoutManager(Dashboard.this);
        mLinearLayoutManagerVertical.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManagerVertical);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    /**
     * Creates the slider list and adapter and finds the slider view, but binds nothing. banner's
     * reply adds the entries, attaches the adapter and starts auto-cycling once data exists.
     */
    private void imageSlider() {

        sliderDataArrayList = new ArrayList<>();
        sliderAdapter = new SliderAdapter(this, sliderDataArrayList);
        imageSlider = findViewById(R.id.image_slider);


    }

    @Override
    public void onBackPressed() {
        // Two presses within one second exit. A press at 5000 ms stores 5000 and shows the toast.
        // A second press at 5600 ms gives 600, not over 1000, so the app leaves. A press at 6200
        // ms gives 1200 and only resets the timer.
        if (System.currentTimeMillis() - Timeback > 1000) {

            Timeback = System.currentTimeMillis();
            Toast.makeText(Dashboard.this, "Press Again to Exit", Toast.LENGTH_SHORT).show();

        } else {

            // Starting the home screen in a new task sends the app to the background before this
            // activity finishes.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            // super.onBackPressed() finishes the activity again, after the explicit finish()
            // above.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the adapter recycles every market row, which stops the rows' countdowns.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
    /**
     * Returns true only when there is an active network reported as connected, and each request
     * method checks this first. banner, PopupBanner and BannerCheck do nothing offline, while the
     * others show a "No Internet" snackbar.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo() returns null when no network is active, and the && stops before
        // isConnected() would be called on that null.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

    }

    /**
     * Fetches support contacts into calling and whatsapp for the call and chat buttons. Only these
     * fields change; nothing is saved to preferences.
     */
    private void contactUs(){
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).contactList(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Only HTTP 200 with a body is handled. Any other code is ignored, with no
                    // message and no hideLoading.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    // data maps keys to contact objects, and each object
                                    // overwrites both fields. With several keys, the last key
                                    // iterated wins.
                                    Iterator x = json1.keys();
                                    while (x.hasNext()){
                                        String key = (String) x.next();
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        Log.e("json2"+ json2, "");
                                        // getString throws if mobile1 or whatsapp is missing. The
                                        // catch below then leaves the fields as earlier entries or
                                        // preferences left them.
                                        calling = json2.getString("mobile1");
                                        whatsapp = json2.getString("whatsapp");
                                        Log.e("whatsapp"+ json2.getString("whatsapp"), "");
                                    }
                                } else {
                                    showSnackBarRed(json.getString("message"));

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                // Any parse or missing-field error lands here and is dropped apart
                                // from hideLoading. The buttons keep their earlier numbers.
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * The parameter shadows the language field. It carries the server word chosen in the popup,
     * such as "tamil", not the two-letter code.
     */
    private void LanguageSet(String language){
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            jsonObject.addProperty("language", language);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).setLanguage(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    // On success, the server's message shows both as a snackbar
                                    // and as a toast.
                                    showSnackBarRed(json.getString("message"));
                                    Toast.makeText(Dashboard.this,""+json.getString("message"),Toast.LENGTH_SHORT).show();
                                } else {
                                    showSnackBarRed(json.getString("message"));

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }


    /**
     * Fetches the account's flags, balance and app-wide settings and saves them to "gameapp". It
     * also updates the wallet text, notification switch, share values and game-button animation on
     * screen. onCreate calls it, and so does each pull-to-refresh.
     */
    private void checkUserAccount(){
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).checkUserAccount(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Loading is hidden before parsing, so it is cleared even when parsing
                            // fails. The catch makes the same call again.
                            hideLoading();

                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    JSONObject json1 = new JSONObject(json.get("data").toString());
                                    Iterator x = json1.keys();
                                    while (x.hasNext()){
                                        String key = (String) x.next();
                                        // appsetting is a lookup table, not an account entry, so
                                        // the loop skips it as a key and only reads it by name
                                        // below.
                                        if (key.equals("appsetting")) continue;
                                        JSONObject json2 = new JSONObject(json1.get(key).toString());
                                        // Each user key in data also names its settings entry in
                                        // "appsetting". A missing field throws, and the catch
                                        // below skips the rest; nothing from that iteration is
                                        // saved, because apply() is at the end.
                                        JSONObject jsonsetting = new JSONObject(json1.get("appsetting").toString());
                                        JSONObject json3 = new JSONObject(jsonsetting.get(key).toString());

                                        Log.e("json verfification" + json1, "");

                                        // One editor is used per account key. Every write below is
                                        // saved together by the apply() at the end of the
                                        // iteration.
                                        SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                        editor.putString("user_demo", json2.getString("user_demo"));
                                        editor.putString("screenshot_enable", json2.getString("screenshot_enable"));
                                        editor.putString("betting_allow", json2.getString("betting_allow"));
                                        editor.putString("auto_deposit", json2.getString("auto_deposit"));
                                        editor.putString("auto_withdrawal", json2.getString("auto_withdrawal"));
                                        editor.putString("transferpoint_permission", json2.getString("transferpoint_permission"));
                                        editor.putString("walletbalance", json2.getString("walletbalance"));
                                        editor.putString("app_notification", json2.getString("app_notification"));

                                        // Mirrors the server's setting on the switch. Exact "1"
                                        // checks it; anything else unchecks it.
                                        if (json2.getString("app_notification").equals("1")){

                                            aSwitch.setChecked(true);

                                        }else {
                                            aSwitch.setChecked(false);
                                        }




                                        // The balance text changes now, while the saved
                                        // walletbalance is read by the next onCreate.
                                        tvwallet.setText(json2.getString("walletbalance"));


                                        // The deposit, withdrawal, transfer and bid limits and the
                                        // withdrawal window are only saved here. This screen does
                                        // not use them.
                                        editor.putString("min_deposit", json3.getString("min_deposit"));
                                        editor.putString("max_deposit", json3.getString("max_deposit"));
                                        editor.putString("min_withdrawal", json3.getString("min_withdrawal"));
                                        editor.putString("max_withdrawal", json3.getString("max_withdrawal"));
                                        editor.putString("min_transfer", json3.getString("min_transfer"));
                                        editor.putString("max_transfer", json3.getString("max_transfer"));
                                        editor.putString("min_bid", json3.getString("min_bid"));
                                        editor.putString("max_bid", json3.getString("max_bid"));
                                        editor.putString("withdraw_opentime", json3.getString("withdraw_opentime"));
                                        editor.putString("withdraw_closetime", json3.getString("withdraw_closetime"));
                                        editor.putString("opentime_label", json3.getString("opentime_label"));
                                        editor.putString("closetime_label", json3.getString("closetime_label"));
                                        editor.putString("automethod", json3.getString("automethod"));
                                        editor.putString("merchantname", json3.getString("merchantname"));

                                        editor.putString("merchantcode", json3.getString("merchantcode"));
                                        editor.putString("upi_id", json3.getString("upi_id"));
                                        editor.putString("webpgurl", json3.getString("webpgurl"));
                                        editor.putString("merchancodepaytm", json3.getString("merchancodepaytm"));
                                        editor.putString("phonepe_visible", json3.getString("phonepe_visible"));
                                        editor.putString("googlepay_visible", json3.getString("googlepay_visible"));
                                        editor.putString("paytm_visible", json3.getString("paytm_visible"));
                                        editor.putString("app_link", json3.getString("app_link"));
                                        editor.putString("share_message", json3.getString("share_message"));
                                        // The static fields change too, so the share and rate-app
                                        // entries use the new values without waiting for a
                                        // restart.
                                        app_link = json3.getString("app_link");
                                        share_msg = json3.getString("share_message");

                                        editor.putString("paytm_visible", json3.getString("paytm_visible"));

                                        editor.putString("paytm_value", json3.getString("paytm_value"));
                                        editor.putString("phonepe_value", json3.getString("phonepe_value"));
                                        editor.putString("googlepay_value", json3.getString("googlepay_value"));
                                        editor.putString("btn_animation", json3.getString("btn_animation"));

                                        // Exact "1" starts the shake animation from the resource
                                        // on both game buttons, which share one Animation object.
                                        // Other values leave any running animation as it is.
                                        if (json3.getString("btn_animation").equals("1")) {
                                            // Load the animation from the XML file
                                            Animation animShake = AnimationUtils.loadAnimation(Dashboard.this, R.xml.shake);
                                            // Apply the animation to the ImageView
                                            galiDesawar.startAnimation(animShake);
                                            starline.startAnimation(animShake);

                                        }

                                        editor.apply();
                                    }
                                } else {
                                    showSnackBarRed(json.getString("message"));

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                // Any JSON error, including a missing field, or an I/O error while
                                // reading the body ends here with a generic snackbar.
                                hideLoading();
                                showSnackBarRed("Something went wrong");

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Intenet!!");
        }
    }


    /**
     * Fetches the market list with the given body and shows it in the recycler. On a non-success
     * status, it signs the user out by removing session keys and opening the login screen.
     */
    private void apigetdashboarddata(JsonObject internalObject){

        if(isNetworkConnected()){
            // The callback clears this loading state on every path: at the top of the try for any
            // successful HTTP reply, and in the else and onFailure branches.
            showLoading();

            Call<JsonObject> call1 = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).marketGetGameList(internalObject);

            call1.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // isSuccessful covers codes 200 to 299. Any other code only hides the loading
                    // state.
                    if(response.isSuccessful()){
                        try {
                            hideLoading();

                            // Gson turns the converted JsonObject back into text so that org.json
                            // can read it with getString. A null body becomes the text "null",
                            // which JSONObject rejects with a JSONException caught below.
                            JSONObject jsob = new JSONObject(new Gson().toJson(response.body()));
                            if(jsob.getString("status").equals("success")){
                                ll.setVisibility(View.VISIBLE);
                                // Cleared before refilling, so a refresh replaces the rows instead
                                // of adding a second copy.
                                arrayList.clear();
                              
                                hideLoading();
                                GaliDesawarListModel model;
                                JSONArray mainjsonArray = jsob.getJSONArray("data");
                                // Each market must carry all thirteen fields read below, and
                                // getString throws on the first missing one. If five markets
                                // arrive and the third lacks chart_url, the first two stay in
                                // arrayList but the adapter is never notified, because the throw
                                // skips the lines after the loop.
                                for(int j = 0;j<mainjsonArray.length();j++){
                                    JSONObject jobject = mainjsonArray.getJSONObject(j);
                                    model = new GaliDesawarListModel("" + jobject.getString("gameid"),
                                            "" + jobject.getString("name"),
                                            "" + jobject.getString("name_hindi"),
                                            "" + jobject.getString("open_time"),
                                            "" + jobject.getString("opentime_label"),
                                            "" + jobject.getString("close_time"),
                                            "" + jobject.getString("closetime_label"),
                                            "" + jobject.getString("game_status"),
                                            "" + jobject.getString("market_status"),
                                            "" + jobject.getString("result"),
                                            "" + jobject.getString("open_result_status"),
                                            "" + jobject.getString("close_result_status"),
                                            "" + jobject.getString("chart_url"));
                                    arrayList.add(model);
                                    hideLoading();

                                }

                                // Sets the same adapter again with a new LinearLayoutManager. Its
                                // default vertical orientation matches the one set up earlier.
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(Dashboard.this));
                                adapter.notifyDataSetChanged();
                                hideLoading();

                            } else {
                                showSnackBarRed(jsob.getString("message"));
                                SharedPreferences.Editor editor = getSharedPreferences("gameapp", Context.MODE_PRIVATE).edit();
                                editor.remove("id");
                                editor.remove("appkey");
                                editor.remove("apikey");
                                editor.remove("walletbalance");
                                editor.remove("calling");
                                editor.remove("whatsapp");
                                editor.remove("username");
                                editor.remove("mobile");
                                editor.remove("email");
                                editor.remove("account_number");
                                editor.remove("account_name");
                                editor.remove("ifsc_code");
                                editor.remove("bank_name");
                                editor.remove("paytm");
                                editor.remove("googlepay");
                                editor.remove("phonepe");
                                editor.apply();
                                Intent intent = new Intent(Dashboard.this, LoginScreen.class);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();

                        }
                    }else {
                        hideLoading();

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Reports "No Internet!!" for any failure Retrofit passes here, which includes
                    // timeouts and unreadable replies as well as lost connections.
                    hideLoading();
                    showSnackBarRed("No Internet!!");
                }
            });

        }
        else {
            showSnackBarRed("No Internet!!");

        }
    }


    /**
     * Loads the top banner list into the slider and starts it cycling. It runs once from onCreate;
     * pull-to-refresh does not call it.
     */
    public  void banner(){
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).marketBanners(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    Log.e("json" + json, "");
                                    Log.e("status", "success");


                                    // Entries are appended without clearing the list first. This
                                    // method runs once per activity instance.
                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        Log.e("json2" + jobject, "");
                                        sliderDataArrayList.add(new SliderModel("" + jobject.getString("banner"), "" + jobject.getString("redirect_link")));
                                        // Overwritten for each entry, which leaves the last
                                        // entry's redirect_link in the static link field.
                                        link =  jobject.getString("redirect_link");

                                    }

                                    // display_time is the number of seconds each slide stays, read
                                    // as text and then parsed. For example, "5" gives 5 and a
                                    // five-second interval.
                                    String display_time = json.getString("display_time");
                                    int i = Integer.parseInt(display_time);


                                    // The adapter is attached only here, after the list is filled,
                                    // and then auto-cycling starts. With an empty data array the
                                    // slider is still bound but has nothing to show.
                                    imageSlider.setAutoCycleDirection(0);
                                    imageSlider.setSliderAdapter(sliderAdapter);
                                    imageSlider.setAutoCycleDirection(2);
                                    imageSlider.setIndicatorVisibility(false);
                                    imageSlider.setScrollTimeInSec(i); //set scroll delay in seconds :
                                    imageSlider.setAutoCycle(true);
                                    imageSlider.startAutoCycle();



                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();

                            } catch (IOException e) {
                                e.printStackTrace();
                                hideLoading();

                            }
                        }
                    }
                }

                // Failures are only logged, so the slider stays unbound and empty.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                }
            });
        }
    }


    /**
     * Fills the popup dialog with a banner image and a tap action. It requests the same endpoint
     * BannerCheck already used, so the popup shows whatever the server returns on this second
     * call.
     */
    public  void PopupBanner(){
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).popupBanner(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    Log.e("json" + json, "");
                                    Log.e("status", "success");


                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                    // Every entry targets the same ImageView, and each load and
                                    // click listener replaces the previous one. With entries A and
                                    // B, the dialog ends up showing B's image with B's tap action.
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        final JSONObject  jobject = mainjsonArray.getJSONObject(j);
                                        Log.e("json2" + jobject, "");
                                        // Picasso loads the image in the background and sets it on
                                        // the view when ready. By then the dialog is already on
                                        // screen.
                                        Picasso.get().load(jobject.getString("banner")).into(imageSlider1);
                                        final String link =  jobject.getString("redirect_link");
                                        // redirect_type decides what a tap does. "whatsapp" treats
                                        // link as a phone number, "link" treats it as a URI,
                                        // "call" dials it, and "app" opens the add-point screen.
                                        // Any other type does nothing.
                                        String type =  jobject.getString("redirect_type");
                                        imageSlider1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // A JSON null read through getString() comes back as
                                                // the text "null", so that string is rejected along
                                                // with empty and null values. link is this entry's
                                                // own, so the banner slider's replies can't change it.
                                                if(link != null && !link.isEmpty() && !link.equals("null")){

                                                    if (type.equals("whatsapp")){
                                                        String promo = "";
                                                        try {
                                                            // promo_code is optional. If it is absent, the stack
                                                            // trace is printed and the message carries an empty
                                                            // bonus.
                                                            promo = jobject.getString("promo_code");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", link, "Username : "+username+", Number : "+ usernumber+", Bonus :"+ promo)));
                                                        startActivity(intent);
                                                    }

                                                    if (type.equals("link")){
                                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                                        i.setData(Uri.parse(link));
                                                        startActivity(i);
                                                    }
                                                    if (type.equals("call")){
                                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                        callIntent.setData(Uri.parse("tel:" + link));
                                                        startActivity(callIntent);
                                                    }

                                                    // The "app" type does not use the link value, but
                                                    // link must still pass the non-empty check above for
                                                    // the tap to do anything.
                                                    if (type.equals("app")){
                                                        Intent callIntent = new Intent(Dashboard.this, AddPoint.class);
                                                        startActivity(callIntent);
                                                    }
                                                }
                                            }
                                        });


                                    }

                                    String display_time = json.getString("display_time");
                                    int i = Integer.parseInt(display_time);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();

                            } catch (IOException e) {
                                e.printStackTrace();
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                }
            });
        }
    }


    /**
     * Decides whether the popup dialog appears at all. It calls the popup endpoint and opens the
     * dialog only when data has at least one entry. Failures and non-success statuses show
     * nothing.
     */
    public void BannerCheck(){
        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).popupBanner(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")){
                                    Log.e("json" + json, "");
                                    Log.e("status", "success");

                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                        // showDialog then asks the same endpoint again, through
                                        // PopupBanner, to fill the dialog it opens.
                                        if (mainjsonArray.length()>0 ){
                                            showDialog();
                                        }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();

                            } catch (IOException e) {
                                e.printStackTrace();
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("fail", "");
                }
            });
        }
    }


    /**
     * Fetches the profile into username and usernumber, which the chat button and the popup's
     * WhatsApp message put into their text. Nothing is saved to preferences.
     */
    private void getProfile(){
        if (isNetworkConnected()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey",apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).profileGetList(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {
                                    JSONArray mainjsonArray = json.getJSONArray("data");
                                    // With several profile entries, the last entry's username and
                                    // mobile are kept.
                                    for (int j = 0; j < mainjsonArray.length(); j++) {
                                        JSONObject jobject = mainjsonArray.getJSONObject(j);
                                        username = jobject.getString("username");
                                        usernumber = jobject.getString("mobile");

                                        hideLoading();
                                    }
                                } else {
                                    showSnackBarRed(json.getString("message"));

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

    /**
     * Sends the switch's new state to the server. The server's message shows in green on success
     * and in red otherwise.
     */
    private void notification(boolean status){

        if (isNetworkConnected()){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("apikey", apikey);
            jsonObject.addProperty("appkey", appkey);
            jsonObject.addProperty("mid", mid);
            jsonObject.addProperty("userid", userid);
            // addProperty with a boolean writes a JSON true or false.
            jsonObject.addProperty("notification", status);

            Call<ResponseBody> call = APIClient.getInstance(base_url).create(ApiPlaceHolder.class).notification(jsonObject);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            hideLoading();
                            try {
                                JSONObject json = new JSONObject(response.body().string());
                                if (json.getString("status").equals("success")) {

                                    showSnackBarGreen(json.getString("message"));


                                } else {
                                    // A non-success reply does not move the switch back, so it
                                    // keeps the position the user tapped.
                                    showSnackBarRed(json.getString("message"));

                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("fail", "");
                    hideLoading();
                }
            });
        } else {
            showSnackBarRed("No Internet!!");
        }
    }

}
