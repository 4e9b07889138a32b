/*
 * Formats an EditText's content on every edit and remembers the last price it reported.
 * afterTextChanged rebuilds the text from its digits, writes it back into the same Editable, and
 * restores the cursor by counting digits rather than characters. The write fires afterTextChanged
 * again, and the formatting flag makes that nested call return at once. Owners override
 * onPriceChanged to receive values and call setPrice to sync the stored value without a report.
 */
package ng.jiji.app.views.fields.price;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Groups the digits of a price being typed with commas ("1500000" reads "1,500,000"), drops any
 * other character, keeps the cursor where it was among the digits and reports the price (0 when
 * empty) each time it changes.
 */
public class PriceTextWatcher implements TextWatcher {

    private long price;
    /**
     * True only while this watcher's own replace runs.
     */
    private boolean formatting;

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * The price changed to this value.
     */
    public void onPriceChanged(long price) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        final String text = s.toString();
        // Where the cursor sits in the unformatted text; the digits kept to its left decide where
        // it goes after formatting.
        final int cursor = android.text.Selection.getSelectionEnd(s);
        int digitsBeforeCursor = 0;
        final StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                // leading zeros are dropped
                if (digits.length() == 0 && c == '0') {
                    continue;
                }
                // Eighteen digits, at most 999,999,999,999,999,999, always fit in a long (up to
                // 9,223,372,036,854,775,807), so parseLong cannot overflow; any further digits are
                // ignored.
                if (digits.length() >= 18) {
                    break;
                }
                digits.append(c);
                // Counts only the digits kept left of the cursor, so commas, dropped zeros and
                // other characters don't shift it.
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        final long newPrice = digits.length() == 0 ? 0 : Long.parseLong(digits.toString());
        final String formatted = digits.length() == 0 ? "" : String.format(Locale.US, "%,d", newPrice);
        // Example: "15000" with the cursor at 5 keeps 5 digits, becomes "15,000", and the cursor
        // goes to 6.
        if (!formatted.equals(text)) {
            formatting = true;
            try {
                // This replace fires afterTextChanged again; the flag set above makes that call
                // return.
                s.replace(0, s.length(), formatted);
                android.text.Selection.setSelection(s, cursorAfter(formatted, digitsBeforeCursor));
            } finally {
                formatting = false;
            }
        }
        // The listener hears only real changes, so re-typing the same value or a setPrice sync
        // stays silent.
        if (newPrice != price) {
            price = newPrice;
            onPriceChanged(newPrice);
        }
    }

    /**
     * Returns the index just after the digits-th digit, e.g. "1,500,000" with 2 digits gives 3,
     * right after the '5'.
     */
    private static int cursorAfter(String formatted, int digits) {
        if (digits == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i)) && ++seen == digits) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
