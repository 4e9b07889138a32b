package ng.jiji.app.pages.info.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Asks the page about each link followed and tells it when a page has loaded.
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

    /** Android 5 and 6 (the app starts at API 21) call this form instead. */
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.interceptUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        delegate.onPageLoaded();
    }
}
