/*
 * Collects every launcher activity across all user profiles off the main thread and returns them
 * as AppEntry objects sorted by label. The "iconpack" value in the multi-process MMKV store "data"
 * picks icon-pack or default icons for the whole list. The last result is cached in mApps and
 * redelivered on restart. A reload runs when a content change is flagged, nothing is cached yet,
 * or InterestingConfigChanges reports a change.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.loader.content.AsyncTaskLoader;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListLoader extends AsyncTaskLoader<List<AppEntry>> {
    /**
     * Kept across starts, so each start compares the configuration and density with the previous
     * start.
     */
    final AppEntry.InterestingConfigChanges mLastConfig = new AppEntry.InterestingConfigChanges();
    /**
     * AppEntry.getIcon reads this to load app icons.
     */
    final PackageManager mPm;

    List<AppEntry> mApps;
    PackageIntentReceiver mPackageObserver;
    UserManager mUm;
    MMKV kv;
    public AppListLoader(Context context) {
        super(context);
        mPm = getContext().getPackageManager();
        kv= MMKV.mmkvWithID("data",MMKV.MULTI_PROCESS_MODE);
    }

    @Override public List<AppEntry> loadInBackground() {
        List<AppEntry> entries ;
        Context context = getContext();

        LauncherApps launcherApps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        List<UserHandle> profiles = launcherApps.getProfiles();
        List<LauncherActivityInfo> targetApps = new ArrayList<LauncherActivityInfo>();
        entries = new ArrayList<AppEntry>(targetApps.size());
        try {
            for (UserHandle user:profiles) {
                // A null package filter asks for every launcher activity of this profile.
                List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null,user);
                if(activityList != null) {
                    for (LauncherActivityInfo info:activityList) {
                        targetApps.add(info);
                    }
                }
            }
            String iconpackstr=kv.decodeString("iconpack");
            // A missing key is treated as an empty name, and an empty name selects the default
            // icons.
            if(iconpackstr==null) iconpackstr="";
            boolean isdefaulticon;
            if(!iconpackstr.isEmpty()) isdefaulticon=false;
            else isdefaulticon=true;
            // One manager is shared by every entry, so the chosen pack is set up once per load.
            IconPackManager iconPackManager=new IconPackManager(getContext(),iconpackstr);
            for (LauncherActivityInfo i : targetApps) {
                AppEntry entry = new AppEntry(this, i,iconPackManager,isdefaulticon);
                entry.loadLabel(context);
                entries.add(entry);
            }
        }catch (Exception e) {

        }
        // If an exception stops the loop early, the entries built so far are still sorted and
        // returned.
        Collections.sort(entries, AppEntry.ALPHA_COMPARATOR);
        return entries;
    }


    @Override public void deliverResult(List<AppEntry> apps) {
        if (isReset()) {
            // An async query came in while the loader is reset
            if (apps != null) {
                onReleaseResources(apps);
            }
        }
        List<AppEntry> oldApps = mApps;
        // The new list becomes the cache before delivery, so a later onStartLoading can redeliver
        // it without a reload.
        mApps = apps;

        if (isStarted()) {
            super.deliverResult(apps);
        }

        if (oldApps != null) {
            onReleaseResources(oldApps);
        }
    }

    @Override protected void onStartLoading() {
        if (mApps != null) {
            deliverResult(mApps);
        }

        if (mPackageObserver == null) {
            mPackageObserver = new PackageIntentReceiver(this);
        }

        boolean configChange = mLastConfig.applyNewConfig(getContext().getResources());

        // takeContentChanged also clears the flag it reads, so one recorded change causes one
        // reload.
        if (takeContentChanged() || mApps == null || configChange) {
            forceLoad();
        }
    }

    @Override protected void onStopLoading() {
        cancelLoad();
    }

    @Override public void onCanceled(List<AppEntry> apps) {
        super.onCanceled(apps);
        onReleaseResources(apps);
    }

    @Override protected void onReset() {
        super.onReset();
        onStopLoading();
        if (mApps != null) {
            onReleaseResources(mApps);
            mApps = null;
        }
        if (mPackageObserver != null) {
            // The receiver is unregistered from the loader's context and dropped; the next
            // onStartLoading creates a new one.
            getContext().unregisterReceiver(mPackageObserver);
            mPackageObserver = null;
        }
    }

    protected void onReleaseResources(List<AppEntry> apps) {

    }
}
