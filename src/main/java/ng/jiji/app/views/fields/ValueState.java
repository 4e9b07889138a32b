package ng.jiji.app.views.fields;

/**
 * Validation state of a field's value: not checked yet, valid, or invalid.
 */
public enum ValueState {
    UNKNOWN,
    OK,
    INVALID
}
