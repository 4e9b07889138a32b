package ng.jiji.app.navigation;

/**
 * Owner of a page factory (the router).
 */
public interface IPageFactoryDelegate {
}
