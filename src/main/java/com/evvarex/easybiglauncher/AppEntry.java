/*
 * Wraps one launcher activity for the app grid, with its label and a lazily loaded icon.
 * AppListLoader creates each entry with a shared IconPackManager and a default-icon flag, calls
 * loadLabel once in the background, then sorts with ALPHA_COMPARATOR. The adapter calls getIcon
 * while binding cells. The mounted flag follows whether the APK file exists and decides whether
 * the cached label and icon are reused or reloaded.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

public class AppEntry {
    private final AppListLoader mLoader;
    private final LauncherActivityInfo mInfo;
    /**
     * The APK path from sourceDir; whether this file exists is the test for whether the app is
     * mounted.
     */
    private final File mApkFile;
    private String mLabel;
    private Drawable mIcon;
    /**
     * Starts false. loadLabel sets it true when the APK exists, so a normal entry reaches getIcon
     * already mounted and keeps its icon after the first call.
     */
    private boolean mMounted;
    private MMKV kv;
    IconPackManager iconPackManager;
    boolean isdefaulticon;
    public AppEntry(AppListLoader loader, LauncherActivityInfo info,IconPackManager iconPackManager,boolean isdefaulticon) {
        mLoader = loader;
        mInfo = info;
        mApkFile = new File(info.getApplicationInfo().sourceDir);
        this.iconPackManager=iconPackManager;
        this.isdefaulticon=isdefaulticon;
    }

    public LauncherActivityInfo getLauncherActivityInfo() {
        return mInfo;
    }

    public String getLabel() {
        return mLabel;
    }

    public Drawable getIcon() {
        if (mIcon == null) {
            if (mApkFile.exists()) {
                // With an icon pack, the app's own icon is passed as the fallback the pack manager
                // may return for this package.
                if(!isdefaulticon) mIcon =iconPackManager.getDrawableIconForPackage(mInfo.getApplicationInfo().packageName, mInfo.getApplicationInfo().loadIcon(mLoader.mPm));
                else mIcon=mInfo.getApplicationInfo().loadIcon(mLoader.mPm);
                return mIcon;
            } else {
                mMounted = false;
            }
        } else if (!mMounted) {
            // If the app wasn't mounted but is now mounted, reload
            // its icon, through the icon pack as on first load.
            if (mApkFile.exists()) {
                mMounted = true;
                mIcon = null;
                return getIcon();
            }
        } else {
            return mIcon;
        }

        // Reached when the APK is missing, whether or not an icon was loaded before. The system
        // generic icon is returned and nothing is cached.
        return mLoader.getContext().getResources().getDrawable(android.R.drawable.sym_def_app_icon);
    }



    @Override public String toString() {
        return mLabel;
    }

    void loadLabel(Context context) {
        // Runs again while the entry is unmounted, so a label first set to the package name
        // becomes the real label once the APK is back.
        if (mLabel == null || !mMounted) {
            if (!mApkFile.exists()) {
                mMounted = false;
                mLabel = mInfo.getApplicationInfo().packageName;
            } else {
                mMounted = true;
                CharSequence label = mInfo.getApplicationInfo().loadLabel(context.getPackageManager());
                mLabel = label != null ? label.toString() : mInfo.getApplicationInfo().packageName;
            }
        }
    }

    public static class InterestingConfigChanges {
        final Configuration mLastConfiguration = new Configuration();
        int mLastDensity;

        boolean applyNewConfig(Resources res) {
            int configChanges = mLastConfiguration.updateFrom(res.getConfiguration());
            // mLastDensity starts at 0, so the first call with a real density, for example 420
            // dpi, reports a change and forces the first load.
            boolean densityChanged = mLastDensity != res.getDisplayMetrics().densityDpi;
            if (densityChanged || (configChanges&(ActivityInfo.CONFIG_LOCALE
                    |ActivityInfo.CONFIG_UI_MODE|ActivityInfo.CONFIG_SCREEN_LAYOUT)) != 0) {
                mLastDensity = res.getDisplayMetrics().densityDpi;
                return true;
            }
            return false;
        }
    }



    public static final Comparator<AppEntry> ALPHA_COMPARATOR = new Comparator<AppEntry>() {
        // The Collator uses the default locale, so labels sort by language rules rather than raw
        // char codes.
        private final Collator sCollator = Collator.getInstance();
        @Override
        public int compare(AppEntry object1, AppEntry object2) {
            return sCollator.compare(object1.getLabel(), object2.getLabel());
        }
    };
}
