/*
 * Turns each ProfileFieldType into an input field whose attributes come from
 * CustomAttributesProvider. Labels and hints are read from string resources through the stored
 * context, so fields are built with the current locale's texts. Validators attached here decide
 * which fields a form treats as required.
 */
package ng.jiji.app.pages.auth;

import android.content.Context;

import ng.jiji.app.R;
import ng.jiji.app.fields.CustomAttributesProvider;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.fields.form.BaseForm;

/**
 * The fields of the sign-in and sign-up forms. Their names are the keys the login and register
 * requests send: email (an e-mail or a phone when signing in), password, first_name, last_name,
 * phone.
 */
public class ProfileFieldsFactory implements BaseForm.IFieldFactory<ProfileFieldType> {

    /**
     * This context is used only to read label and hint strings.
     */
    private final Context context;

    public ProfileFieldsFactory(Context context) {
        this.context = context;
    }

    @Override
    public BaseFormField<?> createField(ProfileFieldType type) {
        switch (type) {
            // Shares the key "email" with EMAIL, so a form holding both would send two values
            // under one key.
            case USER_LOGIN:
                return new InputStringField<>(CustomAttributesProvider.createUserLoginAttribute(
                        "email", context.getString(R.string.email_or_phone), context.getString(R.string.email_or_phone),
                        CustomAttributesProvider.createRequiredValidator()));
            case PASSWORD:
                // Required, with at least 6 characters; for example, "abc12" fails and "abc123"
                // passes.
                return new InputStringField<>(CustomAttributesProvider.strField(
                        "password", context.getString(R.string.password),
                        CustomAttributesProvider.createRequiredValidator(),
                        CustomAttributesProvider.createMinLengthValidator(6)));
            case EMAIL:
                // No label string is passed here, unlike the other fields.
                return new InputStringField<>(CustomAttributesProvider.createEmailAttribute(
                        "email", CustomAttributesProvider.createRequiredValidator()));
            case FIRST_NAME:
                return new InputStringField<>(CustomAttributesProvider.strField(
                        "first_name", context.getString(R.string.first_name),
                        CustomAttributesProvider.createRequiredValidator()));
            case LAST_NAME:
                // No validator is attached, so the last name may be left empty.
                return new InputStringField<>(CustomAttributesProvider.strField(
                        "last_name", context.getString(R.string.last_name)));
            case PHONE:
            // Any type without its own case falls through to the phone field, which is given a
            // null validator.
            default:
                return new InputStringField<>(CustomAttributesProvider.createPhoneAttribute(
                        "phone", context.getString(R.string.phone_number), context.getString(R.string.phone_number), null));
        }
    }
}
