/*
 * Holds typed references to the 26 id-bearing views of the layout
 * R.layout.fragment_user_settings_phone_waypoints_menu_v2, so calling code can reach them without
 * its own lookups. A caller gets an instance in one of two ways: inflate builds the layout and
 * passes the new root to bind, or the caller calls bind directly on a view tree that already
 * exists. bind finds every required view before it calls the private constructor, so a binding it
 * returns has no null fields. If any id is absent, no binding is made and a NullPointerException
 * names that id. The top view of the layout must be a FrameLayout, because bind casts the root to
 * one.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentUserSettingsPhoneWaypointsMenuV2Binding implements ViewBinding {
  /**
   * Top view of the layout. It stays private and is reached only through getRoot, which narrows
   * ViewBinding's View return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and is set once by the constructor. It refers to the view that bind
   * found under the matching R.id when it ran.
   */
  @NonNull
  public final ImageView phoneChangeRightArrow1;

  @NonNull
  public final ImageView phoneChangeRightArrow2;

  @NonNull
  public final ImageView phoneChangeRightArrow3;

  /**
   * Fields with a shared prefix (AnswerCall, AttachIdCard, AttachReview) form groups. Each group
   * has a FrameLayout block, a LinearLayout text block and two TextViews, and the AttachIdCard and
   * AttachReview groups also have an ImageView icon.
   */
  @NonNull
  public final FrameLayout phoneChangeWaypointAnswerCallBlock;

  @NonNull
  public final TextView phoneChangeWaypointAnswerCallText1;

  @NonNull
  public final TextView phoneChangeWaypointAnswerCallText2;

  @NonNull
  public final LinearLayout phoneChangeWaypointAnswerCallTextBlock;

  @NonNull
  public final FrameLayout phoneChangeWaypointAttachIdCardBlock;

  @NonNull
  public final ImageView phoneChangeWaypointAttachIdCardIcon;

  @NonNull
  public final TextView phoneChangeWaypointAttachIdCardText1;

  @NonNull
  public final TextView phoneChangeWaypointAttachIdCardText2;

  @NonNull
  public final LinearLayout phoneChangeWaypointAttachIdCardTextBlock;

  @NonNull
  public final FrameLayout phoneChangeWaypointAttachReviewBlock;

  @NonNull
  public final ImageView phoneChangeWaypointAttachReviewIcon;

  @NonNull
  public final TextView phoneChangeWaypointAttachReviewText1;

  @NonNull
  public final TextView phoneChangeWaypointAttachReviewText2;

  @NonNull
  public final LinearLayout phoneChangeWaypointAttachReviewTextBlock;

  @NonNull
  public final FrameLayout phoneChangeWaypointBulb1;

  @NonNull
  public final FrameLayout phoneChangeWaypointBulb2;

  @NonNull
  public final FrameLayout phoneChangeWaypointBulb3;

  @NonNull
  public final ImageView phoneChangeWaypointPhoneIcon;

  @NonNull
  public final LinearLayout phoneChangeWaypointsMenu;

  @NonNull
  public final View phoneChangeWaypointsSplitter1;

  @NonNull
  public final View phoneChangeWaypointsSplitter2;

  @NonNull
  public final FrameLayout phoneChangeWaysExplanationBackground;

  @NonNull
  public final TextView phoneChangeWaysExplanationText;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate;
   * bind has already checked that every argument is non-null.
   */
  private FragmentUserSettingsPhoneWaypointsMenuV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView phoneChangeRightArrow1, @NonNull ImageView phoneChangeRightArrow2,
      @NonNull ImageView phoneChangeRightArrow3,
      @NonNull FrameLayout phoneChangeWaypointAnswerCallBlock,
      @NonNull TextView phoneChangeWaypointAnswerCallText1,
      @NonNull TextView phoneChangeWaypointAnswerCallText2,
      @NonNull LinearLayout phoneChangeWaypointAnswerCallTextBlock,
      @NonNull FrameLayout phoneChangeWaypointAttachIdCardBlock,
      @NonNull ImageView phoneChangeWaypointAttachIdCardIcon,
      @NonNull TextView phoneChangeWaypointAttachIdCardText1,
      @NonNull TextView phoneChangeWaypointAttachIdCardText2,
      @NonNull LinearLayout phoneChangeWaypointAttachIdCardTextBlock,
      @NonNull FrameLayout phoneChangeWaypointAttachReviewBlock,
      @NonNull ImageView phoneChangeWaypointAttachReviewIcon,
      @NonNull TextView phoneChangeWaypointAttachReviewText1,
      @NonNull TextView phoneChangeWaypointAttachReviewText2,
      @NonNull LinearLayout phoneChangeWaypointAttachReviewTextBlock,
      @NonNull FrameLayout phoneChangeWaypointBulb1, @NonNull FrameLayout phoneChangeWaypointBulb2,
      @NonNull FrameLayout phoneChangeWaypointBulb3, @NonNull ImageView phoneChangeWaypointPhoneIcon,
      @NonNull LinearLayout phoneChangeWaypointsMenu, @NonNull View phoneChangeWaypointsSplitter1,
      @NonNull View phoneChangeWaypointsSplitter2,
      @NonNull FrameLayout phoneChangeWaysExplanationBackground,
      @NonNull TextView phoneChangeWaysExplanationText) {
    // These are plain assignments with no validation. The fields are non-null because of bind's
    // checks, not because of the @NonNull annotations, which nothing enforces at run time.
    this.rootView = rootView;
    this.phoneChangeRightArrow1 = phoneChangeRightArrow1;
    this.phoneChangeRightArrow2 = phoneChangeRightArrow2;
    this.phoneChangeRightArrow3 = phoneChangeRightArrow3;
    this.phoneChangeWaypointAnswerCallBlock = phoneChangeWaypointAnswerCallBlock;
    this.phoneChangeWaypointAnswerCallText1 = phoneChangeWaypointAnswerCallText1;
    this.phoneChangeWaypointAnswerCallText2 = phoneChangeWaypointAnswerCallText2;
    this.phoneChangeWaypointAnswerCallTextBlock = phoneChangeWaypointAnswerCallTextBlock;
    this.phoneChangeWaypointAttachIdCardBlock = phoneChangeWaypointAttachIdCardBlock;
    this.phoneChangeWaypointAttachIdCardIcon = phoneChangeWaypointAttachIdCardIcon;
    this.phoneChangeWaypointAttachIdCardText1 = phoneChangeWaypointAttachIdCardText1;
    this.phoneChangeWaypointAttachIdCardText2 = phoneChangeWaypointAttachIdCardText2;
    this.phoneChangeWaypointAttachIdCardTextBlock = phoneChangeWaypointAttachIdCardTextBlock;
    this.phoneChangeWaypointAttachReviewBlock = phoneChangeWaypointAttachReviewBlock;
    this.phoneChangeWaypointAttachReviewIcon = phoneChangeWaypointAttachReviewIcon;
    this.phoneChangeWaypointAttachReviewText1 = phoneChangeWaypointAttachReviewText1;
    this.phoneChangeWaypointAttachReviewText2 = phoneChangeWaypointAttachReviewText2;
    this.phoneChangeWaypointAttachReviewTextBlock = phoneChangeWaypointAttachReviewTextBlock;
    this.phoneChangeWaypointBulb1 = phoneChangeWaypointBulb1;
    this.phoneChangeWaypointBulb2 = phoneChangeWaypointBulb2;
    this.phoneChangeWaypointBulb3 = phoneChangeWaypointBulb3;
    this.phoneChangeWaypointPhoneIcon = phoneChangeWaypointPhoneIcon;
    this.phoneChangeWaypointsMenu = phoneChangeWaypointsMenu;
    this.phoneChangeWaypointsSplitter1 = phoneChangeWaypointsSplitter1;
    this.phoneChangeWaypointsSplitter2 = phoneChangeWaypointsSplitter2;
    this.phoneChangeWaysExplanationBackground = phoneChangeWaysExplanationBackground;
    this.phoneChangeWaysExplanationText = phoneChangeWaysExplanationText;
  }

  /**
   * Returns the same view that was passed to bind. With the one-argument inflate, this root is
   * detached, and the caller must add it to a container itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout params on the root in
   * the XML are not resolved against any container, and the view is left detached.
   */
  @NonNull
  public static FragmentUserSettingsPhoneWaypointsMenuV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentUserSettingsPhoneWaypointsMenuV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so parent is used only to work out layout params.
    // With true, LayoutInflater would return parent instead of the layout's own top view, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_user_settings_phone_waypoints_menu_v2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before binding, so the lookups run on a tree
      // that is already attached.
      parent.addView(root);
    }
    // bind throws if any required id is missing, so this method never returns a partial binding.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. If rootView is not a ViewGroup, the
   * first lookup returns null and the method throws. If rootView is a ViewGroup but not a
   * FrameLayout, the cast at the end throws a ClassCastException, but only after all 26 lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentUserSettingsPhoneWaypointsMenuV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just tried,
    // which skips the return. Leaving the block this way is the only path to the exception below.
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both phone_change_right_arrow_1 and phone_change_waypoint_bulb_2 are absent,
      // only the arrow id appears in the message.
      id = R.id.phone_change_right_arrow_1;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id. Its generic result is cast to ImageView on assignment, so a view of some other
      // class under this id throws a ClassCastException here instead of breaking out.
      ImageView phoneChangeRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeRightArrow1 == null) {
        break missingId;
      }

      id = R.id.phone_change_right_arrow_2;
      ImageView phoneChangeRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeRightArrow2 == null) {
        break missingId;
      }

      id = R.id.phone_change_right_arrow_3;
      ImageView phoneChangeRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeRightArrow3 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_answer_call_block;
      FrameLayout phoneChangeWaypointAnswerCallBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAnswerCallBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_answer_call_text_1;
      TextView phoneChangeWaypointAnswerCallText1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAnswerCallText1 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_answer_call_text_2;
      TextView phoneChangeWaypointAnswerCallText2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAnswerCallText2 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_answer_call_text_block;
      LinearLayout phoneChangeWaypointAnswerCallTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAnswerCallTextBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_id_card_block;
      FrameLayout phoneChangeWaypointAttachIdCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachIdCardBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_id_card_icon;
      ImageView phoneChangeWaypointAttachIdCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachIdCardIcon == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_id_card_text_1;
      TextView phoneChangeWaypointAttachIdCardText1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachIdCardText1 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_id_card_text_2;
      TextView phoneChangeWaypointAttachIdCardText2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachIdCardText2 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_id_card_text_block;
      LinearLayout phoneChangeWaypointAttachIdCardTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachIdCardTextBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_review_block;
      FrameLayout phoneChangeWaypointAttachReviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachReviewBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_review_icon;
      ImageView phoneChangeWaypointAttachReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachReviewIcon == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_review_text_1;
      TextView phoneChangeWaypointAttachReviewText1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachReviewText1 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_review_text_2;
      TextView phoneChangeWaypointAttachReviewText2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachReviewText2 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_attach_review_text_block;
      LinearLayout phoneChangeWaypointAttachReviewTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointAttachReviewTextBlock == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_bulb_1;
      FrameLayout phoneChangeWaypointBulb1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointBulb1 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_bulb_2;
      FrameLayout phoneChangeWaypointBulb2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointBulb2 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_bulb_3;
      FrameLayout phoneChangeWaypointBulb3 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointBulb3 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoint_phone_icon;
      ImageView phoneChangeWaypointPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointPhoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoints_menu;
      LinearLayout phoneChangeWaypointsMenu = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointsMenu == null) {
        break missingId;
      }

      // The splitter fields are typed as plain View, so these two lookups accept any view class
      // found under their ids.
      id = R.id.phone_change_waypoints_splitter_1;
      View phoneChangeWaypointsSplitter1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointsSplitter1 == null) {
        break missingId;
      }

      id = R.id.phone_change_waypoints_splitter_2;
      View phoneChangeWaypointsSplitter2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaypointsSplitter2 == null) {
        break missingId;
      }

      id = R.id.phone_change_ways_explanation_background;
      FrameLayout phoneChangeWaysExplanationBackground = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaysExplanationBackground == null) {
        break missingId;
      }

      id = R.id.phone_change_ways_explanation_text;
      TextView phoneChangeWaysExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeWaysExplanationText == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly: many neighbouring parameters share a type, so a
      // swapped pair would still compile and would bind the wrong views.
      return new FragmentUserSettingsPhoneWaypointsMenuV2Binding((FrameLayout) rootView,
          phoneChangeRightArrow1, phoneChangeRightArrow2, phoneChangeRightArrow3,
          phoneChangeWaypointAnswerCallBlock, phoneChangeWaypointAnswerCallText1,
          phoneChangeWaypointAnswerCallText2, phoneChangeWaypointAnswerCallTextBlock,
          phoneChangeWaypointAttachIdCardBlock, phoneChangeWaypointAttachIdCardIcon,
          phoneChangeWaypointAttachIdCardText1, phoneChangeWaypointAttachIdCardText2,
          phoneChangeWaypointAttachIdCardTextBlock, phoneChangeWaypointAttachReviewBlock,
          phoneChangeWaypointAttachReviewIcon, phoneChangeWaypointAttachReviewText1,
          phoneChangeWaypointAttachReviewText2, phoneChangeWaypointAttachReviewTextBlock,
          phoneChangeWaypointBulb1, phoneChangeWaypointBulb2, phoneChangeWaypointBulb3,
          phoneChangeWaypointPhoneIcon, phoneChangeWaypointsMenu, phoneChangeWaypointsSplitter1,
          phoneChangeWaypointsSplitter2, phoneChangeWaysExplanationBackground,
          phoneChangeWaysExplanationText);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to the caller without a throws
    // clause. Nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
