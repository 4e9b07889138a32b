/*
 * Backs a grid of the device's photos, read from the media store, and tracks which positions the
 * user checked. paths and ids are parallel lists filled by reloadIfNeeded. releaseResources
 * empties them but first saves the checked photos by path, and the next reload maps those paths
 * back to their new positions. A photo moved in between therefore keeps its check at its new
 * place, and a deleted one loses it. getView binds each cell to its position through a ViewHolder,
 * so the shared click listener can tell which cell was clicked.
 */
package ng.jiji.app.pages.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ng.jiji.app.R;

/**
 * The device's photos (newest first) as square grid cells of itemWidth pixels. The selection is the
 * set of checked positions; each cell's clickable view (R.id.pick_image) carries its ViewHolder as
 * its tag and reports clicks to the listener.
 */
public class GalleryImageAdapter extends BaseAdapter {

    private final Context appContext;
    private final View.OnClickListener listener;
    private final int itemWidth;
    private final GalleryImageLoader imageLoader;
    /**
     * Holds positions into paths, not media ids, so they are valid only while the list is
     * unchanged; releaseResources therefore turns them into paths.
     */
    private final Set<Integer> selection = new HashSet<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();
    /**
     * Makes reloadIfNeeded query the media store once per release cycle.
     */
    private boolean loaded = false;
    /**
     * Holds the checked photos by path between a release made while loaded and the next reload.
     */
    private Set<String> releasedSelectionPaths;

    public GalleryImageAdapter(Context appContext, View.OnClickListener listener, int itemWidth) {
        this.appContext = appContext;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.imageLoader = new GalleryImageLoader(appContext);
    }

    public Set<Integer> getSelection() {
        // Returns the live set, not a copy; a caller's changes show in getView on the next bind.
        return selection;
    }

    /**
     * The paths of the checked photos in grid order, each followed by "|".
     */
    public String getSelectedImagesPaths() {
        // For checked positions {0, 2} of paths [a, b, c] the result is "a|c|".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            // Walking paths rather than selection keeps grid order and skips checked positions
            // past the list's end.
            if (selection.contains(i)) {
                sb.append(paths.get(i)).append('|');
            }
        }
        return sb.toString();
    }

    /**
     * Reads the photo list from the media store unless it is already read.
     */
    public void reloadIfNeeded() {
        if (loaded) {
            return;
        }
        paths.clear();
        ids.clear();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        // Sorted by DATE_ADDED descending. The cursor is closed by try-with-resources, and any
        // failure is printed, keeping the rows read so far. loaded still becomes true, so the read
        // is not retried until releaseResources.
        try (Cursor cursor = appContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(dataColumn));
                    // ids stays index-aligned with paths; getItemId and getView read both at the
                    // same position.
                    ids.add(cursor.getInt(idColumn));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the saved checks by matching paths. If photo x was at position 3 and one newer
        // photo was added, x is now at 4, so position 4 is checked.
        if (releasedSelectionPaths != null) {
            selection.clear();
            for (int i = 0; i < paths.size(); i++) {
                if (releasedSelectionPaths.contains(paths.get(i))) {
                    selection.add(i);
                }
            }
            // Cleared after use, so the live selection governs from here on.
            releasedSelectionPaths = null;
        }
        loaded = true;
        notifyDataSetChanged();
    }

    /**
     * Drops the photo list; the next reloadIfNeeded reads it again. The selection stays.
     */
    public void releaseResources() {
        // Only a loaded list can map positions to paths; a second release before a reload keeps
        // the paths saved by the first.
        if (loaded) {
            releasedSelectionPaths = new HashSet<>();
            for (int i : selection) {
                // Skips checked positions that have no path.
                if (i >= 0 && i < paths.size()) {
                    releasedSelectionPaths.add(paths.get(i));
                }
            }
        }
        paths.clear();
        ids.clear();
        // selection is not cleared here; its positions stay until the next reload rewrites them
        // from the saved paths.
        loaded = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the media store id, so an item's id stays with the photo rather than its position.
        return ids.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells get the square size, the holder and the click listener once; recycled cells
        // are only rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_image, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.pickImage.setOnClickListener(listener);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled cell may have shown another position; the click
        // listener reads it through the pick_image tag.
        holder.position = position;
        holder.setChecked(selection.contains(position));
        // Passes the file path and the media id from the same row.
        imageLoader.loadImageFromFileOrGalleryId(holder.thumb, paths.get(position), ids.get(position), itemWidth);
        return convertView;
    }

    public static class ViewHolder {
        final ImageView thumb;
        final View pickImage;
        final View checkMark;
        int position;

        ViewHolder(View view) {
            thumb = view.findViewById(R.id.ivThumb);
            pickImage = view.findViewById(R.id.pick_image);
            checkMark = view.findViewById(R.id.ivChecked);
            // Tagging the clickable view rather than the root lets the shared listener get the
            // holder from the view it receives.
            pickImage.setTag(this);
        }

        public int getPosition() {
            return position;
        }

        public void setChecked(boolean checked) {
            checkMark.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}
