/*
 * Row holding one contact button: the constructor finds it and attaches the given click listener,
 * and the getter hands the button to callers.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.views.contact.ContactButton;

class ShowPhoneSlowReplyViewHolder extends RecyclerView.ViewHolder {

    static final int LAYOUT = R.layout.layout_call_slow_reply_seller_chat;

    ContactButton showPhone;

    ShowPhoneSlowReplyViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        showPhone = itemView.findViewById(R.id.advert_call);
        showPhone.setOnClickListener(onClickListener);
    }

    ContactButton getShowPhoneButton() {
        return showPhone;
    }
}
