package ng.jiji.audio.player;

/**
 * What the player does with a voice message.
 */
public enum AudioPlayingState {
    NOT_PLAYING,
    PLAYING,
    PAUSED
}
