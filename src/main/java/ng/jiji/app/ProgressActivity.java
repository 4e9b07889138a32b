package ng.jiji.app;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that can block its screen with a modal progress dialog while a request runs.
 */
public abstract class ProgressActivity extends AppCompatActivity {

    /**
     * The progress dialog on screen, or null.
     */
    protected Dialog dlg;

    /**
     * Shows (or retitles) the modal progress dialog with the given text.
     */
    public Dialog progressShow(int textResId) {
        if (isFinishing()) {
            return null;
        }
        try {
            if (dlg instanceof ProgressDialog && dlg.isShowing()) {
                ((ProgressDialog) dlg).setMessage(getString(textResId));
                return dlg;
            }
            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage(getString(textResId));
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
            dlg = progress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dlg;
    }

    public void progressHide() {
        try {
            if (dlg != null) {
                dlg.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dlg = null;
    }

    @Override
    protected void onDestroy() {
        // A dialog left open would leak the window of the destroyed activity.
        progressHide();
        super.onDestroy();
    }
}
