/*
 * Turns FieldTextAttr's single-line field into a multi-line one. After the parent builds its
 * subviews, this class rewrites the input type and layout settings of the inherited text view.
 */
package ng.jiji.app.views.form;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A text field of several lines (a description, a feedback).
 */
@Deprecated
public class FieldTextAreaAttr extends FieldTextAttr {

    public FieldTextAreaAttr(final Context context) {
        super(context);
    }

    public FieldTextAreaAttr(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldTextAreaAttr(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public void initSubviews(Context context) {
        // The parent's setup runs first, so the settings below override whatever it gave the text
        // view.
        super.initSubviews(context);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // With single line off, at least three lines and top-start gravity, an empty field shows
        // as a box with the cursor at its top left.
        text.setSingleLine(false);
        text.setMinLines(3);
        text.setGravity(Gravity.TOP | Gravity.START);
    }
}
