/*
 * Exposes a list page's advert referral, a per-advert refresh, and its contacts manager.
 */
package ng.jiji.app.managers.adcontacts;

import ng.jiji.bl_entities.ad.AdItem;

/**
 * A page that lists adverts.
 */
public interface IAdvertListPage {

    AdItemReferral getAdvertReferral();

    void notifyAdvertChanged(AdItem ad);

    AdvertListContactsManager getAdContactsManager();
}
