package ng.jiji.app.views.fields.price;

/**
 * What a price field reports: the price typed with the chosen price type, its focus, and a tap
 * on the price type (to pick another).
 */
public interface IPriceChosenListener {

    void onPriceChanged(long priceShop, int priceType);

    void onFocusChanged(boolean focused);

    void openPeriodPicker();
}
