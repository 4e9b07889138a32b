/*
 * Holds typed references to the views of R.layout.item_auction_main_info so callers need no
 * repeated lookups. inflate builds the view tree and hands its root to bind, which looks up each
 * required child by id and passes them all to the private constructor. bind can also be called
 * directly on a view inflated elsewhere. A missing child makes bind throw rather than return a
 * partly filled binding, and every field is final, so an instance keeps the same views for its
 * whole life.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class ItemAuctionMainInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expandableContent;

  @NonNull
  public final ViewPager2 gallery;

  @NonNull
  public final AppCompatTextView gradeBadgeLabel;

  @NonNull
  public final FrameLayout gradeLayout;

  @NonNull
  public final Group gradeViews;

  @NonNull
  public final TextView lotLabel;

  @NonNull
  public final MaterialCardView nextThumb;

  @NonNull
  public final MaterialCardView prevThumb;

  @NonNull
  public final AppCompatImageView star1Icon;

  @NonNull
  public final AppCompatImageView star2Icon;

  @NonNull
  public final AppCompatImageView star3Icon;

  @NonNull
  public final AppCompatImageView star4Icon;

  @NonNull
  public final AppCompatImageView star5Icon;

  @NonNull
  public final TextView thumbIndexLabel;

  @NonNull
  public final RecyclerView thumbsRecyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAuctionMainInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expandableContent, @NonNull ViewPager2 gallery,
      @NonNull AppCompatTextView gradeBadgeLabel, @NonNull FrameLayout gradeLayout,
      @NonNull Group gradeViews, @NonNull TextView lotLabel, @NonNull MaterialCardView nextThumb,
      @NonNull MaterialCardView prevThumb, @NonNull AppCompatImageView star1Icon,
      @NonNull AppCompatImageView star2Icon, @NonNull AppCompatImageView star3Icon,
      @NonNull AppCompatImageView star4Icon, @NonNull AppCompatImageView star5Icon,
      @NonNull TextView thumbIndexLabel, @NonNull RecyclerView thumbsRecyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.expandableContent = expandableContent;
    this.gallery = gallery;
    this.gradeBadgeLabel = gradeBadgeLabel;
    this.gradeLayout = gradeLayout;
    this.gradeViews = gradeViews;
    this.lotLabel = lotLabel;
    this.nextThumb = nextThumb;
    this.prevThumb = prevThumb;
    this.star1Icon = star1Icon;
    this.star2Icon = star2Icon;
    this.star3Icon = star3Icon;
    this.star4Icon = star4Icon;
    this.star5Icon = star5Icon;
    this.thumbIndexLabel = thumbIndexLabel;
    this.thumbsRecyclerView = thumbsRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params for the root, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_auction_main_info, parent, false);
    if (attachToParent) {
      // Precondition: if attachToParent is true and parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionMainInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, this is the id named in the
    // exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; no id lookup is involved
      // in this step.
      ConstraintLayout expandableContent = (ConstraintLayout) rootView;

      id = R.id.gallery;
      // findChildViewById searches the root's children and returns null if no view has the id; a
      // view of another type with this id fails the assignment with ClassCastException.
      ViewPager2 gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gradeBadgeLabel;
      AppCompatTextView gradeBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradeBadgeLabel == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      FrameLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeViews;
      Group gradeViews = ViewBindings.findChildViewById(rootView, id);
      if (gradeViews == null) {
        break missingId;
      }

      id = R.id.lotLabel;
      TextView lotLabel = ViewBindings.findChildViewById(rootView, id);
      if (lotLabel == null) {
        break missingId;
      }

      id = R.id.nextThumb;
      MaterialCardView nextThumb = ViewBindings.findChildViewById(rootView, id);
      if (nextThumb == null) {
        break missingId;
      }

      id = R.id.prevThumb;
      MaterialCardView prevThumb = ViewBindings.findChildViewById(rootView, id);
      if (prevThumb == null) {
        break missingId;
      }

      id = R.id.star1Icon;
      AppCompatImageView star1Icon = ViewBindings.findChildViewById(rootView, id);
      if (star1Icon == null) {
        break missingId;
      }

      id = R.id.star2Icon;
      AppCompatImageView star2Icon = ViewBindings.findChildViewById(rootView, id);
      if (star2Icon == null) {
        break missingId;
      }

      id = R.id.star3Icon;
      AppCompatImageView star3Icon = ViewBindings.findChildViewById(rootView, id);
      if (star3Icon == null) {
        break missingId;
      }

      id = R.id.star4Icon;
      AppCompatImageView star4Icon = ViewBindings.findChildViewById(rootView, id);
      if (star4Icon == null) {
        break missingId;
      }

      id = R.id.star5Icon;
      AppCompatImageView star5Icon = ViewBindings.findChildViewById(rootView, id);
      if (star5Icon == null) {
        break missingId;
      }

      id = R.id.thumbIndexLabel;
      TextView thumbIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbIndexLabel == null) {
        break missingId;
      }

      id = R.id.thumbsRecyclerView;
      RecyclerView thumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemAuctionMainInfoBinding((ConstraintLayout) rootView, expandableContent, gallery,
          gradeBadgeLabel, gradeLayout, gradeViews, lotLabel, nextThumb, prevThumb, star1Icon,
          star2Icon, star3Icon, star4Icon, star5Icon, thumbIndexLabel, thumbsRecyclerView,
          titleView);
    }
    // getResourceName turns the numeric id into its full name, such as ng.jiji.app:id/gallery when
    // the gallery lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order written, so when several views are missing, only the first one in
    // that order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
