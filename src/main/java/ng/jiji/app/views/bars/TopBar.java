package ng.jiji.app.views.bars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ng.jiji.app.R;

/**
 * The app's top bar. Each page puts its own bar layout in it (title, back, actions...); the page
 * then finds its views in the bar with findViewById.
 */
public class TopBar extends FrameLayout {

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
     * The text of the bar's title view (id title), or null if the bar's layout has none.
     */
    public CharSequence getTitle() {
        View view = findViewById(R.id.title);
        return view instanceof TextView ? ((TextView) view).getText() : null;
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
