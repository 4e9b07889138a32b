/*
 * Sums, over each feedback kind, how far the current count is above the count last viewed.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import java.util.Map;

/**
 * Feedback: counts the feedback received since the list was last opened.
 */
class ProfileFeedbackSectionViewModel extends ProfileSectionViewModel {

    ProfileFeedbackSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        // Reset first, so missing feedback info shows no counter rather than a stale one.
        count = 0;
        if (params.getFeedbackInfo() == null) return;
        Map<ProfileFeedbackKind, Integer> viewed = params.getLastViewedFeedbackCounts();
        for (Map.Entry<ProfileFeedbackKind, Integer> entry : params.getFeedbackInfo().getFeedbackCounts().entrySet()) {
            Integer last = viewed != null ? viewed.get(entry.getKey()) : null;
            // A kind never viewed counts from 0, and a drop counts as 0: good 5 viewed at 3 plus
            // bad 1 never viewed gives 2 + 1 = 3.
            count += Math.max(0, entry.getValue() - (last != null ? last : 0));
        }
    }
}
