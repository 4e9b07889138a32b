package ng.jiji.app.navigation;

import ng.jiji.app.R;

/**
 * How the router moves to a page: what happens to the current page and the history, and which
 * fragment animations the transaction uses.
 */
public final class NavigationParams {

    enum Mode {
        /** the current page goes to the history */
        PUSH,
        /** the current page is dropped */
        REPLACE,
        /** the history and the current page are dropped */
        CLEAR_HISTORY,
        /** the history is unwound down to the request itself */
        ROLLBACK,
        /** the history is unwound down to the last page with the request's layout */
        ROLLBACK_TO_SIMILAR
    }

    final Mode mode;
    private final int enterAnimation;
    private final int leaveAnimation;

    private NavigationParams(Mode mode, int enterAnimation, int leaveAnimation) {
        this.mode = mode;
        this.enterAnimation = enterAnimation;
        this.leaveAnimation = leaveAnimation;
    }

    public static NavigationParams PUSH() {
        return new NavigationParams(Mode.PUSH, R.anim.page_enter_forward, R.anim.page_leave_forward);
    }

    public static NavigationParams INSTANT() {
        return new NavigationParams(Mode.PUSH, 0, 0);
    }

    public static NavigationParams REPLACE() {
        return new NavigationParams(Mode.REPLACE, 0, 0);
    }

    public static NavigationParams CLEAR_HISTORY() {
        return new NavigationParams(Mode.CLEAR_HISTORY, 0, 0);
    }

    /** Opens a page as if going back to it; the current page stays in the history. */
    public static NavigationParams POP() {
        return new NavigationParams(Mode.PUSH, R.anim.page_enter_back, R.anim.page_leave_back);
    }

    /** Opens a page as if going back to it, dropping the current page. */
    public static NavigationParams POP_REPLACE() {
        return new NavigationParams(Mode.REPLACE, R.anim.page_enter_back, R.anim.page_leave_back);
    }

    public static NavigationParams ROLLBACK() {
        return new NavigationParams(Mode.ROLLBACK, R.anim.page_enter_back, R.anim.page_leave_back);
    }

    public static NavigationParams ROLLBACK_TO_SIMILAR() {
        return new NavigationParams(Mode.ROLLBACK_TO_SIMILAR, R.anim.page_enter_back, R.anim.page_leave_back);
    }

    public static NavigationParams GALLERY() {
        return new NavigationParams(Mode.PUSH, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public boolean hasAnimations() {
        return enterAnimation != 0 || leaveAnimation != 0;
    }

    public int getEnterPageAnimation() {
        return enterAnimation;
    }

    public int getLeavePageAnimation() {
        return leaveAnimation;
    }
}
