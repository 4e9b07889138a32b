package ng.jiji.app.pages.info.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the WebView's navigations and finished loads to its page.
 */
public class DefaultWebViewClient extends WebViewClient {

    private final IPageLoadDelegate delegate;

    public DefaultWebViewClient(IPageLoadDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate.interceptUrlLoading(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.interceptUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        delegate.onPageLoaded();
    }
}
