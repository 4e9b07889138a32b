/*
 * Binds the item_profile_premium_section_v2 layout, whose ConstraintLayout root holds two
 * ConstraintLayout Group helpers, a first_panel LinearLayout, an icon and four TextViews. Either
 * inflate overload produces the root and passes it to bind, and bind can also wrap a root inflated
 * elsewhere. bind checks eight ids in field order and throws on the first one absent. section is
 * just the root cast to ConstraintLayout, so section and getRoot() are the same object.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

@SuppressWarnings("all")
public final class ItemProfilePremiumSectionV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references rather than
   * containing them; here it is only held, not configured.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Alias of rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final Group subscriptionGroup;

  @NonNull
  public final TextView text;

  private ItemProfilePremiumSectionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull LinearLayout firstPanel,
      @NonNull TextView groupDescription, @NonNull TextView groupTitle, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout section, @NonNull Group subscriptionGroup,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.firstPanel = firstPanel;
    this.groupDescription = groupDescription;
    this.groupTitle = groupTitle;
    this.icon = icon;
    this.label = label;
    this.section = section;
    this.subscriptionGroup = subscriptionGroup;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePremiumSectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePremiumSectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent gives layout params and, if attachToParent is true,
    // receives the view through addView, so it must be non-null then.
    View root = inflater.inflate(R.layout.item_profile_premium_section_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePremiumSectionV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Ids are snake_case in the layout and camelCase in the fields, e.g. first_group becomes
    // firstGroup; an exception names the snake_case resource.
    missingId: {
      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.first_panel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.group_description;
      TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No lookup, so a missing-view error cannot come from section; id keeps R.id.label until
      // subscription_group is checked.
      ConstraintLayout section = (ConstraintLayout) rootView;

      id = R.id.subscription_group;
      Group subscriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionGroup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemProfilePremiumSectionV2Binding((ConstraintLayout) rootView, firstGroup,
          firstPanel, groupDescription, groupTitle, icon, label, section, subscriptionGroup, text);
    }
    // Only reached by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
