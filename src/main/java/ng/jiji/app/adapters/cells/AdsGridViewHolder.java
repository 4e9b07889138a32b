package ng.jiji.app.adapters.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.databinding.ItemHistoryAdHolderBinding;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.imageloader.utils.ImageLoadConfig;

/**
 * An advert cell (item_history_ad_holder): image, title, price and short description. The cell
 * is tagged with its AdItem and its clicks go to the listener.
 */
public class AdsGridViewHolder extends RecyclerView.ViewHolder {

    private final ItemHistoryAdHolderBinding binding;

    public AdsGridViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        binding = ItemHistoryAdHolderBinding.bind(itemView);
        itemView.setOnClickListener(listener);
    }

    public void fillAd(AdItem ad) {
        itemView.setTag(ad);
        binding.adTitle.setText(ad.getTitle());
        binding.adPrice.setText(ad.getPriceText());
        CharSequence description = ad.getShortDescription();
        binding.adDescription.setText(description);
        binding.adDescription.setVisibility(description == null || description.length() == 0 ? View.GONE : View.VISIBLE);
        ImageViewExtKt.loadImage(binding.adImage, ad.getImgUrl(), ImageLoadConfig.defaultConfig());
    }
}
