/*
 * Contract for supplying sponsored ad pools, mapped by string key, for each kind of screen; the
 * category variant also takes region and category ids.
 */
package ng.jiji.app.monetize;

import java.util.Map;

public interface ISponsoredAdsManager {

    Map<String, BaseAdPool> defaultPoolForHome();

    Map<String, BaseAdPool> defaultPoolForRecommendations();

    @SuppressWarnings("unused")
    Map<String, BaseAdPool> defaultPoolForAdvert();

    Map<String, BaseAdPool> defaultPoolForSeller();

    Map<String, BaseAdPool> defaultPoolForLists();

    Map<String, BaseAdPool> defaultPoolForCategory(String regionId, String categoryId);

}
