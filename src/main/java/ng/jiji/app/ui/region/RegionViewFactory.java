/*
 * Turns region list items into rows of three kinds: a my-location row, a popular/other splitter
 * and a regular checkable region row. The kind is chosen from the region's class and used to
 * inflate the matching layout. Binding reads three pieces of state kept here: the chosen region,
 * the search text and the set of expanded leaves (currentPath). These should be set before the
 * list binds rows, because the setters only store values and never trigger a rebind.
 */
package ng.jiji.app.ui.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.ui.region.cells.MyLocationRegionViewHolder;
import ng.jiji.app.views.recyclerview.CheckableTextViewHolder;
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory;
import ng.jiji.utils.texts.TextUtils;

/**
 * Returns different types of item view holders for the regions list.
 */
public class RegionViewFactory implements IItemViewHolderFactory<CheckableTextViewHolder, RegionLeaf> {
	/**
	 * A HashSet, so membership in bindItemViewHolder relies on RegionLeaf equals and hashCode. The
	 * set is final and refilled in place, so getCurrentPath returns this live set, which changes
	 * whenever setCurrentPath is called.
	 */
	private final Set<RegionLeaf> currentPath = new HashSet<>();
	private final LayoutInflater inflater;
    /**
     * When this is null or empty, titles are shown without highlighting.
     */
    private String search;
    /**
     * Compared by region id during binding, not by object identity.
     */
    private RegionLeaf chosenRegion;

    public RegionViewFactory(Context context) {
		inflater = LayoutInflater.from(context);
	}

    /**
     * Active region, which should be shown as checked.
     * @param chosenRegion active region.
     */
	public RegionLeaf getChosenItem() {
		// Null until setChosenItem is called.
		return chosenRegion;
	}

	@Override
	public void setChosenItem(RegionLeaf chosenRegion) {
        this.chosenRegion = chosenRegion;
    }

	@Override
	public void setSearchedText(String search) {
        this.search = search;
    }

	@Override
	public Collection<RegionLeaf> getCurrentPath() {
		return currentPath;
	}

	@Override
	public void setCurrentPath(Collection<RegionLeaf> currentPath) {
		// Clears before copying, so the argument must be a collection other than the one
		// getCurrentPath returns, or the set ends up empty. A null argument throws at addAll.
		this.currentPath.clear();
		this.currentPath.addAll(currentPath);
	}

	@Override
	public int viewType(int position, RegionLeaf item) {
        // MyLocation is checked first and gives type 1, HeaderRegion gives 2, and everything else
        // gives 0. For example, a plain city leaf maps to 0 and gets a CheckableTextViewHolder.
        if (item.getRegion() instanceof MyLocation) {
            return 1;
        } else {
            return item.getRegion() instanceof HeaderRegion ? 2 : 0;
        }
	}

	@Override
	public CheckableTextViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // These cases must match the codes returned by viewType. Any unknown code falls back to
        // the plain checkable row.
        switch (viewType) {
            case 1:
                return new MyLocationRegionViewHolder(
                        inflater.inflate(MyLocationRegionViewHolder.LAYOUT, parent, false)
                );
            // splitter
            case 2:
                return new RegionSplitterViewHolder(
                        inflater.inflate(RegionSplitterViewHolder.LAYOUT, parent, false)
                );
            default:
                return new CheckableTextViewHolder(
                        inflater.inflate(CheckableTextViewHolder.LAYOUT, parent, false)
                );
        }
	}

	@Override
	public void bindItemViewHolder(CheckableTextViewHolder holder, RegionLeaf region, int position) {
        // Dispatch goes by holder class rather than view type. A MyLocationRegionViewHolder bound
        // to a non-MyLocation region falls through to the regular branch.
        if (holder instanceof RegionSplitterViewHolder) {
            boolean popular = region.getRegion().isPopular();
            // Picks popular or other from the region flag and uppercases it with the default
            // locale.
            holder.setTitle(JijiApp.app().getString(
                    popular ? R.string.popular : R.string.other
            ).toUpperCase());
            // Each branch sets the parent state and background explicitly, so a reused holder does
            // not keep values from a different row kind.
            holder.setParent(false, false);
            holder.itemView.setBackgroundResource(R.color.grey5);

            ((RegionSplitterViewHolder)holder).showShadow(position > 0);
        } else if (holder instanceof MyLocationRegionViewHolder && region.getRegion() instanceof MyLocation) {
            MyLocation myLocationRegion = (MyLocation)region.getRegion();
            String defaultTitle = JijiApp.app().getString(R.string.job_not_found);
            // Shows the name when the location is found or the name is non-null, otherwise the
            // fallback string. So a found location with a null name sets a null title.
            holder.setTitle(
                    myLocationRegion.isFound() || myLocationRegion.name != null
                            ? myLocationRegion.name
                            : defaultTitle
            );
            holder.setParent(false, false);
            holder.itemView.setBackgroundResource(R.drawable.ripple_white_llgreen_stroke1_wblue);
            View icon1 = holder.itemView.findViewById(R.id.iconDetected);
            View icon2 = holder.itemView.findViewById(R.id.icon);
            // Exactly one icon is visible: found shows iconDetected and hides icon, and not found
            // does the reverse.
            icon2.setVisibility(
                    myLocationRegion.isFound() ? View.GONE : View.VISIBLE
            );
            icon1.setVisibility(
                    !myLocationRegion.isFound() ? View.GONE : View.VISIBLE
            );
        } else {
            if (search == null || search.isEmpty()) {
                holder.setTitle(region.getRegion().name);
            } else {
                holder.setTitle(TextUtils.highlightedText(
                        region.getRegion().name, search
                ));
            }

            // A negative count skips setCountAds, so 0 is shown but -1 is not.
            if (region.getRegion().foundAds >= 0) {
                holder.setCountAds(region.getRegion().foundAds);
            }

            // Selectable parents never show an expand indicator and are checked whenever their id
            // matches the chosen region.
            if (region.getRegion().isSelectableParent()) {
                holder.setParent(false, false);
                holder.setChecked(chosenRegion != null && chosenRegion.getRegion().id == region.getRegion().id);
            } else {
                // Expanded means the leaf is in currentPath. Only a leaf with no children can be
                // checked: if the chosen id is 5 and leaf 5 has three children, it shows as a
                // parent and stays unchecked.
                boolean expanded = currentPath.contains(region);
                boolean hasChildren = region.childRegions != null && !region.childRegions.isEmpty();
                holder.setParent(hasChildren, expanded);
                holder.itemView.setActivated(expanded);
                holder.setChecked(!hasChildren && chosenRegion != null && chosenRegion.getRegion().id == region.getRegion().id);
            }

            // Highlighting marks selectable parents only, and the icon is reset to 0 for every
            // regular row.
            holder.setHighlighted(region.getRegion().isSelectableParent());
            holder.setIcon(0);
            holder.itemView.setBackgroundResource(R.drawable.ripple_white_llgreen_stroke1_wblue);
        }
	}

	static class RegionSplitterViewHolder extends CheckableTextViewHolder {
        /**
         * Referenced explicitly by createItemViewHolder for view type 2.
         */
        private static final int LAYOUT = R.layout.item_picker_splitter;

        void showShadow(boolean show) { }

		/**
		 * Takes the inflated splitter view and hands it to the base holder.
		 */
		RegionSplitterViewHolder(View parent) {
			super(parent);
		}

	}

}
