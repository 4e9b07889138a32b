package ng.jiji.app.views.fields;

import java.lang.ref.WeakReference;

/**
 * Holds a field's view weakly: work on the view runs only while it is attached and alive.
 */
public class SafeView<V> {

    public interface IViewTask<V> {
        void run(V view);
    }

    private WeakReference<V> view;

    public void attach(V view) {
        this.view = view != null ? new WeakReference<>(view) : null;
    }

    public void detach() {
        view = null;
    }

    /**
     * Runs the task on the view, if there is one.
     */
    public void withView(IViewTask<V> task) {
        final V current = view != null ? view.get() : null;
        if (current != null) {
            task.run(current);
        }
    }
}
