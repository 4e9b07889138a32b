package ng.jiji.app.views.fields;

/**
 * How a form's field views look (so far their background colour).
 */
public class AppearanceSettings {

    private final int bgColor;

    private AppearanceSettings(Builder builder) {
        this.bgColor = builder.bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public static class Builder {
        private int bgColor;

        public Builder bgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public AppearanceSettings build() {
            return new AppearanceSettings(this);
        }
    }
}
