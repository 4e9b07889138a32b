package ng.jiji.app.pages.profile.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ng.jiji.app.R;

/**
 * One section row: icon, text and, where the layout has one, a counter. The row (id section)
 * carries its view model as tag for the page's click listener.
 */
class ProfileSectionViewHolder {

    static final int LAYOUT = R.layout.item_profile_section_v2;
    static final int LAYOUT_WITH_COUNT = R.layout.item_profile_section_flow_buttons_v2;

    final View itemView;
    private final View section;
    private final ImageView icon;
    protected final TextView text;
    private final TextView count;

    ProfileSectionViewHolder(View itemView, View.OnClickListener listener) {
        this.itemView = itemView;
        section = itemView.findViewById(R.id.section);
        icon = itemView.findViewById(R.id.icon);
        text = itemView.findViewById(R.id.text);
        count = itemView.findViewById(R.id.count);
        section.setOnClickListener(listener);
    }

    void bind(ProfileSectionViewModel data) {
        section.setTag(data);
        icon.setImageResource(data.getIconResId());
        text.setText(data.getText(itemView.getContext()));
        if (count != null) {
            count.setVisibility(data.getCount() > 0 ? View.VISIBLE : View.GONE);
            count.setText(String.valueOf(data.getCount()));
        }
    }
}
