package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import java.util.Map;

import ng.jiji.app.pages.profile.profile_ads.AdsSection;

/**
 * My adverts: counts the adverts that changed status since the user last looked at each list
 * (for example newly declined ones); with no earlier look, nothing is counted.
 */
class ProfileAdvertsSectionViewModel extends ProfileSectionViewModel {

    ProfileAdvertsSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        count = 0;
        if (params.getAdsInfo() == null) return;
        Map<AdsSection, Integer> viewed = params.getLastViewedCounts();
        for (Map.Entry<AdsSection, Integer> entry : params.getAdsInfo().getAdsCounts().entrySet()) {
            if (entry.getKey() == AdsSection.ALL) continue;
            Integer last = viewed != null ? viewed.get(entry.getKey()) : null;
            if (last != null && last >= 0 && entry.getValue() > last) {
                count += entry.getValue() - last;
            }
        }
    }
}
