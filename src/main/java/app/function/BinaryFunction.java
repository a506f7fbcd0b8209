/*
 * Declares a single-method callback that takes two values and returns a result.
 */
package app.function;

public interface BinaryFunction<P1, P2, R> {
    R apply(P1 p1, P2 p2);
}
