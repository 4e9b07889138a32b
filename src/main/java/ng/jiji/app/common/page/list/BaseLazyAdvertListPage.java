/*
 * Extends the lazy-loading list page with advert-specific behaviour. Clicks on advert cells open
 * the advert page, chat, call or top-ad actions, and the scroll position is saved at the tapped
 * item first so the list can be restored. The scroll listener it builds also reports fully visible
 * ranges, which are mapped to data indexes and filtered down to AdItems for
 * notifyVisibleAdsChanged. The contacts manager is created on first use and shared by the click
 * handlers, and the inherited adapter is treated as an AdvertAdapter throughout.
 */
package ng.jiji.app.common.page.list;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.adapters.AdvertAdapter;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.managers.adcontacts.AdvertListContactsManager;
import ng.jiji.app.managers.adcontacts.IAdvertListPage;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.views.recyclerview.EndlessLinearOnScrollListener;
import ng.jiji.app.views.recyclerview.IVisibleRangeChangedListener;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.list_item.IListItem;
import ng.jiji.utils.collections.Range;

public abstract class BaseLazyAdvertListPage extends BaseLazyItemListPage
        implements IAdvertListPage, IVisibleRangeChangedListener {

    /**
     * Created on first use by getAdContactsManager, then reused for every call, message and top-ad
     * action.
     */
    private AdvertListContactsManager adContactsManager;

    public BaseLazyAdvertListPage() { super(); }

    public BaseLazyAdvertListPage(int flags) { super(flags); }

    /**
     * Casts the inherited adapter, so a subclass that installs a different adapter type gets a
     * ClassCastException here; a null adapter gives null.
     */
    protected AdvertAdapter adapter() { return (AdvertAdapter) adapter; }

    @Override
    public AdvertListContactsManager getAdContactsManager() {
        if (adContactsManager == null) {
            adContactsManager = new AdvertListContactsManager(this);
        }
        return adContactsManager;
    }

    @Override
    protected EndlessLinearOnScrollListener createScrollListener() {
        // Same chain as the parent plus a visible-range listener, which is what feeds
        // onCompletelyVisibleItemsChanged while scrolling.
        return new EndlessLinearOnScrollListener(layoutManager)
                .withLazyLoadListener(this)
                .withSignificantMotionListener(this)
                .withVisibleRangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.advert_apply) {
            // The apply button opens the advert only when its tag holds an AdItem; otherwise the
            // click falls through to the parent handler.
            if ((v.getTag() != null) && (v.getTag() instanceof AdItem)) {
                openAdvertAndApplyCV((AdItem) v.getTag());
            }
            else {
                super.onClick(v);
            }
        }
        else if (id == R.id.advert_msg) {
            openAdvertChat(v);
        }
        else if (id == R.id.advert_call) {
            openAdvertCall(v);
        }
        else if (id == R.id.topad) {
            getAdContactsManager().itemTopAd(this, callbacks(), v);
        }
        else {
            // Any other view tagged with an AdItem opens that advert; views without such a tag go
            // to the parent's handlers, such as retry and diagnostics.
            if ((v.getTag() != null) && (v.getTag() instanceof AdItem)) {
                openAdvert((AdItem) v.getTag());
            }
            else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onStop() {
        // The adapter is flagged as finishing while the page is stopped and unflagged on start;
        // the null check covers a page stopped before its adapter exists.
        if (adapter != null) adapter().setFinishing(true);
        super.onStop();
    }

    @Override
    public void onStart() {
        if (adapter != null) adapter().setFinishing(false);
        super.onStart();
    }

    /**
     * replace swaps the whole list, while false appends a lazily loaded page; the retry panel is
     * hidden either way because data has arrived.
     */
    public void showAdverts(List<? extends IListItem> items, boolean replace) {
        hideLoadingError();
        if (replace) {
            adapter().setItems(items);
        } else {
            adapter().appendItems(items);
        }
    }

    protected void saveListStateAtItem(IListItem adItem) {
        // The item's adapter index is stored by saveScrollPosition so the list can come back to
        // the tapped advert.
        saveScrollPosition(adapter().indexOf(adItem));
    }

    private void openAdvertCall(final View view) {
        // The tag is cast to IListItem without a check, so the call and message buttons must carry
        // a list item tag.
        saveListStateAtItem((IListItem) view.getTag());
        getAdContactsManager().itemCall(callbacks(), view);
    }

    private void openAdvertChat(final View view) {
        saveListStateAtItem((IListItem) view.getTag());
        getAdContactsManager().itemMessage(callbacks(), view);
    }

    private void openAdvertAndApplyCV(final AdItem ad) {
        saveListStateAtItem(ad);
        // Opens the same advert page as openAdvert, passing the referral name of this list with
        // the advert's list position and listing id.
        open(AdvertFragment.Companion.makePageRequest(
                ad.getId(),
                "",
                getAdvertReferral().getName(),
                ad.getListPosition(),
                ad.getXListingID()
        ));
    }

    protected void openAdvert(AdItem ad) {
        saveListStateAtItem(ad);

        open(AdvertFragment.Companion.makePageRequest(
                ad.getId(),
                "",
                getAdvertReferral().getName(),
                ad.getListPosition(),
                ad.getXListingID()
        ));
    }

    @Override
    public void notifyAdvertChanged(AdItem ad) {
        adapter().notifyAdvertChanged(ad);
    }

    @Override
    public abstract AdItemReferral getAdvertReferral();

    @Override
    public void onCompletelyVisibleItemsChanged(final Range<Integer> range, final boolean visible) {
        // calculate visible AdItems and their order
        final List<IListItem> data = adapter().getItemList();
        // A -1 at either end of the range means no visible item; that case and empty data both
        // report an empty list with the same visible flag.
        if (data != null && !data.isEmpty() && range.from != -1 && range.to != -1) {
            // getItemIndex maps adapter positions to data indexes, and the result is clamped to
            // 0..size-1. Example: with 10 items, if the ends map to 2 and 11, from is 2 and to is
            // 9, so subList(2, 10) covers items 2 through 9.
            int from = Math.max(0, adapter.getItemIndex(range.from));
            int to = Math.min(data.size() - 1, adapter.getItemIndex(range.to));
            // After clamping, to can fall below from, and that is reported as an empty list.
            if (to >= from) {
                List<AdItem> ads = new ArrayList<>(to - from + 1);
                for (IListItem item : data.subList(from, to + 1)) {
                    // Non-advert items in the range are skipped, and the adverts keep their
                    // on-screen order.
                    if (item instanceof AdItem) ads.add((AdItem) item);
                }
                notifyVisibleAdsChanged(ads, visible);
            } else {
                notifyVisibleAdsChanged(Collections.emptyList(), visible);
            }
        } else {
                notifyVisibleAdsChanged(Collections.emptyList(), visible);
        }
    }

    /**
     * Empty hook that subclasses override to react to the set of fully visible adverts.
     */
    public void notifyVisibleAdsChanged(Iterable<AdItem> ads, boolean visible) {
        // do nothing...
    }
}
