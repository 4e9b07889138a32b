/*
 * Forwards each WebView progress report to an IPageLoadDelegate, after WebChromeClient's own
 * handling. The delegate must not be null, or the first report throws.
 */
package ng.jiji.app.pages.info.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes the loading progress (0 to 100) on to the page.
 */
public class DefaultWebChromeClient extends WebChromeClient {

    private final IPageLoadDelegate delegate;

    public DefaultWebChromeClient(IPageLoadDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        delegate.onPageLoadingProgress(newProgress);
    }
}
