/*
 * Tests the home screen's contacts tab under Robolectric. A provider registered under the contacts
 * authority serves two fixed rows. Each test first marks the first run as done and sends a battery
 * broadcast, then starts MainActivity and turns the pager to the contacts page. One test grants
 * READ_CONTACTS and checks the list order, the hidden info text and the call that a tap starts.
 * The other grants nothing and checks that the info text shows and both permissions are requested.
 * The started controller is kept in home so closeHome can destroy it after each test.
 */
package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    /** The phone's contacts provider, holding two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes whatever columns the query asks for, and MatrixCursor.addRow throws
            // when a row's length differs from the column count, so each row gives exactly four
            // values in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come out with 王小明 first and sort is ignored, so the 李华-first order checked
            // later can only come from the app's own ordering.
            cursor.addRow(new Object[] {"王小明", "13800000002", "2", null});
            cursor.addRow(new Object[] {"李华", "13800000001", "1", null});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private ActivityController<MainActivity> home;

    /** Stops the home screen's clock, which would tick on into the next test. */
    @After
    public void closeHome() {
        home.destroy();
    }

    private MainActivity showContactsTab() {
        // Must run before the activity starts, so that the tab's contact queries reach this
        // provider instead of an empty one.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // With firsttime stored as false, the first-run path that MainActivityTest checks, which
        // opens the privacy screen, is not taken.
        TestSupport.store().encode("firsttime", false);
        // The home screen reads the sticky battery broadcast, and Robolectric only holds one after
        // it has been sent.
        TestSupport.sendBattery(50, 100);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        ((ViewPager2) activity.findViewById(R.id.homeviewpage2)).setCurrentItem(1, false);
        // Runs what the page switch posted to the main looper, so the tab's views exist before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsContactsByNameAndCallsOnTap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity activity = showContactsTab();
        RecyclerView list = activity.findViewById(R.id.contactlistview);
        assertEquals(2, list.getChildCount());
        assertEquals("李华", ((TextView) list.getChildAt(0).findViewById(R.id.contactname)).getText().toString());
        // Child 1 is 王小明 with 13800000002, the row whose tap below must dial that number.
        assertEquals("13800000002", ((TextView) list.getChildAt(1).findViewById(R.id.number)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.infotext).getVisibility());

        list.getChildAt(1).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into a tel: URI, so the tap places the call with ACTION_CALL rather than
        // opening a dialer.
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void withoutPermissionAsksForItAndShowsTheInfoText() {
        // No permission is granted here, so READ_CONTACTS is denied and the tab shows the info
        // text over an empty list.
        MainActivity activity = showContactsTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.infotext).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.contactlistview)).getChildCount());
        // Both permissions are asked in one request, contacts first, then CALL_PHONE for the
        // tap-to-call.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        assertEquals(Manifest.permission.CALL_PHONE, asked[1]);
    }
}
