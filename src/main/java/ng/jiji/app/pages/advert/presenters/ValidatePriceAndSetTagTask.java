package ng.jiji.app.pages.advert.presenters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.utils.numbers.NumbersUtils;
import ng.jiji.utils.texts.TextUtils;

/**
 * Checks the price typed into an offer field against the accepted range [min, max]. A price in the
 * range is put as a String (digits only) into the tag of the view passed to execute, for the
 * caller's click handler to read; otherwise the error view tells why and nothing is tagged.
 */
public class ValidatePriceAndSetTagTask {

    private final EditText price;
    private final TextView error;
    private final long min;
    private final long max;

    public ValidatePriceAndSetTagTask(EditText price, TextView error, long min, long max) {
        this.price = price;
        this.error = error;
        this.min = min;
        this.max = max;
    }

    public boolean execute(View target) {
        String digits = TextUtils.leaveOnlyDigits(price.getText().toString());
        if (digits == null || digits.isEmpty()) {
            showError(error.getContext().getString(R.string.offer_price_empty));
            return false;
        }
        long value;
        try {
            value = Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // More digits than a long holds: far above any accepted price.
            value = Long.MAX_VALUE;
        }
        if (value < min) {
            showError(error.getContext().getString(R.string.offer_price_too_low, NumbersUtils.smartPrice(min)));
            return false;
        }
        if (value > max) {
            showError(error.getContext().getString(R.string.offer_price_too_high, NumbersUtils.smartPrice(max)));
            return false;
        }
        error.setVisibility(View.GONE);
        target.setTag(String.valueOf(value));
        return true;
    }

    private void showError(String text) {
        error.setText(text);
        error.setVisibility(View.VISIBLE);
    }
}
