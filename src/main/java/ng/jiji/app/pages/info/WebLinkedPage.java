package ng.jiji.app.pages.info;

import android.net.Uri;

import java.util.Locale;

import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.net.ApiPrefs;

/**
 * A web page whose links lead on: links the app knows open in the app, other links of the site
 * load here, links to other sites open in the browser.
 */
public class WebLinkedPage extends BaseWebPage {

    public WebLinkedPage() {
        super(R.layout.fragment_web_listing);
    }

    @Override
    public boolean interceptUrlLoading(String url) {
        if (callbacks == null || url == null) return false;
        PageRequest request = callbacks.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE);
        if (request != null) {
            open(request);
            return true;
        }
        String host = Uri.parse(url).getHost();
        String root = ApiPrefs.ROOT_DOMAIN.toLowerCase(Locale.ROOT);
        if (host != null && (host.toLowerCase(Locale.ROOT).equals(root) || host.toLowerCase(Locale.ROOT).endsWith("." + root))) {
            return false;
        }
        openUrl(url);
        return true;
    }

    @Override
    public String getPageName() {
        return "WebLinked";
    }
}
