/*
 * Builds a no-title Dialog whose content is a vertical LinearLayout made in code. The Builder
 * collects an optional title, text and up to two buttons. show() adds only the parts whose text
 * was set, in the order title, text, yes, no, then shows the dialog and returns it. Each button
 * dismisses the dialog before it calls its own listener, if one was given. The cancelable flag
 * covers both the back key and taps outside.
 */
package ng.jiji.app.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ng.jiji.app.R;

/**
 * A confirmation dialog with a title, a longer text and up to two buttons (yes below, no under
 * it). A button closes the dialog, then does its action.
 */
public class DetailedConfirmDialog extends Dialog {

    /**
     * The constructor is package-private, so dialogs come from the Builder. The title feature has
     * to be removed before content is set, so that is done here.
     */
    DetailedConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private final boolean cancelable;
        private CharSequence title;
        private CharSequence text;
        private CharSequence yesTitle;
        private View.OnClickListener yesListener;
        private CharSequence noTitle;
        private View.OnClickListener noListener;

        /**
         * @param cancelable whether back or a tap outside closes the dialog
         */
        public Builder(Context context, boolean cancelable) {
            this.context = context;
            this.cancelable = cancelable;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * A null listener still gives a button that only closes the dialog; a null title leaves
         * the button out.
         */
        public Builder yesButton(CharSequence title, View.OnClickListener listener) {
            this.yesTitle = title;
            this.yesListener = listener;
            return this;
        }

        public Builder noButton(CharSequence title, View.OnClickListener listener) {
            this.noTitle = title;
            this.noListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current fields, so one Builder can show the same
         * dialog again.
         */
        public DetailedConfirmDialog show() {
            final DetailedConfirmDialog dialog = new DetailedConfirmDialog(context);
            final float dp = context.getResources().getDisplayMetrics().density;
            // Side and top padding are 24 dp and the bottom padding is 16 dp; each button also
            // adds an 8 dp margin above itself.
            final int pad = (int) (24 * dp);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, (int) (16 * dp));

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(20);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.text));
                titleView.setPadding(0, 0, 0, (int) (12 * dp));
                content.addView(titleView);
            }
            if (text != null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_light));
                textView.setPadding(0, 0, 0, (int) (16 * dp));
                content.addView(textView);
            }
            if (yesTitle != null) {
                // The yes button is the filled primary one; the no button is flat text in the same
                // green.
                content.addView(button(dialog, yesTitle, yesListener, true));
            }
            if (noTitle != null) {
                content.addView(button(dialog, noTitle, noListener, false));
            }

            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // setCancelable governs the back key and setCanceledOnTouchOutside governs outside
            // taps; both take the same flag, so the two ways of closing agree.
            dialog.show();
            return dialog;
        }

        private Button button(Dialog dialog, CharSequence title, View.OnClickListener listener, boolean primary) {
            Button button = new Button(context);
            button.setText(title);
            button.setAllCaps(false);
            button.setTextColor(primary ? 0xFFFFFFFF : ContextCompat.getColor(context, R.color.green50));
            if (primary) {
                button.setBackgroundColor(ContextCompat.getColor(context, R.color.green50));
            } else {
                button.setBackgroundColor(0);
            }
            // Dismiss is called before the listener, so the listener never has to close the dialog
            // itself.
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin separates each button from whatever was added above it: the title, the
            // text or the other button.
            params.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            button.setLayoutParams(params);
            return button;
        }
    }
}
