// Stand-in for biz.kasual MaterialNumberPicker: a NumberPicker set up through a Builder.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Builder {
        private final Context context;
        private int minValue;
        private int maxValue;
        private int defaultValue;
        private Integer backgroundColor;
        private Integer separatorColor;
        private Integer textColor;
        private Float textSize;
        private boolean enableFocusability;
        private boolean wrapSelectorWheel = true;
        private Formatter formatter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** The colour of the lines around the selected value. */
        public Builder separatorColor(int color) {
            this.separatorColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder enableFocusability(boolean enable) {
            this.enableFocusability = enable;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            this.wrapSelectorWheel = wrap;
            return this;
        }

        public Builder formatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            picker.setDescendantFocusability(enableFocusability
                    ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (formatter != null) {
                picker.setFormatter(formatter);
            }
            if (backgroundColor != null) {
                picker.setBackgroundColor(backgroundColor);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                if (textColor != null) picker.setTextColor(textColor);
                if (textSize != null) picker.setTextSize(textSize);
                // Only a separator colour of 0 does anything here: it hides the dividers, and any
                // other colour is ignored in this stub, whereas the library's picker paints its
                // dividers in the colour given.
                if (separatorColor != null && separatorColor == 0) picker.setSelectionDividerHeight(0);
            }
            return picker;
        }
    }
}
