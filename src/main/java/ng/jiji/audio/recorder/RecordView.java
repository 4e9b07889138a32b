/*
 * Runs a small state machine over state: IDLE to PREPARING in startRecord, then RECORDING, then
 * STOPPING and back to IDLE in stopRecord. Each of these methods returns at once outside its
 * starting state, so repeated presses, releases or detaches are ignored. It holds at most one
 * MediaRecorder and one output file; releaseRecorder and deleteOutput clear them. The listener
 * gets onRecordingStarted, then onRecordFinished or onError. The chronometer runs only between
 * recordTimerStart and recordTimerStop; startRecord does not start it.
 */
package ng.jiji.audio.recorder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Records a voice message with the platform MediaRecorder (AAC in an MPEG-4 file in the audio
 * directory) and shows a running timer while it records. The panel is hidden when idle.
 * Recordings shorter than MIN_DURATION_MS are dropped.
 */
public class RecordView extends LinearLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_STOPPING = 2;
    public static final int STATE_RECORDING = 3;

    public static final long MIN_DURATION_MS = 1000;

    private final Chronometer timer;
    private File audioDirectory;
    private OnAudioRecordListener listener;
    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;
    private int state = STATE_IDLE;

    public RecordView(Context context) {
        this(context, null);
    }

    /**
     * The panel is built in code: a chronometer with a 10 dp red dot drawn beside it, then the
     * hint, which takes the remaining width through weight 1.
     */
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dot.setSize((int) (10 * dp), (int) (10 * dp));

        timer = new Chronometer(context);
        timer.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
        timer.setCompoundDrawablePadding((int) (8 * dp));
        timer.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        addView(timer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(context);
        hint.setText("\u2039 slide to cancel");
        hint.setTextColor(Color.GRAY);
        addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        setVisibility(GONE);
    }

    public void setAudioDirectory(File audioDirectory) {
        this.audioDirectory = audioDirectory;
    }

    public void setOnRecordListener(OnAudioRecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return state == STATE_RECORDING;
    }

    /**
     * Starts recording into a new file; a failure is reported with onError(STATE_PREPARING).
     */
    public void startRecord() {
        // A press while preparing, recording or stopping is ignored.
        if (state != STATE_IDLE) return;
        state = STATE_PREPARING;
        try {
            // Without a set directory the app cache directory is used.
            File dir = audioDirectory != null ? audioDirectory : getContext().getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("no directory " + dir);
            outputFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
            // MediaRecorder needs this order: source, then format, then encoder, then output file,
            // then prepare before start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 64 kbit/s is about 8 KB per second, so a one-minute message takes roughly 480 KB.
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Any setup failure releases the recorder, removes the partial file and returns to
            // IDLE before onError, so the listener may try again.
            e.printStackTrace();
            releaseRecorder();
            deleteOutput();
            state = STATE_IDLE;
            if (listener != null) listener.onError(STATE_PREPARING);
            return;
        }
        // Timing starts only after start succeeded, so preparation time does not count toward
        // MIN_DURATION_MS.
        startTime = SystemClock.elapsedRealtime();
        state = STATE_RECORDING;
        setVisibility(VISIBLE);
        if (listener != null) listener.onRecordingStarted();
    }

    /**
     * Stops recording. Unless cancelled or too short, the file is handed to onRecordFinished;
     * otherwise it is deleted. A recorder failure is reported with onError(STATE_RECORDING).
     */
    public void stopRecord(boolean cancel) {
        // Only a recording in progress can be stopped; a second stop, such as UP after a
        // slide-cancel, returns here.
        if (state != STATE_RECORDING) return;
        state = STATE_STOPPING;
        // Example: a 700 ms press gives a duration below 1000, so the file is deleted and no
        // listener call is made.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean failed = false;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded yet
            failed = true;
        }
        // The recorder is released and the state is back to IDLE before any listener call, so the
        // listener can start again.
        releaseRecorder();
        state = STATE_IDLE;
        // This branch leaves the panel visible and the timer running. The stopRecord inside the
        // listener's reset then returns early because the state is already IDLE.
        if (failed && !cancel && duration >= MIN_DURATION_MS && listener != null) {
            // the listener resets the timer and the views (stopRecordingnResetViews)
            deleteOutput();
            listener.onError(STATE_RECORDING);
            return;
        }
        recordTimerStop();
        setVisibility(GONE);
        // A failure on a short or cancelled recording is dropped without onError.
        if (cancel || failed || duration < MIN_DURATION_MS) {
            deleteOutput();
        } else if (listener != null) {
            listener.onRecordFinished(new RecordingItem(outputFile.getAbsolutePath(), duration));
        }
        // Clearing the reference means a later deleteOutput cannot remove the file handed to the
        // listener.
        outputFile = null;
    }

    public void recordTimerStart() {
        // Setting the base to now makes the timer count from zero.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    public void recordTimerStop() {
        timer.stop();
    }

    /**
     * Drops any recording in progress and returns the panel and the button to rest.
     */
    public void stopRecordingnResetViews(RecordButton button) {
        // stopRecord does nothing when idle, so the timer and visibility are also reset here
        // directly.
        stopRecord(true);
        recordTimerStop();
        setVisibility(GONE);
        if (button != null) button.reset();
    }

    /**
     * Release errors are only logged, and the reference is cleared either way.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
        }
    }

    private void deleteOutput() {
        if (outputFile != null) {
            //noinspection ResultOfMethodCallIgnored
            outputFile.delete();
            outputFile = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window cancels any recording, which frees the microphone and deletes the
        // file.
        stopRecord(true);
        super.onDetachedFromWindow();
    }
}
