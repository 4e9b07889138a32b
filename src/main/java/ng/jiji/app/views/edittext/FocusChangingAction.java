package ng.jiji.app.views.edittext;

/**
 * What last moved the focus of a field: a touch, the keyboard's action button (next / done), or
 * anything else (code, back key).
 */
public enum FocusChangingAction {
    TOUCH,
    IME_ACTION,
    OTHER
}
