package ng.jiji.utils.images;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The drawable resource drawn into a bitmap of the given width, keeping its proportions. */
    public static Bitmap getBitmapOfWidth(Resources res, int resId, int width) {
        Drawable drawable = ResourcesCompat.getDrawable(res, resId, null);
        if (drawable == null) throw new Resources.NotFoundException("drawable " + resId);
        int w = Math.max(1, width);
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        int h = iw > 0 && ih > 0 ? Math.max(1, Math.round(w * ih / (float) iw)) : w;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The image file decoded at the largest power-of-two reduction that keeps its smaller side
     * at least displaySize pixels; null when it is no image.
     */
    public static Bitmap readDownscaledBitmap(File file, int displaySize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int minSide = Math.min(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (displaySize > 0 && minSide / (sample * 2) >= displaySize) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
