/*
 * Builds a price row in code (label, currency sign, number field, optional price-type chooser,
 * error line) and links it to an IPriceChosenListener. initSubviews must run before any other
 * method, because the constructors create no views and every setter uses the fields it fills.
 * Typed text goes through the PriceTextWatcher, which groups the digits and reports a whole-unit
 * value; this view multiplies it by 100 and sends it with selectedType. showPrice goes the other
 * way: it turns cents into whole units and syncs the watcher's stored price before rewriting the
 * text, so the rewrite is not reported back as typing.
 */
package ng.jiji.app.views.fields.price;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.util.Pair;
import ng.jiji.app.R;

/**
 * A price field: its label, the currency sign, the price (grouped as typed), the price type when
 * there is a choice of them (a tap asks the listener to pick another), and an error. Built by
 * initSubviews. The price is typed in whole units and reported and shown in cents, the unit
 * formatPrice(cents) reads.
 */
public class PriceInputView extends LinearLayout {

    private TextView label;
    private TextView currency;
    private EditText price;
    private TextView priceType;
    private TextView error;
    /**
     * Holds a copy of the list given to setPriceTypes; only the first entry picks the shown title
     * and id.
     */
    private final List<Pair<Integer, String>> priceTypes = new ArrayList<>();
    /**
     * Id of the chosen type, sent with each reported price; it stays 0 until setPriceTypes gets a
     * non-empty list.
     */
    private int selectedType;
    private IPriceChosenListener listener;
    private PriceTextWatcher watcher;

    public PriceInputView(Context context) {
        super(context);
    }

    public PriceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calling this again rebuilds the views instead of stacking them, because removeAllViews runs
     * first; the listener is kept, but a new watcher replaces the old one and starts from price 0.
     */
    public void initSubviews(Context context) {
        removeAllViews();
        // Pixels per dp, so sizes scale with the screen, e.g. the 4dp gap becomes 8px at density
        // 2.
        final float dp = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);

        label = new TextView(context);
        label.setTextSize(12);
        label.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        addView(label);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        currency = new TextView(context);
        currency.setTextSize(16);
        currency.setPadding(0, 0, (int) (4 * dp), 0);
        row.addView(currency);

        price = new EditText(context);
        price.setInputType(InputType.TYPE_CLASS_NUMBER);
        price.setSingleLine(true);
        watcher = new PriceTextWatcher() {
            @Override
            public void onPriceChanged(long value) {
                if (listener != null) {
                    // The watcher reports whole units, so typing "1,500" reports 150000 cents.
                    listener.onPriceChanged(value * 100, selectedType);
                }
            }
        };
        price.addTextChangedListener(watcher);
        price.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChanged(hasFocus);
            }
        });
        // Zero width with weight 1 lets the field take whatever width is left beside the currency
        // sign and the type.
        row.addView(price, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        priceType = new TextView(context);
        priceType.setTextSize(14);
        priceType.setTextColor(ContextCompat.getColor(context, R.color.green50));
        priceType.setPadding((int) (8 * dp), 0, 0, 0);
        // Stays hidden until setPriceTypes gets more than one type.
        priceType.setVisibility(GONE);
        priceType.setOnClickListener(v -> {
            if (listener != null) {
                listener.openPeriodPicker();
            }
        });
        row.addView(priceType);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        error = new TextView(context);
        error.setTextSize(12);
        error.setTextColor(ContextCompat.getColor(context, R.color.red50));
        error.setVisibility(GONE);
        addView(error);
    }

    /**
     * The price types to choose from (id, title); the first is chosen. One type only shows no
     * choice.
     */
    public void setPriceTypes(List<Pair<Integer, String>> types) {
        priceTypes.clear();
        priceTypes.addAll(types);
        // An empty list leaves no type: id 0 and no title.
        selectedType = types.isEmpty() ? 0 : types.get(0).first;
        priceType.setText(types.isEmpty() ? null : types.get(0).second);
        priceType.setVisibility(types.size() > 1 ? VISIBLE : GONE);
    }

    public void setListener(IPriceChosenListener listener) {
        this.listener = listener;
    }

    public void setCurrencySign(String sign) {
        currency.setText(sign);
    }

    public void showLabel(CharSequence text) {
        label.setText(text);
        price.setHint(text);
    }

    /**
     * Shows the price in cents (null or 0: empty) without reporting it as typed.
     */
    public void showPrice(Long value) {
        // Integer division drops the cents, e.g. 150099 becomes 1500; null, 0 and negative values
        // all show an empty field.
        final long newPrice = value != null && value > 0 ? value / 100 : 0;
        // Set before setText, so the watcher finds the same price after the rewrite and does not
        // call the listener.
        watcher.setPrice(newPrice);
        final String text = newPrice > 0 ? String.format(Locale.US, "%,d", newPrice) : "";
        // When the text already matches, e.g. the user typed "1,500" and 150000 comes back, it is
        // left alone and the cursor stays put.
        if (!text.equals(price.getText().toString())) {
            price.setText(text);
            // A replaced text puts the cursor at its end.
            price.setSelection(price.length());
        }
    }

    public void showError(CharSequence text) {
        error.setText(text);
        error.setVisibility(VISIBLE);
    }

    public void clearError() {
        error.setText(null);
        error.setVisibility(GONE);
    }
}
