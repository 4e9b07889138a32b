/*
 * Audio message row that adds a time label to the shared audio holder's binding; fill hands the
 * item and formatter to the base class first, then writes the message date formatted with the
 * formatter's hhmm pattern.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.utils.dates.DateFormatter;

class HimAudioMessageViewHolder extends BaseAudioMessageViewHolder {

    public static final int LAYOUT = R.layout.item_chat_audio_him;

    protected final TextView time;

    HimAudioMessageViewHolder(View itemView, View.OnClickListener messageClick,
        SeekBar.OnSeekBarChangeListener seekListener) {
        super(itemView, messageClick, seekListener);
        time = itemView.findViewById(R.id.time);
    }

    @Override void fill(ChatMessageItem item, DateFormatter formatter) {
        // The base binding runs first, and the time label is set after it.
        super.fill(item, formatter);
        time.setText(formatter.hhmm().format(item.getDateRaw()));
    }
}
