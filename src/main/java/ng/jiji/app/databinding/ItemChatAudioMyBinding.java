/*
 * Binds the views of the item_chat_audio_my layout into typed fields, so callers can reach the
 * play button, seek bar, loading circle, status image and time labels without repeated lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each child by
 * ID in a fixed order and calls the private constructor only when every one is found. The instance
 * holds nothing but these final view references, all taken from one inflated tree.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingTimeCircle;

public final class ItemChatAudioMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LoadingTimeCircle loading;

  @NonNull
  public final LinearLayout msgContainer;

  /**
   * This field is not looked up by ID: bind casts the root itself to FrameLayout, so it and
   * getRoot refer to the same view.
   */
  @NonNull
  public final FrameLayout msgPanel;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvPlaytime;

  private ItemChatAudioMyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
      @NonNull LoadingTimeCircle loading, @NonNull LinearLayout msgContainer,
      @NonNull FrameLayout msgPanel, @NonNull RelativeLayout relativeOne, @NonNull SeekBar seekBar,
      @NonNull AppCompatImageView statusImg, @NonNull TextView time, @NonNull TextView tvPlaytime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.loading = loading;
    this.msgContainer = msgContainer;
    this.msgPanel = msgPanel;
    this.relativeOne = relativeOne;
    this.seekBar = seekBar;
    this.statusImg = statusImg;
    this.time = time;
    this.tvPlaytime = tvPlaytime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that a parent, if given, supplies layout params for the root
    // without attaching it. The root is added afterwards only on request, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_audio_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioMyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. Lookups run in the written order, and only that
    // first miss is reported.
    missingId: {
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingTimeCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is cast directly. A layout whose
      // root is not a FrameLayout throws ClassCastException at this point.
      FrameLayout msgPanel = (FrameLayout) rootView;

      id = R.id.relativeOne;
      RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvPlaytime;
      TextView tvPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaytime == null) {
        break missingId;
      }

      return new ItemChatAudioMyBinding((FrameLayout) rootView, imgPlay, loading, msgContainer,
          msgPanel, relativeOne, seekBar, statusImg, time, tvPlaytime);
    }
    // Only a break reaches this line. getResourceName turns the stored numeric ID into its
    // resource name for the message, so a missing seekBar yields a name ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
