/*
 * Groups views into one line of a flow layout and tracks where that line sits on the main and
 * cross axes. addView and addViewAt push the main-axis start and end forward by each view's
 * spacing and length, and widen the cross-axis values to the thickest view so far. canFit checks
 * whether another view's measured size still fits within maxSize. The setters shift a position
 * while keeping the current span.
 */
package com.fendedex.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class FlowLine {

    private final List<View> views = new ArrayList<>();

    private final int maxSize;
    private final LayoutConfiguration layoutConfig;
    /**
     * Only ever grows in addViewAt, to the largest thickness plus spacing thickness among the
     * added views.
     */
    private int crossEnd;
    private int start;
    private int end;
    private int crossStart;
    private int mainSpacing = 0;
    private int crossSpacing = 0;

    public FlowLine(int maxSize, LayoutConfiguration layoutConfig) {
        this.maxSize = maxSize;
        this.layoutConfig = layoutConfig;
    }

    public final int getMainSpacing() {
        return mainSpacing;
    }

    // Moves the cross-axis end while keeping the distance to crossStart.
    public final void setCrossEnd(int crossEnd) {
        // Example: crossStart 10, crossEnd 40, new crossEnd 100 gives size 30, so crossStart
        // becomes 70.
        final int size = this.crossEnd - this.crossStart;
        this.crossEnd = crossEnd;
        this.crossStart = crossEnd - size;
    }

    // Moves the start while keeping the distance to end.
    public final void setStart(int start) {
        final int size = end - this.start;
        this.start = start;
        this.end = start + size;
    }

    public final void addMainSpacing(int margin) {
        mainSpacing += margin;
    }

    public final void addCrossSpacing(int margin) {
        crossSpacing += margin;
    }

    public final void addView(View view) {
        addViewAt(views.size(), view);
    }

    /**
     * The index only sets where the view goes in the list; start and end advance the same way for
     * any index.
     */
    public final void addViewAt(int i, View view) {
        FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) view.getLayoutParams();
        this.views.add(i, view);
        // start becomes the offset of this view after its spacing, so after several adds it marks
        // the last view, not the line's beginning.
        start = end + params.getSpacingLength();
        end = start + params.getLength();
        crossEnd = Math.max(crossEnd, params.getThickness() + params.getSpacingThickness());
        crossStart = Math.max(crossStart, params.getThickness());
    }

    public final boolean canFit(View view) {
        // Orientation 0 measures width, any other value height; the view's spacing is not counted.
        // Example: end 80, width 20, maxSize 100 gives 100 <= 100, which fits.
        return ((layoutConfig.getOrientation() == 0) ? view.getMeasuredWidth() : view.getMeasuredHeight()) + end <= maxSize;
    }

    public final List<View> getViews() {
        return this.views;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getCrossEnd() {
        return this.crossEnd;
    }

    public final int getCrossSpacing() {
        return this.crossSpacing;
    }
}
