/*
 * Turns an incoming link, notification tap or launch Intent into a PageRequest that names the
 * screen to open, or into a DeeplinkTaskRequest for work that needs the main container before it
 * can finish. requestFromIntent reads the Intent action and extras first and hands any link it
 * finds to parseDeepLink. parseDeepLink(String) turns partial strings into full URIs, and
 * parseDeepLink(Uri) logs analytics and then tries, in a fixed order, API links, web-page links,
 * routing by first path segment, seller and chat prefixes, advert .html links, search parsing,
 * encoded redirect links and known domains. Task requests it returns are later run by performTask
 * on a live IMainContainerView.
 */
package ng.jiji.app.deeplinks;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.analytics.events.UserEvents;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.DeeplinkTaskRequest;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RegexUtils;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.URL;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.pages.premium.packages.PickerOrigin;
import ng.jiji.app.service.jobs.FinishPostAdNotificationJob;
import ng.jiji.app.service.jobs.RecommendationsNotificationJob;
import ng.jiji.app.service.jobs.RenewNotificationJob;
import ng.jiji.app.service.jobs.SearchNotificationJob;
import ng.jiji.app.service.jobs.SimilarAdsNotificationJob;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.adverts.filters.SearchRequest;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter;
import ng.jiji.app.ui.auction.AuctionFragment;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.faq.FaqFragment;
import ng.jiji.app.ui.info.sell_online.SellOnlineFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.saved.SavedFragment;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.ui.settings.SettingsFragment;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.collections.Maps;
import ng.jiji.utils.json.JSON;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Класс, обрабатывающий диплинки, пуши, и разные PendingIntent'ы
 */
public final class DeepLink {

    /**
     * Thin wrappers over the URL builders, used below as the "link" value of dynamic advert list
     * parameters.
     */
    public static String DEFAULT_DYNAMIC_ADS_LINK() {
        return URL.RECOMMENDED();
    }

	public static String SIMILAR_RECOMMENDED_ADS_LINK() {
		return URL.SIMILAR_RECOMMENDED_ADS();
	}

	/**
	 * Used by the "similar" and "install" routes below to build a similar-ads list for one advert
	 * id.
	 */
	public static String SIMILAR_ADS_LINK(long id) {
		return URL.SIMILAR_ADS(id, false);
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// Обработка полученных URL'ов
	////////////////////////////////////////////////////////////////////////////////////////////

	// preferredSource - источник события: push, лендинг, полученный через intent извне, и т.п.
	public static PageRequest parseDeepLink(Uri uri, DeepLinkSource preferredSource) {
		// A missing path becomes "" so that every startsWith and endsWith check below can run
		// without a null check; the empty path also counts as not starting with "/" at the end.
		String path = uri.getPath();
		if (path == null) {
			path = "";
		}
		// An "event" parameter takes precedence: it stores the campaign URL and logs a custom
		// event, and the plain campaign-parameter check below is then skipped.
		String customEvent = uri.getQueryParameter("event");
		if (customEvent != null) {
			JijiApp.app().getSessionManager().setCampaignURL(uri);
			JijiApp.app().getEventsManager().log(new Event.DeeplinkCustomUserEvent(customEvent));
		} else if (uri.getQueryParameter("utm_campaign") != null
				   || uri.getQueryParameter("campaign") != null
				   || uri.getQueryParameter("utm_source") != null
				   || uri.getQueryParameter("source") != null
				   || uri.getQueryParameter("utm_medium") != null
				   || uri.getQueryParameter("medium") != null
				   || uri.getQueryParameter("utm_term") != null
				   || uri.getQueryParameter("utm_content") != null) {
			// Any one of the utm or campaign-style parameters is enough to record the whole URI as
			// the session campaign URL.
			JijiApp.app().getSessionManager().setCampaignURL(uri);
		}
		// The generic deeplink event is logged for every URI before routing, so the recursive call
		// for an encoded "o" target further down logs a second event for the decoded link.
		final Event event = new Event.Deeplink(uri, preferredSource.getKey());
		JijiApp.app().getEventsManager().log(event);

		// Прямые ссылки на наш API
		if (path.startsWith("/api/v")) {
			// Only the exact API host is accepted; when parseApiLink returns null the link
			// continues through the normal routing below.
			if (uri.getHost() != null && uri.getHost().equals("api." + ApiPrefs.ROOT_DOMAIN)) {
				PageRequest request = parseApiLink(uri);
				if (request != null) {
					return request;
				}
			}
		}

		// Ссылки, которые нужно открыть как веб-страницу
		try {
			// A URI without a host makes getHost() return null, so equals throws inside this try,
			// the exception is printed, and parsing goes on as if neither condition matched.
			if (uri.getQueryParameter("open_in_app") != null || uri.getHost().equals("news.market.example")) {
				return RequestBuilder.makeLinkedWebPage(uri.toString(), null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

        // The segments are copied into a mutable list so the last entry can be swapped; for
        // "/cars/red-car-123.html" the list becomes ["cars", "red-car-123"], while path itself
        // still ends in ".html" for the advert check later on.
        List<String> segments = new ArrayList<>(uri.getPathSegments());
        if (!segments.isEmpty() && segments.get(segments.size() - 1).endsWith(".html")) {
            // убираем .html из последнего сегмента
            String last = segments.remove(segments.size() - 1);
            segments.add(last.replace(".html", ""));
        }
        // An empty path yields "", which matches no case below and skips straight to the prefix
        // checks.
        String firstSegment = segments.size() > 0 ? segments.get(0) : "";

        // Cases that return decide the result here; cases that end in break, and unmatched
        // segments, fall through to the seller, chat, advert, search and host fallbacks after the
        // switch.
        switch (firstSegment) {
            case "profile-followers":
            case "followers": {
				return RequestBuilder.makeFollowers();
			}
            case "profile-following":
            case "following": {
				return RequestBuilder.makeFollowing();
			}
			// Переход на рекомендованные для юзера посты
			case "recommendations": {
				// A missing second segment or a non-numeric id throws, is printed, and the link
				// opens the general advert list instead.
				try {
					String id = segments.get(1);
					return RequestBuilder.makeRecommendation(Integer.parseInt(id));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return RequestBuilder.makeAdvertList();
			}
			case "resend-confirmation-email": {
				return new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.RESEND_EMAIL);
			}
			// /profile
			case "profile": {
				// Subsections of /profile are resolved by parseProfileLink, which falls back to
				// the profile home.
				return parseProfileLink(uri, segments);
			}
			// /profile-adverts
			case "profile-adverts": {
				// Here the "status" query value is stored as the request's extra, unlike
				// /profile/adverts, which passes it as the ARG_SELECTED_TAB argument.
				PageRequest ret = RequestBuilder.makeUserAds();
				ret.setExtra(uri.getQueryParameter("status"));
				return ret;
			}
			// /profile-messages/
			case "profile-messages": {
				return RequestBuilder.makeUserMessages();
			}
			// /profile-favorites/
			case "profile-favorites": {
				return SavedFragment.Companion.makePageRequest();
			}
			// /profile-settings/
			case "profile-settings": {
				return RequestBuilder.makeSettingsList();
			}
			case "invite-friends":
			case "invitefriends":
			case "invite_friends": {
				return RequestBuilder.makeInviteFriends();
			}

			/**
			 * Прямые ссылки на категории
			 * /cat/[category id]/[category slug]
             */
			case "cat": {
				// A missing id segment or a non-numeric id lands in the catch, which opens a
				// listing for category 0; region is always 0 here, and the URI is passed on so the
				// factory can read it.
				try {
					String catId = segments.get(1);
					int region = 0;
					String query = uri.getQuery();
					// Все, что после id категории - это слаг категории
					int idCategory = Integer.parseInt(catId);
					// Zero and negative ids skip the slug lookup and build the listing from the id
					// and the URI alone.
					if (idCategory <= 0) {
						DeepLinkFactory factory = new DeepLinkFactory();
						factory = factory.makeAdsListing(idCategory, null, null, null, region, uri);

						PageRequest req = RequestBuilder.makeAdvertList(factory.build());
						return req;
					} else {

						// With a third segment, as in /cat/12/some-slug, the slug is decoded by
						// RegexUtils and handed to the factory with id 12.
						if (segments.size() >= 3) {
							String slug = RegexUtils.decodeSlug(segments.get(2));

							DeepLinkFactory factory = new DeepLinkFactory();
							factory = factory.makeAdsListing(idCategory, null, null, slug, region, uri);

							PageRequest req = RequestBuilder.makeAdvertList(factory.build());
							return req;
						} else {

							DeepLinkFactory factory = new DeepLinkFactory();
							factory = factory.makeAdsListing(idCategory, null, null, null, region, uri);

							PageRequest req = RequestBuilder.makeAdvertList(factory.build());
							return req;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Fallback listing for category 0 and region 0 when the category link cannot
					// be parsed.
					DeepLinkFactory factory = new DeepLinkFactory();
					factory = factory.makeAdsListing(0, null, null, null, 0, uri);

					PageRequest req = RequestBuilder.makeAdvertList(factory.build());
					return req;
				}
			}
			// Платные сервисы: /sc/after-action/[id]/topad, /sc/buy_top/[id], иначе веб-страница сервисов
			case "sc": {
				try {
					// /sc/after-action/55/topad opens the premium picker for ad 55 with the user's
					// ads as the page to return to; an unparseable id is printed and the code
					// drops to the services page below.
					if (segments.size() >= 4 && "after-action".equals(segments.get(1)) && "topad".equals(segments.get(3))) {
						String id = segments.get(2);
						try {
							int idAdd = Integer.parseInt(id);
							return RequestBuilder.makePremiumPicker(PickerOrigin.POSTAD, idAdd, RequestBuilder.makeUserAds());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else if (segments.size() >= 3 && "buy_top".equals(segments.get(1))) {
						// /sc/buy_top/[id] opens the advert itself; the id is parsed as a long
						// here, while after-action uses an int.
						String id = segments.get(2);
						try {
							long idAdd = Long.parseLong(id);
							return AdvertFragment.Companion.makePageRequest(idAdd, "", AdItemReferral.DIRECT.getName(), 0, null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				catch (Exception e) {
					return null;
				}

				// Every /sc link that did not return above opens the premium services web page.
				try {
					PageRequest ret = RequestBuilder.makeWebPremiumServices(null);
					// The full link is attached only when the host equals the root domain exactly;
					// subdomains get the page without it.
					if (ApiPrefs.ROOT_DOMAIN.equals(uri.getHost())) {
						ret.setExtraUrl(uri.toString());
					}
					return ret;
				}
				catch(Exception ignore) {
					return null;
				}
        	}
			case "cv_to_my_ads": {
				// The target depends on whether ProfileManager currently holds a profile, giving
				// the signed-in notifications list or the guest one.
				if (ProfileManager.instance.hasProfile()) {
					return RequestBuilder.makeUserJijiNotifications();
				} else {
					return RequestBuilder.makeGuestNotifications();
				}
			}

			/* Данные для авторизации */
			case "login":
			// Login and logout paths are deliberately mapped to no request, so callers see them as
			// unhandled.
			case "logout": {
				return null;
			}
			case "change-phone":
			case "change-password":
			case "account-deactivate":
			// These account paths all become the same MAIL_FIRE_LINK task, which carries the whole
			// URI for performTask.
			case "otl": {
				return createOneTimeLoginTaskRequest(uri);
			}

			case "postad":
			case "post-ad":
			case "post_ad":
			case "add-free-ad": {
				return PostAdFragment.Companion.makePageRequest(null);
			}
			case "create_cv": {
				return PostAdFragment.Companion.makeCVPageRequest(null, null, null, null);
			}
			/* Внутренние страницы */
			// /delivery/
			case "delivery": {
				PageRequest ret = RequestBuilder.makeDeliveryHome(true);
				return ret;
			}
			case "delivery-orders":
			case "delivery-order":
			{
				// Both order paths open the delivery home with false, while /delivery passes true.
				return RequestBuilder.makeDeliveryHome(false);
			}
			case "my-subscription": {
				return BalanceFragment.Companion.makePageRequest();
			}
			case "search": {
				try {
					// When conversion fails or yields null, the method returns null instead of
					// trying the later fallbacks.
					SearchRequest search = new SearchRequestConverter().parseDeepLink(uri);
					if (search != null) {
						// A region of zero or below is replaced by the region saved in Prefs
						// before the page request is built.
						if (search.getRegionId() <= 0) {
							search.setRegionId(Prefs.getRegion());
						}
						return new SearchRequestConverter().toPageRequest(search);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			case "seller": {
				// Only /seller/start is routed, matched without regard to case; any other /seller
				// link returns null.
				if (segments.size() >= 2 && segments.get(1).equalsIgnoreCase("start")) {
					return SellOnlineFragment.Companion.makePageRequest();
				}
				return null;
			}

            case "game": {
                return RequestBuilder.makeGame();
            }
			// /agent/company/[id]
			case "agent": {
				try {
					// Handles /agent/company/77 as agent company 77; other second segments, a
					// missing third segment or a non-numeric id all return null.
					String arg = segments.get(1);
					if (arg.equals("company")) {
						long agentGuid = Long.parseLong(segments.get(2));
						PageRequest request = RequestBuilder.makeAgentCarCompany(agentGuid, null);
						return request;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
			case "install_ad": {
				// /install_ad/[id] opens the advert with the INSTALL referral; on a missing or bad
				// id the case breaks and the link continues to the fallbacks after the switch.
				if (segments.size() >= 2) {
					try {
						String id = segments.get(1);
						int idAd = Integer.parseInt(id);
						return AdvertFragment.Companion.makePageRequest(idAd, "", AdItemReferral.INSTALL.getName(), 0, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} break;
			case "install_ga": {
				if (segments.size() >= 3) {
					try {
						// While this flag is active the third segment is read as an advert id and
						// opened with an empty referral and -1, without checking the second
						// segment.
						if (Flags.isActive("app_21243")) {
							String id = segments.get(2);
							long idAd = Long.parseLong(id);
							return AdvertFragment.Companion.makePageRequest(idAd, "", "", -1, null);
						}

						// Otherwise the second segment is used as a category id and a positive
						// value opens that category in the saved region; anything else breaks to
						// the later fallbacks.
						String id = segments.get(1);
						int idAdd= Integer.parseInt(id);
						if (idAdd > 0) {
							int region = Prefs.getRegion();
							PageRequest req = RequestBuilder.makeAdvertList(idAdd, region);
							return req;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} break;

			// /lp/
			case "lp": {
				// The first four characters are the "/lp/" prefix, so "/lp/summer" yields
				// "summer"; a path shorter than four characters gives an empty parameter.
				String param = path.length() >= 4 ? path.substring(4) : "";
				PageRequest request = RequestBuilder.makeLandingPage(param);
				return request;
			}

			// /similar/[slug]-[id].html
			case "similar": {
				// Uses the raw path, which still ends in ".html", unlike the segment list.
				if (path.endsWith(".html") && path.contains("-")) {
					int startId = path.lastIndexOf("-");
					int endId = path.lastIndexOf(".html");
					try {
						// For "/similar/red-car-123.html" the text between the last '-' and
						// ".html" is "123", which becomes the id for the similar-ads list.
						path = path.substring(startId + 1, endId);
						int id = Integer.parseInt(path);
						if (id > 0) {
							String title = JijiApp.app().getString(R.string.reboost_ad_redirect);
							JSONObject params = new JSONObject()
									.put("method", "GET")
									.put("link", SIMILAR_ADS_LINK(id))
									.put("hint", title)
									.put("title", "Similar ads");

							PageRequest req = RequestBuilder.makeDynamicAdvertList(params);
							return req;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} break;

			case "safety-tips": {
				PageRequest ret = RequestBuilder.makeSafety(JijiApp.app().getString(R.string.safety_tips));
				return ret;
			}

			/* Диплинки установки: /install/[category id]/[advert id] */
			case "install": {
				if (segments.size() == 3) {
					try {
						// The similar-ads branch is skipped for links classed as INSTALL by
						// getAdSource; for other sources the flag interaction is logged before its
						// state is checked.
						if (preferredSource != DeepLinkSource.INSTALL) {
							Flags.logInteraction("app_9755");
							if (Flags.isActive("app_9755")) {
								int id = Integer.parseInt(segments.get(2));
								JSONObject params = new JSONObject()
										.put("method", "GET")
										.put("link", SIMILAR_ADS_LINK(id))
										.put("title", "Market - Buy & Sell");

								PageRequest req = RequestBuilder.makeDynamicAdvertList(params);
								return req;
							}
						}

						// The second segment is opened as a category only when the categories
						// provider knows that id; otherwise the case breaks to the fallbacks.
						int idAdd = Integer.parseInt(segments.get(1));
						if (idAdd > 0 && JijiApp.app().getCategoriesProvider().getCategory(idAdd) != null) {
							PageRequest req = RequestBuilder.makeAdvertList(idAdd, Prefs.getRegion());
							return req;
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			} break;

			case "rules": {
				PageRequest ret = RequestBuilder.makeEULA(JijiApp.app().getString(R.string.terms_and_conditions_of_use));
				return ret;
			}
			case "faq": {
				PageRequest ret = FaqFragment.Companion.makePageRequest(null);
				return ret;
			}

            /* Оставить отзыв: /create-opinion/user[id] */
            case "create-opinion": {
				if (segments.size() >= 2) {
					String guid = segments.get(1);
					// For "user123" the four-character prefix is dropped and 123 becomes the key
					// for a new opinion.
					if (guid.matches("user[0-9]+")) {
						try {
							int key = Integer.parseInt(guid.substring(4));
							PageRequest req = RequestBuilder.makeLeaveOpinionCreate(key, 0);
							return req;
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
				// Any create-opinion link that is not in the user-number form is handled as a
				// profile link, which falls back to the profile home.
				return parseProfileLink(uri, segments);
			}

			case "create-ad-tips": {
				String host = uri.getHost();
				// On the root domain itself the tips are shown as a web page; on any other host
				// the FAQ screen opens.
				if (ApiPrefs.ROOT_DOMAIN.equals(host)) {

					String full = uri.toString();
					PageRequest ret = RequestBuilder.makeLinkedWebPage(full, null);
					return ret;
				} else {
					PageRequest ret = FaqFragment.Companion.makePageRequest(null);
					return ret;
				}
			}

			case "price-valuation": {
				// 29 is the default category; either query spelling can override it, and a value
				// that does not parse leaves 29 in place.
				int categoryId = 29;
				String cid = uri.getQueryParameter("categoryId");
				if (cid == null) {
					cid = uri.getQueryParameter("category_id");
				}
				if (cid != null) {
					try {
						categoryId = Integer.parseInt(cid);
					}
					catch (Exception ignore) {
						// nop
					}
				}
				PageRequest request = RequestBuilder.makePriceValuation(categoryId);
				return request;
			}
			case "hiring": {
				PageRequest request = RequestBuilder.makeJijiHiring(uri.toString());
				return request;
			}
			case "hotdeals": {
				try {
					// /hotdeals/[id] builds a listing for that category with region 0; a missing
					// or bad id opens the general advert list.
					String id = segments.get(1);
					int idAdd = Integer.parseInt(id);
					DeepLinkFactory factory = new DeepLinkFactory();
					factory = factory.makeAdsListing(idAdd, null, null, null, 0, uri);

					PageRequest req = RequestBuilder.makeAdvertList(factory.build());
					return req;
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				PageRequest ret = RequestBuilder.makeAdvertList();
				return ret;
			}
			case "compare-ad-types": {
				PageRequest ret = RequestBuilder.makeComparePremiumServices();
				return ret;
			}
			case "auctions": {
				try {
					SearchRequestConverter converter = new SearchRequestConverter();
					SearchRequest search = converter.parseDeepLink(uri);
					if (search != null) {
						// Without search text the link opens the auctions list with the "tab"
						// filter as the selected tab; with text, the text is treated as a single
						// auction id.
						if (search.getText() == null || search.getText().isEmpty()) {
							if (search.getRegionId() <= 0) {
								search.setRegionId(Prefs.getRegion());
							}
							String selectedTab = search.getFilters().get("tab");
							PageRequest request = AuctionsFragment.Companion.makePageRequest(selectedTab, null, null);
							converter.updatePageRequest(search, request);
							return request;
						} else {
							String aid = search.getText();
							PageRequest request = AuctionFragment.Companion.makePageRequest(aid, null);
							return request;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// A null search result or a failure breaks out so the link still gets the later
				// fallbacks.
				break;
			}
			case "dynamic_list": {
				// Returns null straight away, so dynamic_list links are never matched by the later
				// fallbacks.
				return null;
			}
		}

		// /sellerpage-[id].html
		if (firstSegment.startsWith("sellerpage-")) {
			// The prefix checks run only when the switch did not return; a parse failure is
			// printed and execution falls through to the advert and search checks.
			try {
				// For "sellerpage-55" the text after the first '-' gives seller id 55.
				String sellerId = firstSegment.substring(firstSegment.indexOf("-") + 1);
				return SellerFragment.Companion.makePageRequest(Long.parseLong(sellerId), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (firstSegment.startsWith("profile-adverts-")) {
			// /profile-adverts-[seller id]
			String tail = firstSegment.substring(16);
			// "profile-adverts-" is 16 characters, so "profile-adverts-42" gives "42"; anything
			// from the first dot on is cut off, and the optional new_ads_from_date value is passed
			// along.
			String sellerId = tail.indexOf('.') > 0 ? tail.substring(0, tail.indexOf('.')) : tail;
			String newAdsFromDate = uri.getQueryParameter("new_ads_from_date");
			try {
				return SellerFragment.Companion.makePageRequest(Long.parseLong(sellerId), newAdsFromDate);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (firstSegment.startsWith("profile-messages-")) {
			// /profile-messages-[user id]-[advert id]-...
			String chat = firstSegment;
			// Cutting at the first dot removes any suffix the .html stripping above left behind,
			// before splitting on '-'.
			if (chat.indexOf(".") > 0) {
				chat = chat.substring(0, chat.indexOf("."));
			}
			// "profile-messages-7-99" splits into four parts: part 2 is user 7 and part 3 is
			// advert 99; fewer than four parts skips the chat.
			String[] parts = chat.split("-");
			if (parts.length >= 4) {
				try {
					int userId = Integer.parseInt(parts[2]);
					return RequestBuilder.makeAdvertChat(Integer.parseInt(parts[3]), userId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// "/pwd" followed by text becomes an auto-login task whose extra is everything after
			// the first four characters.
			if (path.startsWith("/pwd")) {
				String code = path.substring(4);
				return new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.AUTO_LOGIN_BY_CODE).withExtra(code);
			}
			// A path without a leading slash, including the empty path, is handed to
			// parseKnownDomains and its result is returned even when null.
			if (!path.startsWith("/")) {
				return parseKnownDomains(uri);
			}
		}

		// Ссылка на объявление: ...-[id или guid].html
		if (path.endsWith(".html") && segments.size() >= 2) {
			// Applied to the raw path, so "/cars/red-car-abc12.html" captures "abc12" and
			// "/cars/red-car-123.html" captures "123"; at least two segments are needed.
			Matcher matcher = Pattern.compile("-([a-zA-Z0-9]+).html$").matcher(path);
			if (matcher.find()) {
				String advertKey = matcher.group(1);
				// A key with any letter is treated as a GUID and resolved later by a task; a
				// purely numeric key must be positive to open the advert.
				if (!advertKey.matches("[0-9]+")) {
					return new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.ADVERT_GUID).withExtra(advertKey);
				}
				try {
					long advertId = Long.parseLong(advertKey);
					if (advertId > 0L) {
						return AdvertFragment.Companion.makePageRequest(advertId, "", AdItemReferral.DIRECT.getName(), 0, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		try {
			// Anything still unmatched is tried as a search link, with the same saved-region
			// default as the /search route.
			SearchRequest search = new SearchRequestConverter().parseDeepLink(uri);
			if (search != null) {
				if (search.getRegionId() <= 0) {
					search.setRegionId(Prefs.getRegion());
				}
				return new SearchRequestConverter().toPageRequest(search);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String host = uri.getHost();
		if (host != null) {
			// Links on the mail domain, or /tiny links on the root domain or its subdomains, carry
			// their real destination in the "o" parameter.
			if (host.equals(ApiPrefs.MAIL_FIRE_DOMAIN) || ("tiny".equals(firstSegment) && isRootDomainHost(host))) {
				// В параметре "o" закодирована целевая ссылка
				Uri target = uri;
				try {
					String encoded = uri.getQueryParameter("o");
					PageRequest request;
					if (encoded != null) {
						// The parameter is turned into standard Base64 by mapping '.' and '-' to
						// '+' and '_' to '/', then decoded and parsed as a URI.
						target = Uri.parse(new String(Base64.decode(encoded.replace('.', '+')
								.replace('_', '/').replace('-', '+'), Base64.DEFAULT)));
						// The decoded target goes through the same parser, with the same source,
						// to find a screen for it.
						request = parseDeepLink(target, preferredSource);
					} else {
						request = null;
					}
					// A missing "o" parameter or an unrecognised target opens the target as a web
					// page; when "o" is absent, target is still the original URI.
					if (request == null) {
						request = RequestBuilder.makeLinkedWebPage(target.toString(), null);
					} else {
						// Запрашиваем ссылку без перехода по редиректам, ответ не нужен
						OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();
						// When the target maps to a screen, a GET to the target is still sent in
						// the background with redirects disabled; its response is only closed and
						// failures are ignored.
						client.newCall(new Request.Builder().url(target.toString()).get().build())
								.enqueue(new Callback() {
									@Override
									public void onResponse(Call call, Response response) {
										try {
											response.close();
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onFailure(Call call, IOException e) {
									}
								});
					}
					return request;
				} catch (Exception e) {
					e.printStackTrace();
					// If decoding or parsing throws before target is reassigned, the original URI
					// is passed to the one-time-login task.
					return createOneTimeLoginTaskRequest(target);
				}
			}
			// getLastPathSegment is read from the URI itself, so it still includes ".html", which
			// is why "autologin.html" is matched with its suffix.
			if (isRootDomainHost(host)) {
				String lastPathSegment = uri.getLastPathSegment();
				if (lastPathSegment != null) {
					switch (lastPathSegment) {
						case "link":
						case "click":
						case "autologin.html": {
							String query = uri.getQuery();
							String full = uri.toString();
							// A query that contains "email" or "account-deactivation" turns these
							// links into a one-time-login task; otherwise they run as a web
							// action.
							if (query != null && (query.contains("email") || query.contains("account-deactivation"))) {
								return createOneTimeLoginTaskRequest(uri);
							}
							return RequestBuilder.makeWebAction(full, null);
						}
					}
				}
				// Remaining root-domain links may still match the inspected-cars domain or a
				// possible company subdomain.
				PageRequest request = parseKnownDomains(uri);
				if (request != null) {
					return request;
				}
			}
		}

		// The failure is logged only for paths without a leading slash, including an empty one;
		// unmatched paths that start with "/" return null without logging.
		if (!path.startsWith("/")) {
			JijiApp.app().getEventsManager()
					.log(new Event.SimpleTagEvent("deeplink_error", uri.toString(), preferredSource.getKey()));
			JijiApp.app().getEventsManager()
					.log(new Event.NonFatal(new RuntimeException("Unrecognized deeplink: " + uri)));
		}
		return null;
	}

	// Подстраницы профиля: /profile/[раздел]/...
	private static PageRequest parseProfileLink(Uri uri, List<String> segments) {
		// Fewer than two segments, or an unknown second segment, ends at the profile home at the
		// bottom.
		if (segments.size() >= 2) {
			String segment = segments.get(1);
			switch (segment) {

				case "settings": {
					// An unknown or missing third segment under settings opens the settings list.
					if (segments.size() >= 3) {
						switch (segments.get(2)) {
							case "contact-details":
								return RequestBuilder.makeAccountSettings();
							case "phone":
								return RequestBuilder.makePhoneSettings(null);
							case "email":
								return RequestBuilder.makeEmailSettings();
							case "whatsapp":
								return RequestBuilder.makeWhatsAppSettings();
							case "delete":
								return RequestBuilder.makeUserDeleteAccount();
							case "verified-id":
								return SettingsFragment.Companion.makePageRequest(true);
						}
					}
					return RequestBuilder.makeSettingsList();
				}
				case "adverts": {
					PageRequest ret = RequestBuilder.makeUserAds();
					// Only a non-empty status becomes the ARG_SELECTED_TAB argument on the user's
					// ads page.
					String value = uri.getQueryParameter("status");
					if (value != null && !value.isEmpty()) {
						ret.addArgument("ARG_SELECTED_TAB", value);
					}
					return ret;
				}
				case "opinions":
					return RequestBuilder.makeSentOpinions();
				case "feedback":
					return RequestBuilder.makeReceivedOpinions();

				case "inspections": {
					if (segments.size() >= 3) {
						if (segments.get(2).equals("new")) {
							return RequestBuilder.makeInspectionBooking(null);
						}
					}
					return RequestBuilder.makeCarInspections();
				}
				case "docs": {
					// The document type defaults to "blocked_user" and stays so for a missing or
					// unknown third segment; "duplication" and "unblock" are aliases.
					String type = "blocked_user";
					if (segments.size() >= 3) {
						switch (segments.get(2)) {
							case "phone_change": type = "phone_change"; break;
							case "email_change": type = "email_change"; break;
							case "duplication":
							case "duplicate_user": type = "duplicate_user"; break;
							case "seller_verify": type = "seller_verify"; break;
							case "unblock":
							case "blocked_user":
								type = "blocked_user"; break;
							case "business_verification":
								type = "business_verification"; break;
						}
					}
					// Business verification goes to the auction document screen; every other type
					// goes to the generic document submission screen.
					if ("business_verification".equals(type)) {
						PageRequest req = RequestBuilder.makeAuctionVerifyDocuments();
						return req;
					}

					PageRequest req = RequestBuilder.makeSubmitDocuments(type);
					return req;
				}
			}
		}

		return RequestBuilder.makeProfileHome();
	}

	/**
	 * Matching ignores case using Locale.US; a host matches when it equals the root domain or ends
	 * with a dot followed by it, so a host that only ends with the same letters does not match.
	 */
	private static boolean isRootDomainHost(String host) {
		String lower = host.toLowerCase(java.util.Locale.US);
		return lower.equals(ApiPrefs.ROOT_DOMAIN) || lower.endsWith("." + ApiPrefs.ROOT_DOMAIN);
	}

	private static PageRequest parseKnownDomains(Uri uri) {
		// Домен сервиса проверенных автомобилей
		if (uri.getHost().equals(ApiPrefs.CARS45_DOMAIN)) {
			// The CARS45_DOMAIN host opens a search in category 29 filtered by filter_inspection
			// set to "Inspected".
			SearchRequest request = new SearchRequest(29, Maps.newHashMap("filter_inspection", "Inspected"));
			PageRequest ret = new SearchRequestConverter().toPageRequest(request);
			return ret;
		}

		/**
		 * Попытка открыть ссылку вида [company].[root domain]
		 */
		if (DeeplinkFindCompanyDomainTask.isProbableUserDomain(uri)) {
			// A host that DeeplinkFindCompanyDomainTask judges likely to be a company subdomain
			// becomes a task carrying the host, to be resolved in performTask.
			return new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.POSSIBLE_COMPANY_SUBDOMAIN).withExtra(uri.getHost());
		}

		return null;
	}

	private static PageRequest parseApiLink(Uri uri) {
        // The first two segments are dropped, so "/api/v2/profile/messages/10/20.json" leaves
        // ["profile", "messages", "10", "20.json"].
        List<String> segments = uri.getPathSegments();
		segments = segments.subList(2, segments.size());

        if (segments.size() == 4) {
			// /profile/messages/{advert_guid}/{user_guid}.json
			if (segments.get(0).equals("profile")) {
				if (segments.get(1).equals("messages")) {
					String advertId = segments.get(2);
					String userGuid = segments.get(3);
					// Everything from the first dot of the last segment is removed, so "20.json"
					// becomes "20".
					int dot = userGuid.indexOf('.');
					if (dot > 0) {
						userGuid = userGuid.substring(0, dot);
					}
					try {
						// Both ids must parse as ints; otherwise the user's full message list
						// opens instead.
						int advert = Integer.parseInt(advertId);
						int user = Integer.parseInt(userGuid);
						PageRequest request = RequestBuilder.makeAdvertChat(advert, user);
						return request;
					} catch (Exception ex) {
						ex.printStackTrace();
						// fallback to all user messages
						return RequestBuilder.makeUserMessages();
					}
				}
			}
		}

		return null;
	}

	/**
	 * Turns partial strings from pushes and extras into full URIs before the Uri overload does the
	 * routing.
	 */
	public static PageRequest parseDeepLink(final String url, DeepLinkSource preferredSource) {
		String preprocessed = url;
		// Strings that already start with http, https or the app scheme are parsed as they are.
		if (!preprocessed.startsWith("http://") && !preprocessed.startsWith("jiji://") && !preprocessed.startsWith("https://")) {
			if(preprocessed.startsWith("/api")) {
                // /api/v2/push-tokens
				preprocessed = ApiPrefs.API_HOST + preprocessed;
			}
			else if (preprocessed.startsWith("api/")) {
			    // api/v2/push-tokens
                preprocessed = ApiPrefs.API_HOST + "/" + preprocessed;
            }
            else if (preprocessed.startsWith("/?")) {
                // /?event=dynamic_ad_ab_test_v2\u003Dcontrol
                preprocessed = "jiji://content" + preprocessed;
            }
            else if (preprocessed.startsWith("?")) {
                // ?title=&image=
                preprocessed = "jiji://content/" + preprocessed;
            }
            else if(preprocessed.startsWith("/")){
				// Any other leading-slash path is passed to URL.apiV1 together with a "%s"
				// argument to build the string that gets parsed.
				preprocessed = URL.apiV1("%s", preprocessed);
			}
		}
		// A parse failure is logged as a non-fatal event and results in no request.
		Uri uri = null;
		try {
			uri = Uri.parse(preprocessed);
		}
		catch (Exception ex) {
			JijiApp.app().getEventsManager().log(new Event.NonFatal(ex));
			return null;
		}
		return parseDeepLink(uri, preferredSource);
	}


	////////////////////////////////////////////////////////////////////////////////////////////
	// Обработка push-сообщений и всего остального
	////////////////////////////////////////////////////////////////////////////////////////////


    public static PageRequest requestFromIntent(Intent intent) {
    	// Intent actions are checked first; branches that do not return fall through to the "link"
    	// extra, then "content", then the Intent data and referrer.
    	if ( intent == null ) return null;

		PageRequest request = null;
		String intentAction = intent.getAction();
		// Actions are compared in several ways: some by prefix, CHAT_MESSAGE ignoring case, and
		// the rest by exact match.
		if (intentAction != null) {
            PageRequest req = null;
			// A "link" extra on these actions only records the campaign URL; the screen is fixed
			// by the action.
			if (intentAction.startsWith("REPLY_MESSAGE")) {
                if (intent.hasExtra("link")) {
                    String link = intent.getStringExtra("link");
                    JijiApp.app().getSessionManager().setCampaignURL(Uri.parse(link));
                }
				UserEvents.trackEvent("open_app", 0);
				req = RequestBuilder.makeUserJijiNotifications();
				return req;
			}
			else if (intentAction.startsWith("CREATE_CV")) {
				req = PostAdFragment.Companion.makeCVPageRequest(null, null, null, null);
				return req;
			}
			else if (intentAction.startsWith("AGENT_")) {
				req = RequestBuilder.makeAgent();
				return req;
			}
            else if ("CHAT_MESSAGE".equalsIgnoreCase(intentAction)) {
                if (intent.hasExtra("link")) {
                    String link = intent.getStringExtra("link");
                    JijiApp.app().getSessionManager().setCampaignURL(Uri.parse(link));
                }

                UserEvents.trackEvent("open_app", 0);
                req = RequestBuilder.makeUserMessages();
                return req;
            }
            else if (intentAction.equals("Notification_finish_ad")) {
                FinishPostAdNotificationJob.trackEvent("open_app");
                req = PostAdFragment.Companion.makePageRequest(null);
                return req;
            }
            else if (intentAction.equals("Renew_notification")) {
                RenewNotificationJob.trackEvent("open_app");
                req = RequestBuilder.makeUserAds();
                return req;
            }
            else if (intentAction.equals("CV_to_my_ads")) {
                // If the link is missing or does not parse to a screen, control continues to the
                // generic link handling below.
                if (intent.hasExtra("link")) {
                    String link = intent.getStringExtra("link");
                    req = parseDeepLink(link, DeepLinkSource.PUSH);
                    if (req != null) {
                        return req;
                    }
                }
            }
			else if (intentAction.equals("Fav_advert_removed")) {
				try {
					String link = intent.getStringExtra("link");
					UserEvents.trackEventWithStrictUTMs("open_app", Uri.parse(link), 0);
				}
				catch (Exception anything) {
					anything.printStackTrace();
				}
				// Переходим сразу к объявлению
				try {
					// A missing or non-positive advert_id falls through, so the "link" extra is
					// then handled by the generic code below.
					int idAdd = intent.getIntExtra("advert_id", 0);
					if (idAdd > 0) {
						return AdvertFragment.Companion.makePageRequest(idAdd, "", AdItemReferral.NOTIFICATIONS.getName(), 0, null);
					}
				}
				catch (Exception anything) {
					anything.printStackTrace();
				}
			}
			else if(intentAction.equals("Notification_recommended")) {
				RecommendationsNotificationJob.trackEvent("open_app");
				req = RequestBuilder.makeRecommendation(intent.getIntExtra("key", -1));
				return req;
			}
			else if(intentAction.equals("Notification_similar")) {
				SimilarAdsNotificationJob.trackEvent("open_app");

				try {
					// The JSON in "post_data" becomes the POST body of a similar-ads list; a
					// missing or invalid value throws and the general advert list opens instead.
					JSONObject params = new JSONObject()
							.put("data", new JSONObject(intent.getStringExtra("post_data")))
							.put("method", "POST")
							.put("link", SIMILAR_RECOMMENDED_ADS_LINK())
							.put("title", "Ads you may be interested in");

					req = RequestBuilder.makeDynamicAdvertList(params);
					return req;
				}
				catch (Exception ex) {
					req = RequestBuilder.makeAdvertList();
					return req;
				}
			}
			else if (intentAction.equals("Notification_search")) {
				try {
					SearchNotificationJob.trackEvent("open_app");
					SearchRequestConverter converter = new SearchRequestConverter();
					// A search that cannot be parsed or converted is printed and control falls
					// through to the generic handling.
					JSONObject json = new JSONObject(intent.getStringExtra("search"));
					SearchRequest search = converter.fromJSON(json);
					req = converter.toPageRequest(search);
					if (req != null) {
						return req;
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			} else if (intentAction.equals("new_ad_follower")) {
				req = RequestBuilder.makeUserJijiNotifications();
				return req;
			} else if (intentAction.equals("new_feedback")) {
				// Tries the pushed link first, then the seller opinions for a positive user_id,
				// and finally the user's received opinions, so this action always returns a
				// request.
				String profileUrl = intent.getStringExtra("link");
				if (profileUrl != null) {
					req = parseDeepLink(profileUrl, DeepLinkSource.PUSH);
				}
				if (req == null) {
                    int seller = intent.getIntExtra("user_id", 0);
                    if (seller > 0) {
						req = RequestBuilder.makeSellerOpinions(seller, 0, 0, "", new JSONObject());
					}
				}
				if (req == null) {
					req = RequestBuilder.makeReceivedOpinions();
				}
				return req;
			}
		}

		// Every Intent that reaches here with a "link" extra records the campaign URL and an
		// "open_app" event before routing.
		if ( intent.hasExtra("link") ) {
			String link = intent.getStringExtra("link");

            JijiApp.app().getSessionManager().setCampaignURL(Uri.parse(link));
            UserEvents.trackEvent("open_app", 0);

            // Links flagged for in-app web viewing, or sent with the "open_link" action, open as
            // web pages unless the content extras describe a list or advert.
            if (link.contains("open_in_app=") || link.contains("news.market.example") || (intentAction != null && intentAction.equals("open_link"))) {

                if (intent.hasExtra("open_content") && intent.hasExtra("content")) {
                    try {
                        JSONObject json = new JSONObject(intent.getStringExtra("content"));
                        String type = JSON.optString(json, "style", "");
                        switch (type) {
                            // Without advert_id the price_drop_ad case runs on into default and
                            // opens the content as a dynamic list.
                            case "price_drop_ad": {
                                if (!json.isNull("advert_id")) {
                                    // The id is read as an int and widened to long for the advert
                                    // page.
                                    long guid = json.getInt("advert_id");
                                    return AdvertFragment.Companion.makePageRequest(guid, "", AdItemReferral.DIRECT.getName(), 0, null);
                                }
                                // без advert_id открываем как динамический список
                            }
                            default: {
                                request = RequestBuilder.makeDynamicAdvertList(json);
                                return request;
                            }
                        }
                    }
                    catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }

                // Reached when the content extras are absent or fail to parse, or when the
                // content's advert_id is present but getInt throws.
                request = RequestBuilder.makeLinkedWebPage(link, null);
			} else {
				request = parseDeepLink(link, DeepLinkSource.PUSH);
			}
		}

		// А еще бывает в контенте
		if ( intent.hasExtra("content") && (request == null || !"open_link".equals(intentAction))) {
			// Valid "content" JSON replaces the link result unless a request was already built for
			// the "open_link" action, so for other actions the content list wins over a parsed
			// link.
			try {
				JSONObject json = new JSONObject(intent.getStringExtra("content"));
				return RequestBuilder.makeDynamicAdvertList(json);
			}
			catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}


		/**
		 * Под конец, когда уже ничего не помогло
		 * пытаемся получить данные из Intent data
		 */
		if ( request == null ) {
			// Only when nothing has matched yet is the Intent data URI parsed, with its source
			// worked out by getAdSource.
			try {
				Uri uri = intent.getData();
				if ( uri != null ) {
					request = parseDeepLink(uri, getAdSource(uri));
					if (request != null) {
						return request;
					}
				}
				// При открытии из браузера пробуем ссылку-реферер
				Set<String> categories = intent.getCategories();
                // For browser launches whose data did not resolve, the referrer URI given in
                // EXTRA_REFERRER is parsed as a second chance.
                if (categories != null && categories.contains(Intent.CATEGORY_BROWSABLE)) {
                    Uri ref = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
                    if (ref != null) {
                        request = DeepLink.parseDeepLink(ref, getAdSource(ref));
                    }
                }
			}
			catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}

		// As a last resort an https data URI opens as a plain web site; other schemes give null.
		if (request == null) {
			Uri uri = intent.getData();
			if (uri != null && "https".equalsIgnoreCase(uri.getScheme())) {
				request = RequestBuilder.makeWebSite(uri.toString(), "");
			}
		}

		return request;
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// Источник диплинка, полученного извне
	////////////////////////////////////////////////////////////////////////////////////////////

	private static DeepLinkSource getAdSource(Uri uri) {
		// No adj_t parameter means an EXTERNAL source; with it, a null attribution from the Adjust
		// SDK gives ONELINK and any attribution gives INSTALL, which the install route above
		// checks.
		String http = uri.getQueryParameter("adj_t");
		if (http == null) {
			return DeepLinkSource.EXTERNAL;
		}

		final AdjustAttribution attribution = Adjust.getAttribution();
		if (attribution == null) {
			return DeepLinkSource.ONELINK;
		}

		return DeepLinkSource.INSTALL;
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	// Выполнение задач диплинков
	////////////////////////////////////////////////////////////////////////////////////////////

	public static void performTask(IMainContainerView itemView, DeeplinkTaskRequest request) {
		// Nothing runs for a missing or finishing container, so tasks created while the view is
		// closing are dropped.
		if (itemView == null || itemView.isFinishing()) {
			return;
		}

		// Types without a case here are ignored.
		switch (request.getType()) {
			case RESEND_EMAIL:
				DeeplinkResendEmailTask.resendEmail(itemView, request);
				break;

			case MAIL_FIRE_LINK:
			{
				// The extra data is cast to Uri, which matches what createOneTimeLoginTaskRequest
				// stores.
				Uri uri = (Uri)request.getExtraData();
				DeeplinkProcessOneTimeLoginLinkTask.processOneTimeLoginLink(itemView, uri);
				break;
			}
			case AUTO_LOGIN_BY_CODE:
				DeeplinkAutoLoginTask.processAutoLogin(itemView, request.getExtra());
				break;

			case POSSIBLE_COMPANY_SUBDOMAIN:
				// поддомен, который может принадлежать компании
				DeeplinkFindCompanyDomainTask.processPossibleCompanySubdomain(itemView, request.getExtra());
				break;

			case ADVERT_GUID:
				// объявление, заданное guid'ом вместо числового id
				DeeplinkFindAdvertByGUIDTask.openAdvertByGUID(itemView, request.getExtra());
				break;

			case LOGOUT:
			{
				// The callback holds the container only weakly and checks it is still alive before
				// showing the logout message.
				WeakReference<IMainContainerView> ref = new WeakReference<>(itemView);
				DebugDeeplinkTask task = new DebugDeeplinkTask(itemView, ProfileManager.instance);
				task.logout((NetworkResponse response) -> {
					IMainContainerView container = ref.get();
					if (container != null && !container.isFinishing()) {
						container.showInstantMessage(2000, R.string.debug_logout);
					}
				});
				break;
			}

			case LOGIN:
				// Login passes the request's extra and extra URL to the debug task along with
				// true.
				new DebugDeeplinkTask(itemView, ProfileManager.instance).login(request.getExtra(), request.getExtraUrl(), true);
				break;

		}

	}

	/**
	 * Wraps the whole URI as a MAIL_FIRE_LINK task; performTask later hands it to the
	 * one-time-login task.
	 */
	public static PageRequest createOneTimeLoginTaskRequest(Uri uri) {
		PageRequest request = new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.MAIL_FIRE_LINK);
		request.setExtraData(uri);
		return request;
	}
}
