package ng.jiji.utils.numbers;

public final class Numbers {

    private Numbers() {
    }

    /** Only the digits of text ("+234 (801) 234" gives "234801234"); null gives "". */
    public static String extractDigits(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') sb.append(c);
        }
        return sb.toString();
    }
}
