package ng.jiji.networking.cache;

/**
 * Response bodies kept by key (usually the request URL) for requests that may reuse an answer.
 */
public interface IUrlCache {

    /**
     * The body stored under key if it was stored less than maxAge milliseconds ago, else null.
     */
    String get(String key, long maxAge);

    void put(String key, String body);
}
