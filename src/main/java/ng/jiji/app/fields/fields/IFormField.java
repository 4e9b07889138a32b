package ng.jiji.app.fields.fields;

/**
 * A form field as the forms see it: its name (the key of its value) and its value as text.
 */
public interface IFormField {

    String getName();

    String userReadableValue();
}
