/*
 * Factory helpers that build field parameter objects and validators for forms, with labels and
 * error messages taken from app string resources. The phone and email builders always put their
 * own pattern validator first and then append any validators the caller passes. The string, text
 * area and checkbox builders pass the caller's validators straight to AttributeFieldParams, as
 * does the login builder after wrapping them with Arrays.asList. The validator helpers format
 * their messages with the limit they enforce.
 */
package ng.jiji.app.fields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.bl_entities.fields.AttributeFieldParams;
import ng.jiji.bl_entities.fields.FieldParams;
import ng.jiji.bl_entities.fields.ValidatorNew;

public class CustomAttributesProvider {

    public static final String EMAIL_REGEX = "^\\S+@\\S+\\.\\S+$";

    /**
     * The two photo error strings form a fixed-size list from Arrays.asList, in resource order.
     */
    public static FieldParams createImages() {
        String title = JijiApp.app().getString(R.string.photos);
        List<String> errors = Arrays.asList(
                JijiApp.app().getString(R.string.photos_error_1),
                JijiApp.app().getString(R.string.photos_error_2)
        );

        return new AttributeFieldParams(
                -1, -1, "image", "image", title, "images", null,
                null, null, null, errors, null
        );
    }

    public static ValidatorNew phonePatternValidator() {
        // The regex is read from the config prefs each time this is called, so each validator
        // keeps the pattern that was current when it was built.
        String regex = JijiApp.app().getConfigProvider().getPrefs().getPhoneRegex();
        return new ValidatorNew.RegExp(
                JijiApp.app().getString(R.string.wrong_number_format),
                regex
        );
    }

    public static FieldParams createPhoneAttribute(
            String displayName, List<ValidatorNew> validatorList
    ) {
        // The given displayName goes into the name argument, and the digits-only string is used as
        // both display name and hint.
        return createPhoneAttribute(
                displayName,
                JijiApp.app().getString(R.string.phone_number_digits_only),
                JijiApp.app().getString(R.string.phone_number_digits_only),
                validatorList
        );
    }

    public static FieldParams createPhoneAttribute(
            String name, String displayName, String hint, List<ValidatorNew> validatorList
    ) {
        // Capacity leaves room for the pattern validator plus the caller's list; a null list is
        // treated like an empty one.
        List<ValidatorNew> list = new ArrayList<>(validatorList != null ? 1 + validatorList.size() : 1);
        // The phone pattern check is always first, so the caller's validators run after it, in
        // their given order.
        list.add(phonePatternValidator());
        // With null or empty input the result holds only the pattern validator.
        if (validatorList != null && validatorList.size() > 0) list.addAll(validatorList);
        return new AttributeFieldParams(
                name, displayName, hint, "input", "str_phone",
                list
        );
    }

    public static ValidatorNew emailPatternValidator() {
        return new ValidatorNew.RegExp(
                JijiApp.app().getString(R.string.wrong_email_format),
                EMAIL_REGEX
        );
    }

    public static FieldParams createEmailAttribute(
            String name, ValidatorNew... validatorList
    ) {
        // Fixed label and sample hint for callers that supply only the field name.
        return createEmailAttribute(name, "E-mail", "email@example.com", validatorList);
    }

    public static FieldParams createEmailAttribute(
            String name, String displayName, String hint, ValidatorNew... validatorList
    ) {
        // Checks validatorList for null because a caller can pass an explicit null array; that
        // gives a list with only the email pattern validator.
        List<ValidatorNew> list = new ArrayList<>(validatorList != null ? 1 + validatorList.length : 1);
        list.add(emailPatternValidator());
        if (validatorList != null && validatorList.length > 0) list.addAll(Arrays.asList(validatorList));
        return new AttributeFieldParams(
                name, displayName, hint, "input", "str_email",
                list
        );
    }

    public static FieldParams createUserLoginAttribute(
            String name, String displayName, String hint,
            ValidatorNew... validators) {
        // No pattern validator is added here, and Arrays.asList gives a fixed-size view of the
        // varargs array.
        return new AttributeFieldParams(
                name, displayName, hint, "input", "str",
                Arrays.asList(validators)
        );
    }

    public static FieldParams strField(String name, String displayName, ValidatorNew... validators) {
        // The display name doubles as the hint.
        return strField(name, displayName, displayName, validators);
    }

    public static FieldParams strField(String name, String displayName, String hint, ValidatorNew... validators) {
        return new AttributeFieldParams(name, displayName, hint, null, "input", "str", validators);
    }

    public static FieldParams textAreaField(String name, String displayName, String hint, ValidatorNew... validators) {
        return new AttributeFieldParams(name, displayName, hint, null, "textarea", "str", validators);
    }

    public static FieldParams attachedFile(
            String name, String displayName, String hint, boolean allowMultiple,
            List<ValidatorNew> validatorNews, List<String> extensions
    ) {
        return new AttributeFieldParams(
                -1, -1, name, "str", displayName, "file", hint,
                null, allowMultiple, validatorNews, null, extensions, null
        );
    }

    public static FieldParams checkbox(String name, String displayName, String description, ValidatorNew... validators) {
        return new AttributeFieldParams(
                name, displayName, description, null, "input", "bool",
                validators
        );
    }

    /**
     * The limit also fills the message format, so createMinLengthValidator(6) puts 6 into
     * field_min_length_error.
     */
    public static ValidatorNew createMinLengthValidator(int minLength) {
        return new ValidatorNew.Min(
                JijiApp.app().getString(R.string.field_min_length_error, minLength),
                minLength
        );
    }

    public static ValidatorNew createMaxLengthValidator(int maxLength) {
        return new ValidatorNew.Max(
                JijiApp.app().getString(R.string.field_max_length_error, maxLength),
                maxLength
        );
    }

    public static ValidatorNew createRequiredValidator() {
        return new ValidatorNew.Required(
                JijiApp.app().getString(R.string.field_required)
        );
    }

    /**
     * Uses the caller's text in place of the field_required resource.
     */
    public static ValidatorNew createRequiredValidator(String errorMessage) {
        return new ValidatorNew.Required(errorMessage);
    }

}
