/*
 * Fills a post-package item by letting the base class bind the common fields first and then
 * adjusting them for this layout. Boost items show their duration and one advantage line, and
 * other types hide both. A badge replaces the price block whenever the item is free or its price
 * is not positive.
 */
package ng.jiji.app.fields;

import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.adapters.premium.PremiumRecommendationViewHolder;
import ng.jiji.bl_entities.premium_services.PremiumServiceItem;
import ng.jiji.bl_entities.premium_services.PremiumServiceType;
import ng.jiji.utils.texts.TextUtils;

public class PostPackageViewHolder extends PremiumRecommendationViewHolder {

    public final static int LAYOUT = R.layout.item_post_premium_package;

    private final View priceDetailsBlock;
    private final View freeBadge;

    public PostPackageViewHolder(View view, View.OnClickListener clickListener) {
        super(view, clickListener);
        // details_block and free_badge are looked up once and then toggled in every fill call.
        priceDetailsBlock = view.findViewById(R.id.details_block);
        freeBadge = view.findViewById(R.id.free_badge);
    }

    @Override
    public void fill(PremiumServiceItem item) {
        super.fill(item);
        if (item.getType() == PremiumServiceType.BOOST) {
            // subtitle is null-checked but advantageMain is not, so this layout must provide
            // advantageMain.
            if (subtitle != null) {
                subtitle.setText(item.getDurationText());
                subtitle.setVisibility(View.VISIBLE);
            }
            // The main advantage text wins over the sale text, and the line is hidden when neither
            // is present.
            if (item.hasAdvantageMain()) {
                advantageMain.setText(TextUtils.html(item.getAdvantageMain()));
                advantageMain.setVisibility(View.VISIBLE);
            } else if (item.hasSaleText()) {
                advantageMain.setText(TextUtils.html(item.getSaleText()));
                advantageMain.setVisibility(View.VISIBLE);
            } else advantageMain.setVisibility(View.GONE);
        } else {
            if (subtitle != null) {
                subtitle.setVisibility(View.GONE);
            }
            advantageMain.setVisibility(View.GONE);
        }

        // A zero or negative price counts as free even when isFree() is false, so a price of 0
        // shows the badge.
        if (item.isFree() || item.getPriceLong() <= 0L) {
            // Each branch sets both views, so the result never depends on what an earlier fill
            // call left visible.
            priceDetailsBlock.setVisibility(View.GONE);
            freeBadge.setVisibility(View.VISIBLE);
        } else {
            priceDetailsBlock.setVisibility(View.VISIBLE);
            freeBadge.setVisibility(View.GONE);
        }

    }
}
