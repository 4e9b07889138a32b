/*
 * Text view that always draws its text struck through, with the flag added once during
 * construction.
 */
package ng.jiji.app.views.labels;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LineThroughTextView extends AppCompatTextView {


    public LineThroughTextView(Context context) {

        super(context);
        init(context);

    }

    public LineThroughTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);

    }

    public LineThroughTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context);

    }

    private void init(Context context) {

        // OR-ing keeps any paint flags already set, such as anti-aliasing.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

}
