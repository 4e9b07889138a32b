/*
 * Shows a grid of device photos for multi-selection and hands the choice back to the caller
 * through result codes. It returns the picked paths, or a request to use the camera or the system
 * library instead. Each onStart checks file permissions: if they are missing it requests them and
 * waits, and the permission callback either loads the images or closes the screen. The selection
 * is a set of grid positions owned by the adapter and toggled by taps. The title doubles as
 * selection counter and confirm button. Adapter resources are released in onStop and reloaded on
 * the next start.
 */
package ng.jiji.app.pages.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Set;

import ng.jiji.app.BaseActivity;
import ng.jiji.app.R;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.utils.permissions.PermissionManager;
import ng.jiji.utils.texts.TextUtils;

public class CustomPhotoGalleryActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private GalleryImageAdapter adapter;

    /**
     * True while a permission request is pending, so prepareImagesFromLibrary does nothing until
     * the answer arrives.
     */
    private boolean waitingForPermissions = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSubviews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showImages();
    }

    private void initSubviews() {
        setContentView(R.layout.activity_pick_images);
        findViewById(R.id.back).setOnClickListener(this);
        title = findViewById(R.id.title);
        title.setOnClickListener(this);

        GridView gridView = findViewById(R.id.grdImages);
        float spacing = getResources().getDimension(R.dimen.pick_image_spacing);
        float photoSize = getResources().getDimension(R.dimen.pick_image_size);
        float screenSize = getResources().getDisplayMetrics().widthPixels;
        // Columns fit as many photo-plus-gap cells as the width allows, and itemWidth stretches
        // them to fill the leftover width. Example: 1080px width, 8px spacing, 120px photo gives
        // (1072)/128 = 8 columns and 1072/8 - 8 = 126px items.
        int colCount = (int) ((screenSize - spacing) / (photoSize + spacing));
        int itemWidth = (int) ((screenSize - spacing) / colCount - spacing);
        adapter = new GalleryImageAdapter(getApplicationContext(), this, itemWidth);
        gridView.setAdapter(adapter);
    }

    public void updateTitle() {
        // A null selection counts as zero.
        int count = (adapter.getSelection() == null) ? 0 : adapter.getSelection().size();
        if (count == 0) {
            title.setText(R.string.no_photos_selected);
            title.setTextColor(getResources().getColor(R.color.grey50));
        } else {
            // The count is formatted into the string resource and rendered as HTML.
            String s = title.getContext().getString(R.string.pick_n_photos, count);
            title.setText(TextUtils.html(s));
            title.setTextColor(getResources().getColor(R.color.green50));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared before the callback runs, otherwise prepareImagesFromLibrary would return early
        // even after a grant.
        waitingForPermissions = false;
        PermissionManager.INSTANCE.handlePermissionResult(requestCode,
                permissions, grantResults,
                (code, granted) -> {
                    if (granted) {
                        prepareImagesFromLibrary();
                    } else {
                        // Denial closes the screen without setting a result, so the caller sees
                        // RESULT_CANCELED.
                        finish();
                    }
                });

    }

    private void prepareImagesFromLibrary() {
        if (waitingForPermissions) {
            return;
        }
        adapter.reloadIfNeeded();
        // Run after the reload so the counter matches the adapter's current selection.
        updateTitle();
    }

    private void showImages() {
        if (!PermissionManager.INSTANCE.hasFileReadWritePermissions(this)) {
            // Set before the request so any load attempt made before the answer is ignored.
            waitingForPermissions = true;
            PermissionManager.INSTANCE.requestFileReadWritePermissions(this, null);
        } else {
            prepareImagesFromLibrary();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded for a stop before the adapter exists; onStart calls showImages again, which
        // reloads through the adapter.
        if (adapter != null) adapter.releaseResources();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (itemId == R.id.title) {
            Set<Integer> selection = adapter.getSelection();
            String imgPathArr = adapter.getSelectedImagesPaths();
            // With nothing selected an alert is shown and the screen stays open.
            if (selection.size() == 0) {
                SmallDialogs.alert(this, getString(R.string.multiple_empty), Toast.LENGTH_SHORT);
                return;
            }
            Intent i = new Intent();
            // The selected paths go back as a single string under "data" with result code 1. Codes
            // 2 and 3 ask the caller to open the camera or the library instead.
            i.putExtra("data", imgPathArr);
            setResult(1, i);
            finish();
        } else if (itemId == R.id.pick_image) {
            // Each grid cell carries its ViewHolder as the view tag, and the holder's position is
            // the selection key.
            toggleImageChecked((GalleryImageAdapter.ViewHolder) v.getTag());
        } else if(itemId == R.id.pick_from_camera){
            pickFromCamera();
        }else if (itemId == R.id.pick_from_library){
            pickFromGallery();
        }
    }

    private void toggleImageChecked(GalleryImageAdapter.ViewHolder vh) {
        // The new state is the opposite of current membership. The set is updated to match, then
        // the title recounts it.
        boolean isChecked = !(adapter.getSelection().contains(vh.getPosition()));
        vh.setChecked(isChecked);

        if (isChecked) {
            adapter.getSelection().add(vh.getPosition());
        } else {
            adapter.getSelection().remove(vh.getPosition());
        }
        updateTitle();
    }

    private void pickFromGallery() {
        Intent intent = new Intent();
        setResult(3, intent);
        finish();
    }

    private void pickFromCamera() {
        Intent intent = new Intent();
        setResult(2, intent);
        finish();
    }

}
