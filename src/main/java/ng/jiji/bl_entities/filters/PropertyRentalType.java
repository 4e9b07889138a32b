package ng.jiji.bl_entities.filters;

/**
 * The real estate categories whose adverts are let rather than sold; their price is a rent.
 */
public enum PropertyRentalType {
    HOUSES_APARTMENTS_FOR_RENT(10),
    LAND_PLOTS_FOR_RENT(13),
    COMMERCIAL_PROPERTY_FOR_RENT(14),
    EVENT_CENTERS_FOR_RENT(15),
    SHORT_LET(16);

    public final int categoryId;

    PropertyRentalType(int categoryId) {
        this.categoryId = categoryId;
    }

    public static boolean isRent(int categoryId) {
        for (PropertyRentalType type : values()) {
            if (type.categoryId == categoryId) return true;
        }
        return false;
    }
}
