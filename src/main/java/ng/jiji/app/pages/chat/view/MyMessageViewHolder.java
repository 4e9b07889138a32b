/*
 * Text message row that adds a status line and a status-tinted bubble container to the shared
 * message holder. The constructor sends a long press on the container to the listener it was
 * given, and fill runs the base fill with the message processor, binds the status views and tags
 * the container with the item before choosing the bubble color. The holder keeps whether its
 * previous bind was SENDING, so a change to DELIVERED is animated from the sending color instead
 * of switched at once.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.MessageProcessor;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageStatus;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.ext.ContextKt;
import ng.jiji.utils.texts.TextUtils;

class MyMessageViewHolder extends BaseMessageViewHolder {

    static final int LAYOUT = R.layout.item_chat_msg_my;

    private final ChatMessageStatusViewHolder statusViewHolder;

    private final LinearLayout container;

    /**
     * Belongs to the holder, not to a message, so after recycling it reflects whichever item this
     * row showed last.
     */
    private boolean isLoading = false; // previous state is loading?

    MyMessageViewHolder(View itemView, View.OnClickListener messageLongClick,
        TextUtils.ILinkClickListener linkClickListener) {
        super(itemView, messageLongClick, linkClickListener);
        statusViewHolder = new ChatMessageStatusViewHolder(itemView);
        container = itemView.findViewById(R.id.msg_container);
        // Returning true consumes the long press after forwarding it to the listener.
        container.setOnLongClickListener(_v -> {
            messageLongClick.onClick(_v);
            return true;
        });

    }

    @Override void fill(ChatMessageItem item, DateFormatter formatter, MessageProcessor messageProcessor) {
        super.fill(item, formatter, messageProcessor);

        statusViewHolder.fill(item, formatter);
        // Stores the bound item on the view the long-press listener receives, so the item can be
        // read back from it.
        container.setTag(item);

        final int bgColor = getBackgroundColor(item.getStatus());
        // Example: bound as SENDING, then again as DELIVERED, the bubble animates from green5 to
        // green10 with duration 500; any other case, such as ERROR after SENDING, just sets the
        // tint.
        if (isLoading && item.getStatus() == ChatMessageStatus.DELIVERED) {
            AnimUtils.animateCardViewBGColorTransition(container, getBackgroundColor(ChatMessageStatus.SENDING),
                bgColor, 500);
        } else {
            container.setBackgroundTintList(ContextKt.getColorStateListCompat(container.getContext(), bgColor));
        }

        // Updated last, so the next fill compares with this bind.
        isLoading = item.getStatus() == ChatMessageStatus.SENDING;
    }

    /**
     * Statuses other than SENDING and ERROR, DELIVERED included, get green10.
     */
    @ColorRes int getBackgroundColor(ChatMessageStatus status) {
        switch (status) {
            case SENDING:
                return R.color.green5;
            case ERROR:
                return R.color.red5;
            case DELIVERED:
            default:
                return R.color.green10;
        }
    }
}
