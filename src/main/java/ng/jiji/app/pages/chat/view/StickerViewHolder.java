/*
 * Cell that shows one sticker loaded asynchronously as SVG. showSticker returns early when the
 * cell already shows or is already loading the requested id; otherwise it clears the image and
 * asks the loader for the sticker with a callback. The item view's tag holds the id on screen,
 * while requestedSticker holds the id last asked for.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.svg.SVG;
import ng.jiji.svg.SVGImageView;
import ng.jiji.utils.interfaces.IBaseRequestCallback;
import ng.jiji.utils.interfaces.IBaseResponse;

class StickerViewHolder extends RecyclerView.ViewHolder {

    private static class StickerSVGDisplayer implements IBaseRequestCallback<SVG> {

        /**
         * A weak reference, so a pending load does not keep the holder reachable.
         */
        private final WeakReference<StickerViewHolder> holderWeak;
        private final String stickerId;

        StickerSVGDisplayer(StickerViewHolder holder, String stickerId) {
            this.holderWeak = new WeakReference<>(holder);
            this.stickerId = stickerId;
        }

        @Override
        public void onResult(IBaseResponse<SVG> response) {
            final StickerViewHolder holder = holderWeak.get();
            if (holder != null) {
                // Drops a result for an id the holder no longer wants, so a recycled cell does not
                // show an older request's sticker.
                if (stickerId.equals(holder.requestedSticker)) {
                    if (response.isSuccess() && response.getResult() != null) {
                        holder.itemView.setTag(stickerId);
                        holder.stickerView.setSVGSymbol(response.getResult(), stickerId, holder.stickerView.getResources().getDimensionPixelSize(R.dimen.sticker_size));
                    } else {
                        // Clearing the request on failure lets a later call with the same id try
                        // again.
                        holder.requestedSticker = null;
                    }
                }
            }
        }
    }

    static final int LAYOUT = R.layout.cell_sticker;

    private final SVGImageView stickerView;

    /**
     * Id last requested; it stays set after success and is reset to null only on failure.
     */
    private String requestedSticker;

    StickerViewHolder(View itemView, View.OnClickListener onClick) {
        super(itemView);
        stickerView = itemView.findViewById(R.id.svg_view);
        stickerView.setAsyncRendering(true);
        itemView.setOnClickListener(onClick);
    }

    void showSticker(IStickerLoader stickerLoader, @NonNull String stickerId) {
        // reload only if something really changed
        if (itemView.getTag() instanceof String) {
            if (stickerId.equals(itemView.getTag()))
                return;
        }
        // The same id is already loading, and its pending callback will draw it.
        if (stickerId.equals(requestedSticker))
            return;
        requestedSticker = stickerId;
        stickerView.setImageDrawable(null);
        // Clearing the tag keeps the displayed-id check from matching until the new sticker
        // arrives.
        itemView.setTag(null);
        stickerLoader.getStickerSVG(stickerId, new StickerSVGDisplayer(this, stickerId));
    }
}
