/*
 * Wraps another IFileSource and, when its image is larger than maxDimension on the longer side,
 * serves a downscaled JPEG re-encoding instead of the raw bytes. readSize decodes just the image
 * header from a fresh source stream. Both getMimeType and openInputStream call it, so the wrapped
 * source is opened several times and must hand out a new stream on each call. All scaling and
 * compression happen in memory before the first byte is returned.
 */
package ng.jiji.utils.files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image source scaled down so that neither side exceeds maxDimension pixels, sent as JPEG.
 * An image already within the limit, or one that can't be decoded, is sent unchanged.
 */
public class FileLimitedImageSource implements IFileSource {

    private static final int JPEG_QUALITY = 90;

    private final IFileSource source;
    private final int maxDimension;

    public FileLimitedImageSource(IFileSource source, int maxDimension) {
        this.source = source;
        this.maxDimension = maxDimension;
    }

    @Override
    public String getFileName() {
        return source.getFileName();
    }

    @Override
    public String getMimeType() {
        return needsScaling() ? "image/jpeg" : source.getMimeType();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        int[] size = readSize();
        if (size == null || Math.max(size[0], size[1]) <= maxDimension) {
            return source.openInputStream();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decode at the largest power-of-two reduction that still exceeds the limit
        int sample = 1;
        while (Math.max(size[0], size[1]) / (sample * 2) >= maxDimension) sample *= 2;
        // Example: 3000x2000 with a limit of 1000 stops at sample 2, because 3000/4 = 750 is under
        // 1000, so the decoder gives about 1500x1000.
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = source.openInputStream()) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) return source.openInputStream();
        // Continuing the example, scale = 1000/1500 and the bitmap becomes 1000x667. Math.max(1,
        // ...) keeps a very thin image from rounding a side down to zero.
        float scale = Math.min(1f, maxDimension / (float) Math.max(decoded.getWidth(), decoded.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(decoded,
                Math.max(1, Math.round(decoded.getWidth() * scale)),
                Math.max(1, Math.round(decoded.getHeight() * scale)), true)
                : decoded;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // createScaledBitmap may hand back its input, so a separate copy is recycled only when one
        // was made, and the decoded bitmap is never recycled twice.
        if (scaled != decoded) scaled.recycle();
        decoded.recycle();
        return new ByteArrayInputStream(out.toByteArray());
    }

    private boolean needsScaling() {
        try {
            int[] size = readSize();
            return size != null && Math.max(size[0], size[1]) > maxDimension;
        } catch (IOException e) {
            // A read error here does not propagate; the source's own MIME type is reported
            // instead.
            return false;
        }
    }

    /** Width and height of the source image, or null when it is no image. */
    private int[] readSize() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.openInputStream()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        return new int[]{bounds.outWidth, bounds.outHeight};
    }
}
