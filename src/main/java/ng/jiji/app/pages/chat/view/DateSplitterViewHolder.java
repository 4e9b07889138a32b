/*
 * Binds a chat date-separator row: the constructor looks up the date label once, and fill writes
 * the item's raw date through the formatter's conversation-date format into it.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatDateItem;
import ng.jiji.utils.dates.DateFormatter;

class DateSplitterViewHolder extends RecyclerView.ViewHolder {

    static final int LAYOUT = R.layout.item_message_split;

    TextView title;

    DateSplitterViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.date);
    }

    void fill(ChatDateItem item, DateFormatter formatter) {
        title.setText(formatter.formatConversationDate(item.getDateRaw()));
        // The Roboto typeface is set again on every fill, so a recycled row shows this font
        // whatever its label held before.
        title.setTypeface(ResourcesCompat.getFont(title.getContext(), R.font.ff_roboto));
    }
}
