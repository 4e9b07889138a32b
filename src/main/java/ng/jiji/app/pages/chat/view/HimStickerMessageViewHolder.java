/*
 * Sticker message row that adds a time label to the shared sticker holder; fill first passes the
 * item, sticker loader and formatter to the base fill, then writes the message date in the
 * formatter's hhmm pattern.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.utils.dates.DateFormatter;

class HimStickerMessageViewHolder extends BaseStickerMessageViewHolder {

    public static final int LAYOUT = R.layout.item_chat_sticker_him;

    protected TextView time;

    HimStickerMessageViewHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.time);
    }

    @Override void fill(ChatMessageItem item, IStickerLoader stickerLoader, DateFormatter formatter) {
        super.fill(item, stickerLoader, formatter);
        time.setText(formatter.hhmm().format(item.getDateRaw()));
    }
}
