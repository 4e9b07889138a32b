/*
 * Opens an advert named by a deep-link GUID. It shows a loading indicator, asks the API for the
 * advert, then hides the indicator and routes to the advert page when the reply carries a positive
 * id. The callback holds the view weakly, so a view that has been collected gets no update.
 */
package ng.jiji.app.deeplinks;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.windows.main.IMainContainerView;

public class DeeplinkFindAdvertByGUIDTask {
    static void openAdvertByGUID(@NonNull final IMainContainerView view, @NonNull String guid) {
        view.progressShow(R.string.loading);
        WeakReference<IMainContainerView> weakJijiView = new WeakReference<>(view);
        JijiApp.app().getApi().advert(guid, "direct", "0", null, JijiApp.app().getSessionManager().getUTMs(),
                JijiApp.app().getGlobalViewsTracker().getViewedAdvertsCount(), (data, status) -> {
                    IMainContainerView vv = weakJijiView.get();
                    if (vv != null) {
                        try {
                            // Hiding the indicator is skipped on a finishing view, and any
                            // exception from it is only printed, so routing can still proceed.
                            if (!vv.isFinishing()) vv.progressHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (vv != null && !vv.handleError(status, data)) {
                        if (data != null) {
                            int advert_id = data.optInt("id", -1);
                            // A reply without an id yields -1 and opens nothing.
                            if (advert_id > 0) {
                                PageRequest r = AdvertFragment.Companion.makePageRequest(advert_id, "", AdItemReferral.DIRECT.getName(), 0, null);
                                vv.getRouter().open(r);
                            }
                        }
                    }
                });

    }

}
