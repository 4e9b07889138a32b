package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import ng.jiji.app.R;

/**
 * Auctions: while the account may only see them, the entry asks to get access.
 */
class ProfileAuctionsSectionViewModel extends ProfileSectionViewModel {

    ProfileAuctionsSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        ProfileAccountInfo account = params.getAccountInfo();
        setTextResId(account != null && !account.isAuctionEnabled() && account.isAuctionVisible()
                ? R.string.profile_auctions_get_access : R.string.auctions);
    }
}
