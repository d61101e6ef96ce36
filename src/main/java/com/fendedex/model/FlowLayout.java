package com.fendedex.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fendedex.sdk.r.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in lines (rows when horizontal, columns when vertical), starting a new line
 * when the next child does not fit. With a cell size n above 0 each child takes 1/n of a line.
 */
class FlowLayout extends ViewGroup {
    private final LayoutConfiguration config;
    private int cellsize;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new LayoutConfiguration(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            cellsize = a.getInteger(R.styleable.FlowLayout_cellsize, 0);
        } finally {
            a.recycle();
        }
    }

    public final void setCellsize(int cellsize) {
        this.cellsize = cellsize;
        requestLayout();
    }

    private boolean horizontal() {
        return config.getOrientation() == 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = horizontal();
        int mainSpec = horizontal ? widthMeasureSpec : heightMeasureSpec;
        int padding = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int maxSize = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(mainSpec) - padding;
        List<FlowLine> lines = new ArrayList<FlowLine>();
        FlowLine line = new FlowLine(maxSize, config);
        lines.add(line);
        int cell = cellsize > 0 && maxSize != Integer.MAX_VALUE ? maxSize / cellsize : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childMain = cell > 0 ? MeasureSpec.makeMeasureSpec(cell - lp.mainMargins(horizontal), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(mainSpec, padding, horizontal ? lp.width : lp.height);
            int childCross = getChildMeasureSpec(horizontal ? heightMeasureSpec : widthMeasureSpec, 0,
                    horizontal ? lp.height : lp.width);
            if (horizontal) {
                child.measure(childMain, childCross);
            } else {
                child.measure(childCross, childMain);
            }
            lp.measured(child, horizontal);
            if (!line.getViews().isEmpty() && !line.canFit(child)) {
                line = new FlowLine(maxSize, config);
                lines.add(line);
            }
            line.addView(child);
            lp.mainPosition = line.getStart();
        }
        int crossPosition = 0;
        int mainUsed = 0;
        for (FlowLine l : lines) {
            for (View child : l.getViews()) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.crossPosition = crossPosition + (horizontal ? lp.topMargin : lp.leftMargin);
                mainUsed = Math.max(mainUsed, lp.mainPosition + lp.length);
            }
            crossPosition += l.getCrossEnd();
        }
        int width = horizontal ? mainUsed + padding : crossPosition + getPaddingLeft() + getPaddingRight();
        int height = horizontal ? crossPosition + getPaddingTop() + getPaddingBottom() : mainUsed + padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (horizontal ? lp.mainPosition : lp.crossPosition);
            int top = getPaddingTop() + (horizontal ? lp.crossPosition : lp.mainPosition);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /**
     * A child's place in its line: its size along the line (length) and across it (thickness),
     * each with the margins before it.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private int length;
        private int thickness;
        private int spacingLength;
        private int spacingThickness;
        int mainPosition;
        int crossPosition;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        int mainMargins(boolean horizontal) {
            return horizontal ? leftMargin + rightMargin : topMargin + bottomMargin;
        }

        void measured(View child, boolean horizontal) {
            length = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            thickness = horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth();
            spacingLength = horizontal ? leftMargin : topMargin;
            spacingThickness = horizontal ? topMargin + bottomMargin : leftMargin + rightMargin;
        }

        public int getLength() {
            return length;
        }

        public int getThickness() {
            return thickness;
        }

        public int getSpacingLength() {
            return spacingLength;
        }

        public int getSpacingThickness() {
            return spacingThickness;
        }
    }
}
