/*
 * Builds the call button entirely in code. It is a centred horizontal row with a green pill
 * background, whose corner radius is half of the 40 dp minimum height, a white-tinted phone icon
 * and a white label that starts as the call string. getTextView lets callers replace the label,
 * for example with the number. setEnabled passes the state on to both children and fades the whole
 * button to half opacity when it is disabled.
 */
package ng.jiji.app.views.contact;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ng.jiji.app.R;

/**
 * A green rounded "call" button: a phone icon and a text (the seller's number once shown). A
 * disabled button is faded and takes no clicks.
 */
public class ContactButton extends LinearLayout {

    private final ImageView icon;
    private final TextView textView;

    public ContactButton(Context context) {
        this(context, null);
    }

    public ContactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and multiplied by the screen density here; at density 2, the 40 dp
        // minimum height becomes 80 px.
        final float dp = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (40 * dp));
        setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.green50));
        background.setCornerRadius(20 * dp);
        setBackground(background);
        setClickable(true);

        icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_phone);
        icon.setColorFilter(0xFFFFFFFF);
        LayoutParams iconParams = new LayoutParams((int) (20 * dp), (int) (20 * dp));
        iconParams.rightMargin = (int) (8 * dp);
        addView(icon, iconParams);

        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(16);
        textView.setText(R.string.call);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        icon.setEnabled(enabled);
        textView.setEnabled(enabled);
        // The alpha is set on the whole layout, so the icon, the text and the background fade
        // together.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
