/*
 * Accumulates styled text in a SpannableStringBuilder. text() appends plain pieces, and textRect()
 * appends a piece covered by a RectSpan, which measures and paints it as a tag. build() hands out
 * the builder itself. Each RectSpan replaces its characters with a rounded rectangle widened by
 * padding and by a gap on each side. It also stretches the line's font metrics so the tag's
 * vertical padding fits.
 */
package ng.jiji.app.views.labels;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Builds a text from plain pieces and "tags": pieces drawn in their own size and colour on a
 * rounded rectangle of another colour.
 */
public class SpannableTextBuilder {

    private final float gap;
    /**
     * build() returns this very object, not a copy, so later appends show up in what build()
     * returned until clearBuilder swaps in a new one.
     */
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpannableTextBuilder(Resources resources) {
        // a tag keeps 1dp away from the text around it
        gap = resources.getDisplayMetrics().density;
    }

    public SpannableTextBuilder text(CharSequence text) {
        builder.append(text);
        return this;
    }

    /**
     * Appends a tag.
     *
     * @param textSize          px
     * @param verticalPadding   px, above and below the text
     * @param horizontalPadding px, left and right of the text
     * @param cornerRadius      px
     */
    public SpannableTextBuilder textRect(CharSequence text, float textSize, int verticalPadding, int horizontalPadding,
                                         int cornerRadius, int backgroundColor, int textColor) {
        // The span covers exactly the characters just appended. EXCLUSIVE_EXCLUSIVE keeps text
        // added at its edges out of the tag.
        final int start = builder.length();
        builder.append(text);
        builder.setSpan(new RectSpan(textSize, verticalPadding, horizontalPadding, cornerRadius, backgroundColor, textColor),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return builder;
    }

    /**
     * Starts a new text; what build() gave before stays as it was.
     */
    public SpannableTextBuilder clearBuilder() {
        builder = new SpannableStringBuilder();
        return this;
    }

    /**
     * An inner, non-static class, so each span reads the builder's gap.
     */
    private class RectSpan extends ReplacementSpan {
        private final float textSize;
        private final int verticalPadding;
        private final int horizontalPadding;
        private final int cornerRadius;
        private final int backgroundColor;
        private final int textColor;

        RectSpan(float textSize, int verticalPadding, int horizontalPadding, int cornerRadius,
                 int backgroundColor, int textColor) {
            this.textSize = textSize;
            this.verticalPadding = verticalPadding;
            this.horizontalPadding = horizontalPadding;
            this.cornerRadius = cornerRadius;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
        }

        /**
         * The line's metrics are only ever enlarged. For example, a tag ascent of -20 with 4px
         * padding gives -24, which replaces a line ascent of -18. Top and bottom then cover the
         * new ascent and descent.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            final Paint tagPaint = tagPaint(paint);
            if (fm != null) {
                Paint.FontMetricsInt tagMetrics = tagPaint.getFontMetricsInt();
                fm.ascent = Math.min(paint.getFontMetricsInt().ascent, tagMetrics.ascent - verticalPadding);
                fm.top = Math.min(paint.getFontMetricsInt().top, fm.ascent);
                fm.descent = Math.max(paint.getFontMetricsInt().descent, tagMetrics.descent + verticalPadding);
                fm.bottom = Math.max(paint.getFontMetricsInt().bottom, fm.descent);
            }
            // The width is the tag text plus padding and gap on each side: 50px of text, 8px
            // padding and a 2px gap give 70. This must agree with draw(), or tags would overlap
            // neighbouring text.
            return Math.round(tagPaint.measureText(text, start, end) + 2 * horizontalPadding + 2 * gap);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            // The rectangle starts one gap after x and spans the text plus padding, leaving the
            // second gap as space after it. Vertically it spans the tag font's ascent and descent
            // around baseline y, widened by the padding.
            final Paint tagPaint = tagPaint(paint);
            final Paint.FontMetrics metrics = tagPaint.getFontMetrics();
            final float width = tagPaint.measureText(text, start, end) + 2 * horizontalPadding;
            final RectF rect = new RectF(x + gap, y + metrics.ascent - verticalPadding,
                    x + gap + width, y + metrics.descent + verticalPadding);
            // One paint draws the background and then the text, so its colour is set before each
            // step.
            tagPaint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, tagPaint);
            tagPaint.setColor(textColor);
            canvas.drawText(text, start, end, x + gap + horizontalPadding, y, tagPaint);
        }

        /**
         * The copy keeps the size change off the paint that draws the surrounding text.
         */
        private Paint tagPaint(Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            return tagPaint;
        }
    }
}
