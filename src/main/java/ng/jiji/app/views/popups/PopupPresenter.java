/*
 * Base for anchored popups whose content a subclass supplies through getView. The constructor
 * configures a non-modal, transparent PopupView against the anchor and sizes it from
 * getPopupDimensions. showPopup and showPopupToIcon set the content and post the actual show 300
 * ms later on a main-thread handler. hidePopup cancels any pending show before dismissing.
 */
package ng.jiji.app.views.popups;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ng.jiji.app.R;

abstract class PopupPresenter {

    PopupPresenter(Context context, View anchor) {
        this.context = context;
        this.popup = new PopupView(context);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        popup.setAnchorView(anchor);
        popup.setModal(false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popup.setElevation(0);



        PopupDimensions dim;
        // getPopupDimensions runs from this constructor, before a subclass's own field
        // initializers have run, so overrides can only use values already available then.
        dim = getPopupDimensions();
        popup.setWidth(dim.width);
        popup.setHeight(dim.height);
        popup.setMaxWidth(dim.maxWidth);
        popup.setMaxHeight(dim.maxHeight);
    }

    protected PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }



    // context

    protected final Context getContext() {
        return context;
    }



    // showing

    public void showPopup() {
        if (popup.isShowing()) {
            return;
        }
        popup.setView(getView());
        try {
            Handler handler = showHandler;
            // Shows only if the anchor still holds focus after the delay, so focus lost in the
            // meantime suppresses the popup.
            handler.postDelayed(() -> {
                if (popup.getAnchorView() != null
                        && popup.getAnchorView().isFocused()) {
                    popup.show();
                }
            }, 300);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restyles the content with white label text on the dark background, then shows after the same
     * delay without checking focus. getView must supply views with ids label and hint_popup_bg.
     */
    public void showPopupToIcon() {
        if (popup.isShowing()) {
            return;
        }

        final ViewGroup view = getView();

        TextView label = (TextView) view.findViewById(R.id.label);
        FrameLayout hintPopupBg = (FrameLayout) view.findViewById(R.id.hint_popup_bg);

        label.setTextColor(getContext().getResources().getColor(R.color.white));
        hintPopupBg.setBackground(getContext().getResources().getDrawable(R.drawable.hint_popup_bg_dark));

        popup.setView(view);
        try {
            Handler handler = showHandler;
            handler.postDelayed(() -> {
                if (popup.getAnchorView() != null) {
                    popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                }
                popup.show();
            }, 300);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hidePopup() {
        // Clearing pending callbacks first stops a queued show from reopening the popup after it
        // is hidden; the handler belongs to this presenter alone, so only its own posts are
        // removed.
        showHandler.removeCallbacksAndMessages(null);
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    // members
    private Context context;
    private PopupView popup;
    private final Handler showHandler = new Handler(Looper.getMainLooper());

    protected abstract ViewGroup getView();


    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
    }
}
