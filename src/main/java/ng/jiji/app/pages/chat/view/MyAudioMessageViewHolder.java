/*
 * Audio message row that adds a status line and a status-tinted bubble container to the shared
 * audio holder. The constructor routes a long press on the container to the listener it was given,
 * and fill binds the base content, the status views and the item as the container's tag before
 * coloring the bubble. The holder remembers whether its last bound item was SENDING, so a change
 * from SENDING to DELIVERED is animated instead of tinted at once.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.ColorRes;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageStatus;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.ext.ContextKt;

class MyAudioMessageViewHolder extends BaseAudioMessageViewHolder {

    public static final int LAYOUT = R.layout.item_chat_audio_my;

    private final ChatMessageStatusViewHolder statusViewHolder;

    private final LinearLayout container;

    /**
     * Lives in the holder, so it describes the previous bind of this row, which after recycling
     * may have been a different message.
     */
    private boolean isLoading = false; // previous state is loading?

    MyAudioMessageViewHolder(View itemView, View.OnClickListener messageLongClick,
        SeekBar.OnSeekBarChangeListener seekListener) {
        super(itemView, messageLongClick, seekListener);
        statusViewHolder = new ChatMessageStatusViewHolder(itemView);
        container = itemView.findViewById(R.id.msg_container);
        // Returns true so the long press is consumed after the listener runs.
        container.setOnLongClickListener(_v -> {
            messageLongClick.onClick(_v);
            return true;
        });

    }

    @Override void fill(ChatMessageItem item, DateFormatter formatter) {
        super.fill(item, formatter);

        statusViewHolder.fill(item, formatter);
        // Puts the bound item on the view that the long-press listener receives, so the item can
        // be read back from that view.
        container.setTag(item);

        final int bgColor = getBackgroundColor(item.getStatus());
        // Example: a row bound as SENDING and then rebound as DELIVERED animates from green5 to
        // green10 with duration 500; every other sequence sets the tint at once.
        if (isLoading && item.getStatus() == ChatMessageStatus.DELIVERED) {
            AnimUtils.animateCardViewBGColorTransition(container, getBackgroundColor(ChatMessageStatus.SENDING),
                bgColor, 500);
        } else {
            container.setBackgroundTintList(ContextKt.getColorStateListCompat(container.getContext(), bgColor));
        }

        // Set after coloring, so the next fill compares against this bind.
        isLoading = item.getStatus() == ChatMessageStatus.SENDING;
    }

    /**
     * SENDING and ERROR get their own colors; DELIVERED and every other status fall to green10.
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
