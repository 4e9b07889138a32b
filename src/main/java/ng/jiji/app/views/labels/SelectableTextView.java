/*
 * Makes the text of this TextView selectable however it is built, from code or from a layout. Each
 * constructor calls setTextIsSelectable(true) after the parent's setup.
 */
package ng.jiji.app.views.labels;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text can be selected and copied (long press).
 */
public class SelectableTextView extends AppCompatTextView {

    public SelectableTextView(Context context) {
        super(context);
        setTextIsSelectable(true);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
    }
}
