package ng.jiji.app.pages.info;

import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;

/**
 * A web page where the user takes an action; when it leads to a link the app knows (a deep
 * link), that page opens in the app instead.
 */
public class WebActionPage extends BaseWebPage {

    public WebActionPage() {
        super(R.layout.fragment_web_action);
    }

    @Override
    public boolean interceptUrlLoading(String url) {
        if (callbacks == null || url == null) return false;
        PageRequest request = callbacks.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE);
        if (request == null) return false;
        open(request);
        return true;
    }

    @Override
    public String getPageName() {
        return "WebAction";
    }
}
