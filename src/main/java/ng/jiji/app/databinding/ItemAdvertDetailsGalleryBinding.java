/*
 * Collects typed references to the 37 views of the advert gallery layout, from the media
 * ViewPager2 and contact buttons to the price, grade, lot and status rows, under a LinearLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind resolves the
 * children one by one in the order the fields are declared and calls the private constructor only
 * when each one exists. One absent view stops binding with a NullPointerException that names it,
 * so a partly bound gallery is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_gallery under a LinearLayout root.
 */
public final class ItemAdvertDetailsGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind receives, cast to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once a binding exists, because bind never calls the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final MaterialButton bContactLeft;

  @NonNull
  public final MaterialButton bContactRight;

  @NonNull
  public final MaterialCardView cvPriceHistory;

  @NonNull
  public final MaterialCardView cvShowPhoneTip;

  /**
   * The five grade images A to E are separate fields rather than an array, so code that walks them
   * must name each one; tvGrade is a distinct text view found by its own id.
   */
  @NonNull
  public final ImageView ivGradeA;

  @NonNull
  public final ImageView ivGradeB;

  @NonNull
  public final ImageView ivGradeC;

  @NonNull
  public final ImageView ivGradeD;

  @NonNull
  public final ImageView ivGradeE;

  /**
   * llBulkPrices and the llPrice2 to llPrice4 layouts are stored apart from the tvPrice and
   * tvPriceDescription texts that share their numerals; the unnumbered tvPrice and
   * tvPriceDescription have no matching llPrice field here.
   */
  @NonNull
  public final LinearLayout llBulkPrices;

  @NonNull
  public final LinearLayout llLotInfo;

  @NonNull
  public final LinearLayout llMediaCount;

  @NonNull
  public final LinearLayout llPrice2;

  @NonNull
  public final LinearLayout llPrice3;

  @NonNull
  public final LinearLayout llPrice4;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvInspected;

  @NonNull
  public final TextView tvLot;

  @NonNull
  public final TextView tvPaidInfo;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvPriceDescription2;

  @NonNull
  public final TextView tvPriceDescription3;

  @NonNull
  public final TextView tvPriceDescription4;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvShowPhoneTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as plain View, so any view class carrying this id passes bind; every other field needs
   * its declared class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final View vPhotoGradient;

  /**
   * Declared as ImageView despite the v prefix it shares with vPhotoGradient, so the view with
   * this id must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView vPhotoPlug;

  /**
   * Only the pager widget is bound; this class gives it no adapter or pages.
   */
  @NonNull
  public final ViewPager2 vpMedia;

  /**
   * Takes the root plus all 37 views by position; many neighbours share a type, such as tvPrice2
   * to tvPrice4, so swapping two arguments in bind's call would compile and quietly bind the wrong
   * text view to a field.
   */
  private ItemAdvertDetailsGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bContactLeft, @NonNull MaterialButton bContactRight,
      @NonNull MaterialCardView cvPriceHistory, @NonNull MaterialCardView cvShowPhoneTip,
      @NonNull ImageView ivGradeA, @NonNull ImageView ivGradeB, @NonNull ImageView ivGradeC,
      @NonNull ImageView ivGradeD, @NonNull ImageView ivGradeE, @NonNull LinearLayout llBulkPrices,
      @NonNull LinearLayout llLotInfo, @NonNull LinearLayout llMediaCount,
      @NonNull LinearLayout llPrice2, @NonNull LinearLayout llPrice3,
      @NonNull LinearLayout llPrice4, @NonNull TextView tvBadge, @NonNull TextView tvGrade,
      @NonNull TextView tvInspected, @NonNull TextView tvLot, @NonNull TextView tvPaidInfo,
      @NonNull TextView tvPhotos, @NonNull TextView tvPrice, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull TextView tvPrice4, @NonNull TextView tvPriceDescription,
      @NonNull TextView tvPriceDescription2, @NonNull TextView tvPriceDescription3,
      @NonNull TextView tvPriceDescription4, @NonNull TextView tvRegion,
      @NonNull TextView tvShowPhoneTip, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo, @NonNull View vPhotoGradient, @NonNull ImageView vPhotoPlug,
      @NonNull ViewPager2 vpMedia) {
    this.rootView = rootView;
    this.bContactLeft = bContactLeft;
    this.bContactRight = bContactRight;
    this.cvPriceHistory = cvPriceHistory;
    this.cvShowPhoneTip = cvShowPhoneTip;
    this.ivGradeA = ivGradeA;
    this.ivGradeB = ivGradeB;
    this.ivGradeC = ivGradeC;
    this.ivGradeD = ivGradeD;
    this.ivGradeE = ivGradeE;
    this.llBulkPrices = llBulkPrices;
    this.llLotInfo = llLotInfo;
    this.llMediaCount = llMediaCount;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.llPrice4 = llPrice4;
    this.tvBadge = tvBadge;
    this.tvGrade = tvGrade;
    this.tvInspected = tvInspected;
    this.tvLot = tvLot;
    this.tvPaidInfo = tvPaidInfo;
    this.tvPhotos = tvPhotos;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPriceDescription2 = tvPriceDescription2;
    this.tvPriceDescription3 = tvPriceDescription3;
    this.tvPriceDescription4 = tvPriceDescription4;
    this.tvRegion = tvRegion;
    this.tvShowPhoneTip = tvShowPhoneTip;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.vPhotoGradient = vPhotoGradient;
    this.vPhotoPlug = vPhotoPlug;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any parent and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind needs for its cast;
    // when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_advert_details_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each lookup first overwrites id, so when the block is left by break, id holds exactly the
    // view that was missing and no later one.
    missingId: {
      id = R.id.bContactLeft;
      // findChildViewById looks only below rootView, never at the root itself, and takes the first
      // match in child order if an id occurs twice.
      MaterialButton bContactLeft = ViewBindings.findChildViewById(rootView, id);
      if (bContactLeft == null) {
        break missingId;
      }

      id = R.id.bContactRight;
      MaterialButton bContactRight = ViewBindings.findChildViewById(rootView, id);
      if (bContactRight == null) {
        break missingId;
      }

      id = R.id.cvPriceHistory;
      MaterialCardView cvPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceHistory == null) {
        break missingId;
      }

      id = R.id.cvShowPhoneTip;
      MaterialCardView cvShowPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (cvShowPhoneTip == null) {
        break missingId;
      }

      id = R.id.ivGradeA;
      ImageView ivGradeA = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeA == null) {
        break missingId;
      }

      id = R.id.ivGradeB;
      ImageView ivGradeB = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeB == null) {
        break missingId;
      }

      id = R.id.ivGradeC;
      ImageView ivGradeC = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeC == null) {
        break missingId;
      }

      id = R.id.ivGradeD;
      ImageView ivGradeD = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeD == null) {
        break missingId;
      }

      id = R.id.ivGradeE;
      ImageView ivGradeE = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeE == null) {
        break missingId;
      }

      id = R.id.llBulkPrices;
      LinearLayout llBulkPrices = ViewBindings.findChildViewById(rootView, id);
      if (llBulkPrices == null) {
        break missingId;
      }

      id = R.id.llLotInfo;
      LinearLayout llLotInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLotInfo == null) {
        break missingId;
      }

      id = R.id.llMediaCount;
      LinearLayout llMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (llMediaCount == null) {
        break missingId;
      }

      id = R.id.llPrice2;
      LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.llPrice3;
      LinearLayout llPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice3 == null) {
        break missingId;
      }

      id = R.id.llPrice4;
      LinearLayout llPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice4 == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvInspected;
      TextView tvInspected = ViewBindings.findChildViewById(rootView, id);
      if (tvInspected == null) {
        break missingId;
      }

      id = R.id.tvLot;
      TextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tvPaidInfo;
      TextView tvPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidInfo == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // Example: with tvPrice3 absent, the first 23 lookups succeed, this 24th returns null, and
      // the message names id/tvPrice3 even if later views such as tvVideo are also absent.
      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription;
      TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription2;
      TextView tvPriceDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription2 == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription3;
      TextView tvPriceDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription3 == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription4;
      TextView tvPriceDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription4 == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvShowPhoneTip;
      TextView tvShowPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhoneTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.vPhotoGradient;
      View vPhotoGradient = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoGradient == null) {
        break missingId;
      }

      id = R.id.vPhotoPlug;
      ImageView vPhotoPlug = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoPlug == null) {
        break missingId;
      }

      // The last check; reaching the return below means all 37 lookups returned non-null views.
      id = R.id.vpMedia;
      ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every child is found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemAdvertDetailsGalleryBinding((LinearLayout) rootView, bContactLeft,
          bContactRight, cvPriceHistory, cvShowPhoneTip, ivGradeA, ivGradeB, ivGradeC, ivGradeD,
          ivGradeE, llBulkPrices, llLotInfo, llMediaCount, llPrice2, llPrice3, llPrice4, tvBadge,
          tvGrade, tvInspected, tvLot, tvPaidInfo, tvPhotos, tvPrice, tvPrice2, tvPrice3, tvPrice4,
          tvPriceDescription, tvPriceDescription2, tvPriceDescription3, tvPriceDescription4,
          tvRegion, tvShowPhoneTip, tvStatus, tvTitle, tvVideo, vPhotoGradient, vPhotoPlug,
          vpMedia);
    }
    // getResourceName expands the int id into a package:type/entry name, which the exception
    // message carries instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
