package ng.jiji.app.pages.auth;

/**
 * The fields of the sign-in and sign-up forms.
 */
public enum ProfileFieldType {
    USER_LOGIN,
    PASSWORD,
    EMAIL,
    FIRST_NAME,
    LAST_NAME,
    PHONE
}
