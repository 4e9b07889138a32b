package ng.jiji.app.views.fields;

/**
 * The user cleared the field's value (its clear button).
 */
public interface IFieldViewClearbleDelegate {

    void onViewValueCleared();
}
