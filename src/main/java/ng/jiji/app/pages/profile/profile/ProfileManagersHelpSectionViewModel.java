/*
 * Keeps its own requested flag, filled from the managers-help scope in applyParams. The flag is
 * false when that scope is missing, and it can also be set directly; a later applyParams
 * overwrites whatever was set.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

/**
 * Ask a manager to call: once asked, the entry says the request was sent.
 */
class ProfileManagersHelpSectionViewModel extends ProfileSectionViewModel {

    private boolean helpRequested;

    ProfileManagersHelpSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    boolean isHelpRequested() {
        return helpRequested;
    }

    void setHelpRequested(boolean helpRequested) {
        this.helpRequested = helpRequested;
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        helpRequested = params.getManagersHelpInfo() != null && params.getManagersHelpInfo().isHelpRequested();
    }
}
