/*
 * Shows the managers-help profile section, switching between the base section text and a
 * request-sent panel depending on whether help was already requested. It reuses the premium
 * section layout and fills that layout's first_group, group_title and group_description views.
 */
package ng.jiji.app.pages.profile.profile;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ng.jiji.app.R;

public class ProfileManagersHelpSectionViewHolder extends ProfileSectionViewHolder {

  static final int LAYOUT = R.layout.item_profile_premium_section_v2;

  private final Group callSentGroup;
  TextView title;
  TextView description;

  ProfileManagersHelpSectionViewHolder(View itemView, View.OnClickListener listener) {
    super(itemView, listener);
    callSentGroup = itemView.findViewById(R.id.first_group);

    title = itemView.findViewById(R.id.group_title);
    description = itemView.findViewById(R.id.group_description);
  }

  @Override
  void bind(ProfileSectionViewModel data) {
    super.bind(data);
    // Any other view model keeps only the base binding from super.bind.
    if (data instanceof ProfileManagersHelpSectionViewModel) {
      if (((ProfileManagersHelpSectionViewModel) data).isHelpRequested()) {
        text.setVisibility(View.GONE);
        callSentGroup.setVisibility(View.VISIBLE);
        // The panel title reuses the section's text resource, and the fixed request-sent caption
        // sits beneath it in capitals.
        title.setText(data.getTextResId());
        description.setAllCaps(true);
        description.setText(itemView.getContext().getString(R.string.profile_request_sent));
      } else {
        callSentGroup.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
      }
    }
  }
}
