/*
 * Copies the balance scope's boost and top subscriptions and a formatted balance into fields the
 * premium row reads. The WhatsApp flag comes from the shared profile manager rather than from the
 * scopes.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;

import java.util.List;

import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.pages.premium.mysubscription.model.BoostPremiumSubscription;
import ng.jiji.app.pages.premium.mysubscription.model.PremiumBalanceInfo;
import ng.jiji.app.pages.premium.mysubscription.model.TopPremiumSubscription;

/**
 * My balance: the running subscriptions, else the balance, from the balance scope; a WhatsApp
 * mark when the user takes WhatsApp messages.
 */
class ProfilePremiumSectionViewModel extends ProfileSectionViewModel {

    private List<BoostPremiumSubscription> boostPackages;
    private List<TopPremiumSubscription> balanceTops;
    private String cashback;
    private boolean whatsapp;

    ProfilePremiumSectionViewModel(ProfileCardSection cardSection, ProfileSection section, int iconResId, int textResId) {
        super(cardSection, section, iconResId, textResId);
    }

    List<BoostPremiumSubscription> getBoostPackages() {
        return boostPackages;
    }

    List<TopPremiumSubscription> getBalanceTops() {
        return balanceTops;
    }

    String getCashback() {
        return cashback;
    }

    boolean isWhatsapp() {
        return whatsapp;
    }

    @Override
    void applyParams(Context context, ProfileScopesData params) {
        PremiumBalanceInfo balance = params.getBalanceInfo();
        // Both lists become null when the balance scope is missing, so readers must handle null as
        // well as empty lists.
        boostPackages = balance != null ? balance.getBoostSubscriptions() : null;
        balanceTops = balance != null ? balance.getTopSubscriptions() : null;
        // Only a positive balance is formatted; a zero or negative balance, like a missing balance
        // scope, leaves cashback null.
        cashback = balance != null && balance.getBalance() > 0 ? balance.getFormattedBalance() : null;
        Profile profile = ProfileManager.instance.getProfile();
        // Boolean.TRUE.equals treats a null setting as off, and a missing profile also gives
        // false.
        whatsapp = profile != null && Boolean.TRUE.equals(profile.getWhatsappEnabled());
    }
}
