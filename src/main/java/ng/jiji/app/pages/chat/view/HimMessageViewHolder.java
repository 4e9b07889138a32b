/*
 * Text message row that adds a time label to the shared message holder; fill passes the item,
 * formatter and message processor to the base fill, then writes the message date in the
 * formatter's hhmm pattern and sets the Roboto font.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.MessageProcessor;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.texts.TextUtils;

class HimMessageViewHolder extends BaseMessageViewHolder {

    static final int LAYOUT = R.layout.item_chat_msg_him;

    protected TextView time;

    HimMessageViewHolder(View itemView, View.OnClickListener messageClick, TextUtils.ILinkClickListener linkClick) {
        super(itemView, messageClick, linkClick);
        time = itemView.findViewById(R.id.time);
    }

    @Override void fill(ChatMessageItem item, DateFormatter formatter, MessageProcessor messageProcessor) {
        super.fill(item, formatter, messageProcessor);
        time.setText(formatter.hhmm().format(item.getDateRaw()));
        // The typeface is reapplied on each fill, so a recycled row cannot keep a font set while
        // it showed another item.
        time.setTypeface(ResourcesCompat.getFont(time.getContext(), R.font.ff_roboto));
    }
}
