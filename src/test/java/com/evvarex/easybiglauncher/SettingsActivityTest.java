/*
 * Tests the settings screen and the privacy screen it opens. The clock swatch opens the colour
 * picker popup: OK stores the colour in the shared store and repaints the swatch, while cancel
 * stores nothing and closes the popup. The up arrow and the jump button both lead to MainActivity.
 * The icon pack dialog lists packs found by the themes intent and saves the chosen package. The
 * privacy screen holds Back on a first run and stores firsttime as false on agreeing; opened from
 * settings, it hides its buttons and closes on Back.
 */
package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The first view under root that shows this text. */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on text that contains the given string.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // With no match, get(0) throws IndexOutOfBoundsException, so a missing label fails at the
        // lookup.
        return found.get(0);
    }

    /** Opens the colour picker from the swatch and sets its red slider (the second, after alpha). */
    private ViewGroup pickRed(View swatch, int red) {
        swatch.performClick();
        // The popup sits outside the activity's view tree, so it is found through the application
        // shadow's latest popup window.
        ViewGroup picker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((SeekBar) picker.getChildAt(3)).setProgress(red);
        return picker;
    }

    @Test
    public void swatchStoresThePickedColourAndCancelStoresNothing() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        TextView swatch = activity.findViewById(R.id.clockbgcolor);
        // 0xFF004B23 is what the swatch shows before any colour is stored.
        assertEquals(0xFF004B23, ((ColorDrawable) swatch.getBackground()).getColor());

        ViewGroup picker = pickRed(swatch, 0x80);
        // Red 0x80 replaces the 00 byte of FF004B23 while alpha, green and blue keep their values,
        // giving #FF804B23.
        assertEquals("#FF804B23", ((TextView) picker.getChildAt(1)).getText().toString());
        withText(picker, "选择").performClick();
        // The default of 0 differs from any opaque colour, so only a real write can pass.
        assertEquals(0xFF804B23, TestSupport.store().decodeInt("clockbgcolor", 0));
        assertEquals(0xFF804B23, ((ColorDrawable) swatch.getBackground()).getColor());

        // Red is moved to 0x10 and then cancelled, so the stored value must still hold red 0x80.
        withText(pickRed(swatch, 0x10), "取消").performClick();
        assertEquals(0xFF804B23, TestSupport.store().decodeInt("clockbgcolor", 0));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        activity.findViewById(R.id.jumpmain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upArrowGoesUpToTheHomeScreen() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // clickMenuItem returns true only if the activity handles the home item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void iconPackChoiceListsInstalledPacksAndSavesTheChosenOne() {
        ResolveInfo pack = new ResolveInfo();
        pack.activityInfo = new ActivityInfo();
        pack.activityInfo.packageName = "com.example.iconpack";
        pack.activityInfo.name = "com.example.iconpack.Theme";
        pack.nonLocalizedLabel = "大图标";
        // Packs are found by resolving the org.adw.launcher.THEMES action, so this one ResolveInfo
        // makes a single pack, 大图标, appear next to 默认.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), pack);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        activity.findViewById(R.id.setpack).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // With no iconpack stored, 默认 is the checked choice.
        assertTrue(((RadioButton) withText(content, "默认")).isChecked());
        withText(content, "大图标").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.iconpack", TestSupport.store().decodeString("iconpack"));
    }

    @Test
    public void privacyScreenHoldsBackOnFirstRunAndAgreeingEndsTheFirstRun() {
        PrivacyActivity first = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(app, PrivacyActivity.class).putExtra("isft", true)).setup().get();
        // On a first run Back is ignored and the screen stays open.
        first.onBackPressed();
        assertFalse(first.isFinishing());
        first.findViewById(R.id.agreebtn).performClick();
        assertTrue(first.isFinishing());
        // Since the default passed here is true, only a stored false can pass.
        assertFalse(TestSupport.store().decodeBool("firsttime", true));

        // Opened again from the settings: read only, and Back closes it.
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.pbtextview).performClick();
        // The intent that settings actually started is reused, so the read-only mode comes from
        // the extras settings sends.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.agreebtn).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.cancelbtn).getVisibility());
        again.onBackPressed();
        // Opened from settings, Back finishes the screen.
        assertTrue(again.isFinishing());
    }
}
