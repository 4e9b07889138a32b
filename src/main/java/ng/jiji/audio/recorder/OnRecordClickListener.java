package ng.jiji.audio.recorder;

/**
 * Told by a RecordButton pressed while the app may not record audio.
 */
public interface OnRecordClickListener {

    void askForVoiceAndFileWritePermission();
}
