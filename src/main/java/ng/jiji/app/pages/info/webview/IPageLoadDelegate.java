package ng.jiji.app.pages.info.webview;

/**
 * The page that shows a WebView: told of the load's progress and end, and asked about each
 * navigation inside it.
 */
public interface IPageLoadDelegate {

    /**
     * @return true when the page handles the URL itself (the WebView then doesn't load it)
     */
    boolean interceptUrlLoading(String url);

    void onPageLoaded();

    /**
     * @param newProgress 0 to 100
     */
    void onPageLoadingProgress(int newProgress);
}
