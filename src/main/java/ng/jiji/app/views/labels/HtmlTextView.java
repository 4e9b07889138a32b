/*
 * Text view that turns plain String text into HTML-formatted text and reapplies the Roboto font on
 * every setText. Links go through setTextWithLinks, which uses whatever listener setLinksListener
 * stored most recently.
 */
package ng.jiji.app.views.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ng.jiji.app.R;
import ng.jiji.utils.texts.TextUtils;

public class HtmlTextView extends AppCompatTextView {

    private TextUtils.ILinkClickListener listener;

    public HtmlTextView(Context context) {

        super(context);
        init(context, null);

    }

    public HtmlTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);

    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context, attrs);

    }


    private void init(Context context, AttributeSet attrs) {

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        // Only plain Strings are parsed as HTML; other CharSequences, such as text that already
        // carries spans, are set unchanged so their formatting is not lost.
        if (text instanceof String) {
            super.setText(TextUtils.html(text.toString()), type);
        } else {
            super.setText(text, type);
        }

        // Runs after each text change, so the font set here replaces any typeface set earlier.
        setTypeface(ResourcesCompat.getFont(
                getContext(),
                R.font.ff_roboto
        ));
    }

    private void setTextWithLinks(String htmlText, TextUtils.ILinkClickListener listener) {

        try {
            // A zero mask turns off automatic link detection, leaving only the links that
            // TextUtils builds from the HTML.
            setAutoLinkMask(0);
            setLinksClickable(true);
            setLinkTextColor(ContextCompat.getColor(getContext(), R.color.green50));
            TextUtils.setTextViewHTMLWithLinks(this, htmlText, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setTextWithLinks(String htmlText) {
        // Reads the field at call time, so setLinksListener must come first for clicks to reach
        // the listener.
        setTextWithLinks(htmlText, listener);
    }

    public void setLinksListener(TextUtils.ILinkClickListener listener) {
        this.listener = listener;
    }

}
