/*
 * Keeps decoded bitmaps in memory by string id, tracking their total byte size and evicting the
 * least recently accessed entries once a byte budget is passed. put adds the new bitmap's size,
 * subtracts the size of any bitmap it replaces, then calls checkSize to trim from the oldest end.
 * get and contains read through an access-ordered map, so a get moves an entry to the newest end.
 */
package ng.jiji.imageloader.cache;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ng.jiji.imageloader.ImageLoader;

@SuppressWarnings({"WeakerAccess"})
public class ImagesMemoryCache implements ImageLoader.IBitmapMemory {

    // The third constructor argument (true) makes iteration run from least to most recently
    // accessed, which is the order checkSize evicts in.
    private final Map<String, Bitmap> cache = Collections.synchronizedMap(
            new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
    private long size = 0;
    private final long limit;

    public ImagesMemoryCache() {
        // Budget is a quarter of the VM's maximum heap with a 10 MiB floor: a 256 MiB heap gives
        // 64 MiB, while a 32 MiB heap gives 10 MiB because 8 MiB is under the floor.
        limit = Math.max(Runtime.getRuntime().maxMemory()/4, 10*1024*1024);
    }

    @Override
    public Bitmap get(String id) {
        try {
            return cache.get(id);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean contains(String id) {
        try {
            return cache.containsKey(id);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void put(String id, Bitmap bitmap) {
        try {
            // A null bitmap is ignored, so nothing is stored for that id.
            if (bitmap != null && limit != 0) {
                Bitmap old = cache.put(id, bitmap);
                if (old != null) {
                    size -= getSizeInBytes(old);
                }
                size += getSizeInBytes(bitmap);
                checkSize();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Evicts oldest entries until the total is at or below half the limit, e.g. with a 64 MiB
    // limit a put reaching 65 MiB trims to 32 MiB or less; a bitmap larger than half the limit is
    // itself removed.
    private void checkSize() {
        if(size > limit){
            // least recently accessed item will be the first one iterated
            Iterator<Map.Entry<String, Bitmap>> iter = cache.entrySet().iterator();
            while(iter.hasNext()){
                Map.Entry<String, Bitmap> entry = iter.next();
                size -= getSizeInBytes(entry.getValue());
                iter.remove();
                if(size <= limit/2) {
                    break;
                }
            }
        }
    }

    @Override
    public void clear(){
        try {
            cache.clear();
            // The running total is reset with the map so later accounting starts from zero.
            size = 0;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private static long getSizeInBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // getAllocationByteCount counts the whole backing allocation, which can be larger than the
        // current pixel data of a reused bitmap.
        return bitmap.getAllocationByteCount();
    }

}
