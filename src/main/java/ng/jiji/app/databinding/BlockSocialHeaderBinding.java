/*
 * Holds the block_social_header views: a LinearLayout root and eight children, made up of three
 * LinearLayouts, four TextViews and one EditText. inflate builds the tree, either detached or
 * added to a parent, and hands it to bind. bind resolves the eight children in a fixed order and
 * only then calls the private constructor. If any child is missing, bind throws
 * NullPointerException naming that ID, so callers never receive a partly filled binding.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockSocialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockInvite;

  @NonNull
  public final TextView fbInvitableCount;

  @NonNull
  public final LinearLayout inviteFb;

  @NonNull
  public final LinearLayout inviteFriends;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView shareFb;

  private BlockSocialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockInvite, @NonNull TextView fbInvitableCount,
      @NonNull LinearLayout inviteFb, @NonNull LinearLayout inviteFriends,
      @NonNull TextView listTitle, @NonNull EditText search, @NonNull TextView shareApp,
      @NonNull TextView shareFb) {
    this.rootView = rootView;
    this.blockInvite = blockInvite;
    this.fbInvitableCount = fbInvitableCount;
    this.inviteFb = inviteFb;
    this.inviteFriends = inviteFriends;
    this.listTitle = listTitle;
    this.search = search;
    this.shareApp = shareApp;
    this.shareFb = shareFb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSocialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is returned unattached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSocialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate here and attaching is done by addView below, so the return
    // value is the inflated root even when it is attached. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.block_social_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSocialHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id lives outside the block so that a break leaves it naming the failed lookup. With only
    // share_fb absent, the seven earlier lookups succeed and the exception names R.id.share_fb.
    missingId: {
      id = R.id.block_invite;
      LinearLayout blockInvite = ViewBindings.findChildViewById(rootView, id);
      if (blockInvite == null) {
        break missingId;
      }

      id = R.id.fb_invitable_count;
      // Each assignment casts to its declared class. If the layout changes, for example, share_app
      // or invite_fb to another view class, that lookup fails with ClassCastException.
      TextView fbInvitableCount = ViewBindings.findChildViewById(rootView, id);
      if (fbInvitableCount == null) {
        break missingId;
      }

      id = R.id.invite_fb;
      LinearLayout inviteFb = ViewBindings.findChildViewById(rootView, id);
      if (inviteFb == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      LinearLayout inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.share_app;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.share_fb;
      TextView shareFb = ViewBindings.findChildViewById(rootView, id);
      if (shareFb == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type returned by getRoot.
      return new BlockSocialHeaderBinding((LinearLayout) rootView, blockInvite, fbInvitableCount,
          inviteFb, inviteFriends, listTitle, search, shareApp, shareFb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
