package ng.jiji.app.views.bars;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.app.databinding.TabbarBottomPlainBinding;

/**
 * The bottom tab bar: home, saved, post ad, messages and profile. A click on a tab goes to the
 * listener set with setOnClickListener (the tab's id tells which). It slides away with show(false)
 * and back with show(true); isVisible says which way it went last. The saved tab carries a
 * badge (id tab_fav_unread) that pages fill with the favourites count.
 */
public class BottomTabBar extends FrameLayout {

    private static final long ANIMATION_MS = 200;
    private static final int SUDO_SU_BACKGROUND = 0xFFFFE0B2;

    /** Whether the bar is (or is sliding) in. */
    public boolean isVisible = true;
    /** The saved (favourites) tab. */
    public View fav;
    /** The post-ad tab. */
    public View postad;

    private final TabbarBottomPlainBinding binding;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TabbarBottomPlainBinding.inflate(LayoutInflater.from(context), this);
        fav = binding.tabSaved;
        postad = binding.tabPostad;

        final float dp = context.getResources().getDisplayMetrics().density;
        TextView favUnread = new TextView(context);
        favUnread.setId(R.id.tab_fav_unread);
        favUnread.setTextColor(0xFFFFFFFF);
        favUnread.setTextSize(10);
        favUnread.setGravity(Gravity.CENTER);
        favUnread.setMinWidth((int) (16 * dp));
        favUnread.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFE53935);
        badge.setCornerRadius(8 * dp);
        favUnread.setBackground(badge);
        favUnread.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (16 * dp),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.leftMargin = (int) (14 * dp);
        params.topMargin = (int) (2 * dp);
        binding.tabSaved.addView(favUnread, params);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        binding.tabHome.setOnClickListener(listener);
        binding.tabSaved.setOnClickListener(listener);
        binding.tabPostad.setOnClickListener(listener);
        binding.tabMsg.setOnClickListener(listener);
        binding.tabUser.setOnClickListener(listener);
    }

    public View tabMsg() {
        return binding.tabMsg;
    }

    /**
     * Slides the bar in (true) or out (false); nothing happens if it already goes that way.
     */
    public void show(boolean show) {
        if (show == isVisible) {
            return;
        }
        isVisible = show;
        animate().cancel();
        if (show) {
            if (getVisibility() != VISIBLE) {
                setTranslationY(getHeight());
                setVisibility(VISIBLE);
            }
            animate().translationY(0f).setDuration(ANIMATION_MS).withEndAction(null).start();
        } else {
            animate().translationY(getHeight()).setDuration(ANIMATION_MS)
                    .withEndAction(() -> {
                        if (!isVisible) setVisibility(GONE);
                    })
                    .start();
        }
    }

    /**
     * Agents get their own pages in three slots: home opens the agent's page, saved the KPI and
     * post ad the company visits. The labels follow.
     */
    public void setupIcons(boolean isAgent) {
        binding.tabHomeText.setText(isAgent ? R.string.bottom_tab_bar_agent : R.string.bottom_tab_bar_home);
        binding.tabFavText.setText(isAgent ? R.string.bottom_tab_bar_kpi : R.string.bottom_tab_bar_saved);
        binding.tabPostadText.setText(isAgent ? R.string.bottom_tab_bar_visits : R.string.bottom_tab_bar_post_ad);
    }

    /**
     * While an admin acts as another user ("sudo su"), the bar is tinted so that it shows.
     */
    public void decorateSudoSu(boolean isSudoSu) {
        binding.tabsLayout.setBackgroundColor(isSudoSu ? SUDO_SU_BACKGROUND : 0xFFFFFFFF);
    }
}
