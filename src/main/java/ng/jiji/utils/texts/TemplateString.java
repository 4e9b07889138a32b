package ng.jiji.utils.texts;

import ng.jiji.utils.json.IReadableMap;

/**
 * A text with {name} placeholders, filled from a map of values.
 */
public class TemplateString {

    private final String template;

    public TemplateString(String template) {
        this.template = template;
    }

    /**
     * The template with each {name} replaced by the value under name.
     *
     * @throws IllegalArgumentException when a placeholder has no value or is not closed
     */
    public CharSequence format(IReadableMap values) {
        if (template == null) throw new IllegalArgumentException("no template");
        StringBuilder sb = new StringBuilder(template.length());
        int pos = 0;
        while (pos < template.length()) {
            int open = template.indexOf('{', pos);
            if (open < 0) {
                sb.append(template, pos, template.length());
                break;
            }
            int close = template.indexOf('}', open + 1);
            if (close < 0) throw new IllegalArgumentException("unclosed placeholder in: " + template);
            sb.append(template, pos, open);
            String name = template.substring(open + 1, close).trim();
            String value = values == null ? null : values.getString(name);
            if (value == null) throw new IllegalArgumentException("no value for {" + name + "}");
            sb.append(value);
            pos = close + 1;
        }
        return sb.toString();
    }
}
