// Stand-in for the BubbleSeekBar library (com.xw.repo.BubbleSeekBar): a plain SeekBar over [min, max] set through a config builder.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private OnProgressChangedListener listener;
    private int sectionCount = 1;
    private boolean seekBySection;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBySection && sectionCount > 0 && getMax() > getMin()) {
                    float step = (getMax() - getMin()) / (float) sectionCount;
                    setProgress(getMin() + Math.round(Math.round((getProgress() - getMin()) / step) * step));
                }
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Range, progress, sections and track/thumb colours are applied; the bubble and text options only keep the chain. */
    public class ConfigBuilder {
        private float min;
        private float max = 100;
        private float progress;
        private int sections = 1;
        private boolean bySection;
        private Integer trackColor, secondTrackColor, thumbColor;

        public ConfigBuilder min(float min) { this.min = min; return this; }
        public ConfigBuilder max(float max) { this.max = max; return this; }
        public ConfigBuilder progress(float progress) { this.progress = progress; return this; }
        public ConfigBuilder sectionCount(int count) { this.sections = count; return this; }
        public ConfigBuilder seekBySection() { this.bySection = true; return this; }
        public ConfigBuilder trackColor(int color) { this.trackColor = color; return this; }
        public ConfigBuilder secondTrackColor(int color) { this.secondTrackColor = color; return this; }
        public ConfigBuilder thumbColor(int color) { this.thumbColor = color; return this; }
        public ConfigBuilder showThumbText() { return this; }
        public ConfigBuilder thumbTextColor(int color) { return this; }
        public ConfigBuilder thumbTextSize(int sp) { return this; }
        public ConfigBuilder bubbleColor(int color) { return this; }
        public ConfigBuilder bubbleTextColor(int color) { return this; }
        public ConfigBuilder bubbleTextSize(int sp) { return this; }
        public ConfigBuilder showSectionText() { return this; }
        public ConfigBuilder sectionTextColor(int color) { return this; }
        public ConfigBuilder sectionTextSize(int sp) { return this; }
        public ConfigBuilder sectionTextInterval(int interval) { return this; }
        public ConfigBuilder sectionTextPosition(int position) { return this; }
        public ConfigBuilder showSectionMark() { return this; }
        public ConfigBuilder autoAdjustSectionMark() { return this; }

        public void build() {
            sectionCount = sections;
            seekBySection = bySection;
            setMin(0);
            setMax(Math.round(max));
            setMin(Math.min(Math.round(min), Math.round(max)));
            setProgress(Math.round(progress));
            if (trackColor != null) setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
            if (secondTrackColor != null) setProgressTintList(ColorStateList.valueOf(secondTrackColor));
            if (thumbColor != null) setThumbTintList(ColorStateList.valueOf(thumbColor));
        }
    }
}
