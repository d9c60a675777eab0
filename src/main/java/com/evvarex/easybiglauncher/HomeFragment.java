/*
 * Shows the user's pinned apps as a two-column grid of tiles, each launching its app on tap.
 * onCreateView sets up the grid and opens the shared "data" MMKV store. onResume rebuilds the
 * adapter from the pinned-package list and the tile colour saved there, so it relies on
 * onCreateView having run first. HomeAppsAdapter resolves each app's icon and label through
 * PackageManager at bind time.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the apps that the user pinned from the app menu, two big tiles a row. A tap
 * launches the app.
 */
public class HomeFragment extends Fragment {
    RecyclerView recyclerView;
    MMKV kv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = view.findViewById(R.id.homelistview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Multi-process mode lets this instance see values written to the "data" store by other
        // processes.
        kv = MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
        return view;
    }

    /**
     * Reads the pinned list each time the tab shows, so apps pinned or removed in the all-apps
     * screen appear on return. The list is the comma-joined "homeappslist" that
     * MenuListDialogFragment writes; empty names and apps no longer installed are skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        PackageManager pm = requireContext().getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        // Splitting an empty string gives one empty element, and a leading comma, as in ",a.b",
        // gives an empty first element; the isEmpty check drops both. A package listed twice gets
        // two tiles.
        for (String packageName : kv.decodeString("homeappslist", "").split(",")) {
            try {
                if (!packageName.isEmpty()) {
                    apps.add(pm.getApplicationInfo(packageName, 0));
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // A new adapter on each resume picks up changes to both the list and the colour.
        // 0x7a000000 is an ARGB value, black with alpha 0x7a, used when no colour was saved.
        recyclerView.setAdapter(new HomeAppsAdapter(apps, kv.decodeInt("singeappbg", 0x7a000000)));
    }

    class HomeAppsAdapter extends RecyclerView.Adapter<HomeAppsAdapter.ViewHolder> {
        final List<ApplicationInfo> apps;
        final int bgcolor;
        /**
         * Fetched once per adapter, so each onResume fetches it again.
         */
        final Vibrator mVibrator1 = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        HomeAppsAdapter(List<ApplicationInfo> apps, int bgcolor) {
            this.apps = apps;
            this.bgcolor = bgcolor;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homeapp, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ApplicationInfo app = apps.get(position);
            PackageManager pm = requireContext().getPackageManager();
            // Set on every bind because tiles are recycled between positions.
            holder.itemView.setBackgroundColor(bgcolor);
            holder.icon.setImageDrawable(app.loadIcon(pm));
            holder.label.setText(app.loadLabel(pm));
            holder.itemView.setOnClickListener(v -> {
                try {
                    // getLaunchIntentForPackage returns null for a package without a launchable
                    // activity. startActivity then throws, the catch swallows it, and no vibration
                    // follows.
                    Intent mIntent = pm.getLaunchIntentForPackage(app.packageName);
                    startActivity(mIntent);
                    mVibrator1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (Exception e) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView label;

            ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.homeappicon);
                label = itemView.findViewById(R.id.homeapplabel);
            }
        }
    }
}
