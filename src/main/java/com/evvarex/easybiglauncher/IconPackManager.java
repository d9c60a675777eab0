package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Icons of an installed icon pack, found through the pack's res/xml/appfilter: each item maps a
 * component, "ComponentInfo{package/activity}", to the name of one of the pack's drawables.
 */
public class IconPackManager {
    private final Context context;
    private final String iconPackName;
    private Resources iconPackResources;
    /** App package name to drawable name; read on first use, empty when the pack cannot be read. */
    private Map<String, String> appFilter;

    public IconPackManager(Context context, String iconPackName) {
        this.context = context;
        this.iconPackName = iconPackName;
    }

    /**
     * The pack's icon for the app, or defaultIcon when no pack is chosen, the pack is not installed,
     * its appfilter cannot be read or it has no icon for the app.
     */
    public Drawable getDrawableIconForPackage(String packageName, Drawable defaultIcon) {
        if (iconPackName.isEmpty()) {
            return defaultIcon;
        }
        if (appFilter == null) {
            loadAppFilter();
        }
        // Keyed by package only, so every activity of an app gets the same pack icon. After a
        // failed load the map is empty, so this returns defaultIcon before iconPackResources is
        // ever used.
        String drawableName = appFilter.get(packageName);
        if (drawableName == null) {
            return defaultIcon;
        }
        // getIdentifier gives 0 when the pack lacks the named drawable, and then the app keeps its
        // own icon.
        int id = iconPackResources.getIdentifier(drawableName, "drawable", iconPackName);
        return id == 0 ? defaultIcon : iconPackResources.getDrawable(id, null);
    }

    private void loadAppFilter() {
        // Created before the try, so even a failed load leaves a non-null map and the load is
        // never retried.
        appFilter = new HashMap<>();
        try {
            iconPackResources = context.getPackageManager().getResourcesForApplication(iconPackName);
            XmlPullParser parser = iconPackResources.getXml(
                    iconPackResources.getIdentifier("appfilter", "xml", iconPackName));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !parser.getName().equals("item")) {
                    continue;
                }
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                // For "ComponentInfo{com.a/com.a.Main}", start is the index of '{' and end is the
                // index of the first '/', giving the key "com.a". Items without both characters in
                // that order are skipped.
                int start = component == null ? -1 : component.indexOf('{');
                int end = component == null ? -1 : component.indexOf('/');
                if (drawable != null && start >= 0 && end > start) {
                    // When several items name the same package, the first one in the file wins.
                    appFilter.putIfAbsent(component.substring(start + 1, end), drawable);
                }
            }
        } catch (Exception e) {
            // Not installed or no readable appfilter: every app keeps its own icon.
            appFilter.clear();
        }
    }
}
