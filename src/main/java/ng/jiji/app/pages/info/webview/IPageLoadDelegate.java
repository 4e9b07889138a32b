package ng.jiji.app.pages.info.webview;

/**
 * A page showing a web view: told of the loading progress and the end, and asked first about each
 * link the user follows.
 */
public interface IPageLoadDelegate {

    /** true when the page handled the link itself, so the web view does not load it. */
    boolean interceptUrlLoading(String url);

    void onPageLoaded();

    void onPageLoadingProgress(int newProgress);
}
