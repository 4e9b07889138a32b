package ng.jiji.app.pages.profile.profile;

/**
 * The cards of the profile home page; each holds a group of sections.
 */
public enum ProfileCardSection {
    FOR_NEW,
    SELL,
    PREMIUM,
    CAR_INSPECTIONS,
    SOCIAL,
    HELP
}
