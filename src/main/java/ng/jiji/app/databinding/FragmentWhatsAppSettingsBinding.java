/*
 * Binds the fragment_whats_app_settings layout, a CoordinatorLayout root with ten required
 * children: three buttons, a card, a phone input and its layout, two linear layouts, a switch and
 * a StateView. inflate builds the tree and passes its root to bind. bind looks up the children one
 * by one inside a labeled block. The shared local id records which lookup is running, so the first
 * child not found is named in the thrown exception. The private constructor only stores the
 * references, so a binding exists only when all ten are present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.jiji.app.R;
import ng.jiji.app.views.StateView;

/**
 * Exposes each required child as a public final field set once in the constructor, so callers use
 * these fields instead of searching the tree.
 */
public final class FragmentWhatsAppSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton bRequestCall;

  @NonNull
  public final MaterialButton bRequestCallSent;

  @NonNull
  public final MaterialButton bSaveNumber;

  @NonNull
  public final MaterialCardView cvEdit;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llRequestCall;

  @NonNull
  public final SwitchMaterial sEnable;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Several parameters share a type, such as the three MaterialButtons and the two LinearLayouts,
   * so bind must pass its arguments in exactly this order. A swap compiles but would bind, for
   * example, bSaveNumber to the request-call button.
   */
  private FragmentWhatsAppSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton bRequestCall, @NonNull MaterialButton bRequestCallSent,
      @NonNull MaterialButton bSaveNumber, @NonNull MaterialCardView cvEdit,
      @NonNull TextInputEditText etPhone, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llRequestCall, @NonNull SwitchMaterial sEnable,
      @NonNull StateView stateView, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.bRequestCall = bRequestCall;
    this.bRequestCallSent = bRequestCallSent;
    this.bSaveNumber = bSaveNumber;
    this.cvEdit = cvEdit;
    this.etPhone = etPhone;
    this.llPhoneNumber = llPhoneNumber;
    this.llRequestCall = llRequestCall;
    this.sEnable = sEnable;
    this.stateView = stateView;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static FragmentWhatsAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view on the inflated CoordinatorLayout instead of parent, while
    // parent still shapes the root's layout parameters. Attachment, if requested, is done manually
    // next.
    View root = inflater.inflate(R.layout.fragment_whats_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with every field filled or throws; the lookups run in field order and stop
   * at the first absent view.
   */
  @NonNull
  public static FragmentWhatsAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if b_save_number is absent: the two button lookups before it succeed, id is
      // set to R.id.b_save_number, and the break skips the remaining seven lookups. The error then
      // names b_save_number.
      id = R.id.b_request_call;
      MaterialButton bRequestCall = ViewBindings.findChildViewById(rootView, id);
      if (bRequestCall == null) {
        break missingId;
      }

      id = R.id.b_request_call_sent;
      MaterialButton bRequestCallSent = ViewBindings.findChildViewById(rootView, id);
      if (bRequestCallSent == null) {
        break missingId;
      }

      id = R.id.b_save_number;
      MaterialButton bSaveNumber = ViewBindings.findChildViewById(rootView, id);
      if (bSaveNumber == null) {
        break missingId;
      }

      id = R.id.cv_edit;
      MaterialCardView cvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The assignment types the lookup result. A view with this id that is not a
      // TextInputEditText throws ClassCastException rather than the missing-view error.
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_request_call;
      LinearLayout llRequestCall = ViewBindings.findChildViewById(rootView, id);
      if (llRequestCall == null) {
        break missingId;
      }

      id = R.id.s_enable;
      SwitchMaterial sEnable = ViewBindings.findChildViewById(rootView, id);
      if (sEnable == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentWhatsAppSettingsBinding((CoordinatorLayout) rootView, bRequestCall,
          bRequestCallSent, bSaveNumber, cvEdit, etPhone, llPhoneNumber, llRequestCall, sEnable,
          stateView, tilPhone);
    }
    // getResourceName converts the last id tried into its package:type/entry name, so the message
    // points to the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
