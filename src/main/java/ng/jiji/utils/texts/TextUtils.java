package ng.jiji.utils.texts;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * HTML rendering, URL encoding and small string helpers.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** Receives the URL of a link tapped in text set by setTextViewHTMLWithLinks. */
    public interface ILinkClickListener {
        void onLinkClicked(String link);
    }

    /** The HTML text rendered to styled text; null gives empty text. */
    public static Spanned html(String htmlText) {
        if (htmlText == null) return new SpannableString("");
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
    }

    /** String.format of the pattern and arguments, then rendered as HTML. */
    public static Spanned htmlFormat(String pattern, Object... args) {
        if (pattern == null) return html(null);
        return html(args == null || args.length == 0 ? pattern : String.format(pattern, args));
    }

    /** The value URL-encoded (UTF-8) for a query parameter; null gives "". */
    public static String encodeParam(Object value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public static void setTextViewHTMLWithLinks(TextView view, String htmlText, ILinkClickListener listener) {
        setTextViewHTMLWithLinks(view, htmlText, false, listener);
    }

    /**
     * Renders the HTML into the view and sends taps on its links to listener instead of opening
     * them. Links are underlined only when underlineLinks is set.
     */
    public static void setTextViewHTMLWithLinks(TextView view, String htmlText, final boolean underlineLinks,
                                                final ILinkClickListener listener) {
        Spanned spanned = html(htmlText);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            final String url = span.getURL();
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onLinkClicked(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(underlineLinks);
                }
            }, start, end, flags);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The string with its first character in upper case; null and "" are returned as they are. */
    public static String capitalizeString(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** Only the digits of text, in order; null gives "". */
    public static String leaveOnlyDigits(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') sb.append(c);
        }
        return sb.toString();
    }

    /** text with every case-insensitive occurrence of search in bold. */
    public static CharSequence highlightedText(String text, String search) {
        if (text == null) return "";
        SpannableString result = new SpannableString(text);
        if (search == null || search.isEmpty()) return result;
        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerSearch = search.toLowerCase(Locale.getDefault());
        int from = lowerText.indexOf(lowerSearch);
        while (from >= 0 && lowerSearch.length() > 0) {
            int to = Math.min(text.length(), from + lowerSearch.length());
            result.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lowerText.indexOf(lowerSearch, to);
        }
        return result;
    }
}
