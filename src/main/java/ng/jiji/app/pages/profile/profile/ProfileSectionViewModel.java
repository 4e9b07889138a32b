package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One entry of the profile home page: its icon, its text, and a counter shown beside it (0: none).
 * Sections that show server data take it from the profile scopes in applyParams.
 */
public class ProfileSectionViewModel {

    private final ProfileCardSection cardSection;
    private final ProfileSection section;
    @DrawableRes
    private final int iconResId;
    @StringRes
    private int textResId;
    private CharSequence text;
    protected int count;

    ProfileSectionViewModel(ProfileCardSection cardSection, ProfileSection section, @DrawableRes int iconResId, @StringRes int textResId) {
        this.cardSection = cardSection;
        this.section = section;
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    ProfileSectionViewModel(ProfileCardSection cardSection, ProfileSection section, @DrawableRes int iconResId, CharSequence text) {
        this(cardSection, section, iconResId, 0);
        this.text = text;
    }

    ProfileCardSection getCardSection() {
        return cardSection;
    }

    ProfileSection getSection() {
        return section;
    }

    int getIconResId() {
        return iconResId;
    }

    int getTextResId() {
        return textResId;
    }

    protected void setTextResId(@StringRes int textResId) {
        this.textResId = textResId;
    }

    /** The text to show: the literal one when set, else the resource's. */
    CharSequence getText(Context context) {
        return text != null ? text : textResId != 0 ? context.getString(textResId) : "";
    }

    int getCount() {
        return count;
    }

    void applyParams(Context context, ProfileScopesData params) {
    }
}
