package ng.jiji.app.pages.settings.delete_user;

/**
 * The steps of deleting the account, in order.
 */
public enum ViewState {
    INITIAL,
    ENTER_PASSWORD,
    CHOOSE_CONFIRM_TYPE,
    CONFIRM_BY_EMAIL,
    CONFIRM_BY_SMS,
    DIRECT_DELETE
}
