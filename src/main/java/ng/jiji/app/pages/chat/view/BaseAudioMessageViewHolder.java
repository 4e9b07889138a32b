/*
 * Shows one audio message row: a play/pause icon, a seek bar with percent progress and a countdown
 * of the time left. The adapter binds the row through fill, which tags the seek bar and button
 * with the message for the shared listeners and resets the display to not playing. Playback
 * updates then drive setPlayingState and setPlayingProgress, which call each other. The cached
 * shown state and the cached whole remaining value stop repeated view updates.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.utils.dates.DateFormatter;

class BaseAudioMessageViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvPlayTime;
    private final SeekBar audioSeekBar;
    private final ImageView imgPlayPause;

    /**
     * Last shown remaining value divided by 1000, so the label is rewritten only when that whole
     * number changes; it is set to 0 by an empty reset.
     */
    private int displayedTotalTime = -1;
    private AudioPlayingState displayedPlayingState = null;

    BaseAudioMessageViewHolder(View itemView, View.OnClickListener playPauseClickListener, SeekBar.OnSeekBarChangeListener seekListener) {
        super(itemView);
        tvPlayTime = itemView.findViewById(R.id.tvPlaytime);
        audioSeekBar = itemView.findViewById(R.id.seekBar);
        audioSeekBar.setOnSeekBarChangeListener(seekListener);
        imgPlayPause = itemView.findViewById(R.id.imgPlay);
        imgPlayPause.setOnClickListener(playPauseClickListener);
    }

    /**
     * Tags both controls so one shared listener can tell which message was touched; if the row
     * already shows NOT_PLAYING, the guard in setPlayingState skips the reset.
     */
    void fill(ChatMessageItem messageItem, DateFormatter format) {
        audioSeekBar.setTag(messageItem);
        imgPlayPause.setTag(messageItem);
        setPlayingState(AudioPlayingState.NOT_PLAYING);
    }

    void setPlayingState(AudioPlayingState playingState) {
        // Skips a repeat of the shown state; the first call always passes because the field starts
        // null.
        if (displayedPlayingState != null && playingState == displayedPlayingState) return;
        displayedPlayingState = playingState;
        switch (displayedPlayingState) {
            case NOT_PLAYING:
                // A total of 0 takes the empty branch, which clears the label and bar and does not
                // switch back to PLAYING.
                setPlayingProgress(0, 0);
                imgPlayPause.setImageResource(R.drawable.ic_audio_play);
                break;
            case PAUSED:
                imgPlayPause.setImageResource(R.drawable.ic_audio_play);
                break;
            case PLAYING:
                imgPlayPause.setImageResource(R.drawable.ic_audio_pause);
                break;
        }
    }

    void setPlayingProgress(int playedCount, int totalCount) {
        if (totalCount == 0) {
            tvPlayTime.setText("");
            displayedTotalTime = 0;
            audioSeekBar.setProgress(0);
        } else {
            // Integer percent, e.g. 2500 of 10000 gives 25.
            int progress = playedCount * 100 / totalCount;
            audioSeekBar.setProgress(progress);
            int timeToPlay = totalCount - playedCount;
            if (displayedTotalTime != timeToPlay / 1000) {
                displayedTotalTime = timeToPlay / 1000;
                tvPlayTime.setText(formatTime(timeToPlay));
            }
            // Any progress with a nonzero total marks the row as playing, so a progress update
            // after PAUSED turns the icon back to pause.
            if (displayedPlayingState != AudioPlayingState.PLAYING) {
                setPlayingState(AudioPlayingState.PLAYING);
            }
        }
    }

    private CharSequence formatTime(long againToPlay) {
        long millis = againToPlay / 1000;
        long hrs = millis / 3600;
        if (hrs > 0) {
            millis -= hrs * 3600;
        }
        long min = millis / 60;
        if (min > 0) {
            millis -= 60 * min;
        }

        // Worked example: 65500 becomes 65, giving hours 0, minutes 1 and a remainder of 5, which
        // is raised to 6 for "01:06"; a remainder of 59 is left as it is.
        if (millis < 59) {
            ++millis;
        }
        if (hrs <= 0) {
            return String.format(Locale.US, "%02d:%02d", min, millis);
        } else {
            return String.format(Locale.US, "%02d:%02d:%02d", hrs, min, millis);
        }
    }
}
