package ng.jiji.app.common.page.base.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.PageRequestConverter;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.pages.base.BaseViewModel;
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager;
import ng.jiji.app.views.bars.AppTab;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.BottomTabBar;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

/**
 * Base of the pages shown one at a time by the main container activity. PageFactory creates the
 * page and attaches its request; the page inflates {@link #layout}, fills the activity's top and
 * bottom bars from its getters, and reaches navigation and messages through {@link #callbacks()}.
 */
public abstract class BasePage extends Fragment implements IBasePageView, View.OnClickListener {

    private static final String STATE_REQUEST = "BasePage.request";

    /**
     * The request this page shows; kept across re-creation in the saved state.
     */
    public PageRequest request;

    /**
     * The page's content layout. Pages set either name; both end up equal (as in PageRequest), and
     * layout_2 is the one compared with a request's layout_2 to tell pages of the same kind.
     */
    protected int layout;
    protected int layout_2;

    /**
     * The hosting activity while attached, else null.
     */
    public NavigateCallbacks callbacks;

    private Snackbar actionSnackbar;

    public BasePage() {
        super();
    }

    public BasePage(int layout) {
        super();
        this.layout = layout;
        this.layout_2 = layout;
    }

    // region lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callbacks = context instanceof NavigateCallbacks ? (NavigateCallbacks) context : null;
    }

    @Override
    public void onDetach() {
        callbacks = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layout == 0) {
            layout = layout_2;
        } else if (layout_2 == 0) {
            layout_2 = layout;
        }
        if (request == null && savedInstanceState != null) {
            String json = savedInstanceState.getString(STATE_REQUEST);
            if (json != null) {
                try {
                    request = PageRequestConverter.INSTANCE.fromJSON(new JSONObject(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callbacks != null) {
            callbacks.setupHideKeyboardOnTouchOutside(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callbacks != null && request != null) {
            callbacks.setAdjustWindowMode(getAdjustWindowMode());
            updateBars(callbacks);
        }
    }

    @Override
    public void onPause() {
        hideSnackbar();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (request != null) {
            try {
                saveViewState();
                outState.putString(STATE_REQUEST, PageRequestConverter.INSTANCE.asJSON(request).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onModalActivityResult(requestCode, resultCode, data);
    }

    /**
     * Results of activities this page started for a result.
     */
    protected void onModalActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Stores the view state (scroll position, input...) into {@link #request}, so going back or
     * re-creating the page shows it again.
     */
    protected void saveViewState() {
    }

    /**
     * Called by the activity just before another page replaces this one.
     */
    public void prepareToLeave() {
        hideSnackbar();
        if (request != null) {
            saveViewState();
        }
    }

    /**
     * True when the page can no longer touch its views or its activity.
     */
    public boolean isFinishing() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.isFinishing() || !isAdded() || isRemoving() || isDetached();
    }

    // endregion

    // region bars

    protected CharSequence getTitle() {
        return "";
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * The presenter that drives this page, if it has one.
     */
    protected BasePresenter<?> presenter() {
        return null;
    }

    /**
     * Parameters of this page for its page views: by default its presenter's.
     */
    public Map<String, Object> getPageParameters() {
        BasePresenter<?> presenter = presenter();
        return presenter != null ? presenter.getPageParameters() : new HashMap<>();
    }

    /**
     * Layout put into the activity's top bar; 0 hides the top bar (the page draws its own).
     */
    public int getTopBarLayout() {
        return R.layout.menu_def_back;
    }

    /**
     * Views of the top bar layout whose clicks go to {@link #onClick(View)}.
     */
    protected Set<Integer> getTopBarButtons() {
        return Collections.singleton(R.id.title);
    }

    protected void setupTopBar(TopBar bar) {
    }

    protected void setupBottomBar(BottomTabBar bar) {
    }

    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.VISIBLE;
    }

    protected AppTab getBottomBarTab() {
        return null;
    }

    protected int getAdjustWindowMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    protected boolean isStatusBarLightTheme() {
        return true;
    }

    protected int getStatusBarColorRes() {
        return R.color.white;
    }

    /**
     * Fills the activity's bars for this page: the top bar gets the page's layout, title and
     * buttons; the bottom bar is shown or hidden.
     */
    public void updateBars(NavigateCallbacks holder) {
        if (holder == null) {
            return;
        }
        TopBar topbar = holder.topbar();
        if (topbar != null) {
            topbar.removeAllViews();
            int topLayout = getTopBarLayout();
            if (topLayout != 0) {
                LayoutInflater.from(topbar.getContext()).inflate(topLayout, topbar, true);
                topbar.setVisibility(View.VISIBLE);
                topbar.setTitle(getTitle());
                Set<Integer> buttons = getTopBarButtons();
                if (buttons != null) {
                    for (Integer id : buttons) {
                        View button = topbar.findViewById(id);
                        if (button != null) {
                            button.setOnClickListener(this);
                        }
                    }
                }
                setupTopBar(topbar);
            } else {
                topbar.setVisibility(View.GONE);
            }
        }
        BottomTabBar tabbar = holder.tabbar();
        if (tabbar != null) {
            tabbar.show(getBottomBarAppearance() != BarAppearance.HIDDEN);
            setupBottomBar(tabbar);
        }
    }

    /**
     * Sets the title shown in the top bar.
     */
    public void setTitle(CharSequence title) {
        if (callbacks != null && callbacks.topbar() != null && !isFinishing()) {
            callbacks.topbar().setTitle(title);
        }
    }

    // endregion

    // region navigation

    @Override
    public NavigateCallbacks callbacks() {
        return callbacks;
    }

    public IRouter getRouter() {
        return callbacks == null ? null : callbacks.getRouter();
    }

    @Override
    public void open(PageRequest request) {
        if (callbacks != null && !isFinishing()) {
            callbacks.getRouter().open(request);
        }
    }

    /**
     * Opens a link: in the app when it is one of its deep links, else in another app.
     */
    public void openUrl(String url) {
        PageRequest page = callbacks == null ? null : callbacks.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE);
        if (page != null) {
            callbacks.openDeeplinkRequest(page);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                showInstantMessage(1000, R.string.link_cannot_be_opened);
            }
        }
    }

    public void back() {
        if (callbacks != null && !isFinishing()) {
            callbacks.hideSoftKeyboard();
            callbacks.getRouter().goBack();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title || id == R.id.back || id == R.id.toolbar_iv_back) {
            back();
        }
    }

    @Override
    public Context getApplicationContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * The activity's context, for dialogs and views built in code.
     */
    public Context getActivityContext() {
        return getActivity();
    }

    // endregion

    // region messages

    @Override
    public void showInstantMessage(int duration, int message, Object... params) {
        if (isFinishing()) {
            return;
        }
        showInstantMessage(duration, getString(message), params);
    }

    @Override
    public void showInstantMessage(int duration, String message, Object... params) {
        if (isFinishing() || callbacks == null || message == null) {
            return;
        }
        callbacks.getInstantMessageManager()
                .newMessage(TextUtils.htmlFormat(message, params))
                .duration(duration)
                .show();
    }

    /**
     * A message with an icon before its text.
     */
    public void showMessageWithIcon(int duration, int textRes, int iconRes) {
        if (isFinishing() || callbacks == null) {
            return;
        }
        callbacks.getInstantMessageManager()
                .newMessage(textRes)
                .duration(duration)
                .icon(iconRes)
                .show();
    }

    /**
     * The message bar of the hosting activity, or null while the page is detached.
     */
    public InstantMessageManager getInstantMessageManager() {
        return callbacks == null ? null : callbacks.getInstantMessageManager();
    }

    /**
     * A toast with the message, or with the string resId when the message is empty.
     */
    public void showToastMessage(String message, int resId) {
        String text = message != null && !message.isEmpty() ? message : resId != 0 ? getString(resId) : null;
        if (text != null && getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a view model's event: common kinds here, the page's own kinds in {@link #onEvent}.
     */
    public void consumeEvent(BaseViewModel.Event event) {
        if (isFinishing()) {
            return;
        }
        if (event instanceof BaseViewModel.ShowMessage) {
            BaseViewModel.ShowMessage e = (BaseViewModel.ShowMessage) event;
            showMessage(e.getMessage(), e.getIconRes());
        } else if (event instanceof BaseViewModel.ShowMessageRes) {
            BaseViewModel.ShowMessageRes e = (BaseViewModel.ShowMessageRes) event;
            showMessage(getString(e.getResId()), e.getIconRes());
        } else if (event instanceof BaseViewModel.ShowToastMessage) {
            BaseViewModel.ShowToastMessage e = (BaseViewModel.ShowToastMessage) event;
            showToastMessage(e.getMessage(), e.getResId());
        } else if (event instanceof BaseViewModel.OpenPage) {
            open(((BaseViewModel.OpenPage) event).getPageRequest());
        } else if (event instanceof BaseViewModel.OpenPageWithAnim) {
            BaseViewModel.OpenPageWithAnim e = (BaseViewModel.OpenPageWithAnim) event;
            if (callbacks != null) {
                callbacks.getRouter().openWithAnim(e.getPageRequest(), e.getParams());
            }
        } else if (event instanceof BaseViewModel.OpenLink) {
            openUrl(((BaseViewModel.OpenLink) event).getUrl());
        } else if (event instanceof BaseViewModel.ShareLink) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, ((BaseViewModel.ShareLink) event).getLink());
            startActivity(Intent.createChooser(intent, null));
        } else if (event instanceof BaseViewModel.ResolveAuthErrorForRequest) {
            BaseViewModel.ResolveAuthErrorForRequest e = (BaseViewModel.ResolveAuthErrorForRequest) event;
            // An expired session goes through the activity's 401 handling, which also drops
            // the stored profile; otherwise the user is only asked to sign in.
            if (callbacks == null) {
                return;
            }
            if (e.getClearProfile()) {
                callbacks.handleError(Status.S_UNAUTHORIZED, null);
            } else {
                callbacks.resolveAuthErrorForRequest(e.getUserAction(), request);
            }
        } else if (event instanceof BaseViewModel.GoHome) {
            View home = callbacks == null || callbacks.tabbar() == null ? null : callbacks.tabbar().findViewById(R.id.tab_home);
            if (home != null) {
                home.performClick();
            }
        } else if (event instanceof BaseViewModel.Close) {
            back();
        } else {
            onEvent(event);
        }
    }

    /**
     * Events of this page's own kinds.
     */
    public void onEvent(BaseViewModel.Event event) {
    }

    private void showMessage(String message, int iconRes) {
        InstantMessageManager manager = callbacks == null ? null : callbacks.getInstantMessageManager();
        if (manager == null) {
            return;
        }
        InstantMessageManager.Builder m = manager.newMessage(message).duration(2000);
        if (iconRes != 0) {
            m.icon(iconRes);
        }
        m.show();
    }

    /**
     * Shows a message that stays until its action is tapped (or another message replaces it).
     */
    public void showInstantMessageWithAction(String message, int actionTitle, View.OnClickListener action) {
        View view = getView();
        if (isFinishing() || view == null) {
            return;
        }
        hideSnackbar();
        actionSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionTitle, action);
        actionSnackbar.show();
    }

    public void hideSnackbar() {
        if (actionSnackbar != null) {
            actionSnackbar.dismiss();
            actionSnackbar = null;
        }
    }

    @Override
    public boolean handleError(Status status, JSONObject error) {
        if (isFinishing() || callbacks == null) {
            return true;
        }
        return callbacks.handleError(status, error);
    }

    @Override
    public boolean handleError(Status status, JSONObject error, View.OnClickListener refreshListener) {
        if (handleError(status, error)) {
            return true;
        }
        if (status != Status.S_OK && refreshListener != null) {
            showInstantMessageWithAction(getString(R.string.connection_error), R.string.retry, refreshListener);
            return true;
        }
        return false;
    }

    // endregion
}
