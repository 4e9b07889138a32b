/*
 * Holds one premium service in final fields set once by the constructor, in the order
 * PremiumParser.parse supplies them. Text fields may be null, and the has methods treat null and
 * empty text alike. Callers can therefore check those methods before showing the sale text, the
 * per-item price or the main advantage.
 */
package ng.jiji.bl_entities.premium_services;

/**
 * One purchasable premium service. price is the formatted price, priceLong its amount; amount is
 * the number of tops (or months) the service gives.
 */
public class PremiumServiceItem {

    private final String id;
    private final PremiumServiceType type;
    private final String titleShort;
    private final String fullTitle;
    private final String price;
    /**
     * priceLong is 0 when the server sends no price_value, so a value of 0 alone does not tell a
     * free service from a missing amount; free is the separate flag for that.
     */
    private final long priceLong;
    private final String priceForItemText;
    private final int amount;
    private final String amountText;
    private final String durationText;
    private final String saleText;
    private final String advantageMain;
    private final String recommendationText;
    /**
     * recommended and free are false whenever parse finds no flag.
     */
    private final boolean recommended;
    private final boolean free;

    /**
     * The arguments run in the same order that PremiumParser.parse passes them. Swapping two
     * String parameters would still compile but would move text into the wrong field.
     */
    public PremiumServiceItem(String id, PremiumServiceType type, String titleShort, String fullTitle,
                              String price, long priceLong, String priceForItemText, int amount,
                              String amountText, String durationText, String saleText,
                              String advantageMain, String recommendationText, boolean recommended,
                              boolean free) {
        this.id = id;
        this.type = type;
        this.titleShort = titleShort;
        this.fullTitle = fullTitle;
        this.price = price;
        this.priceLong = priceLong;
        this.priceForItemText = priceForItemText;
        this.amount = amount;
        this.amountText = amountText;
        this.durationText = durationText;
        this.saleText = saleText;
        this.advantageMain = advantageMain;
        this.recommendationText = recommendationText;
        this.recommended = recommended;
        this.free = free;
    }

    /**
     * True only for non-null, non-empty text; whitespace such as " " counts as present.
     */
    private static boolean has(String s) {
        return s != null && !s.isEmpty();
    }

    public String getId() {
        return id;
    }

    public PremiumServiceType getType() {
        return type;
    }

    public String getTitleShort() {
        return titleShort;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceLong() {
        return priceLong;
    }

    /**
     * True when the per-item price has text; null and "" both give false.
     */
    public boolean hasPriceForItem() {
        return has(priceForItemText);
    }

    public String getPriceForItemText() {
        return priceForItemText;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getDurationText() {
        return durationText;
    }

    /**
     * Like hasPriceForItem, this returns false for both null and empty sale text.
     */
    public boolean hasSaleText() {
        return has(saleText);
    }

    public String getSaleText() {
        return saleText;
    }

    public boolean hasAdvantageMain() {
        return has(advantageMain);
    }

    public String getAdvantageMain() {
        return advantageMain;
    }

    public String getRecommendationText() {
        return recommendationText;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isFree() {
        return free;
    }
}
