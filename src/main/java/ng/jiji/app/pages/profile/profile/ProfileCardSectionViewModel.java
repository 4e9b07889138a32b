package ng.jiji.app.pages.profile.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the profile home page with the sections it shows, in order.
 */
public class ProfileCardSectionViewModel {

    private final ProfileCardSection sectionType;
    private final List<ProfileSectionViewModel> sections = new ArrayList<>();

    ProfileCardSectionViewModel(ProfileCardSection sectionType) {
        this.sectionType = sectionType;
    }

    ProfileCardSection getSectionType() {
        return sectionType;
    }

    List<ProfileSectionViewModel> getSections() {
        return sections;
    }
}
