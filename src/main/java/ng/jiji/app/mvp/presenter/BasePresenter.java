package ng.jiji.app.mvp.presenter;

/**
 * Presenter of a page; holds the view it drives.
 */
public abstract class BasePresenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V view() {
        return view;
    }
}
