/*
 * Builds one card's rows from its section view models through the factory. It remembers each row's
 * holder by section, so a later change to one section can rebind only that row without rebuilding
 * the card. bind must run before updateSection can find anything.
 */
package ng.jiji.app.pages.profile.profile;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.R;

/**
 * One card of the profile home page: its section rows, in order. A card with no sections is hidden.
 */
class ProfileCardSectionViewHolder {

    final View itemView;
    private final ViewGroup container;
    private final Map<ProfileSection, ProfileSectionViewHolder> holders = new HashMap<>();

    ProfileCardSectionViewHolder(View itemView) {
        this.itemView = itemView;
        container = itemView.findViewById(R.id.sections);
    }

    static int getLayout() {
        return R.layout.item_profile_card_section_v2;
    }

    void bind(ProfileSectionsViewFactory factory, List<ProfileSectionViewModel> sections) {
        // Clearing the views and the holder map first keeps a rebind from stacking rows or keeping
        // holders for sections no longer shown.
        container.removeAllViews();
        holders.clear();
        for (ProfileSectionViewModel section : sections) {
            ProfileSectionViewHolder holder = factory.create(container, section);
            holder.bind(section);
            container.addView(holder.itemView);
            // Keyed by section, so if a section appears twice in the list, only its last holder is
            // updated later.
            holders.put(section.getSection(), holder);
        }
        itemView.setVisibility(sections.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void updateSection(ProfileSectionViewModel section) {
        // A section that got no row in the last bind is ignored.
        ProfileSectionViewHolder holder = holders.get(section.getSection());
        if (holder != null) {
            holder.bind(section);
        }
    }
}
