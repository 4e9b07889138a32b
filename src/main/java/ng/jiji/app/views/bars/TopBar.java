package ng.jiji.app.views.bars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ng.jiji.app.R;

/**
 * The app's top bar. Each page puts its own bar layout in it (title, back, actions...); the page
 * then finds its views in the bar with findViewById.
 */
public class TopBar extends FrameLayout {

    private int layoutRes;

    public TopBar(Context context) {
        super(context);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the bar's content with the given layout; 0 leaves the bar empty and hidden. The
     * same layout as the current one is kept as it is.
     *
     * @return the bar's content, or null for 0
     */
    public View setLayout(int layoutRes) {
        if (layoutRes != this.layoutRes || getChildCount() == 0) {
            removeAllViews();
            this.layoutRes = layoutRes;
            if (layoutRes != 0) {
                LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
            }
        }
        setVisibility(layoutRes != 0 ? VISIBLE : GONE);
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Sets the text of the bar's title view (id title), if the bar's layout has one.
     */
    public void setTitle(CharSequence title) {
        View view = findViewById(R.id.title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }
}
