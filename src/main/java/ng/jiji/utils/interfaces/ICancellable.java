/*
 * Anything whose running work can be stopped with cancel().
 */
package ng.jiji.utils.interfaces;

public interface ICancellable {

    void cancel();
}
