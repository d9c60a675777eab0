/*
 * Bottom-sheet menu for one app package, passed in through newInstance as the packagename
 * argument. It loads the saved home-screen list from the shared MMKV "data" store and labels the
 * first button add or remove depending on whether the package is in that list. Each button
 * vibrates briefly, then toggles the package in that list and writes it back, opens the system
 * uninstall screen, or opens SettingsActivity. The list is stored as one comma-joined string under
 * homeappslist.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evvarex.easybiglauncher.databinding.FragmentMenuListDialogListDialogBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuListDialogFragment extends BottomSheetDialogFragment {
    private FragmentMenuListDialogListDialogBinding binding;
    public String selectdeapp;
    MMKV kv;
    private static final String ARG_ITEM_COUNT = "item_count";

    /**
     * Fragment arguments survive fragment re-creation, so the package name is read back from them
     * in onCreateView instead of being kept in a field.
     */
    public static MenuListDialogFragment newInstance(String packagename) {
        final MenuListDialogFragment fragment = new MenuListDialogFragment();
        Bundle args = new Bundle();
        args.putString("packagename", packagename);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMenuListDialogListDialogBinding.inflate(inflater,container,false);
        // Opened before readListFromSharedPreferences, which depends on kv being set.
        kv = MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
        String pn = getArguments().getString("packagename");

        Button add2home = binding.getRoot().findViewById(R.id.addtohome);
        Button uninstall = binding.getRoot().findViewById(R.id.uninstall);
        Button close = binding.getRoot().findViewById(R.id.close);
        // Read once here; the click listener changes this same list and writes all of it back.
        List<String> savedapps = readListFromSharedPreferences("homeappslist");
        if(savedapps.contains(pn)){
            add2home.setText(R.string.removefromhome);
        }

        Vibrator mVibrator1 = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        add2home.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mVibrator1.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
                // Membership is checked again at click time, so a tap removes the package if it is
                // present and appends it otherwise.
                if (savedapps.contains(pn)) {
                    savedapps.remove(pn);
                    saveListToSharedPreferences(savedapps, "homeappslist");
                    dismiss();
                    Toast.makeText(getContext(), "移除成功", Toast.LENGTH_LONG).show();
                } else {
                    savedapps.add(pn);
                    saveListToSharedPreferences(savedapps, "homeappslist");
                    dismiss();
                    Toast.makeText(getContext(), "添加成功", Toast.LENGTH_LONG).show();
                }

            }
        });
        uninstall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mVibrator1.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
                try {
                    // ACTION_DELETE with a package: URI asks the system to show its uninstall
                    // prompt for that package.
                    Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pn));
                    startActivity(intent);
                    dismiss();
                } catch (Exception e) {

                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVibrator1.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                startActivity(intent);
                dismiss();
            }
        });
        return binding.getRoot();
    }
    /**
     * Joins with commas; for example, [a.b, c.d] is stored as "a.b,c.d".
     */
    public void saveListToSharedPreferences(List<String> list, String key) {
        // 将列表转换为字符串，使用分隔符区分每个元素
        String listString = TextUtils.join(",", list);

        kv.encode(key, listString);
    }

    public List<String> readListFromSharedPreferences(String key) {
        // 从 MMKV 中读取存储的字符串
        String listString = kv.decodeString(key, "");

        // 将字符串转换为列表
        List<String> loadedList = new ArrayList<>(Arrays.asList(listString.split(",")));

        // Wrapping the result in ArrayList makes it growable; the fixed-size list from
        // Arrays.asList would throw on the add in the click handler.
        return loadedList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy once the view is destroyed.
        binding = null;
    }

}
