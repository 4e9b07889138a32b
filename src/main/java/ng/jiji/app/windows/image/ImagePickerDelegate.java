package ng.jiji.app.windows.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ng.jiji.utils.files.FileUtils;

/**
 * Lets the user pick photos from the device for a page to upload: opens the system image picker
 * (one or several images), copies the picked images into the app's files and hands their paths
 * to the page. An avatar is cut to the square at its centre first.
 */
public class ImagePickerDelegate {

    public enum CropType {
        /** chat attachments: sent as they are */
        CHAT,
        /** the profile photo: the centre square */
        AVATAR
    }

    static final int REQUEST_PICK_IMAGE = 4;
    private static final String IMAGES_DIR = "picked_images";
    private static final int AVATAR_MAX_SIZE = 1024;

    private final Fragment fragment;
    private final IImageUploadPage page;
    private final CropType cropType;

    public <P extends Fragment & IImageUploadPage> ImagePickerDelegate(P page, CropType cropType) {
        this.fragment = page;
        this.page = page;
        this.cropType = cropType;
    }

    /**
     * Opens the system image picker; its answer comes back to the page's activity result.
     */
    public void pickImage(Activity activity, boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
    }

    /**
     * @return whether the result was the picker's (then it is handled here)
     */
    public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        }
        final List<String> paths = new ArrayList<>();
        for (Uri uri : pickedUris(data)) {
            String path = getFilePathByCopyingUriContents(context, uri, null);
            if (path != null && cropType == CropType.AVATAR) {
                path = cropToCentreSquare(path);
            }
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.size() > 1 && page.onMultiplePhotosReadyToUpload(paths.toArray(new String[0]))) {
            return true;
        }
        if (!paths.isEmpty()) {
            page.onPhotoReadyToUpload(paths.get(0));
        }
        return true;
    }

    private static List<Uri> pickedUris(Intent data) {
        final List<Uri> uris = new ArrayList<>();
        final ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Copies what the uri holds into a new file of the app (named defaultFileName, else a new
     * name) and returns its path; null when it can't be read.
     */
    public static String getFilePathByCopyingUriContents(Context context, Uri uri, String defaultFileName) {
        if (uri == null) {
            return null;
        }
        final File dir = new File(context.getFilesDir(), IMAGES_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String name = defaultFileName != null && !defaultFileName.isEmpty()
                ? new File(defaultFileName).getName()
                : FileUtils.formNewFileName("img") + "_" + System.nanoTime() % 1000 + ".jpg";
        final File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    /**
     * Replaces the image file with its centre square (at most AVATAR_MAX_SIZE px wide) as a JPEG;
     * an image that can't be decoded stays as it is.
     */
    private static String cropToCentreSquare(String path) {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        final int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        if (side > AVATAR_MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, AVATAR_MAX_SIZE, AVATAR_MAX_SIZE, true);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
