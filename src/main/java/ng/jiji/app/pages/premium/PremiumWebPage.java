package ng.jiji.app.pages.premium;

import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.pages.info.WebSitePage;

/**
 * The premium services catalogue on the web site. Like any site page, the app's cookies and ids
 * go to the site's own domain only; links into the app ("jiji://") open the app's pages.
 */
public class PremiumWebPage extends WebSitePage {

    public PremiumWebPage() {
        super();
        layout = layout_2 = R.layout.fragment_premium_web_page;
    }

    @Override
    protected CharSequence getTitle() {
        return request.getExtra() == null ? getString(R.string.profile_premium_services) : request.getExtra();
    }

    @Override
    public boolean interceptUrlLoading(String url) {
        if (url != null && url.startsWith("jiji://")) {
            PageRequest page = DeepLink.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE);
            if (page != null) {
                open(page);
                return true;
            }
        }
        return super.interceptUrlLoading(url);
    }

    @Override
    public String getPageName() {
        return "PremiumWeb";
    }
}
