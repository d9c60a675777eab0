/*
 * Starts the home screen as a device would, without marking the first run as done, with the
 * battery at 40 of 80. It waits until the timer fills in the clock, then checks each date text
 * against values worked out here with Lunar in GMT+8. It also checks the battery text, the bar's
 * level and the bar's colour. It draws the window into target/home.png and checks the screens that
 * open: privacy for a first run, settings from the image, all apps from the button. Back must not
 * finish the home screen, and a drop to 29% must turn the bar red.
 */
package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.TimeZone;

/** The home screen, started as a device starts it; also saves target/home.png of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reaches the fill colour through the progress drawable: the layer with id progress is a
     * ClipDrawable wrapping a GradientDrawable, whose colour the app sets by level.
     */
    private static int progressColor(ProgressBar bar) {
        LayerDrawable layers = (LayerDrawable) bar.getProgressDrawable();
        ClipDrawable clip = (ClipDrawable) layers.findDrawableByLayerId(android.R.id.progress);
        return ((GradientDrawable) clip.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void homeScreenShowsClockDatesAndBatteryAndOpensItsScreens() throws Exception {
        TestSupport.sendBattery(40, 80);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The time text is filled by a timer, so the looper is run in 50 ms rounds, up to 100 of
        // them, until it is no longer empty.
        TestSupport.waitFor(() -> !text(activity, R.id.timetext).isEmpty());

        // Months from Calendar are zero-based, as Lunar expects, and the date is taken in GMT+8,
        // so the expected texts match only if the app uses that zone too.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Lunar lunar = new Lunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        assertTrue(text(activity, R.id.timetext).matches("[0-2]\\d:[0-5]\\d"));
        String solar = lunar.getSolarHoliday();
        // A Gregorian holiday replaces the plain date: October 1 (month 9) shows 国庆节 instead of
        // 10月1日.
        assertEquals(solar != null ? solar : (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                text(activity, R.id.daytext));
        String festival = lunar.getLunarHoliday();
        // A lunar festival likewise replaces the lunar date, so 八月十五 shows 中秋节.
        assertEquals(festival != null ? festival : lunar.getLunarMonth() + "月" + lunar.getLunarDay(),
                text(activity, R.id.ndaytext));
        assertTrue(text(activity, R.id.weektext).startsWith("星期"));
        ProgressBar bar = activity.findViewById(R.id.progressbar);
        // Level 40 of scale 80 gives 50%, so the level is taken as a share of the scale, not read
        // as a percent.
        assertEquals("电量50%", text(activity, R.id.energystate));
        assertEquals(50, bar.getProgress());
        // At 50% the bar is green; the later check shows it red below 30%.
        assertEquals(0xFF2E7D32, progressColor(bar));

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no directories, so the target folder must already exist when
        // the test runs.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A first run opens the privacy screen over the home screen.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // isft true marks a first-run opening, in which the privacy screen ignores Back, as
        // SettingsActivityTest checks.
        assertTrue(privacy.getBooleanExtra("isft", false));
        activity.findViewById(R.id.imageView).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.allappsbutton).performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A launcher's home screen stays up on Back instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Under 30% the bar turns red at the next tick.
        TestSupport.sendBattery(29, 100);
        // The battery is reread on the clock's tick, so the looper has to be run until the new
        // text appears.
        TestSupport.waitFor(() -> text(activity, R.id.energystate).equals("电量29%"));
        assertEquals(29, bar.getProgress());
        assertEquals(0xFFC62828, progressColor(bar));
        // Destroying the activity stops the clock timer.
        controller.destroy();
    }
}
