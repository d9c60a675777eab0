/*
 * Binds the loaded AppEntry list into grid cells that show an icon, a label and a 1-based position
 * number. A tap starts the entry's main activity for its user profile through LauncherApps, with a
 * scale-up animation. A long press opens MenuListDialogFragment for the entry's package. Both
 * vibrate for 100 ms. The searchflag given to the constructor stops the number from being written,
 * which is used when a single search hit is shown.
 */
package com.evvarex.easybiglauncher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public List<AppEntry> appModels;
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * True when the list is a search result; ViewHolder.setData then leaves the number text as it
     * is.
     */
    Boolean searchflag;
    Vibrator mVibrator1;

    LauncherApps launcherApps;

    public AppListAdapter(List<AppEntry> models, Context context,FragmentManager fragmentManager,Boolean searchflag) {
        appModels = models;
        this.context = context;
        this.fragmentManager=fragmentManager;
        this.searchflag=searchflag;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.applayout,null);
        // The Vibrator and LauncherApps are fetched when a holder is created, which is always
        // before bind attaches any listener that uses them.
        mVibrator1=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        ViewHolder viewHolder = new ViewHolder(view);
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listeners below capture this entry, so each rebind replaces them with listeners for
        // the app now at this position.
        AppEntry appModel=  appModels.get(position);
        holder.setData(appModel,context,position,searchflag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appModel!=null) {
                    Intent launchIntent=context.getPackageManager().getLaunchIntentForPackage(appModel.getLauncherActivityInfo().getApplicationInfo().packageName);
                    // The animation scales up from the tapped cell itself, starting at its
                    // top-left corner with its measured width and height.
                    Bundle optsBundle = ActivityOptions.makeScaleUpAnimation(v, 0,
                            0, v.getMeasuredWidth(), v.getMeasuredHeight()).toBundle();
                    // Apps that exist only in another profile have no launch intent here
                    launcherApps.startMainActivity(appModel.getLauncherActivityInfo().getComponentName(),appModel.getLauncherActivityInfo().getUser(),launchIntent != null ? launchIntent.getSourceBounds() : null, optsBundle);
                }
                mVibrator1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the package name is handed to the dialog, which is shown under the fragment
                // tag "dialog".
                MenuListDialogFragment menuListDialogFragment=MenuListDialogFragment.newInstance(appModel.getLauncherActivityInfo().getApplicationInfo().packageName);
                menuListDialogFragment.show(fragmentManager,"dialog");
                mVibrator1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                // Returning true consumes the long press, so the click listener does not also
                // launch the app.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return appModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView appname ;
        private final SimpleDraweeView appicon;
        private final StrokeTextView appnumber;
        public ViewHolder(View itemView) {
            super(itemView);
            appname=itemView.findViewById(R.id.appname);
            appicon=itemView.findViewById(R.id.icon);
            appnumber=itemView.findViewById(R.id.appnumber);
        }


        public void setData(AppEntry data, Context c, int i,Boolean flag) {
            appicon.setImageDrawable(data.getIcon());
            appname.setText(data.getLabel());
            // Position 0 shows as "1", which matches the number a user types into the search popup
            // in AppsActivity.
            if(!flag) appnumber.setText(String.valueOf(i+1));
        }
    }
}
