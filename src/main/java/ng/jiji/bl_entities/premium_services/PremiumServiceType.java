package ng.jiji.bl_entities.premium_services;

/**
 * Kinds of paid services: TOP lifts one advert for a while, BOOST is a monthly package of tops,
 * PACKAGE a seller membership.
 */
public enum PremiumServiceType {
    TOP("top"),
    BOOST("boost"),
    PACKAGE("package");

    public final String slug;

    PremiumServiceType(String slug) {
        this.slug = slug;
    }

    /**
     * Null for a null or unknown slug.
     */
    public static PremiumServiceType fromSlug(String slug) {
        for (PremiumServiceType type : values()) {
            if (type.slug.equals(slug)) return type;
        }
        return null;
    }
}
