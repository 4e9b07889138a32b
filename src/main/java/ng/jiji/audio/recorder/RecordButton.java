/*
 * Turns touch gestures into calls on its RecordView. A press starts recording and enlarges the
 * button 1.5 times. Release, a long slide left or a cancelled gesture stop recording, and each of
 * these paths then calls reset to shrink the button back. startX keeps the press position so the
 * slide distance can be measured.
 */
package ng.jiji.audio.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * Hold to record: pressing starts the RecordView, releasing sends the recording, and sliding
 * left by a third of the screen (or a cancelled gesture) drops it. Without the audio permission a
 * press only asks the listener to request it.
 */
public class RecordButton extends AppCompatImageView {

    private RecordView recordView;
    private OnRecordClickListener onRecordClickListener;
    private float startX;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.onRecordClickListener = listener;
    }

    private boolean canRecord() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled, or without a RecordView, it behaves as a plain image view.
        if (!isEnabled() || recordView == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Permission is checked on every press. Returning true still takes the gesture, so
                // the later UP reaches stopRecord, which does nothing while not recording.
                if (!canRecord()) {
                    if (onRecordClickListener != null) onRecordClickListener.askForVoiceAndFileWritePermission();
                    return true;
                }
                // Raw screen coordinates are used, so enlarging the button does not change the
                // measured slide.
                startX = event.getRawX();
                setPressed(true);
                setScaleX(1.5f);
                setScaleY(1.5f);
                recordView.startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: on a 1080 px wide screen, sliding more than 360 px left drops the
                // recording. Later moves skip this because isRecording is then false.
                if (recordView.isRecording()
                        && startX - event.getRawX() > getResources().getDisplayMetrics().widthPixels / 3f) {
                    recordView.stopRecord(true);
                    reset();
                }
                return true;
            case MotionEvent.ACTION_UP:
                recordView.stopRecord(false);
                reset();
                // Calls performClick on release so accessibility services see the tap; the
                // override below only defers to the parent.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recordView.stopRecord(true);
                reset();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Package-private so RecordView.stopRecordingnResetViews can put the button back to rest.
     */
    void reset() {
        setPressed(false);
        setScaleX(1f);
        setScaleY(1f);
    }
}
