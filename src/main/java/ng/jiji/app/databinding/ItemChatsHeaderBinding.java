/*
 * Holds typed references to the views of the item_chats_header layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass the root to bind. bind looks up
 * nine children by id in a fixed order and builds the binding through the private constructor. A
 * missing child stops bind with a NullPointerException that names its id, so a partly filled
 * binding is never returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;

public final class ItemChatsHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike the fields below, it is not looked up; bind casts the passed
   * view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertButton;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView chatsFilter;

  @NonNull
  public final AppCompatImageView closeAlert;

  @NonNull
  public final LinearLayout emptyBlock;

  @NonNull
  public final TextView lastSyncTime;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final CardView pushDisabledAlertBlock;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ItemChatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView alertButton,
      @NonNull TextView alertText, @NonNull TextView alertTitle, @NonNull TextView chatsFilter,
      @NonNull AppCompatImageView closeAlert, @NonNull LinearLayout emptyBlock,
      @NonNull TextView lastSyncTime, @NonNull LoadingCircle loading,
      @NonNull CardView pushDisabledAlertBlock) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.alertText = alertText;
    this.alertTitle = alertTitle;
    this.chatsFilter = chatsFilter;
    this.closeAlert = closeAlert;
    this.emptyBlock = emptyBlock;
    this.lastSyncTime = lastSyncTime;
    this.loading = loading;
    this.pushDisabledAlertBlock = pushDisabledAlertBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. The parent then
    // only supplies layout params, and the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_chats_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The checks follow field order. The first child not found is the one named in the exception,
    // even if later children are missing too.
    missingId: {
      id = R.id.alertButton;
      TextView alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.alertText;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.chats_filter;
      TextView chatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (chatsFilter == null) {
        break missingId;
      }

      id = R.id.closeAlert;
      AppCompatImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = R.id.empty_block;
      LinearLayout emptyBlock = ViewBindings.findChildViewById(rootView, id);
      if (emptyBlock == null) {
        break missingId;
      }

      id = R.id.last_sync_time;
      TextView lastSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncTime == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pushDisabledAlertBlock;
      CardView pushDisabledAlertBlock = ViewBindings.findChildViewById(rootView, id);
      if (pushDisabledAlertBlock == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine children were found. If the given root is
      // of another type, it throws ClassCastException here.
      return new ItemChatsHeaderBinding((LinearLayout) rootView, alertButton, alertText, alertTitle,
          chatsFilter, closeAlert, emptyBlock, lastSyncTime, loading,
          pushDisabledAlertBlock);
    }
    // The id of the failed lookup becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
