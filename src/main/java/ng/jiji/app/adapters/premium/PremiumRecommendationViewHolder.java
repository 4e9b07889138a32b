/*
 * Shows one premium service package as a card in a RecyclerView. fill writes the package's title,
 * price, subtitle and recommendation badge. fillGroup then either shows advantage text for boost
 * packages or builds one duration tag per package in the group. The group is kept as the item
 * view's tag and each duration tag carries its package as its tag, so onClick can move the
 * selection, record it on the group and forward the click to the listener given at construction.
 */
package ng.jiji.app.adapters.premium;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.bl_entities.premium_services.PremiumServiceItem;
import ng.jiji.bl_entities.premium_services.PremiumServiceType;
import ng.jiji.utils.texts.TextUtils;

public class PremiumRecommendationViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    /**
     * Layout the holder expects; bindSubviews looks up all of its view ids inside it.
     */
    public static final int LAYOUT = R.layout.item_packages;

    protected TextView title;
    protected TextView subtitle;
    protected TextView price;
    protected TextView mostPopular;
    protected TextView advantageMain;

    private CardView cardView;
    private View coloredFrame;
    private ViewGroup durationsLayout;

    /**
     * Duration tags built by the last fillGroup call; it clears and rebuilds this list, so
     * setChosen only touches the current tags.
     */
    private final List<View> durationViews = new ArrayList<>();
    /**
     * Tag whose package matched the package passed to fillGroup; onClick deselects it when another
     * tag is clicked.
     */
    private TextView selectedDuration;
    private final View.OnClickListener listener;

    private PremiumServiceItem pkg;
    /**
     * Starts as null, so the first setChosen call always stores a value.
     */
    private Boolean chosen;

    public PremiumRecommendationViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        // The same listener is also called from onClick after a duration tag is clicked, so it
        // receives both the card view and duration tag views.
        itemView.setOnClickListener(onClickListener);
        this.listener = onClickListener;

        bindSubviews(itemView);

        chosen = null;
        // Starts the frame as not activated; no duration tags exist yet, so the loop in setChosen
        // does nothing here.
        setChosen(null, false, false);
    }

    protected void bindSubviews(View itemView) {
        cardView = itemView.findViewById(R.id.card_view);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        price = itemView.findViewById(R.id.price);
        coloredFrame = itemView.findViewById(R.id.frame);
        mostPopular = itemView.findViewById(R.id.most_popular);
        durationsLayout = itemView.findViewById(R.id.durations);
        advantageMain = itemView.findViewById(R.id.advantage_text);

        TextView currSign = itemView.findViewById(R.id.currency_sign1);
        // The currency symbol comes from app preferences and is set once per holder, not on each
        // fill.
        currSign.setText(JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol());
    }

    //////////////////////////////////////////////////////////////////////////
    // Binding

    public void fill(PremiumServiceItem pkg) {
        this.pkg = pkg;

        title.setText(this.pkg.getTitleShort());
        price.setText(this.pkg.getPrice());

        // Subtitle priority is per-item price text, then sale text, then main advantage, else
        // hidden. A TOP package formats its per-item price into the template, while a BOOST
        // package with null or empty amount text yields null and hides the subtitle.
        if (this.pkg.hasPriceForItem()) {
            Spanned priceForItem =
                    switch (this.pkg.getType()) {
                        case TOP -> TextUtils.htmlFormat(itemView.getResources().getString(R.string.price_for_1_top_tmpl),
                                this.pkg.getPriceForItemText());
                        case BOOST -> this.pkg.getAmountText() != null && !this.pkg.getAmountText().isEmpty()
                                ? TextUtils.htmlFormat(itemView.getResources().getString(R.string.price_for_1_month_tmpl),
                                this.pkg.getPriceForItemText(), this.pkg.getAmountText())
                                : null;
                        default -> null;
                    };

            // subtitle is checked for null because the lookup in bindSubviews may find no such
            // view.
            if (subtitle != null) {
                if (priceForItem != null) {
                    subtitle.setText(priceForItem);
                    subtitle.setVisibility(View.VISIBLE);
                }
                else {
                    subtitle.setVisibility(View.GONE);
                }
            }
        }
        else if (subtitle != null) {
            if (this.pkg.hasSaleText()) {
                subtitle.setText(TextUtils.html(this.pkg.getSaleText()));
                subtitle.setVisibility(View.VISIBLE);
            }
            else if (this.pkg.hasAdvantageMain()) {
                subtitle.setText(TextUtils.html(this.pkg.getAdvantageMain()));
                subtitle.setVisibility(View.VISIBLE);
            }
            else {
                subtitle.setVisibility(View.GONE);
            }
        }

        // Null recommendation text keeps whatever text the badge already had, but visibility
        // always follows isRecommended.
        if (this.pkg.getRecommendationText() != null) {
            mostPopular.setText(this.pkg.getRecommendationText());
        }
        mostPopular.setVisibility(this.pkg.isRecommended() ? View.VISIBLE : View.GONE);
    }

    public void fillGroup(final PremiumServiceGroup group, final PremiumServiceItem pkg) {
        itemView.setTag(group);

        // Boost packages show no durations; their advantage text falls back to the sale text when
        // there is no main advantage.
        if (pkg.getType() == PremiumServiceType.BOOST) {
            // for bump advertisements - no duration
            durationsLayout.setVisibility(View.GONE);
            advantageMain.setVisibility(View.VISIBLE);
            if (pkg.hasAdvantageMain()) {
                advantageMain.setText(TextUtils.html(pkg.getAdvantageMain()));
            }
            else {
                advantageMain.setText(TextUtils.html(pkg.getSaleText()));
            }
        }
        else {
            advantageMain.setVisibility(View.GONE);
            durationsLayout.setVisibility(View.VISIBLE);

            // Clearing first stops tags from a previous bind piling up when the holder is reused.
            durationsLayout.removeAllViews();
            durationViews.clear();

            LayoutInflater layoutInflater = LayoutInflater.from(durationsLayout.getContext());

            for (final PremiumServiceItem item : group.getPackages()) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.block_light_green_tag_button,
                        durationsLayout, false);
                tv.setText(item.getDurationText());
                tv.setOnClickListener(this);
                tv.setTag(item);
                // Packages are compared by identity, so only the exact instance passed in is
                // marked selected.
                if (item == pkg) {
                    tv.setSelected(true);
                    selectedDuration = tv;
                }
                else {
                    tv.setSelected(false);
                }
                durationsLayout.addView(tv);
                durationViews.add(tv);
            }
        }
    }

    public boolean isFilledWithPackage(PremiumServiceItem pkg) {
        // Identity comparison with the package stored by fill.
        return pkg == this.pkg;
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    public boolean isFilledWithGroup(PremiumServiceGroup packages) {
        return itemView.getTag() == packages;
    }

    public void setChosen(
            PremiumServiceItem chosenPkg,
            boolean _chosen,
            @SuppressWarnings("unused")
            boolean animate)
    {
        if (coloredFrame != null) {
            coloredFrame.setActivated(_chosen);
        }

        if (durationViews != null) {
            for (View itemView : durationViews) {
                // A tag is selected only if its package is the same instance as chosenPkg; passing
                // null deselects every tag.
                boolean selected = itemView.getTag() == chosenPkg;
                itemView.setSelected(selected);
            }
        }

        if (chosen == null || chosen != _chosen) {
            chosen = _chosen;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Click listener

    @Override
    public void onClick(View v) {
        // Clicking the already selected tag skips reselection but still forwards the click.
        if (v != selectedDuration) {

            selectedDuration.setSelected(false);
            v.setSelected(true);
            selectedDuration = (TextView) v;

            // Reads the group that fillGroup stored as the item view's tag.
            PremiumServiceGroup group = (PremiumServiceGroup) itemView.getTag();
            group.setSelectedPackage((PremiumServiceItem) v.getTag());
        }

        listener.onClick(v);
    }
}
