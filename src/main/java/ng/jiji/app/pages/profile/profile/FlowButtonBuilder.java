/*
 * Inflates one label without attaching it, styles it through setters that each return the builder
 * so calls chain, and attaches it only in addTo. The parent given to the constructor only supplies
 * layout params for inflation; the label joins a group only through addTo.
 */
package ng.jiji.app.pages.profile.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ng.jiji.app.R;

/**
 * Builds one small label (a subscription, a "+N") of the balance section's row of labels.
 */
class FlowButtonBuilder {

    private final TextView button;

    FlowButtonBuilder(ViewGroup parent, LayoutInflater inflater) {
        button = (TextView) inflater.inflate(R.layout.item_profile_flow_button, parent, false);
    }

    FlowButtonBuilder backgroundRes(@DrawableRes int res) {
        button.setBackgroundResource(res);
        return this;
    }

    FlowButtonBuilder textColor(@ColorRes int res) {
        button.setTextColor(ContextCompat.getColor(button.getContext(), res));
        return this;
    }

    FlowButtonBuilder text(CharSequence text) {
        button.setText(text);
        return this;
    }

    FlowButtonBuilder leftIcon(@DrawableRes int res) {
        // Sets the icon on the start side, so it follows right-to-left layouts.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
        return this;
    }

    void addTo(ViewGroup parent) {
        parent.addView(button);
    }
}
