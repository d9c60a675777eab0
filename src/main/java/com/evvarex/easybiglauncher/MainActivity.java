/*
 * Home screen activity: it builds a two-page tab pager (apps and contacts), a clock header and a
 * battery gauge, and colours them from values in the MMKV "data" store. It opens the all-apps
 * list, the settings screen and, on first run, the privacy screen. A Timer fires once a second and
 * posts a refresh to the UI thread; that refresh rebuilds mCalendar in GMT+8, then reads it
 * through the getCurrent* helpers, so those helpers only work after the first tick. Themeset runs
 * in onCreate and again in every onStart, and onDestroy cancels the timer.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager2 viewPager;

    LinearLayout clocklayout;

    LinearLayout appslayout;
    private TextView mtimetxt;
    private TextView mdaytext;
    private TextView mweektext;
    private TextView mndaytext;
    private TextView energystate;
    /**
     * Holds the last sticky battery broadcast; it is fetched again on every clock tick.
     */
    private Intent batteryStatus;

    private ProgressBar progressBar;

    Button allappsbtn;
    private int pwid;

    MMKV kv;

    private Timer mTimer;
    /**
     * Set only inside the timer's UI-thread runnable, so it is null until the first tick and the
     * getters below must not run before it.
     */
    private Calendar mCalendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MMKV must be initialized before mmkvWithID is called further down.
        MMKV.initialize(this);
        setContentView(R.layout.activity_main);
        Fresco.initialize(this);
        // set tablay
        tabLayout = findViewById(R.id.hometablayout);
        viewPager = findViewById(R.id.homeviewpage2);

        // top
        energystate = findViewById(R.id.energystate);
        progressBar = findViewById(R.id.progressbar);

        clocklayout = findViewById(R.id.colocklayout);

        appslayout = findViewById(R.id.appslayout);
        allappsbtn = findViewById(R.id.allappsbutton);
        HomeFragment mHomeFragment = new HomeFragment();
        new ToolsFragment();
        ContactFragment mContactFragment = new ContactFragment();

        // The dialog and privacy screens open the same multi-process store id, so the home-list
        // and first-run values are shared with them.
        kv = MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
        HomeViewPage2Adapter mHomeViewPage2Adapter = new HomeViewPage2Adapter(getSupportFragmentManager(),getLifecycle());
        // Page order here fixes the tab positions: index 0 is the home page and index 1 is
        // contacts. tablaytitle below is indexed by the same position, so adding a page needs a
        // matching title.
        mHomeViewPage2Adapter.addFragment(mHomeFragment);
        mHomeViewPage2Adapter.addFragment(mContactFragment);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(mHomeViewPage2Adapter);

        String[] tablaytitle = new String[] {"应用", "通讯录"};
        // The mediator calls this once per page position to label its tab; for example, position 1
        // gets the second title.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(tablaytitle[position]);
        });
        tabLayoutMediator.attach();

        // Fetched once and captured by the click listener below.
        Vibrator mVibrator1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        allappsbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    Intent mIntent = new Intent(getApplicationContext(),AppsActivity.class);
                    startActivity(mIntent);
                    // Replaces the default activity transition with a fade; it has to follow
                    // startActivity to apply to that launch.
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    mVibrator1.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (Exception e) {

                }
            }
        });

        // mainclock
        // 开启任务,用于更新时间
        mTimer = new Timer();
        mtimetxt = findViewById(R.id.timetext);
        mdaytext = findViewById(R.id.daytext);
        mndaytext = findViewById(R.id.ndaytext);
        mweektext = findViewById(R.id.weektext);

        // Scheduled after the text views are looked up, because the first tick fires at once and
        // writes into them.
        updateClockTask();
        Themeset();

        ImageView imgbtn = findViewById(R.id.imageView);
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent mIntent = new Intent(getApplicationContext(),SettingsActivity.class);
                    startActivity(mIntent);
                } catch (Exception e) {
                }
            }
        });

        // A missing key counts as first run, so a fresh install opens the privacy screen; the isft
        // extra lets that screen block the back key.
        boolean firsttime = kv.decodeBool("firsttime",true);
        if(firsttime){
            Intent mIntent = new Intent(this,PrivacyActivity.class);
            Bundle extras = new Bundle();
            extras.putBoolean("isft",firsttime);
            mIntent.putExtras(extras);
            startActivity(mIntent);
        }

    }
    public void Themeset() {
        // 设置主题
        clocklayout.setBackgroundColor(kv.decodeInt("clockbgcolor", 0xFF004B23));
        // Each colour is an ARGB int with a default. The view-pager default has zero alpha, which
        // leaves the pager transparent unless a colour was saved.
        tabLayout.setBackgroundColor(kv.decodeInt("tabbgcolor", 0xDE006400));
        viewPager.setBackgroundColor(kv.decodeInt("viewpagebgcolor", 0x00000000));
        allappsbtn.setBackgroundColor(kv.decodeInt("allappsbgcolor", 0xFF008000));
        // The status bar reuses the clock colour and the navigation bar reuses the all-apps
        // colour, so each of those two keys tints both a view and a system bar.
        getWindow().setStatusBarColor(kv.decodeInt("clockbgcolor", 0xFF004B23));
        getWindow().setNavigationBarColor(kv.decodeInt("allappsbgcolor", 0xFF008000));

    }
    @Override
    protected void onStart(){
        super.onStart();

        // Re-applied on each start, so colours chosen in settings show when the user returns here.
        Themeset();
    }

    /**
     * 获取当前时间
     */
    public String getCurrentHminTime() {
        // HOUR_OF_DAY gives 24-hour time; for example, 9:05 pm formats as 21:05.
        return String.format(Locale.CHINA, "%02d:%02d", mCalendar.get(Calendar.HOUR_OF_DAY)
                , mCalendar.get(Calendar.MINUTE));
    }

    /**
     * 获取当前时间的秒
     */
    public String getCurrentSecondTime() {
        return String.format(Locale.CHINA, "%02d", mCalendar.get(Calendar.SECOND));
    }


    /**
     * 判断是AM还是PM
     */
    public String getCurrentAMorPM() {
        // Calendar.AM_PM is 0 for AM and 1 for PM.
        int status = mCalendar.get(Calendar.AM_PM);
        if (status == 0) {
            return "AM";
        } else {
            return "PM";
        }
    }

    /**
     * 获取星期
     */
    public String getCurrentWeek() {
        String[] weeks = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index 0 to 6
        // into weeks; for example, Monday is 2 and maps to index 1.
        int week = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weeks[week];
    }


    /**
     * 获取日期
     */
    public String getCurrentData() {
        // 月需要加1
        return String.format(Locale.CHINA, "%d月%d日", mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * 更新时间的Task
     */
    public void updateClockTask() {
        // The TimerTask runs on the Timer's own thread, so all view work is posted with
        // runOnUiThread.
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // A new Calendar on each tick captures the current instant in the fixed GMT+8
                    // zone, whatever the device's own zone is.
                    mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    mtimetxt.setText(getCurrentHminTime());

                    int year = mCalendar.get(Calendar.YEAR);

                    // 月份是从 0 开始计数的，所以我们需要加 1
                    int month = mCalendar.get(Calendar.MONTH) + 1;

                    // 日期
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    // 农历
                    Lunar lunar=new Lunar(year,month-1,day);
                    // Lunar was given the zero-based month (month - 1). A non-null holiday from it
                    // replaces the lunar month-and-day text.
                    String lunarDay = lunar.getLunarDay();
                    String lunarMonth = lunar.getLunarMonth();
                    String lunarHoliday = lunar.getLunarHoliday();

                    lunarMonth=lunarMonth+"月";

                    if (lunarHoliday != null) {
                        mndaytext.setText(lunarHoliday);
                    } else {
                        mndaytext.setText(lunarMonth + lunarDay);
                    }
                    // A non-null solar holiday name replaces the Gregorian date in mdaytext.
                    String solarHoliday = lunar.getSolarHoliday();
                    if(solarHoliday!=null){
                        mdaytext.setText(solarHoliday);
                    } else{
                        mdaytext.setText(getCurrentData());
                    }
                    mweektext.setText(getCurrentWeek());
                    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // Passing a null receiver only returns the current sticky
                    // ACTION_BATTERY_CHANGED intent; nothing is registered, so nothing needs
                    // unregistering.
                    batteryStatus = registerReceiver(null, ifilter);
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                    // The level is scaled to a percentage; for example, level 45 of scale 100
                    // gives 45.0, shown as 电量45%.
                    float batteryPct = level * 100.0f / scale;
                    int progress = (int) batteryPct;
                    energystate.setText("电量" + progress + "%");
                    progressBar.setProgress(progress);
                    // At 30% or more the green drawable is used, and below it the red one; for
                    // example, 29 picks red.
                    if (batteryPct >= 30) {
                        Drawable progressdrawable = getResources().getDrawable(R.drawable.layer_progress_bg_green);
                        // Copying the old drawable's bounds keeps the swapped drawable sized to
                        // the bar.
                        progressdrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                        progressBar.setProgressDrawable(progressdrawable);
                    } else {
                        Drawable progressdrawable = getResources().getDrawable(R.drawable.layer_progress_bg_red);
                        progressdrawable.setBounds(progressBar.getProgressDrawable().getBounds());
                        progressBar.setProgressDrawable(progressdrawable);
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms: the first refresh runs at once, then about every second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks, which would otherwise keep posting updates to this
        // destroyed activity's views.
        mTimer.cancel();
        mTimer = null;
    }


    /**
     * 禁用返回按钮
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
