/*
 * Sets the row's counter to the follower count, or to 0 when the followers scope is missing; a
 * counter of 0 is hidden in rows that have one.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

/**
 * Followers: shows how many users follow the user.
 */
class ProfileFollowersSectionViewModel extends ProfileSectionViewModel {

    ProfileFollowersSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        count = params.getFollowersInfo() != null ? params.getFollowersInfo().getFollowers() : 0;
    }
}
