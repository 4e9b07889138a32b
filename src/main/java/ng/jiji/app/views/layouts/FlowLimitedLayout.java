/*
 * Arranges children in wrapping rows and leaves out whole children that fall below the height
 * limit. onMeasure and onLayout walk the visible children by the same rules: wrap when a child
 * would pass the width, and advance by row height plus spacing. Measuring counts only the fitting
 * children toward the size, and layout gives the others an empty frame. The layout-params
 * overrides make every child carry MarginLayoutParams.
 */
package ng.jiji.app.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when a child does not fit. The
 * height is limited by the layout's own measure spec (e.g. a fixed height or maxHeight of the
 * parent): rows that do not fit are not laid out, so labels and tags never overflow their block.
 */
public class FlowLimitedLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLimitedLayout(Context context) {
        super(context);
        init(context);
    }

    public FlowLimitedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlowLimitedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final float dp = context.getResources().getDisplayMetrics().density;
        // Both gaps are a fixed 4dp, for example 12px at density 3, truncated by the int cast.
        horizontalSpacing = (int) (4 * dp);
        verticalSpacing = (int) (4 * dp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so children never wrap.
        final int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int maxHeight = heightMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole spec, with no used space subtracted, so a
            // single child may take the full width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The x > 0 check keeps an over-wide first child on its row instead of opening an
            // empty row. For example, with maxWidth 300, x 200 and w 120, 320 is over 300, so the
            // child starts a new row at y + rowHeight + spacing.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            // A child that does not fit still advances x and rowHeight, matching onLayout's
            // positions. It adds nothing to the measured size.
            if (y + h <= maxHeight) {
                // Clamped so that an over-wide lone child reports no more than the available
                // width.
                usedWidth = Math.max(usedWidth, Math.min(x + w, maxWidth));
                usedHeight = Math.max(usedHeight, y + h);
            }
            // The spacing added after each child reaches x but never usedWidth, which was taken
            // before it.
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }

        // resolveSize keeps the result within an EXACTLY or AT_MOST spec.
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = usedHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here the limits come from the bounds actually given, minus padding. The wrap and fit
        // tests repeat onMeasure's, so positions match what was measured.
        final int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        final int maxHeight = b - t - getPaddingTop() - getPaddingBottom();
        int x = 0;
        int y = 0;
        int rowHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            // Fit is tested per child, so in a row that partly fits, a short child can show while
            // a taller neighbour is left out.
            if (y + h > maxHeight) {
                // Doesn't fit: laid out empty, so it isn't drawn.
                child.layout(0, 0, 0, 0);
            } else {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Together with the generate methods, this makes every child's params a MarginLayoutParams,
     * which both passes cast to.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
