/*
 * Updates the status area of a chat message: the time or sending/error text, a loading indicator
 * and a status icon. It is a plain helper built over a message row's views, not a RecyclerView
 * holder itself. Text and colour are set on every fill. The loader and icon change only when the
 * status differs from the one last shown, which is tracked in prevStatus.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageStatus;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.ext.ContextKt;

class ChatMessageStatusViewHolder {

    private final View loadingView;
    private final AppCompatImageView statusImg;
    private final TextView time;

    /**
     * Colours are resolved once at construction, so each fill only applies them.
     */
    private final int colorGreen50;
    private final int colorGreen80;
    private final int colorRed50;

    /**
     * Starts at INITIAL, so the first fill with any other status updates the loader and icon.
     */
    private ChatMessageStatus prevStatus = ChatMessageStatus.INITIAL;

    ChatMessageStatusViewHolder(View v) {
        loadingView = v.findViewById(R.id.loading);
        statusImg = v.findViewById(R.id.status_img);
        time = v.findViewById(R.id.time);

        colorGreen50 = ContextKt.getColorCompat(v.getContext(), R.color.green50);
        colorGreen80 = ContextKt.getColorCompat(v.getContext(), R.color.green80);
        colorRed50 = ContextKt.getColorCompat(v.getContext(), R.color.red50);
    }

    public void fill(ChatMessageItem data, DateFormatter formatter) {
        // Sending and error show fixed strings; every other status shows the message time through
        // the formatter's hhmm format.
        switch (data.getStatus()) {
            case SENDING: {
                time.setText(R.string.sending_msg);
                time.setTextColor(colorGreen50);
                break;
            }
            case ERROR: {
                time.setText(R.string.sending_error);
                time.setTextColor(colorRed50);
                break;
            }
            default: {
                time.setText(formatter.hhmm().format(data.getDateRaw()));
                time.setTextColor(colorGreen80);
            }
        }

        // The views below depend only on the status, so an unchanged status leaves them correct,
        // even when a recycled row is bound to another message.
        if (prevStatus != null && prevStatus == data.getStatus()) return;

        // Only SENDING shows the loader.
        switch (data.getStatus()) {
            case SENDING: {
                loadingView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                loadingView.setVisibility(View.GONE);
            }
        }
        // Delivered and seen show a green icon and error shows a red warning icon; every other
        // status hides the icon.
        switch (data.getStatus()) {
            case DELIVERED: {
                statusImg.setImageDrawable(ContextCompat.getDrawable(statusImg.getContext(), R.drawable.ic_done));
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setColorFilter(colorGreen80);
                break;
            }
            case SEEN: {
                statusImg.setImageDrawable(ContextCompat.getDrawable(statusImg.getContext(), R.drawable.ic_seen));
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setColorFilter(colorGreen80);
                break;
            }
            case ERROR: {
                statusImg.setImageDrawable(ContextCompat.getDrawable(statusImg.getContext(), R.drawable.ic_warning));
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setColorFilter(colorRed50);
                break;
            }
            default: {
                statusImg.setVisibility(View.GONE);
            }
        }
        animateStatusChanged(prevStatus, data.getStatus());
        prevStatus = data.getStatus();
    }

    private void animateStatusChanged(ChatMessageStatus prevStatus, ChatMessageStatus status) {
        // Stops any animation still running on the icon; no new animation is started for any
        // status.
        statusImg.clearAnimation();
        switch (status) {
            case SEEN:
            case DELIVERED: {
                break;
            }
        }
    }

}
