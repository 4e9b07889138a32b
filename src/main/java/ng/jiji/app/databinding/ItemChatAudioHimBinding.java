/*
 * Binds the R.layout.item_chat_audio_him layout: a FrameLayout root with a play image, a
 * RelativeLayout, a SeekBar and two text views. inflate builds the tree and hands it to bind. bind
 * fetches the five children in the order imgPlay, relativeOne, seekBar, time, tvPlaytime and
 * throws on the first one missing. The binding holds references only; playback state, seek
 * progress and text are all set by the caller.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemChatAudioHimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * The same object as rootView, cast from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout msgPanel;

  @NonNull
  public final RelativeLayout relativeOne;

  /**
   * Only the reference is held here; progress range and listeners are left to the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvPlaytime;

  private ItemChatAudioHimBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
      @NonNull FrameLayout msgPanel, @NonNull RelativeLayout relativeOne,
      @NonNull SeekBar seekBar, @NonNull TextView time, @NonNull TextView tvPlaytime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.msgPanel = msgPanel;
    this.relativeOne = relativeOne;
    this.seekBar = seekBar;
    this.time = time;
    this.tvPlaytime = tvPlaytime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAudioHimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAudioHimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_audio_him, parent, false);
    // Requires a non-null parent when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemChatAudioHimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // Cast rather than looked up, so it fails with ClassCastException, not the missing-id
      // exception, if the root is not a FrameLayout.
      FrameLayout msgPanel = (FrameLayout) rootView;

      id = R.id.relativeOne;
      RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Like the other lookups, a null result breaks out to the throw, so a binding never holds a
      // null SeekBar.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      return new ItemChatAudioHimBinding((FrameLayout) rootView, imgPlay, msgPanel, relativeOne,
          seekBar, time, tvPlaytime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as ng.jiji.app:id/seekBar when the seekBar
    // lookup was the first to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
