package ng.jiji.audio.recorder;

/**
 * Events of a RecordView. onError receives the recorder state the failure happened in (one of
 * RecordView.STATE_*); only a failure in STATE_RECORDING comes after onRecordingStarted.
 */
public interface OnAudioRecordListener {

    void onRecordFinished(RecordingItem recordingItem);

    void onError(int recordState);

    void onRecordingStarted();
}
