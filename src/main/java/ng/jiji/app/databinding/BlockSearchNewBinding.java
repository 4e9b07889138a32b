/*
 * Binds the block_search_new views to twenty final fields. These include a search bar with its
 * background and its clear and search icons, filter, region and search panels, back and favorites
 * controls, and resizable blocks. Unlike the other bindings here, this one has no root of its own.
 * inflate attaches the layout's views directly into a parent supplied by the caller and then binds
 * that parent, so getRoot returns the caller's ViewGroup. bind looks up each child in a fixed
 * order and builds the binding only if all twenty are found; otherwise it throws
 * NullPointerException naming the missing resource.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockSearchNewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final TextView filterCnt;

  @NonNull
  public final FrameLayout filterPanelBlock;

  @NonNull
  public final AppCompatImageView pickerIcon;

  @NonNull
  public final CardView regionPanelBlock;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View resizeableBlock1;

  @NonNull
  public final View resizeableBlock2;

  @NonNull
  public final TextView resizeableTextView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final FrameLayout searchBarBg;

  @NonNull
  public final TextView searchBarDummy;

  @NonNull
  public final AppCompatImageView searchBarIvClear;

  @NonNull
  public final AppCompatImageView searchBarIvSearch;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final CardView searchPanelBlock;

  @NonNull
  public final View topShadow;

  @NonNull
  public final EditText tvTopRegion;

  private BlockSearchNewBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView bgImage, @NonNull ImageButton favorites, @NonNull ImageView filterBtn,
      @NonNull TextView filterCnt, @NonNull FrameLayout filterPanelBlock,
      @NonNull AppCompatImageView pickerIcon, @NonNull CardView regionPanelBlock,
      @NonNull View resizeableBlock1, @NonNull View resizeableBlock2,
      @NonNull TextView resizeableTextView, @NonNull EditText searchBar,
      @NonNull FrameLayout searchBarBg, @NonNull TextView searchBarDummy,
      @NonNull AppCompatImageView searchBarIvClear, @NonNull AppCompatImageView searchBarIvSearch,
      @NonNull LinearLayout searchBarParent, @NonNull CardView searchPanelBlock,
      @NonNull View topShadow, @NonNull EditText tvTopRegion) {
    this.rootView = rootView;
    this.back = back;
    this.bgImage = bgImage;
    this.favorites = favorites;
    this.filterBtn = filterBtn;
    this.filterCnt = filterCnt;
    this.filterPanelBlock = filterPanelBlock;
    this.pickerIcon = pickerIcon;
    this.regionPanelBlock = regionPanelBlock;
    this.resizeableBlock1 = resizeableBlock1;
    this.resizeableBlock2 = resizeableBlock2;
    this.resizeableTextView = resizeableTextView;
    this.searchBar = searchBar;
    this.searchBarBg = searchBarBg;
    this.searchBarDummy = searchBarDummy;
    this.searchBarIvClear = searchBarIvClear;
    this.searchBarIvSearch = searchBarIvSearch;
    this.searchBarParent = searchBarParent;
    this.searchPanelBlock = searchPanelBlock;
    this.topShadow = topShadow;
    this.tvTopRegion = tvTopRegion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: there is no overload without one. The explicit check below turns a null
   * parent into a NullPointerException with the message parent before any inflation starts.
   */
  @NonNull
  public static BlockSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately. Calling this
    // method twice on the same parent therefore adds a second copy of the views.
    inflater.inflate(R.layout.block_search_new, parent);
    // Binding parent instead of an inflated root means the lookups cover every child of parent,
    // including views it already held before this call.
    return bind(parent);
  }

  /**
   * Accepts a root of any View type and makes no cast, so it works with whatever container the
   * layout was inflated into, as long as each child exists below it.
   */
  @NonNull
  public static BlockSearchNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // failed lookup. For example, if search_bar is absent, ten lookups succeed, the block exits
    // with id equal to R.id.search_bar, and that name goes into the exception.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // that has the right ID but the wrong class throws ClassCastException here instead of being
      // reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_cnt;
      TextView filterCnt = ViewBindings.findChildViewById(rootView, id);
      if (filterCnt == null) {
        break missingId;
      }

      id = R.id.filter_panel_block;
      FrameLayout filterPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (filterPanelBlock == null) {
        break missingId;
      }

      id = R.id.pickerIcon;
      AppCompatImageView pickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickerIcon == null) {
        break missingId;
      }

      id = R.id.region_panel_block;
      CardView regionPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (regionPanelBlock == null) {
        break missingId;
      }

      id = R.id.resizeable_block_1;
      View resizeableBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (resizeableBlock1 == null) {
        break missingId;
      }

      id = R.id.resizeable_block_2;
      View resizeableBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (resizeableBlock2 == null) {
        break missingId;
      }

      id = R.id.resizeable_text_view;
      TextView resizeableTextView = ViewBindings.findChildViewById(rootView, id);
      if (resizeableTextView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_bg;
      FrameLayout searchBarBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBg == null) {
        break missingId;
      }

      id = R.id.search_bar_dummy;
      TextView searchBarDummy = ViewBindings.findChildViewById(rootView, id);
      if (searchBarDummy == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_clear;
      AppCompatImageView searchBarIvClear = ViewBindings.findChildViewById(rootView, id);
      if (searchBarIvClear == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_search;
      AppCompatImageView searchBarIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarIvSearch == null) {
        break missingId;
      }

      id = R.id.search_bar_parent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.search_panel_block;
      CardView searchPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelBlock == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tvTopRegion;
      EditText tvTopRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRegion == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The arguments must follow the
      // constructor's parameter order: several parameters share a type, so swapping two of them
      // would still compile and would bind the wrong views.
      return new BlockSearchNewBinding(rootView, back, bgImage, favorites, filterBtn, filterCnt,
          filterPanelBlock, pickerIcon, regionPanelBlock, resizeableBlock1, resizeableBlock2,
          resizeableTextView, searchBar, searchBarBg, searchBarDummy, searchBarIvClear,
          searchBarIvSearch, searchBarParent, searchPanelBlock, topShadow, tvTopRegion);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
