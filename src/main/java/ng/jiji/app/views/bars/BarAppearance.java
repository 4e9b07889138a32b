package ng.jiji.app.views.bars;

/**
 * Whether a page shows a bar (top or bottom) or hides it.
 */
public enum BarAppearance {
    VISIBLE,
    HIDDEN
}
