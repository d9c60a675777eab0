/*
 * Builds the picker popup in code: one slider per colour channel, an optional brightness slider
 * that scales them, an optional indicator and #AARRGGBB text, and OK and cancel buttons. OK hands
 * the colour shown by the sliders to the observer. The library's own popup picks the colour on a
 * colour wheel instead of per-channel sliders.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for the colour picker popup of top.defaults:colorpicker, which no registry here serves.
 * A popup built in code: a slider for each colour channel (alpha and brightness when enabled), an
 * indicator swatch and the #AARRGGBB value when asked, and an OK and a cancel button. OK hands the
 * colour that the sliders show to the observer; both buttons close the popup.
 */
public class ColorPickerPopup {
    private final Builder builder;
    private final SeekBar[] channels = new SeekBar[4];
    private SeekBar brightness;
    private View indicator;
    private TextView value;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(View parent, ColorPickerObserver observer) {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (builder.showIndicator) {
            indicator = new View(context);
            layout.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, 120);
        }
        if (builder.showValue) {
            value = new TextView(context);
            value.setTextColor(Color.BLACK);
            value.setTextSize(24);
            layout.addView(value);
        }
        int[] initial = {Color.alpha(builder.initialColor), Color.red(builder.initialColor),
                Color.green(builder.initialColor), Color.blue(builder.initialColor)};
        for (int i = builder.enableAlpha ? 0 : 1; i < 4; i++) {
            channels[i] = addSlider(layout, 255, initial[i]);
        }
        if (builder.enableBrightness) {
            brightness = addSlider(layout, 100, 100);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);
        update();

        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        ok.setOnClickListener(v -> {
            observer.onColorPicked(getColor());
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private SeekBar addSlider(LinearLayout layout, int max, int progress) {
        SeekBar seekBar = new SeekBar(builder.context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(seekBar, ViewGroup.LayoutParams.MATCH_PARENT, 96);
        return seekBar;
    }

    /** The colour of the channel sliders, scaled by the brightness slider when there is one. */
    private int getColor() {
        int alpha = channels[0] == null ? 255 : channels[0].getProgress();
        int percent = brightness == null ? 100 : brightness.getProgress();
        return Color.argb(alpha, channels[1].getProgress() * percent / 100,
                channels[2].getProgress() * percent / 100, channels[3].getProgress() * percent / 100);
    }

    private void update() {
        int color = getColor();
        if (indicator != null) {
            indicator.setBackgroundColor(color);
        }
        if (value != null) {
            value.setText(String.format(Locale.US, "#%08X", color));
        }
    }

    public interface ColorPickerObserver {
        void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor;
        private boolean enableBrightness;
        private boolean enableAlpha;
        private String okTitle;
        private String cancelTitle;
        private boolean showIndicator;
        private boolean showValue;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
