/*
 * Shows a web page with the bottom bar hidden and a title taken from the request extra, or a
 * default string. Pages under the API root domain use the base class's loading and cookie
 * handling. Other hosts load with an empty map and with third-party cookies accepted.
 */
package ng.jiji.app.pages.info;

import android.net.Uri;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.utils.collections.Sets;

public class WebSitePage extends BaseWebPage {

	public WebSitePage() {
		super(R.layout.fragment_web_site);
	}

	@Override
	protected BarAppearance getBottomBarAppearance() {
		return BarAppearance.HIDDEN;
	}

	@Override
	public int getTopBarLayout() {
		return R.layout.menu_def_back_loading;
	}

	@Override
	protected Set<Integer> getTopBarButtons() {
		return Sets.newHashSet(new Integer[] {R.id.title});
	}

	@Override
	protected CharSequence getTitle() {
		return request.getExtra() == null ? getString(R.string.app_promo) : request.getExtra();
	}

	/**
	 * Matches the root domain itself or any subdomain of it, ignoring case. The dot prefix keeps
	 * look-alike hosts out: with root "r", host "a.r" matches but "xr" does not. A null URL or a
	 * URL with no host returns false.
	 */
	private boolean isRootDomainUrl() {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		String root = ApiPrefs.ROOT_DOMAIN.toLowerCase(Locale.ROOT);
		return host.equals(root) || host.endsWith("." + root);
	}

	@Override
	protected void loadPage() {
		if (isRootDomainUrl())
			super.loadPage();
		else {
			setLoading(true);
			loadUrlWithCookies(new HashMap<>());
		}
	}

	@Override
	protected String requestWebCookies() {
		if (isRootDomainUrl())
			return super.requestWebCookies();
		else {
			// For hosts outside the root domain, no cookie string is supplied. The WebView is
			// allowed to keep its own and third-party cookies instead.
			CookieManager webCookieManager = CookieManager.getInstance();
			webCookieManager.setAcceptCookie(true);
			webCookieManager.setAcceptThirdPartyCookies(webView, true);
			return "";
		}
	}

	@Override
	public String getPageName() {
		return "WebSite";
	}
}
