/*
 * Factory methods that build a fresh parser on each call, for single ads, ad lists, editable ads,
 * contact-view lists and CV lists. Each call reads the current currency symbol from the app
 * preferences, and the ad-item parsers also read the signed-in user id. A parser therefore keeps
 * the values from the moment it was built and has to be built again to see later changes.
 */
package ng.jiji.app.managers;

import ng.jiji.app.JijiApp;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.AdItemParser;
import ng.jiji.bl_entities.ad.AdParser;
import ng.jiji.bl_entities.ad.parsers.IItemStream;
import ng.jiji.bl_entities.ad.parsers.IListParser;
import ng.jiji.bl_entities.ad.parsers.ListParser;
import ng.jiji.bl_entities.ad_editable.AdEditableItem;
import ng.jiji.bl_entities.ad_editable.AdEditableItemParser;
import ng.jiji.bl_entities.ad_visited.AdContactViewItem;
import ng.jiji.bl_entities.ad_visited.AdContactViewItemParser;
import ng.jiji.bl_entities.ad_visited.MyCVAdItem;
import ng.jiji.bl_entities.ad_visited.MyCVAdItemParser;
import ng.jiji.bl_entities.list_item.IListItem;

public class Parsers {

	public static IItemStream<AdItem> forAdItem() {
		return new AdItemParser(getCurrencySign(), getUserId());
	}

	public static IListParser<AdItem> forAdList() {
		AdItemParser itemParser = new AdItemParser(getCurrencySign(), getUserId());
		// The same item parser instance is passed in both roles that the list parser takes.
		return new ListParser<>(itemParser, itemParser);
	}

	/**
	 * Wraps a caller-supplied item stream in the same way, typed as a list of generic list items.
	 */
	public static IListParser<IListItem> forCustomAdList(final IItemStream<? extends IListItem> itemStream) {
		return new ListParser<>(itemStream, itemStream);
	}

	public static AdParser forAd() {
		return new AdParser(getCurrencySign());
	}

    public static IItemStream<AdEditableItem> forEditableAdItem() {
        // Editable-ad parsers also take the application context rather than an activity.
        return  new AdEditableItemParser(JijiApp.app().getApplicationContext(), getCurrencySign());
    }

	public static IListParser<AdEditableItem> forEditableAdList() {
		AdEditableItemParser itemParser = new AdEditableItemParser(JijiApp.app().getApplicationContext(), getCurrencySign());
		return new ListParser<>(itemParser, itemParser);
	}

	public static IListParser<AdContactViewItem> forAdContactViewsList() {
		AdContactViewItemParser itemParser = new AdContactViewItemParser(getCurrencySign());
		return new ListParser<>(itemParser, itemParser);
	}

	private static String getCurrencySign() {
		return JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol();
	}

	private static int getUserId() {
		// Read from the profile manager singleton each time a parser is built.
		return ProfileManager.instance.getUserId();
	}

	public static IListParser<MyCVAdItem> forMyCVList() {
		MyCVAdItemParser itemParser = new MyCVAdItemParser(getCurrencySign());
		return new ListParser<>(itemParser, itemParser);
	}
}
