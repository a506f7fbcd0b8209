/*
 * Declares a single-method callback that maps one value to a result.
 */
package app.function;

public interface UnaryFunction<P1,R> {
    R apply(P1 p1);
}
