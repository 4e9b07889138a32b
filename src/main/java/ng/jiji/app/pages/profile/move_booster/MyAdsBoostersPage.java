/*
 * Fetches the user's active adverts, lists every one except the source advert by title, and after
 * a confirmation calls the move-booster API with the source and target ids. The source id and
 * title come from the request params read in onViewCreated, and the advertId field feeds both the
 * filter and the move call. On success the page shows the server's message or a default and goes
 * back; otherwise it shows the server's message when there is one.
 */
package ng.jiji.app.pages.profile.move_booster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.model.response.AdvertResponse;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.utils.json.JSON;

/**
 * Moving the booster of an advert (the request's params, an editable advert) to another of the
 * user's active adverts: the list of them, a confirmation, then the move.
 */
public class MyAdsBoostersPage extends BasePage {

    private final List<AdvertResponse.Advert> adverts = new ArrayList<>();
    private long advertId;
    private ViewGroup list;
    private View loading;
    private View empty;

    public MyAdsBoostersPage() {
        this.layout = R.layout.fragment_my_ads_boosters;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.move_booster);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JSONObject params = request.getParams();
        // Missing params give id 0, which the filter below and the move call then use as the
        // source id.
        advertId = params != null ? params.optLong("id") : 0;
        ((TextView) view.findViewById(R.id.advert_title)).setText(params != null ? JSON.optString(params, "title") : null);
        list = view.findViewById(R.id.list);
        loading = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        load();
    }

    private void load() {
        loading.setVisibility(View.VISIBLE);
        // Asks only for adverts whose status is active, so only those can be picked as a target.
        JijiApp.app().getApi().profileAdverts(1, Collections.singletonMap("status", "active"), response -> {
            // A finishing page ignores the reply and leaves its views as they are.
            if (isFinishing()) return;
            loading.setVisibility(View.GONE);
            if (!response.isSuccess() || response.getResult() == null) {
                // An error keeps whatever list was shown before, with the spinner already hidden.
                handleError(response.getStatus(), response.getErrorBody());
                return;
            }
            // Clearing first makes a reload replace the list instead of doubling it; the source
            // advert is skipped so it cannot be picked as its own target.
            adverts.clear();
            for (AdvertResponse.Advert advert : response.getResult().getAdverts()) {
                if (advert.getId() != advertId) adverts.add(advert);
            }
            show();
        });
    }

    private void show() {
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (AdvertResponse.Advert advert : adverts) {
            // The platform's one-line list item is a single TextView, so the inflated row is cast
            // to it directly.
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(advert.getTitle());
            row.setOnClickListener(v -> confirmMove(advert));
            list.addView(row);
        }
        empty.setVisibility(adverts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirmMove(AdvertResponse.Advert target) {
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.move_booster_confirm, target.getTitle()))
                .setPositiveButton(R.string.move_booster, (d, w) -> move(target))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void move(AdvertResponse.Advert target) {
        // A blocking progress indicator covers the page while the move request runs.
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().moveBooster(advertId, target.getId(), response -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            if (!response.isSuccess() || response.getResult() == null) {
                // The bad-request message shows only when the shared handler did not deal with the
                // status itself.
                if (!handleError(response.getStatus(), response.getErrorBody())) showInstantMessage(1000, R.string.bad_request);
                return;
            }
            String message = response.getResult().getMessage();
            // isStatusOk picks the outcome: ok shows the server's message or the default and
            // leaves the page, while not ok shows the server's message, or bad request when there
            // is none.
            if (response.getResult().isStatusOk()) {
                showInstantMessage(1000, message != null ? message : getString(R.string.move_booster_done));
                back();
            } else if (message != null) {
                showInstantMessage(1000, message);
            } else {
                showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    @Override
    public String getPageName() {
        return "MoveBooster";
    }
}
