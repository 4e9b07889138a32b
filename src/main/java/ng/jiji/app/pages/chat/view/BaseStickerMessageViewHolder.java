/*
 * Shows a sticker message, loading the picture for the item's sticker id through the sticker
 * loader at a square size taken from resources. Two markers track load state: requestedSticker
 * holds the id last asked for, and the root view's tag holds the item only once its picture is
 * shown. The callback holds the holder weakly and drops results that no longer match
 * requestedSticker, so a recycled row does not show a stale sticker.
 */
package ng.jiji.app.pages.chat.view;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.interfaces.IBaseRequestCallback;
import ng.jiji.utils.interfaces.IBaseResponse;

abstract class BaseStickerMessageViewHolder extends RecyclerView.ViewHolder {
    ImageView stickerView;

    private String requestedSticker;

    BaseStickerMessageViewHolder(View v) {
        super(v);

        stickerView = v.findViewById(R.id.sticker_msg);
        stickerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    void fill(ChatMessageItem item, IStickerLoader stickerLoader, DateFormatter df) {
        // A tag equal to the item means this message's picture is already shown, so nothing is
        // reloaded.
        if (itemView.getTag() instanceof ChatMessageItem && item.equals(itemView.getTag())) {
            itemView.setTag(item);
            return;
        }
        // The same id has already been requested and is either loading or shown, so no second
        // request is made.
        if (item.getStickerId().equals(requestedSticker)) return;
        requestedSticker = item.getStickerId();
        stickerView.setImageDrawable(null);
        // Clears the loaded marker until the callback sets it again.
        itemView.setTag(null);
        stickerView.setTag(item);
        int size = itemView.getResources().getDimensionPixelSize(R.dimen.sticker_message_size);
        stickerLoader.getStickerPicture(requestedSticker, size, size, new StickerDisplayer(this, item));
    }

    private static class StickerDisplayer implements IBaseRequestCallback<PictureDrawable> {
        private final ChatMessageItem item;
        /**
         * Weak so that a pending load does not keep a recycled or discarded holder alive.
         */
        private final WeakReference<BaseStickerMessageViewHolder> holderWeak;

        StickerDisplayer(BaseStickerMessageViewHolder holder, ChatMessageItem item) {
            holderWeak = new WeakReference<>(holder);
            this.item = item;
        }

        @Override
        public void onResult(IBaseResponse<PictureDrawable> response) {
            BaseStickerMessageViewHolder holder = holderWeak.get();
            if (holder != null) {
                // The holder has since been bound to another sticker.
                if (!item.getStickerId().equals(holder.requestedSticker)) return;
                if (response.isSuccess() && response.getResult() != null) {
                    holder.itemView.setTag(item);
                    holder.stickerView.setImageDrawable(response.getResult());
                } else {
                    // A failure forgets the request so the next fill for this id tries again.
                    holder.requestedSticker = null;
                }
            }
        }
    }
}
