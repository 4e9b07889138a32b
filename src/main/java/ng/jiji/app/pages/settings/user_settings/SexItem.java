package ng.jiji.app.pages.settings.user_settings;

import androidx.annotation.StringRes;

/**
 * A choice of the sex picker: the key sent as "sex" and its label.
 */
class SexItem {

    private final int key;
    @StringRes
    private final int sexResId;

    SexItem(int key, @StringRes int sexResId) {
        this.key = key;
        this.sexResId = sexResId;
    }

    int getKey() {
        return key;
    }

    int getSexResId() {
        return sexResId;
    }
}
