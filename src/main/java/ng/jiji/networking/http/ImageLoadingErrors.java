/*
 * Provides one static factory per failure case that builds the matching exception without throwing
 * it, so callers choose a type by HTTP code or by the kind of transport error. HTTP types take
 * their message from HttpError, using the code and URL passed in. Transport types put the URL in
 * front of a detail text, or, for Other, in front of the cause's toString while also keeping that
 * cause. All constructors are package-private, so code outside this package gets instances only
 * from the factories, which are declared to return plain Exception.
 */
package ng.jiji.networking.http;

import java.util.Locale;

/**
 * Exceptions for failed requests, one type per HTTP code or transport failure, so that crash
 * reports group them apart. They are built for reporting only and are never thrown.
 */
public final class ImageLoadingErrors {

    /**
     * Only a holder of nested types and static factories; it is never instantiated.
     */
    private ImageLoadingErrors() {
    }

    /**
     * A failed HTTP answer; the message reads "http-&lt;code&gt;: &lt;url&gt;".
     */
    public static class HttpError extends RuntimeException {
        /**
         * Locale.US keeps the digits ASCII on any device locale; code 404 with url "/ads" gives
         * "http-404: /ads".
         */
        HttpError(String url, int code) {
            super(String.format(Locale.US, "http-%d: %s", code, url));
        }
    }

    /**
     * Each subclass only forwards its arguments. The message shows the code passed in, and the
     * class name is what keeps the groups apart in reports.
     */
    public static final class Http400 extends HttpError { Http400(String url, int code) { super(url, code); } }
    public static final class Http401 extends HttpError { Http401(String url, int code) { super(url, code); } }
    public static final class Http403 extends HttpError { Http403(String url, int code) { super(url, code); } }
    public static final class Http404 extends HttpError { Http404(String url, int code) { super(url, code); } }
    public static final class Http412 extends HttpError { Http412(String url, int code) { super(url, code); } }
    public static final class Http422 extends HttpError { Http422(String url, int code) { super(url, code); } }
    public static final class Http500 extends HttpError { Http500(String url, int code) { super(url, code); } }
    public static final class Http502 extends HttpError { Http502(String url, int code) { super(url, code); } }
    public static final class Http503 extends HttpError { Http503(String url, int code) { super(url, code); } }
    public static final class Http504 extends HttpError { Http504(String url, int code) { super(url, code); } }
    public static final class Http1400 extends HttpError { Http1400(String url, int code) { super(url, code); } }
    public static final class Http1500 extends HttpError { Http1500(String url, int code) { super(url, code); } }

    /**
     * A request that got no HTTP answer; the message reads "&lt;url&gt;: &lt;detail&gt;".
     */
    public static class TransportError extends RuntimeException {
        /**
         * Used when only a detail text is known; no cause is attached.
         */
        TransportError(String url, String message) {
            super(url + ": " + message);
        }

        /**
         * The cause's toString adds its class name to the message, and keeping the cause preserves
         * its stack trace.
         */
        TransportError(String url, Throwable cause) {
            super(url + ": " + cause, cause);
        }
    }

    /**
     * Like the HTTP types, these add nothing but a distinct class for each kind of transport
     * failure.
     */
    public static final class UnknownHost extends TransportError { UnknownHost(String url, String m) { super(url, m); } }
    public static final class SocketTimeout extends TransportError { SocketTimeout(String url, String m) { super(url, m); } }
    public static final class SocketError extends TransportError { SocketError(String url, String m) { super(url, m); } }
    public static final class Security extends TransportError { Security(String url, String m) { super(url, m); } }
    public static final class FileNotFound extends TransportError { FileNotFound(String url, String m) { super(url, m); } }
    public static final class IOError extends TransportError { IOError(String url, String m) { super(url, m); } }
    /**
     * Other is the only transport type built from a Throwable rather than a text.
     */
    public static final class Other extends TransportError { Other(String url, Throwable t) { super(url, t); } }

    /**
     * Declared as Exception, so a caller can pass the result on without naming any subtype.
     */
    public static Exception http400(String url, int code) { return new Http400(url, code); }
    public static Exception http401(String url, int code) { return new Http401(url, code); }
    public static Exception http403(String url, int code) { return new Http403(url, code); }
    public static Exception http404(String url, int code) { return new Http404(url, code); }
    public static Exception http412(String url, int code) { return new Http412(url, code); }
    public static Exception http422(String url, int code) { return new Http422(url, code); }
    public static Exception http500(String url, int code) { return new Http500(url, code); }
    public static Exception http502(String url, int code) { return new Http502(url, code); }
    public static Exception http503(String url, int code) { return new Http503(url, code); }
    public static Exception http504(String url, int code) { return new Http504(url, code); }
    public static Exception http1400(String url, int code) { return new Http1400(url, code); }
    public static Exception http1500(String url, int code) { return new Http1500(url, code); }

    /**
     * Some factory names differ from the classes they build: socketException builds SocketError,
     * and securityException builds Security.
     */
    public static Exception unknownHost(String url, String message) { return new UnknownHost(url, message); }
    public static Exception socketTimeout(String url, String message) { return new SocketTimeout(url, message); }
    public static Exception socketException(String url, String message) { return new SocketError(url, message); }
    public static Exception securityException(String url, String message) { return new Security(url, message); }
    public static Exception fileNotFoundException(String url, String message) { return new FileNotFound(url, message); }
    public static Exception ioException(String url, String message) { return new IOError(url, message); }
    /**
     * This is the only factory that keeps the original throwable as the cause.
     */
    public static Exception otherException(String url, Throwable t) { return new Other(url, t); }
}
