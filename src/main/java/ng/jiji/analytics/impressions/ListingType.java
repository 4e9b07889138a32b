package ng.jiji.analytics.impressions;

/**
 * Kinds of locally built listings whose ids are asked from the server. The constant's name is
 * what the server receives.
 */
public enum ListingType {
    RECENTLY_VIEWED
}
