/*
 * Shows ad images, with an optional video preview first, in a RecyclerView that seems endless by
 * reporting a huge item count and mapping every adapter position back onto the real list with
 * modulo arithmetic. The constructor builds the item list and decides between wrap-around mode and
 * a single fixed page. Binding and clicks both go through getImageIndex, so the listener always
 * receives an index into the real list. getAdapterPosition gives the reverse mapping, for
 * scrolling to a given image.
 */
package ng.jiji.app.views.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.image.AdImageInfo;
import ng.jiji.imageloader.utils.ImageLoadConfig;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ImageGalleryViewHolder> {

    public interface OnClickListener {

        void onImageClick(int imageIndex);

    }


    /**
     * Item order is the video preview (if any), then the images in the given order; indices passed
     * to the listener refer to this order.
     */
    private final ArrayList<AdImageInfo> items = new ArrayList<>();
    /**
     * Real index 0 sits in the middle of the huge range, so the user can scroll a long way in
     * either direction before reaching an end.
     */
    private int firstElementPosition = Integer.MAX_VALUE / 2;
    private int count = Integer.MAX_VALUE;
    private final OnClickListener listener;


    public ImageGalleryAdapter(List<String> images, Ad.Video video, OnClickListener listener) {

        if (video != null) {
            items.add(new AdImageInfo(
                    video.getPreview(),
                    video.getId()
            ));
        }

        for (String image : images) {
            items.add(new AdImageInfo(image));
        }

        this.listener = listener;

        // With nothing to show, a single entry with a null URL keeps one page in place, and the
        // modulo in getImageIndex never divides by zero.
        if (items.isEmpty()) {
            items.add(new AdImageInfo((String) null));
        }

        // One item disables wrap-around: position 0 maps straight to it and there is nothing to
        // swipe to.
        if (items.size() == 1) {
            firstElementPosition = 0;
            count = 1;
        }

    }


    @Override
    public int getItemCount() {

        return count;

    }


    @Override
    public ImageGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.page_item_ad_gallery, parent, false);

        return new ImageGalleryViewHolder(view);

    }


    @Override
    public void onBindViewHolder(ImageGalleryViewHolder holder, int position) {

        int imageIndex = getImageIndex(position);
        holder.bind(imageIndex, items.get(imageIndex));

    }


    public int getImageIndex(int adapterPosition) {

        // Example with 3 items: position first+1 gives (1+3)%3 = 1, and position first-1 gives
        // (-1+3)%3 = 2, the last image.
        int index = (adapterPosition - firstElementPosition + items.size()) % items.size();

        // Java's % keeps the sign of the left operand, so positions far below firstElementPosition
        // can give a negative remainder that needs shifting into range.
        return (index >= 0) ? index : index + items.size();

    }


    public int getAdapterPosition(int position) {

        return position + firstElementPosition;

    }


    class ImageGalleryViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView imageViewPlay;


        ImageGalleryViewHolder(View view) {

            super(view);

            imageView = view.findViewById(R.id.imageView);
            imageViewPlay = view.findViewById(R.id.iv_play);

            imageView.setOnClickListener(view1 -> {

                // The holder may be detached or awaiting layout, and NO_POSITION has no image
                // behind it.
                int position = getAbsoluteAdapterPosition();

                if (position != RecyclerView.NO_POSITION) {

                    int imageIndex = getImageIndex(position);
                    listener.onImageClick(imageIndex);

                }

            });

        }


        void bind(int index, AdImageInfo imageInfo) {

            itemView.setTag(index);
            ImageViewExtKt.loadImage(imageView, imageInfo.getImageUrl(), new ImageLoadConfig().crossFade(false));

            // Only entries built from the video carry a videoId, so at most one page shows the
            // play icon.
            if(imageInfo.videoId == null) {
                imageViewPlay.setVisibility(View.GONE);
            } else {
                imageViewPlay.setVisibility(View.VISIBLE);
            }

        }

    }

}
