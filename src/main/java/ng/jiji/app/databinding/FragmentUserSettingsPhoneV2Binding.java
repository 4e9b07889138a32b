/*
 * Gives callers typed references to the twelve required views of the
 * fragment_user_settings_phone_v2 layout, including two PhoneInputView fields and one HtmlTextView
 * field. Inflation goes through either inflate overload, and both finish in bind. bind checks each
 * id in a fixed order and builds the instance only when every view is present. If one is absent,
 * the search stops and an exception names that view's id. All fields are final and set once in the
 * private constructor.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.inputs.PhoneInputView;
import ng.jiji.app.views.labels.HtmlTextView;

/**
 * Implementing ViewBinding lets callers handle this binding generically through getRoot.
 */
public final class FragmentUserSettingsPhoneV2Binding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a ScrollView, and both bind's cast and getRoot's
   * return type follow that.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout attachDoc;

  @NonNull
  public final AppCompatImageView changePhone;

  @NonNull
  public final TextView confirmedBadge;

  @NonNull
  public final PhoneInputView currentPhone;

  @NonNull
  public final TextView docOnModerationBadge;

  @NonNull
  public final Button mainAction;

  @NonNull
  public final PhoneInputView newPhone;

  @NonNull
  public final LinearLayout newPhoneBlock;

  @NonNull
  public final LinearLayout oldPhoneBlock;

  @NonNull
  public final FrameLayout phoneDocOnModerationBlock;

  @NonNull
  public final LinearLayout phoneInfoBlock;

  @NonNull
  public final HtmlTextView resultStateText;

  /**
   * Private, so every instance comes from bind with all twelve references already checked for
   * null.
   */
  private FragmentUserSettingsPhoneV2Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attachDoc, @NonNull AppCompatImageView changePhone,
      @NonNull TextView confirmedBadge, @NonNull PhoneInputView currentPhone,
      @NonNull TextView docOnModerationBadge, @NonNull Button mainAction,
      @NonNull PhoneInputView newPhone, @NonNull LinearLayout newPhoneBlock,
      @NonNull LinearLayout oldPhoneBlock, @NonNull FrameLayout phoneDocOnModerationBlock,
      @NonNull LinearLayout phoneInfoBlock, @NonNull HtmlTextView resultStateText) {
    this.rootView = rootView;
    this.attachDoc = attachDoc;
    this.changePhone = changePhone;
    this.confirmedBadge = confirmedBadge;
    this.currentPhone = currentPhone;
    this.docOnModerationBadge = docOnModerationBadge;
    this.mainAction = mainAction;
    this.newPhone = newPhone;
    this.newPhoneBlock = newPhoneBlock;
    this.oldPhoneBlock = oldPhoneBlock;
    this.phoneDocOnModerationBlock = phoneDocOnModerationBlock;
    this.phoneInfoBlock = phoneInfoBlock;
    this.resultStateText = resultStateText;
  }

  /**
   * Returns the same ScrollView that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is left detached and has no container layout params.
   */
  @NonNull
  public static FragmentUserSettingsPhoneV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsPhoneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned view is the layout
    // root itself; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_user_settings_phone_v2, parent, false);
    // The root is attached before bind runs, so an exception from bind leaves the view already
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose tree contains all twelve ids, whether it was inflated by
   * the methods above or elsewhere.
   */
  @NonNull
  public static FragmentUserSettingsPhoneV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, the id is stored in id, so when a break leaves the labelled block, id
    // still names the view that was not found.
    missingId: {
      id = R.id.attach_doc;
      LinearLayout attachDoc = ViewBindings.findChildViewById(rootView, id);
      if (attachDoc == null) {
        break missingId;
      }

      id = R.id.change_phone;
      AppCompatImageView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.confirmed_badge;
      TextView confirmedBadge = ViewBindings.findChildViewById(rootView, id);
      if (confirmedBadge == null) {
        break missingId;
      }

      id = R.id.current_phone;
      // findChildViewById infers its return type from the local it is assigned to, so a view with
      // this id that is not a PhoneInputView causes a ClassCastException here rather than a null.
      PhoneInputView currentPhone = ViewBindings.findChildViewById(rootView, id);
      if (currentPhone == null) {
        break missingId;
      }

      id = R.id.doc_on_moderation_badge;
      TextView docOnModerationBadge = ViewBindings.findChildViewById(rootView, id);
      if (docOnModerationBadge == null) {
        break missingId;
      }

      // Example: if the first five views exist but this one does not, control breaks with id equal
      // to R.id.main_action, and none of the later ids are checked.
      id = R.id.main_action;
      Button mainAction = ViewBindings.findChildViewById(rootView, id);
      if (mainAction == null) {
        break missingId;
      }

      id = R.id.new_phone;
      PhoneInputView newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_block;
      LinearLayout newPhoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneBlock == null) {
        break missingId;
      }

      id = R.id.old_phone_block;
      LinearLayout oldPhoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneBlock == null) {
        break missingId;
      }

      id = R.id.phone_doc_on_moderation_block;
      FrameLayout phoneDocOnModerationBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneDocOnModerationBlock == null) {
        break missingId;
      }

      id = R.id.phone_info_block;
      LinearLayout phoneInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoBlock == null) {
        break missingId;
      }

      id = R.id.result_state_text;
      HtmlTextView resultStateText = ViewBindings.findChildViewById(rootView, id);
      if (resultStateText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null values; the cast requires the root
      // to be a ScrollView.
      return new FragmentUserSettingsPhoneV2Binding((ScrollView) rootView, attachDoc, changePhone,
          confirmedBadge, currentPhone, docOnModerationBadge, mainAction, newPhone, newPhoneBlock,
          oldPhoneBlock, phoneDocOnModerationBlock, phoneInfoBlock, resultStateText);
    }
    // Reached only through a break; getResourceName produces the id's package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise, and the message reports only the first
    // missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
