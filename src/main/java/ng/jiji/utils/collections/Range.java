/*
 * Holds two fixed bounds of any type; nothing checks their order.
 */
package ng.jiji.utils.collections;

/**
 * An inclusive range from..to.
 */
public class Range<T> {

    public final T from;
    public final T to;

    public Range(T from, T to) {
        this.from = from;
        this.to = to;
    }
}
