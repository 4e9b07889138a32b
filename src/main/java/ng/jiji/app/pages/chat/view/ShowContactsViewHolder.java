/*
 * Row that shows a contacts item's text in one label, found once in the constructor and set on
 * each fill.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;

class ShowContactsViewHolder extends RecyclerView.ViewHolder {

    static final int LAYOUT = R.layout.item_message_show_contacts;

    TextView title;

    ShowContactsViewHolder(View itemView) {
        super(itemView);
        // The label is looked up by the date id in this layout.
        title = itemView.findViewById(R.id.date);
    }

    void fill(ChatShowContactsItem item) {
        title.setText(item.getText());
    }
}
