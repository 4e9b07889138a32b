package ng.jiji.networking.http;

/**
 * Request methods. POST_FORM goes out as a POST whose params are form fields, not a JSON body.
 */
public enum HttpMethod {
    GET("GET"),
    POST("POST"),
    POST_FORM("POST"),
    DELETE("DELETE");

    private final String method;

    HttpMethod(String method) {
        this.method = method;
    }

    /**
     * The method name as sent on the wire, e.g. "POST" for both POST and POST_FORM.
     */
    public String method() {
        return method;
    }
}
