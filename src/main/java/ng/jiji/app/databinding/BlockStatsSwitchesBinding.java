/*
 * Binds the block_stats_switches layout: a LinearLayout root holding five SwitchCompat toggles and
 * five FrameLayout panels. inflate creates the tree and passes it to bind, which resolves all ten
 * children in a fixed order before calling the private constructor. The layout IDs mix snake_case,
 * such as chat_requests and received_cvs, with camelCase, such as chatsPanel and visitorsPanel.
 * Each lookup names its resource exactly, so renaming an ID in the layout must be mirrored here. A
 * missing child ends bind with a NullPointerException naming that ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockStatsSwitchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chatRequests;

  @NonNull
  public final FrameLayout chatsPanel;

  @NonNull
  public final SwitchCompat contacts;

  @NonNull
  public final FrameLayout contactsPanel;

  @NonNull
  public final FrameLayout cvsPanel;

  @NonNull
  public final SwitchCompat impressions;

  @NonNull
  public final FrameLayout impressionsPanel;

  @NonNull
  public final SwitchCompat receivedCvs;

  @NonNull
  public final SwitchCompat visitors;

  @NonNull
  public final FrameLayout visitorsPanel;

  private BlockStatsSwitchesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat chatRequests, @NonNull FrameLayout chatsPanel,
      @NonNull SwitchCompat contacts, @NonNull FrameLayout contactsPanel,
      @NonNull FrameLayout cvsPanel, @NonNull SwitchCompat impressions,
      @NonNull FrameLayout impressionsPanel, @NonNull SwitchCompat receivedCvs,
      @NonNull SwitchCompat visitors, @NonNull FrameLayout visitorsPanel) {
    this.rootView = rootView;
    this.chatRequests = chatRequests;
    this.chatsPanel = chatsPanel;
    this.contacts = contacts;
    this.contactsPanel = contactsPanel;
    this.cvsPanel = cvsPanel;
    this.impressions = impressions;
    this.impressionsPanel = impressionsPanel;
    this.receivedCvs = receivedCvs;
    this.visitors = visitors;
    this.visitorsPanel = visitorsPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockStatsSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockStatsSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the return
    // value. A true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.block_stats_switches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockStatsSwitchesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checking stops at the first gap. If visitorsPanel is the only missing view, nine lookups
    // succeed and the exception names R.id.visitorsPanel. If both chat_requests and visitors are
    // missing, only chat_requests is reported.
    missingId: {
      id = R.id.chat_requests;
      // The generic lookup casts at this assignment, so a view with this ID that is not a
      // SwitchCompat throws ClassCastException instead of the missing-view exception.
      SwitchCompat chatRequests = ViewBindings.findChildViewById(rootView, id);
      if (chatRequests == null) {
        break missingId;
      }

      id = R.id.chatsPanel;
      FrameLayout chatsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatsPanel == null) {
        break missingId;
      }

      id = R.id.contacts;
      SwitchCompat contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contactsPanel;
      FrameLayout contactsPanel = ViewBindings.findChildViewById(rootView, id);
      if (contactsPanel == null) {
        break missingId;
      }

      id = R.id.cvsPanel;
      FrameLayout cvsPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvsPanel == null) {
        break missingId;
      }

      id = R.id.impressions;
      SwitchCompat impressions = ViewBindings.findChildViewById(rootView, id);
      if (impressions == null) {
        break missingId;
      }

      id = R.id.impressionsPanel;
      FrameLayout impressionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (impressionsPanel == null) {
        break missingId;
      }

      id = R.id.received_cvs;
      SwitchCompat receivedCvs = ViewBindings.findChildViewById(rootView, id);
      if (receivedCvs == null) {
        break missingId;
      }

      id = R.id.visitors;
      SwitchCompat visitors = ViewBindings.findChildViewById(rootView, id);
      if (visitors == null) {
        break missingId;
      }

      id = R.id.visitorsPanel;
      FrameLayout visitorsPanel = ViewBindings.findChildViewById(rootView, id);
      if (visitorsPanel == null) {
        break missingId;
      }

      // The switch and panel arguments alternate in constructor order. Swapping two SwitchCompat
      // or two FrameLayout arguments would compile and silently bind the wrong views.
      return new BlockStatsSwitchesBinding((LinearLayout) rootView, chatRequests, chatsPanel,
          contacts, contactsPanel, cvsPanel, impressions, impressionsPanel, receivedCvs, visitors,
          visitorsPanel);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
