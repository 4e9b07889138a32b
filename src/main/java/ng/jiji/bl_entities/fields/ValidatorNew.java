package ng.jiji.bl_entities.fields;

import java.util.regex.Pattern;

/**
 * A check of a field's text value. Only Required rejects an empty value; the others check
 * non-empty values only.
 */
public abstract class ValidatorNew {

    private final String errorMessage;

    protected ValidatorNew(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean validate(String value);

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Builds a validator from a server rule such as ("min", "3", "Too short"). Null for an
     * unknown type or a value that does not fit it.
     */
    public static ValidatorNew parse(String type, String value, String errorMessage) {
        if (type == null) return null;
        try {
            switch (type) {
                case "required":
                    return new Required(errorMessage);
                case "min":
                case "min_length":
                    return new Min(errorMessage, Integer.parseInt(value.trim()));
                case "max":
                case "max_length":
                    return new Max(errorMessage, Integer.parseInt(value.trim()));
                case "regexp":
                case "regex":
                case "pattern":
                    return new RegExp(errorMessage, value);
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static class Required extends ValidatorNew {
        public Required(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean validate(String value) {
            return !isEmpty(value);
        }
    }

    /**
     * At least minLength characters.
     */
    public static class Min extends ValidatorNew {
        private final int minLength;

        public Min(String errorMessage, int minLength) {
            super(errorMessage);
            this.minLength = minLength;
        }

        @Override
        public boolean validate(String value) {
            return isEmpty(value) || value.trim().length() >= minLength;
        }
    }

    /**
     * At most maxLength characters.
     */
    public static class Max extends ValidatorNew {
        private final int maxLength;

        public Max(String errorMessage, int maxLength) {
            super(errorMessage);
            this.maxLength = maxLength;
        }

        @Override
        public boolean validate(String value) {
            return isEmpty(value) || value.trim().length() <= maxLength;
        }
    }

    /**
     * The whole value must match the pattern.
     */
    public static class RegExp extends ValidatorNew {
        private final Pattern pattern;

        public RegExp(String errorMessage, String regex) {
            super(errorMessage);
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public boolean validate(String value) {
            return isEmpty(value) || pattern.matcher(value.trim()).matches();
        }
    }
}
