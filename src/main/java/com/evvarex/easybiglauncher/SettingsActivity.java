/*
 * Settings screen that lets the user recolour six launcher areas, pick an icon pack and open the
 * main and privacy screens, storing every choice in the multi-process MMKV store "data". onCreate
 * initialises MMKV and opens the store. It then paints each colour swatch from its saved value or
 * a literal default, and attaches one shared listener that opens a colour picker and writes the
 * picked colour under that swatch's key. The icon-pack dialog lists a default entry plus the
 * activities answering either of two theme intents, and saves the chosen package name under
 * "iconpack". The store and package manager are fields because listeners and the dialog use them
 * after onCreate returns.
 */
package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Store "data", opened in onCreate; the colour listener and the icon-pack dialog read and
     * write it, so it must be set before either can run.
     */
    MMKV kv;
    /**
     * Used for label lookups in the dialog and for the icon-pack queries; assigned in onCreate
     * before any click can reach it.
     */
    PackageManager pm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before mmkvWithID below, which needs the library initialised.
        MMKV.initialize(this);
        setContentView(R.layout.settings_activity);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Button jumpbtn=findViewById(R.id.jumpmain);
        jumpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        });
        // MULTI_PROCESS_MODE lets another process open the same "data" store and see these writes.
        kv=MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
        TextView setpack=findViewById(R.id.setpack);
        setpack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSingleChoiceDialog();
            }
        });
        // Set here, after the click listeners are attached but before any click can be handled, so
        // the dialog and getInstalledIconPacks find it non-null.
        pm = getPackageManager();
        // One listener serves all six swatches; the view's id selects the storage key, so a new
        // swatch needs both a case in the switch and its own setOnClickListener call.
        View.OnClickListener colorClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because setBackgroundColor below gives every swatch a
                // ColorDrawable background before this listener is attached; its colour seeds the
                // picker.
                ColorDrawable colorDrawable = (ColorDrawable) view.getBackground();
                int currentColor= colorDrawable.getColor();
                new ColorPickerPopup.Builder(getApplicationContext())
//初始颜色
                        .initialColor(currentColor) // 设置初始颜色
//可调整明暗度
                        .enableBrightness(true) // 是否启用亮度条
//可调整透明度
                        .enableAlpha(true) // 是否启用透明度条
                        .okTitle("选择") // 确认按钮标题
                        .cancelTitle("取消") // 取消按钮标题
                        .showIndicator(true) // 是否显示颜色指示器
                        .showValue(true) // 是否显示颜色值
                        .build()
                        .show(view, new ColorPickerPopup.ColorPickerObserver() {
                            @Override
                            public void onColorPicked(int color) {
                                // The swatch shows the new colour at once, then the switch stores
                                // it under a key spelled like the view's id; an id with no case
                                // changes only the swatch and is not saved.
                                view.setBackgroundColor(color);
                                switch (view.getId())
                                {
                                    case R.id.clockbgcolor:
                                        kv.encode("clockbgcolor",color);
                                        break;
                                    case R.id.tabbgcolor:
                                        kv.encode("tabbgcolor",color);
                                        break;
                                    case R.id.viewpagebgcolor:
                                        kv.encode("viewpagebgcolor",color);
                                        break;
                                    case R.id.allappsbgcolor:
                                        kv.encode("allappsbgcolor",color);
                                        // The jump button mirrors the all-apps colour; it is
                                        // reread from the value just written, so it always matches
                                        // what was stored.
                                        jumpbtn.setBackgroundColor(kv.decodeInt("allappsbgcolor", 0xff008000));
                                        break;
                                    case R.id.appallbgcolor:
                                        kv.encode("appallbgcolor",color);
                                        break;
                                    case R.id.singeappbg:
                                        kv.encode("singeappbg",color);
                                        break;
                                }
                            }
                        });
            }
        };
        TextView clockbgcolor=findViewById(R.id.clockbgcolor);
        TextView tabbgcolor=findViewById(R.id.tabbgcolor);
        TextView viewpagebgcolor=findViewById(R.id.viewpagebgcolor);
        TextView allappsbgcolor=findViewById(R.id.allappsbgcolor);
        TextView appallbgcolor=findViewById(R.id.appallbgcolor);
        TextView singeappbg=findViewById(R.id.singeappbg);
        // Each swatch shows its saved ARGB colour, or the literal default when the key has never
        // been written.
        clockbgcolor.setBackgroundColor(kv.decodeInt("clockbgcolor", 0xff004b23));
        tabbgcolor.setBackgroundColor(kv.decodeInt("tabbgcolor", 0xde006400));
        viewpagebgcolor.setBackgroundColor(kv.decodeInt("viewpagebgcolor", 0));
        allappsbgcolor.setBackgroundColor(kv.decodeInt("allappsbgcolor", 0xff008000));
        appallbgcolor.setBackgroundColor(kv.decodeInt("appallbgcolor", 0xb4000000));
        singeappbg.setBackgroundColor(kv.decodeInt("singeappbg", 0x7a000000));
        // Uses the same key and default as the all-apps swatch, so both start equal; case
        // R.id.allappsbgcolor keeps them in step afterwards.
        jumpbtn.setBackgroundColor(kv.decodeInt("allappsbgcolor", 0xff008000));
        clockbgcolor.setOnClickListener(colorClickListener);
        tabbgcolor.setOnClickListener(colorClickListener);
        viewpagebgcolor.setOnClickListener(colorClickListener);
        allappsbgcolor.setOnClickListener(colorClickListener);
        appallbgcolor.setOnClickListener(colorClickListener);
        singeappbg.setOnClickListener(colorClickListener);
        TextView pbtextView=findViewById(R.id.pbtextview);
        pbtextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                //一方向传递，不需要接收值的传递
                Bundle bundle=new Bundle();
                // Opens the privacy screen with the boolean extra "isft" set to false; no result
                // is expected back.
                bundle.putBoolean("isft",false);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Builds a radio list with a "默认" entry tagged "" followed by one entry per found icon pack
     * tagged with its package name, and pre-checks the entry matching the saved "iconpack" value.
     * Confirming stores the checked entry's tag and shows a toast naming it; cancelling leaves the
     * store unchanged.
     */
    private void showSingleChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图标包");

        // 创建RadioGroup用于单选
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        // 获取已安装的图标包列表
        List<ResolveInfo> iconPacks = getInstalledIconPacks(this);
        // 获取当前保存的图标包名
        String currentIconPack = kv.decodeString("iconpack", "");

        // 添加默认选项"默认"
        RadioButton defaultRadioButton = new RadioButton(this);
        defaultRadioButton.setText("默认");
        defaultRadioButton.setTag(""); // 空字符串代表默认
        // Default is pre-checked only for an empty saved value; if the saved package is no longer
        // among the found packs, no entry starts checked.
        if (currentIconPack.isEmpty()) {
            defaultRadioButton.setChecked(true);
        }
        // Each button gets a unique id, which getCheckedRadioButtonId returns in the OK handler
        // and findViewById turns back into the button.
        defaultRadioButton.setId(View.generateViewId());
        radioGroup.addView(defaultRadioButton);

        // 添加其他图标包选项
        for (ResolveInfo iconPack : iconPacks) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(iconPack.loadLabel(pm));
            // The tag holds the package name that gets saved; the label is only for display. A
            // package answering both theme intents appears twice, with the same tag.
            radioButton.setTag(iconPack.activityInfo.packageName);

            // 设置ID以便单选组可以工作
            radioButton.setId(View.generateViewId());

            // 如果这是当前选中的图标包，则设置为选中状态
            if (currentIconPack.equals(iconPack.activityInfo.packageName)) {
                radioButton.setChecked(true);
            }

            radioGroup.addView(radioButton);
        }

        builder.setView(radioGroup);

        builder.setPositiveButton("确定", (dialog, which) -> {
            // With nothing checked the id is -1, findViewById finds no button and the null check
            // skips saving, so the previous value stays.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            RadioButton selectedRadioButton = radioGroup.findViewById(selectedId);
            if (selectedRadioButton != null) {
                // The tag is "" for the default entry or a package name; saving "" makes the next
                // dialog pre-check the default entry again.
                String selectedIconPack = selectedRadioButton.getTag().toString();
                // 保存选中的图标包
                kv.encode("iconpack", selectedIconPack);
                Toast.makeText(this, "已设置: " + selectedRadioButton.getText(), Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Queries activities for the org.adw.launcher.THEMES action and then for
     * com.novalauncher.THEME, with meta-data, and returns both results in that order with
     * duplicates kept. It uses the pm field, so it must only be called after onCreate has set it.
     */
    public List<ResolveInfo> getInstalledIconPacks(Context context) {
        List<ResolveInfo> adwIconPacks=pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"),PackageManager.GET_META_DATA);
        List<ResolveInfo> novaIconPacks=pm.queryIntentActivities(new Intent("com.novalauncher.THEME"),PackageManager.GET_META_DATA);
        // A new list receives both query results, so neither returned list is modified.
        List<ResolveInfo> iconsPacks=new ArrayList<>(adwIconPacks);
        iconsPacks.addAll(novaIconPacks);
        return iconsPacks;
    }
}
