/*
 * Picks a row holder and layout by the view model's runtime class and gives every row the same
 * click listener.
 */
package ng.jiji.app.pages.profile.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the row of each section kind: the balance and the managers' help have their own rows,
 * sections with a counter show it.
 */
class ProfileSectionsViewFactory {

    private final View.OnClickListener listener;

    ProfileSectionsViewFactory(View.OnClickListener listener) {
        this.listener = listener;
    }

    ProfileSectionViewHolder create(ViewGroup parent, ProfileSectionViewModel data) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params,
        // while the card adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The premium and managers-help checks come first, because each of these has its own
        // holder class and layout.
        if (data instanceof ProfilePremiumSectionViewModel) {
            return new ProfilePremiumSectionViewHolder(inflater.inflate(ProfilePremiumSectionViewHolder.LAYOUT, parent, false), listener);
        }
        if (data instanceof ProfileManagersHelpSectionViewModel) {
            return new ProfileManagersHelpSectionViewHolder(inflater.inflate(ProfileManagersHelpSectionViewHolder.LAYOUT, parent, false), listener);
        }
        // Only these four kinds get the layout with a count view; any other section, including a
        // plain ProfileSectionViewModel, gets the plain layout.
        boolean withCount = data instanceof ProfileLeadsSectionViewModel || data instanceof ProfileAdvertsSectionViewModel
                || data instanceof ProfileFeedbackSectionViewModel || data instanceof ProfileFollowersSectionViewModel;
        int layout = withCount ? ProfileSectionViewHolder.LAYOUT_WITH_COUNT : ProfileSectionViewHolder.LAYOUT;
        return new ProfileSectionViewHolder(inflater.inflate(layout, parent, false), listener);
    }
}
