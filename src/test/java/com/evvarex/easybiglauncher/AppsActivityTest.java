/*
 * Robolectric tests of the all-apps screen: sorting and numbering, launching on tap, reloading on
 * install, the number-filter popup, the long-press menu, and IconPackManager's fallbacks. Before
 * each test, showAllApps adds three fake apps to a LauncherApps whose service is a recording
 * proxy, then builds AppsActivity against it and waits for three rows. The store read through
 * TestSupport holds the pinned list and the scroll position that the activity writes.
 */
package com.evvarex.easybiglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ILauncherApps;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The components that LauncherApps was asked to start. */
    private final List<ComponentName> launched = new ArrayList<>();
    private LauncherApps launcherApps;
    private AppsActivity activity;
    private RecyclerView list;

    /** Installs the app and lists its launcher activity in LauncherApps, as a device does. */
    private void addApp(String packageName, String label) throws Exception {
        // info.applicationInfo is filled in from the installed package before the activity info is
        // wrapped.
        ActivityInfo info = app.getPackageManager().getActivityInfo(TestSupport.installApp(packageName, label), 0);
        info.applicationInfo = app.getPackageManager().getApplicationInfo(packageName, 0);
        Constructor<LauncherActivityInfo> constructor = LauncherActivityInfo.class.getDeclaredConstructor(
                Context.class, LauncherActivityInfoInternal.class);
        // LauncherActivityInfo's constructor is not public, so it is reached through reflection
        // with setAccessible.
        constructor.setAccessible(true);
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), constructor.newInstance(app,
                new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1, 0), Process.myUserHandle())));
    }

    private String label(int position) {
        // Reads the label from the adapter's model list, which covers positions whether or not
        // they are laid out as child views.
        return ((AppListAdapter) list.getAdapter()).appModels.get(position).getLabel();
    }

    @Before
    public void showAllApps() throws Exception {
        // The system's LauncherApps service, recording the activities it is asked to start.
        ILauncherApps system = ReflectionHelpers.getField(app.getSystemService(LauncherApps.class), "mService");
        // Forwards every call to the real service, and for startActivityAsUser first records the
        // component found at argument index 3.
        ILauncherApps service = (ILauncherApps) Proxy.newProxyInstance(ILauncherApps.class.getClassLoader(),
                new Class<?>[] {ILauncherApps.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startActivityAsUser")) {
                        launched.add((ComponentName) args[3]);
                    }
                    return method.invoke(system, args);
                });
        launcherApps = new LauncherApps(app, service);
        addApp("com.example.camera", "Camera");
        addApp("com.example.alarm", "Alarm");
        addApp("com.example.books", "Books");
        ActivityController<AppsActivity> controller = Robolectric.buildActivity(AppsActivity.class);
        // Both the application's and the activity's base context get the replacement before setup,
        // so the activity receives it through either context.
        for (Context context : new Context[] {app.getBaseContext(), controller.get().getBaseContext()}) {
            ((ShadowContextImpl) Shadow.extract(context)).setSystemService(Context.LAUNCHER_APPS_SERVICE, launcherApps);
        }
        activity = controller.setup().get();
        list = activity.findViewById(R.id.appslistview);
        // The rows may appear after setup returns, so the test waits until all three are laid out.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void listsAppsSortedAndNumberedAndLaunchesOnTap() throws Exception {
        // Added as Camera, Alarm, Books, the apps show alphabetically, and the third row is
        // numbered 3, counting from 1.
        assertEquals("Alarm", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals("Books", label(1));
        assertEquals("3", ((TextView) list.getChildAt(2).findViewById(R.id.appnumber)).getText().toString());
        // Tapping the third row, Camera, starts its launcher activity through LauncherApps, which
        // the proxy records.
        list.getChildAt(2).performClick();
        assertEquals(List.of(new ComponentName("com.example.camera", "com.example.camera.Main")), launched);

        // An installed package reloads the list.
        addApp("com.example.dialer", "Dialer");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.dialer")));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Dialer sorts after Camera, hence position 3.
        assertEquals("Dialer", label(3));

        // The back button closes the screen and forgets the scroll position.
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
        // Robolectric's Back skips the activity's own finish(), which Back runs on a device.
        assertEquals(3, TestSupport.store().decodeInt("appslistpos", 0));
        // Calling the activity's own finish() turns the stored position from 3 into -1.
        activity.finish();
        assertEquals(-1, TestSupport.store().decodeInt("appslistpos", 0));
    }

    @Test
    public void numberPopupShowsThatAppAloneOrTheWholeList() {
        // The fab opens a popup whose text field filters the list by the 1-based row number.
        activity.findViewById(R.id.fab).performClick();
        EditText number = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_edit_text);
        // 2 picks the second app, Books, alone.
        number.setText("2");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Books", label(0));
        RecyclerView.Adapter<?> one = list.getAdapter();
        // 0 matches no row and leaves the current adapter in place, checked by identity.
        number.setText("0");
        assertSame(one, list.getAdapter());
        // A number past the end, and then an empty field, both bring back the whole list.
        number.setText("4");
        assertEquals(3, list.getAdapter().getItemCount());
        number.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The app menu that the last long press opened. */
    private View menu() {
        // Idles the main looper so the dialog's fragment transaction commits before the dialog is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((MenuListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
    }

    @Test
    public void longPressOpensTheMenuOnlyAndItsButtonsPinUnpinUninstallAndOpenSettings() {
        View tile = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // A real touch held past the long-press timeout; the check that launched stays empty
        // proves the release is not also taken as a tap.
        tile.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        tile.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Button pin = menu().findViewById(R.id.addtohome);
        assertTrue(launched.isEmpty());

        assertEquals("添加到主屏幕", pin.getText().toString());
        pin.performClick();
        // Pinning appends a comma and the package name, so the stored list starts with a comma;
        // HomeFragment skips the empty part this leaves.
        assertEquals(",com.example.alarm", TestSupport.store().decodeString("homeappslist"));
        tile.performLongClick();
        pin = menu().findViewById(R.id.addtohome);
        assertEquals("从主屏幕移除", pin.getText().toString());
        pin.performClick();
        // Unpinning the only app leaves an empty list.
        assertEquals("", TestSupport.store().decodeString("homeappslist"));

        tile.performLongClick();
        menu().findViewById(R.id.uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // Uninstall starts the system delete action with the package: URI of the long-pressed app.
        assertEquals("package:com.example.alarm", uninstall.getDataString());
        tile.performLongClick();
        menu().findViewById(R.id.close).performClick();
        // The button with id close starts SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void iconPackManagerFallsBackToTheAppsOwnIcon() {
        android.graphics.drawable.Drawable own = new android.graphics.drawable.ColorDrawable();
        // An empty pack name and an uninstalled pack both return the very drawable passed in,
        // checked by identity.
        assertSame(own, new IconPackManager(app, "").getDrawableIconForPackage("com.example.alarm", own));
        assertSame(own, new IconPackManager(app, "com.example.missingpack").getDrawableIconForPackage("com.example.alarm", own));
        // An installed package without an appfilter gives no icons either.
        assertSame(own, new IconPackManager(app, "com.example.books").getDrawableIconForPackage("com.example.alarm", own));
    }
}
