// Stand-in for the TimelineView library (com.github.vipulasri.timelineview): a marker with connecting lines above and below, by item position.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.6f;
        if (lineType == NORMAL || lineType == END) {
            canvas.drawLine(cx, 0, cx, cy - r, paint);
        }
        if (lineType == NORMAL || lineType == BEGIN) {
            canvas.drawLine(cx, cy + r, cx, getHeight(), paint);
        }
        canvas.drawCircle(cx, cy, r, paint);
    }
}
