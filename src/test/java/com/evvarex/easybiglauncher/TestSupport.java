package com.evvarex.easybiglauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share: the device's battery broadcast and waiting on background work. */
final class TestSupport {
    private TestSupport() {}

    /** A device always holds this sticky broadcast; Robolectric only once it is sent. */
    static void sendBattery(int level, int scale) {
        // Sticky, so a later read with a null receiver still returns it; the percent is
        // level/scale, e.g. 40/80 → 50.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    /** Installs an app with one launcher activity, which is returned. */
    static ComponentName installApp(String packageName, String label) throws IOException {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        // A new empty temp file each call, so sourceDir names an existing path.
        app.sourceDir = File.createTempFile(packageName, ".apk").getPath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        // The launcher activity is always the package name plus ".Main".
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        // MAIN with LAUNCHER, so launcher-intent queries find this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    /** The shared store that every screen opens. */
    static MMKV store() {
        // Initialises on every call, so a test can open the store before any activity starts.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The id "data" must match the store the app opens, or the tests and app read different
        // values.
        return MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
    }

    /** Runs the main looper until done holds, for work that timers or loaders post to it. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms; on timeout it returns quietly, and the test's own assertion
        // reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Real time passes for work on other threads before the looper runs what they posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
