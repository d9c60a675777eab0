/*
 * Tests the home tab's pinned apps. Two apps are installed, and the stored comma-separated
 * homeappslist names them plus an empty entry and a package that is not installed. The tab must
 * show only the two installed apps, in list order, and on a tap launch the tapped one with
 * ACTION_MAIN. A pause and resume must make it read a changed list again.
 */
package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void homeTabShowsThePinnedInstalledAppsAndLaunchesThem() throws Exception {
        TestSupport.installApp("com.example.clock", "时钟");
        TestSupport.installApp("com.example.camera", "相机");
        TestSupport.store().encode("firsttime", false);
        // The leading comma gives an empty entry and com.example.gone is not installed; only two
        // rows are expected, so both entries are skipped.
        TestSupport.store().encode("homeappslist", ",com.example.clock,com.example.gone,com.example.camera");
        TestSupport.sendBattery(50, 100);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = controller.get().findViewById(R.id.homelistview);
        assertEquals(2, list.getChildCount());
        assertEquals("时钟", ((TextView) list.getChildAt(0).findViewById(R.id.homeapplabel)).getText().toString());
        assertEquals("相机", ((TextView) list.getChildAt(1).findViewById(R.id.homeapplabel)).getText().toString());
        // The row background is 0x7a000000, which is black with alpha 0x7a (122 of 255).
        assertEquals(0x7a000000, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        list.getChildAt(1).performClick();
        Intent launch = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.example.camera", launch.getComponent().getPackageName());
        assertEquals(Intent.ACTION_MAIN, launch.getAction());

        // Coming back to the tab reads the list again.
        TestSupport.store().encode("homeappslist", "com.example.clock");
        // Pausing and resuming is enough to pick up the new single-entry list, so the tab reloads
        // on resume and not only when it is created.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Destroying the activity stops its timers so they do not run into later tests.
        controller.destroy();
    }
}
