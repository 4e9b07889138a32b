/*
 * Sets the row's counter to the potential clients' new count, or to 0 when that scope is missing;
 * the counter row hides a 0.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

/**
 * My clients: counts the new leads.
 */
class ProfileLeadsSectionViewModel extends ProfileSectionViewModel {

    ProfileLeadsSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        count = params.getPotentialClientsInfo() != null ? params.getPotentialClientsInfo().getNewCount() : 0;
    }
}
