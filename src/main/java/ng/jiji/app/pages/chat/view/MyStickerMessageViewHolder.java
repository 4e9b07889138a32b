/*
 * Sticker message row with a status line: the constructor makes a long press on the sticker view
 * forward to the given listener and consume the event, and fill runs the base fill, then tags the
 * sticker view with the item and binds the status views.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.utils.dates.DateFormatter;

class MyStickerMessageViewHolder extends BaseStickerMessageViewHolder {

    static final int LAYOUT = R.layout.item_chat_sticker_my;

    private final ChatMessageStatusViewHolder statusViewHolder;

    MyStickerMessageViewHolder(View itemView, View.OnClickListener messageLongClick) {
        super(itemView);

        statusViewHolder = new ChatMessageStatusViewHolder(itemView);
        stickerView.setOnLongClickListener(_v -> {
            messageLongClick.onClick(_v);
            return true;
        });
    }


    @Override void fill(ChatMessageItem item, IStickerLoader stickerLoader, DateFormatter formatter) {
        super.fill(item, stickerLoader, formatter);

        // The tag puts the item on the view that the long-press listener receives.
        stickerView.setTag(item);
        statusViewHolder.fill(item, formatter);
    }
}
