package ng.jiji.app.utils;

/**
 * Reads a value that may fail to come, giving a fallback instead of the failure.
 */
public final class SafeDataProvider {

    public interface DataSource<T> {
        T get() throws Exception;
    }

    private SafeDataProvider() {
    }

    /** The source's value, or defaultValue when the source throws or gives null. */
    public static <T> T provide(DataSource<T> source, T defaultValue) {
        try {
            T value = source.get();
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
