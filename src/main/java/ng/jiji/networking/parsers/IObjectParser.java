package ng.jiji.networking.parsers;

import java.util.List;

import ng.jiji.networking.http.HttpHeader;

/**
 * Turns a response body, with its headers, into the caller's type. A thrown exception makes the
 * request fail with S_ERROR.
 */
public interface IObjectParser<T> {

    T parse(String body, List<HttpHeader> headers) throws Exception;
}
