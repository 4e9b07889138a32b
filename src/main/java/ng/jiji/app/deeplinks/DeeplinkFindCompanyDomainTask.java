/*
 * Recognises hosts that look like a single subdomain of the site's root domain. It resolves such a
 * subdomain to a seller page by asking the API for the user who owns it.
 */
package ng.jiji.app.deeplinks;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.windows.main.IMainContainerView;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeeplinkFindCompanyDomainTask {
    private static boolean verifyUserDomain(@Nullable String host) {
        // Dots in the root are escaped. The prefix must be one label of letters, digits or
        // hyphens, so shop.<root> matches while a.b.<root> and the bare root do not. A null host
        // gives false.
        String domainRegex = "^[a-zA-Z0-9-]+\\." + ApiPrefs.ROOT_DOMAIN.replace(".", "\\.") + "$";
        return host != null && host.matches(domainRegex);
    }

    static boolean isProbableUserDomain(@NonNull Uri uri) {
        return verifyUserDomain(uri.getHost());
    }

    public static void processPossibleCompanySubdomain(IMainContainerView view, String subdomain) {
        view.progressShow(R.string.loading);
        JijiApp.app().getApi().findUserDomain(subdomain, (result, status) -> {
            try {
                view.progressHide();
                if (result != null) {
                    // getJSONArray throws when results is absent; the catch below absorbs that, so
                    // a malformed reply leaves the user where they are.
                    JSONArray ja = result.getJSONArray("results");
                    if (ja != null && ja.length() > 0) {
                        JSONObject obj = ja.getJSONObject(0);
                        if (obj != null) {
                            // Only the first result is used, and a missing user_id defaults to 0,
                            // which opens nothing.
                            long user_id = obj.optLong("user_id", 0);
                            if (user_id > 0) {
                                PageRequest req = SellerFragment.Companion.makePageRequest(user_id, null);
                                view.getRouter().open(req);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

}
