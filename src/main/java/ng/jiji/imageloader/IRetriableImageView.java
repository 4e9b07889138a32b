package ng.jiji.imageloader;

/**
 * An image view that shows its own progress while the image loads.
 */
public interface IRetriableImageView {

    void showLoading(boolean loading);
}
