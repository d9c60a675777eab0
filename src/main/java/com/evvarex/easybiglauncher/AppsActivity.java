/*
 * Shows all apps in a two-column grid fed by AppListLoader through LoaderManager, and lets the
 * user jump to one app by typing its displayed number. Each finished load replaces the adapter and
 * keeps the list in searchdata. The number popup filters that list by building new adapters.
 * Scroll position and colors live in the multi-process MMKV store "data": scrolling writes
 * "appslistpos", onResume scrolls back to it, and finish resets it to -1.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class AppsActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<AppEntry>> {
    /**
     * Holds the last raw text from the popup field, as typed, before it is parsed.
     */
    private String inputText="";
    RecyclerView recyclerView;
    AppListAdapter apd;
    Button backbtn;
    Button fab;
    FragmentManager fragmentManager;
    /**
     * The full sorted list from the latest load, used by the number lookups. It stays null until
     * the first load finishes.
     */
    List<AppEntry> searchdata;
    MMKV kv;
    private EditText popupEditText;
    private PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before any SimpleDraweeView is inflated, and MMKV before
        // the store below is opened.
        Fresco.initialize(this);
        MMKV.initialize(this);
        setContentView(R.layout.activity_apps);
        fragmentManager=getSupportFragmentManager();
        // Uses loader id 0 with no arguments; results arrive in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this) ;
        recyclerView=findViewById(R.id.appslistview);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        backbtn=findViewById(R.id.backbtn);
        Vibrator mVibrator1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                mVibrator1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        });
        kv=MMKV.mmkvWithID("data",MMKV.MULTI_PROCESS_MODE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerViews, int dx, int dy) {
                super.onScrolled(recyclerViews, dx, dy);
                GridLayoutManager layoutManagers = (GridLayoutManager) recyclerViews.getLayoutManager();
                // Saves the last visible index on every scroll event, so the store always holds
                // the most recent position.
                kv.encode("appslistpos",layoutManagers.findLastVisibleItemPosition());
            }
        });
        fab=findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(recyclerView);
            }
        });
        intcolor();
    }


    private void showPopupWindow(View anchorView) {
        // The popup and its text listener are built only on the first tap and reused on later
        // taps.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_window, null);

            popupEditText = popupView.findViewById(R.id.popup_edit_text);
            popupEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            popupEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        inputText=s.toString();
                        // An empty field brings back the full numbered list.
                        if(inputText.isEmpty()) {
                            apd=new AppListAdapter(searchdata,getApplication(),fragmentManager,false);
                            recyclerView.setAdapter(apd);
                            return;
                        }
                        // Typing 0, a value too large for int, or anything before the first load
                        // ends throws here. The exception is swallowed and the grid keeps its
                        // current adapter.
                        int number=Integer.parseInt(inputText);
                        // Numbers are 1-based like the grid labels. For example, typing 3 shows
                        // only searchdata.get(2), the third app alphabetically, with its number
                        // hidden. A number above the list size brings back the full list.
                        if(number<=searchdata.size()) {
                            List<AppEntry> found=new ArrayList<>();
                            found.add(searchdata.get(number-1));
                            apd=new AppListAdapter(found,getApplication(),fragmentManager,true);
                            recyclerView.setAdapter(apd);
                        }else {
                            apd=new AppListAdapter(searchdata,getApplication(),fragmentManager,false);
                            recyclerView.setAdapter(apd);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // 创建弹出窗口
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        popupWindow.showAsDropDown(anchorView);
        // showSoft only schedules the keyboard toggle, so the focus requests below run first and
        // the toggle fires 200 ms later.
        showSoft(popupEditText);
        popupEditText.requestFocus();
        popupEditText.requestFocusFromTouch();
    }
    private void showSoft(EditText editText){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }
    private void intcolor() {
        // The defaults are ARGB ints used when a key is unset. "allappsbgcolor" colors the buttons
        // and navigation bar; "appallbgcolor" colors the status bar and grid background.
        backbtn.setBackgroundColor(kv.getInt("allappsbgcolor",0xFF008000));
        fab.setBackgroundColor(kv.getInt("allappsbgcolor",0xFF008000));
        getWindow().setNavigationBarColor(kv.getInt("allappsbgcolor",0xFF008000));
        getWindow().setStatusBarColor(kv.getInt("appallbgcolor",0xB4000000));
        recyclerView.setBackgroundColor(kv.getInt("appallbgcolor",0xB4000000));
    }
    @Override
    protected void onResume() {
        super.onResume();
        int pos=kv.decodeInt("appslistpos",-1);
        // Reads -1 when nothing was saved since the last finish. The scroll is posted to run 300
        // ms later on the grid.
        recyclerView.postDelayed(()-> recyclerView.scrollToPosition(pos),300);
        // Reapplying the colors here picks up any values changed in the store while this screen
        // was hidden.
        intcolor();
    }
    @Override
    public Loader<List<AppEntry>> onCreateLoader(int id, Bundle args) {
        return new AppListLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<AppEntry>> loader, List<AppEntry> data) {
        // 在加载完成后更新UI或者数据集
        searchdata=data;
        // Each load builds a new adapter rather than updating the old one, so numbering restarts
        // from 1 in the new order.
        apd=new AppListAdapter(data,this,fragmentManager,false);
        recyclerView.setAdapter(apd);
    }

    @Override
    public void onLoaderReset(Loader<List<AppEntry>> loader) {
        // 当加载器重置时，清理相关资源或者数据集
        apd=new AppListAdapter(new ArrayList<>(),this,fragmentManager,false);
        // An empty list replaces the old data, so the grid keeps no entries from the reset loader.
        recyclerView.setAdapter(apd);
    }



    @Override
    public void finish() {
        super.finish();
        // Clearing the saved position means the next onResume reads -1 instead of the last scroll
        // spot.
        kv.encode("appslistpos",-1);
        // Fade-in and fade-out replace the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


}
