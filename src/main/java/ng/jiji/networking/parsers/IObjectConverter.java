package ng.jiji.networking.parsers;

/**
 * A parser that can also write the object back into a client form, such as the JSON it is cached
 * in.
 */
public interface IObjectConverter<T, Client> extends IObjectParser<T> {

    void write(T data, Client client) throws Exception;
}
