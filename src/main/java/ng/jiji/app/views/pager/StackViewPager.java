/*
 * Shows a paged stack of views where pages are appended at the end and cut back from the end.
 * setup must run before any other method, because it creates the private adapter that every other
 * public method delegates to. The adapter owns the ordered list of page views, and after each
 * change the pager is refreshed, either by notifyDataSetChanged or by detaching and reattaching
 * the adapter.
 */
package ng.jiji.app.views.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;

public class StackViewPager extends ViewPager {

    private StackPagerAdapter pagerAdapter;

    public StackViewPager(Context context) {
        super(context);
    }

    public StackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Installs a fresh adapter, so calling it again discards all pages held so far; fullPageWidth
     * chooses between full-width pages and the layout described in getPageWidth.
     */
    public void setup(Context context, boolean fullPageWidth) {
        setAdapter(pagerAdapter = new StackPagerAdapter(fullPageWidth));
        setPageMargin(context.getResources()
                .getDimensionPixelSize(R.dimen.pager_page_margin));
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey5));
    }

    /**
     * The new page always goes last and its index comes back from the adapter (with two pages
     * present, the third gets index 2). The change is announced before setCurrentItem so the pager
     * already counts the new page when it scrolls there; without animate the current page stays
     * put.
     */
    public void addView(View view, boolean animate) {
        int currentItem;

        currentItem = pagerAdapter.addView(view);
        pagerAdapter.notifyDataSetChanged();

        if (animate) {
            setCurrentItem(currentItem, animate);
        }
    }

    /**
     * Refreshes the pager only when pages were actually dropped; a pageCount at or above the
     * current count leaves everything untouched.
     */
    public void truncatePagesTo(int pageCount) {
        if (pagerAdapter.truncatePages(this, pageCount)) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public View getPageAt(int index) {
        return pagerAdapter.getView(index);
    }

    public int getPageCount() {
        return pagerAdapter.getCount();
    }

    private static class StackPagerAdapter extends PagerAdapter {

        private List<View> views = new ArrayList<>();
        private boolean fullPageWidth;

        public StackPagerAdapter(boolean fullPageWidth) {
            this.fullPageWidth = fullPageWidth;
        }

        /**
         * A page still in the list keeps its index, while a page no longer present returns
         * POSITION_NONE so ViewPager removes it on the next refresh.
         */
        @Override
        public int getItemPosition(Object object) {
            int index;

            index = views.indexOf(object);
            if (index == -1) {
                return POSITION_NONE;
            }
            else {
                return index;
            }
        }

        @Override
        public float getPageWidth(int position) {
            // Unless fullPageWidth is set, only the first page spans the full width; later pages
            // take 0.9 of it, leaving a tenth for the neighbouring page.
            return fullPageWidth ? 1.0f : position == 0 ? 1.0f : 0.9f;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;

            view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view;

            view = views.get(position);
            container.removeView(view);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Drops pages from the end until pageCount remain and reports whether any went; detaching
         * and reattaching the adapter makes the pager discard its current pages and lay out the
         * shortened list.
         */
        boolean truncatePages(ViewPager viewPager, int pageCount) {
            if (views.size() > pageCount) {
                viewPager.setAdapter(null);
                while (views.size() > pageCount) {
                    views.remove(views.size() - 1);
                }
                viewPager.setAdapter( this);

                return true;
            }
            else {
                return false;
            }
        }

        int addView(View view) {
            return addView(view, views.size());
        }

        int addView(View view, int position) {
            views.add(position, view);
            return position;
        }

        int removeView(ViewPager viewPager, View view) {
            return removeView(viewPager, views.indexOf(view));
        }

        int removeView(ViewPager viewPager, int position) {
            // Temporarily detach the adapter so the pager rebuilds its pages afterwards.
            viewPager.setAdapter(null);
            views.remove(position);
            viewPager.setAdapter(this);

            return position;
        }

        View getView(int index) {
            return views.get(index);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
