package ng.jiji.app.views.recyclerview;

public interface ILazyLoadListener {

    /**
     * The list was scrolled close to its last item: time to load the next page.
     */
    void onScrolledToEnd();
}
