/*
 * Holds typed references to the views of the network diagnosis screen layout, whose root is a
 * ScrollView. A caller gets an instance from inflate, which inflates
 * R.layout.activity_network_diagnose and passes the result to bind, or calls bind directly on a
 * view it already inflated. bind resolves each id once, in a fixed order, and builds the object
 * only when every view is found, so every public field is non-null for the life of the instance.
 * The four test rows follow one pattern: a LinearLayout container, a LoadingCircle and an
 * ImageView state icon, numbered 1 to 4.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.bg_views.GradientView;
import ng.jiji.app.views.loaders.LoadingCircle;
import ng.jiji.app.views.progress.RoundShadowProgressBar;

public final class ActivityNetworkDiagnoseBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns it so the caller can set it as content
   * or add it to a hierarchy.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView done;

  @NonNull
  public final GradientView gradientBg;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RoundShadowProgressBar progress;

  @NonNull
  public final Button startDiagnose;

  /**
   * Views for test row 1; rows 2 to 4 repeat the same three views with their own ids.
   */
  @NonNull
  public final LinearLayout test1Layout;

  @NonNull
  public final LoadingCircle test1Loading;

  @NonNull
  public final ImageView test1State;

  @NonNull
  public final LinearLayout test2Layout;

  @NonNull
  public final LoadingCircle test2Loading;

  @NonNull
  public final ImageView test2State;

  @NonNull
  public final LinearLayout test3Layout;

  @NonNull
  public final LoadingCircle test3Loading;

  @NonNull
  public final ImageView test3State;

  @NonNull
  public final LinearLayout test4Layout;

  @NonNull
  public final LoadingCircle test4Loading;

  @NonNull
  public final ImageView test4State;

  /**
   * Private, so instances come only from bind, which checks that every argument was found in the
   * hierarchy before calling this.
   */
  private ActivityNetworkDiagnoseBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull TextView details, @NonNull TextView done, @NonNull GradientView gradientBg,
      @NonNull ImageView headerImage, @NonNull RoundShadowProgressBar progress,
      @NonNull Button startDiagnose, @NonNull LinearLayout test1Layout,
      @NonNull LoadingCircle test1Loading, @NonNull ImageView test1State,
      @NonNull LinearLayout test2Layout, @NonNull LoadingCircle test2Loading,
      @NonNull ImageView test2State, @NonNull LinearLayout test3Layout,
      @NonNull LoadingCircle test3Loading, @NonNull ImageView test3State,
      @NonNull LinearLayout test4Layout, @NonNull LoadingCircle test4Loading,
      @NonNull ImageView test4State) {
    this.rootView = rootView;
    this.back = back;
    this.details = details;
    this.done = done;
    this.gradientBg = gradientBg;
    this.headerImage = headerImage;
    this.progress = progress;
    this.startDiagnose = startDiagnose;
    this.test1Layout = test1Layout;
    this.test1Loading = test1Loading;
    this.test1State = test1State;
    this.test2Layout = test2Layout;
    this.test2Loading = test2Loading;
    this.test2State = test2State;
    this.test3Layout = test3Layout;
    this.test3Loading = test3Loading;
    this.test3State = test3State;
    this.test4Layout = test4Layout;
    this.test4Loading = test4Loading;
    this.test4State = test4State;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNetworkDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters during inflation. It must be non-null when
   * attachToParent is true, because it is then used directly for addView.
   */
  @NonNull
  public static ActivityNetworkDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately below. This way bind always
    // receives the layout root itself rather than the parent, which LayoutInflater returns when
    // told to attach.
    View root = inflater.inflate(R.layout.activity_network_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkDiagnoseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id, so when a break leaves this block, id still names the view
    // that was missing. Lookups stop at the first failure.
    missingId: {
      // For example, if back is found but details is absent, id holds R.id.details at the break
      // and the error names that view.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.gradient_bg;
      GradientView gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundShadowProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_diagnose;
      Button startDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (startDiagnose == null) {
        break missingId;
      }

      id = R.id.test1_layout;
      LinearLayout test1Layout = ViewBindings.findChildViewById(rootView, id);
      if (test1Layout == null) {
        break missingId;
      }

      id = R.id.test1_loading;
      LoadingCircle test1Loading = ViewBindings.findChildViewById(rootView, id);
      if (test1Loading == null) {
        break missingId;
      }

      id = R.id.test1_state;
      ImageView test1State = ViewBindings.findChildViewById(rootView, id);
      if (test1State == null) {
        break missingId;
      }

      id = R.id.test2_layout;
      LinearLayout test2Layout = ViewBindings.findChildViewById(rootView, id);
      if (test2Layout == null) {
        break missingId;
      }

      id = R.id.test2_loading;
      LoadingCircle test2Loading = ViewBindings.findChildViewById(rootView, id);
      if (test2Loading == null) {
        break missingId;
      }

      id = R.id.test2_state;
      ImageView test2State = ViewBindings.findChildViewById(rootView, id);
      if (test2State == null) {
        break missingId;
      }

      id = R.id.test3_layout;
      LinearLayout test3Layout = ViewBindings.findChildViewById(rootView, id);
      if (test3Layout == null) {
        break missingId;
      }

      id = R.id.test3_loading;
      LoadingCircle test3Loading = ViewBindings.findChildViewById(rootView, id);
      if (test3Loading == null) {
        break missingId;
      }

      id = R.id.test3_state;
      ImageView test3State = ViewBindings.findChildViewById(rootView, id);
      if (test3State == null) {
        break missingId;
      }

      id = R.id.test4_layout;
      LinearLayout test4Layout = ViewBindings.findChildViewById(rootView, id);
      if (test4Layout == null) {
        break missingId;
      }

      id = R.id.test4_loading;
      LoadingCircle test4Loading = ViewBindings.findChildViewById(rootView, id);
      if (test4Loading == null) {
        break missingId;
      }

      id = R.id.test4_state;
      ImageView test4State = ViewBindings.findChildViewById(rootView, id);
      if (test4State == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityNetworkDiagnoseBinding((ScrollView) rootView, back, details, done,
          gradientBg, headerImage, progress, startDiagnose, test1Layout, test1Loading, test1State,
          test2Layout, test2Loading, test2State, test3Layout, test3Loading, test3State, test4Layout,
          test4Loading, test4State);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
