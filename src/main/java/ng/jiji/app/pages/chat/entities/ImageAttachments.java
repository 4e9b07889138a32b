/*
 * Wraps a caller-supplied list of image attachments without copying it; add first removes any
 * entry with the same id. It exports the ids and file URLs as JSON arrays, matching the imageIds
 * and imageUrls parameters of ChatMessageItemFactory.createTextMessage.
 */
package ng.jiji.app.pages.chat.entities;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class ImageAttachments implements Iterable<ImageAttachment> {

    private List<ImageAttachment> items;

    public ImageAttachments(List<ImageAttachment> items) {
        this.items = items;
    }

    public JSONArray getImageIds() {
        final JSONArray result = new JSONArray();
        // An exception stops the loop, so the array keeps only the ids written before it.
        try {
            for (final ImageAttachment attachment : items) {
                result.put(attachment.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public JSONArray getImageUrls() {
        final JSONArray result = new JSONArray();

        for (final ImageAttachment attachment : items) {
            try {
                String path = attachment.getPath();
                if (!path.startsWith("http") && !path.startsWith("file")) {
                    path = "file://" + path;
                }
                result.put(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public int count() {
        return items.size();
    }

    public ImageAttachment get(int index) {
        return items.get(index);
    }

    /**
     * Re-adding an id moves it to the end.
     */
    public void add(long id, String path) {
        findAndRemove(id);
        items.add(new ImageAttachment(id, path));
    }

    public boolean remove(long id) {
        return findAndRemove(id);
    }

    private boolean findAndRemove(long id) {
        boolean result = false;
        // Scans from the end and removes only the first match found.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getId() == id) {
                items.remove(i);
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public Iterator<ImageAttachment> iterator() {
        // Index-based view of the live list; calling next past the end throws from List.get, and
        // remove is not supported.
        return new Iterator<ImageAttachment>() {
            int current = -1;

            @Override
            public boolean hasNext() {
                return ImageAttachments.this.items.size() > current + 1;
            }

            @Override
            public ImageAttachment next() {
                current++;
                return ImageAttachments.this.items.get(current);
            }
        };
    }

    public void clear() {
        items.clear();
    }

    /**
     * Returns the live list, so changes to it show up here.
     */
    public List<ImageAttachment> getAttachments() {
        return items;
    }
}
