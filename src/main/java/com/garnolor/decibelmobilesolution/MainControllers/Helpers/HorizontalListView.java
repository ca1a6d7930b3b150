package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * A list that lays its adapter's items out left to right and scrolls horizontally by drag or
 * fling. Only the items in view are attached; the others are recycled by view type.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private int mScrollX;
    private int mFirstPosition;
    private boolean mAllMeasured;
    /** A drag is under way; children no longer get the touch events. */
    private boolean mScrolling;
    /** A child (such as a clickable image) took the last touch, so it handles the tap itself. */
    private boolean mChildTouched;
    private final SparseIntArray mWidths = new SparseIntArray();
    private final SparseArray<ArrayDeque<View>> mRecycled = new SparseArray<>();
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            mScrollX = 0;
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!mScrolling) {
                    mScrolling = true;
                    MotionEvent cancel = MotionEvent.obtain(e2);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    HorizontalListView.super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                mScrollX += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                mScroller.fling(mScrollX, 0, (int) -vx, 0, 0, Integer.MAX_VALUE, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mChildTouched) {
                    return false;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = mFirstPosition + i;
                        performItemClick(child, position, mAdapter.getItemId(position));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrollX = 0;
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at position starts at the left edge, as far as its offset is known.
     */
    @Override
    public void setSelection(int position) {
        int x = 0;
        for (int pos = 0; pos < position; pos++) {
            x += Math.max(0, mWidths.get(pos, 0));
        }
        mScroller.forceFinished(true);
        mScrollX = x;
        requestLayout();
    }

    private void reset() {
        removeAllViewsInLayout();
        mRecycled.clear();
        mWidths.clear();
        mAllMeasured = false;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean down = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        if (down) {
            mScrolling = false;
        }
        boolean handled = !mScrolling && super.dispatchTouchEvent(ev);
        if (down) {
            mChildTouched = handled;
        }
        return mGesture.onTouchEvent(ev) || handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View first = obtainView(0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            recycle(0, first);
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollX = mScroller.getCurrX();
        }
        int maxScroll = fill();
        if (mScrollX < 0 || mScrollX > maxScroll) {
            mScroller.forceFinished(true);
            mScrollX = Math.max(0, Math.min(mScrollX, maxScroll));
            fill();
        }
        if (!mScroller.isFinished()) {
            postOnAnimation(this::requestLayout);
        }
    }

    /**
     * Attaches the items visible at the current scroll position and returns the largest scroll
     * offset, or Integer.MAX_VALUE while not every item width is known.
     */
    private int fill() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycle(mFirstPosition + i, getChildAt(i));
        }
        removeAllViewsInLayout();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        int count = mAdapter.getCount();
        int x = 0;
        int pos = 0;
        mFirstPosition = -1;
        for (; pos < count && (x - mScrollX < width || !mAllMeasured); pos++) {
            int known = mWidths.get(pos, -1);
            if (known >= 0 && (x + known <= mScrollX || x - mScrollX >= width)) {
                x += known;
                continue;
            }
            View child = obtainView(pos, heightSpec);
            int w = child.getMeasuredWidth();
            mWidths.put(pos, w);
            int childLeft = getPaddingLeft() + x - mScrollX;
            if (x + w > mScrollX && x - mScrollX < width) {
                if (mFirstPosition < 0) {
                    mFirstPosition = pos;
                }
                addViewInLayout(child, -1, child.getLayoutParams(), true);
                child.layout(childLeft, getPaddingTop(), childLeft + w, getPaddingTop() + child.getMeasuredHeight());
            } else {
                recycle(pos, child);
            }
            x += w;
        }
        if (pos >= count) {
            mAllMeasured = true;
        }
        if (!mAllMeasured) {
            return Integer.MAX_VALUE;
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += mWidths.get(i, 0);
        }
        return Math.max(0, total - width);
    }

    private View obtainView(int position, int heightSpec) {
        ArrayDeque<View> pool = mRecycled.get(mAdapter.getItemViewType(position));
        View child = mAdapter.getView(position, pool == null ? null : pool.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(params);
        }
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.AT_MOST);
        }
        child.measure(widthSpec, heightSpec);
        return child;
    }

    private void recycle(int position, View child) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        int type = mAdapter.getItemViewType(position);
        ArrayDeque<View> pool = mRecycled.get(type);
        if (pool == null) {
            pool = new ArrayDeque<>();
            mRecycled.put(type, pool);
        }
        pool.add(child);
    }
}
