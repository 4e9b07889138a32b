/*
 * Binds item_leads_header, a FrameLayout root holding thirteen required views: four count
 * TextViews, four ArcProgressBar widgets, four FrameLayout containers and the CardView
 * stats_block. Bind looks each one up by id in a fixed order and builds the binding only when all
 * are present. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. The inflate overloads produce the tree and delegate to bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.progress.ArcProgressBar;

public final class ItemLeadsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView callbacksCount;

  @NonNull
  public final TextView chatRequestsCount;

  @NonNull
  public final TextView phoneViewsCount;

  /**
   * progress1 through progress4 are each looked up by their own id, and nothing in this class ties
   * a numbered bar to a particular counter or container.
   */
  @NonNull
  public final ArcProgressBar progress1;

  @NonNull
  public final ArcProgressBar progress2;

  @NonNull
  public final ArcProgressBar progress3;

  @NonNull
  public final ArcProgressBar progress4;

  /**
   * The four progress_* FrameLayouts are separate views from the ArcProgressBar fields and are
   * fetched under their own ids.
   */
  @NonNull
  public final FrameLayout progressCallbacks;

  @NonNull
  public final FrameLayout progressChatRequests;

  @NonNull
  public final FrameLayout progressPhoneViews;

  @NonNull
  public final FrameLayout progressSavedAds;

  @NonNull
  public final TextView savedAdsCount;

  @NonNull
  public final CardView statsBlock;

  /**
   * Arguments come in the order bind finds them, which is sorted by id name. A new view has to be
   * added to the fields, this parameter list, the lookup sequence and the final call together,
   * keeping the positions aligned.
   */
  private ItemLeadsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView callbacksCount, @NonNull TextView chatRequestsCount,
      @NonNull TextView phoneViewsCount, @NonNull ArcProgressBar progress1,
      @NonNull ArcProgressBar progress2, @NonNull ArcProgressBar progress3,
      @NonNull ArcProgressBar progress4, @NonNull FrameLayout progressCallbacks,
      @NonNull FrameLayout progressChatRequests, @NonNull FrameLayout progressPhoneViews,
      @NonNull FrameLayout progressSavedAds, @NonNull TextView savedAdsCount,
      @NonNull CardView statsBlock) {
    this.rootView = rootView;
    this.callbacksCount = callbacksCount;
    this.chatRequestsCount = chatRequestsCount;
    this.phoneViewsCount = phoneViewsCount;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progressCallbacks = progressCallbacks;
    this.progressChatRequests = progressChatRequests;
    this.progressPhoneViews = progressPhoneViews;
    this.progressSavedAds = progressSavedAds;
    this.savedAdsCount = savedAdsCount;
    this.statsBlock = statsBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_leads_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If both progress3 and stats_block are absent, the search breaks at progress3 with id set to
    // R.id.progress3, and stats_block is never checked.
    missingId: {
      id = R.id.callbacks_count;
      TextView callbacksCount = ViewBindings.findChildViewById(rootView, id);
      if (callbacksCount == null) {
        break missingId;
      }

      id = R.id.chat_requests_count;
      TextView chatRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (chatRequestsCount == null) {
        break missingId;
      }

      id = R.id.phone_views_count;
      TextView phoneViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewsCount == null) {
        break missingId;
      }

      id = R.id.progress1;
      ArcProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ArcProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ArcProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ArcProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress_callbacks;
      FrameLayout progressCallbacks = ViewBindings.findChildViewById(rootView, id);
      if (progressCallbacks == null) {
        break missingId;
      }

      id = R.id.progress_chat_requests;
      FrameLayout progressChatRequests = ViewBindings.findChildViewById(rootView, id);
      if (progressChatRequests == null) {
        break missingId;
      }

      id = R.id.progress_phone_views;
      FrameLayout progressPhoneViews = ViewBindings.findChildViewById(rootView, id);
      if (progressPhoneViews == null) {
        break missingId;
      }

      id = R.id.progress_saved_ads;
      FrameLayout progressSavedAds = ViewBindings.findChildViewById(rootView, id);
      if (progressSavedAds == null) {
        break missingId;
      }

      id = R.id.saved_ads_count;
      TextView savedAdsCount = ViewBindings.findChildViewById(rootView, id);
      if (savedAdsCount == null) {
        break missingId;
      }

      id = R.id.stats_block;
      CardView statsBlock = ViewBindings.findChildViewById(rootView, id);
      if (statsBlock == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all thirteen lookups succeed, so a root of another
      // type still fails, with ClassCastException.
      return new ItemLeadsHeaderBinding((FrameLayout) rootView, callbacksCount, chatRequestsCount,
          phoneViewsCount, progress1, progress2, progress3, progress4, progressCallbacks,
          progressChatRequests, progressPhoneViews, progressSavedAds, savedAdsCount, statsBlock);
    }
    // getResourceName yields the package:type/name form, so a missing saved_ads_count produces a
    // message ending in id/saved_ads_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
