/*
 * Shows web content in a WebView, either as HTML carried in the page request or by loading a URL.
 * onViewCreated binds the WebView, copies url, title and content from the request, then calls
 * loadPage. Non-empty content is loaded inline. Otherwise PrepareAndOpenWebPageTask builds headers
 * off the main thread, and loadUrlWithCookies replaces the WebView cookie store with the app's
 * cookies before loading. setLoading toggles the top-bar loader, reload and progress views, and
 * onPageLoaded and onPageLoadingProgress update them through the delegate handed to both web
 * clients. The window is marked FLAG_SECURE from onCreate until onDestroy.
 */
package ng.jiji.app.pages.info;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.config.identity.IDeviceIDProvider;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.app.pages.info.webview.DefaultWebChromeClient;
import ng.jiji.app.pages.info.webview.DefaultWebViewClient;
import ng.jiji.app.pages.info.webview.IPageLoadDelegate;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.loaders.LoadingCircle;
import ng.jiji.utils.collections.Sets;

public class BaseWebPage extends BasePage implements IPageLoadDelegate {

	/**
	 * Starts as the request's URL; a long press on reload replaces it for later loads.
	 */
	protected String url;
	private CharSequence pageTitle;
	private String pageContent;

	protected WebView webView;
	private LoadingCircle loading;
	private View reload;
	private View progress;

	public BaseWebPage(int layout){
		super(layout);
	}

	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
		// FLAG_SECURE blocks screenshots and display on non-secure screens; onDestroy clears it
		// again.
		getActivity().getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public void onViewCreated(View view, Bundle instance) {
		bindSubviews(view);
		// The views must be bound first, because loadPage uses webView straight away.
		setInitialData(request);
		loadPage();
	}

	protected void bindSubviews(View view) {
		webView = view.findViewById(R.id.webview);
	}

	protected void setInitialData(PageRequest request) {
		// A non-empty pageContent takes precedence over url in loadPage, which then uses url only
		// as the base URL.
		url = request.getExtraUrl();
		pageTitle = request.getExtra();
		pageContent = request.getUserExtra();
	}

	@Override
	public int getTopBarLayout() {
		return R.layout.menu_def_back_loading;
	}

	@Override
	public void setupTopBar(TopBar bar) {
		super.setupTopBar(bar);

		// Each of these views may be absent from the bar layout, so every use here and in
		// setLoading checks for null.
		reload = bar.findViewById(R.id.reload);
		progress = bar.findViewById(R.id.progressBar);
		if (reload != null) {
			reload.setOnClickListener(this);
			reload.setOnLongClickListener(this::onReloadLongClick);
		}
		loading = bar.findViewById(R.id.loading);
	}

	private boolean onReloadLongClick(View v) {
		if(ApiPrefs.DEBUG_HOST != null){
			url = ApiPrefs.DEBUG_HOST.replace("https://api.", "https://") + "/cdn-cgi/trace";
		} else{
			url = ApiPrefs.WEB_API + "/cdn-cgi/trace";
		}
		loadPage();
		return true;
	}

	/**
	 * true shows the loader and progress and hides reload; false does the reverse.
	 */
	public void setLoading(boolean show) {
		if (loading != null) {
			loading.setVisibility(show ? View.VISIBLE : View.GONE);
		}
		if (reload != null) {
			reload.setVisibility(show ? View.GONE : View.VISIBLE);
		}
		if (progress != null) {
			progress.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected Set<Integer> getTopBarButtons() {
		return Sets.newHashSet(R.id.title, R.id.reload);
	}

	@Override
	protected BarAppearance getBottomBarAppearance() {
		return BarAppearance.HIDDEN;
	}

	@Override
	protected CharSequence getTitle() {
		// A null request extra falls back to the app_promo string.
		return pageTitle == null ? getString(R.string.app_promo) : pageTitle;
	}

	@Override
	public String getPageName() {
		return "Webview";
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.reload) {
			loadPage();
		} else {
			super.onClick(v);
		}
	}

	protected void loadPage() {
		setLoading(true);
		// Relative links in the inline HTML resolve against url, which also serves as the history
		// URL. Loading is hidden right after the call unless the page is finishing.
		if (pageContent != null && !pageContent.isEmpty()) {
			setupWebViewWithYoutube();
			webView.loadDataWithBaseURL(url, pageContent, "text/html",
					"UTF-8", url);
			if (!isFinishing()) {
				setLoading(false);
			}
		} else {
			// The device ID provider is passed to the task so the ID lookups run off the main
			// thread.
			new PrepareAndOpenWebPageTask(this, JijiApp.app().getDeviceIDProvider()).execute();
		}

	}

	protected void loadUrlWithCookies(Map<String, String> headers){
		// Used only on the URL path: it sets the ApiPrefs user agent, which the inline path does
		// not.
		setWebSettings(webView.getSettings());
		webView.setWebChromeClient(new DefaultWebChromeClient(this));
		webView.setWebViewClient(new DefaultWebViewClient(this));
		String cookie = requestWebCookies();
		if (cookie != null && !cookie.isEmpty()) {
			// requestWebCookies always appends its literal cookie, so this header is set on every
			// URL load.
			headers.put("Cookie", cookie);
		}
		webView.loadUrl(url, headers);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebSettings(WebSettings webSettings){
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUserAgentString(ApiPrefs.USER_AGENT);
		webSettings.setPluginState(WebSettings.PluginState.ON);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebViewWithYoutube() {
		webView.setWebChromeClient(new DefaultWebChromeClient(this));
		webView.setWebViewClient(new DefaultWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		// Used only on the inline-content path: single-column layout plus JavaScript, zoom, DOM
		// storage and plugins.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setDomStorageEnabled(true);
	}

	protected String requestWebCookies() {
		CookieSyncManager cookieSyncMngr = CookieSyncManager
				.createInstance(getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();

		// Remove previous cookies
		cookieManager.removeSessionCookie();

		cookieManager.removeAllCookies(success -> {});

		cookieManager.setAcceptCookie(true);
		cookieManager.setAcceptThirdPartyCookies(webView, true);

		// Example: "a=1;b=2" becomes "a=1;b=2;hide-app=1;", which splits into three cookies. The
		// empty pieces left by ";;" or a trailing ";" are skipped.
		String cookies = JijiApp.app().getCookieStore().getCookiesString();

		if (cookies == null) {
			cookies = "";
		}
		if (!cookies.isEmpty() && !cookies.endsWith(";")) {
			cookies += ";";
		}

		cookies += "hide-app=1;";

		String[] arr = cookies.split(";");
		for (String cookie : arr) {
			if (cookie.isEmpty()) {
				continue;
			}
			// Each cookie is stored under the bare, dot-prefixed and wildcard forms of
			// ROOT_DOMAIN.
			cookieManager.setCookie(ApiPrefs.ROOT_DOMAIN, cookie + ";");
			cookieManager.setCookie("." + ApiPrefs.ROOT_DOMAIN, cookie + ";");
			cookieManager.setCookie("*." + ApiPrefs.ROOT_DOMAIN, cookie + ";");
		}
		// flush persists the cookies; the sync call serves the legacy sync manager.
		cookieManager.flush();

		cookieSyncMngr.sync();

		// Returns the full joined string, including the appended literal, for use as the Cookie
		// header.
		return cookies;
	}

	@Override
	public boolean interceptUrlLoading(String url) {
		// Returns false for every URL.
		return false;
	}

	@Override
	public void onPageLoaded() {
		// Once the page is finishing, the top bar is no longer touched.
		if (!isFinishing()) {
			setLoading(false);
		}
	}

	@Override
	public void onPageLoadingProgress(int newProgress) {
		// The bar's width follows its weight among its LinearLayout siblings, so progress 40 gives
		// weight 40. Any other params type throws, and the exception is caught.
		if (progress != null) {
			try {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progress
						.getLayoutParams();
				layoutParams.weight = newProgress;
				progress.setLayoutParams(layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getAdjustWindowMode() {
		return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
	}

	/**
	 * Holds the page and provider weakly. Headers are built in the background, and the URL loads
	 * on the main thread only if the page is still alive and not finishing.
	 */
	private static class PrepareAndOpenWebPageTask extends AsyncTask<Void, Void, Map<String, String>> {
		private final WeakReference<BaseWebPage> pageRef;
		private final WeakReference<IDeviceIDProvider> deviceIDProviderRef;

		PrepareAndOpenWebPageTask(BaseWebPage page, IDeviceIDProvider deviceIDProvider){
			pageRef = new WeakReference<>(page);
			deviceIDProviderRef = new WeakReference<>(deviceIDProvider);
		}

		@Override
		protected Map<String, String> doInBackground(Void... params) {
			// Process in background
			Map<String, String> headers = new HashMap<>();
			// Each ID header is added only when its lookup is non-null. An exception keeps the
			// headers gathered up to that point.
			headers.put("User-Agent", ApiPrefs.USER_AGENT);
			DefaultHttpHeaderHandler.addDebugHeaders(headers);
			try {
				IDeviceIDProvider deviceIDProvider = deviceIDProviderRef.get();
				if(deviceIDProvider != null) {
					String idParam = deviceIDProvider.getDeviceAdvertisingId();
					if (idParam != null) {
						headers.put("X-Advertising-ID", idParam);
					}
					idParam = deviceIDProvider.getDeviceID();
					if (idParam != null) {
						headers.put("Device-ID", idParam);
					}
					idParam = deviceIDProvider.getPushToken();
					if (idParam != null) {
						headers.put("Android-Push-ID", idParam);
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
			return headers;
		}

		@Override
		protected void onPostExecute(Map<String, String> headers) {
			BaseWebPage page = pageRef.get();
			if(page != null && !page.isFinishing()){
				page.loadUrlWithCookies(headers);
			}
		}
	};
}
