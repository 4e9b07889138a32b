package ng.jiji.app.views.bars;

/**
 * The bottom bar's tab a page belongs to (shown as selected while the page is open). An agent's
 * company visits open from the post-ad slot.
 */
public enum AppTab {
    HOME,
    MESSAGES,
    USER,
    AGENT_VISITS
}
