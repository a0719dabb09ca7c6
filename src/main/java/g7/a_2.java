package g7;

/**
 * A function without arguments, as the Kotlin compiler emits it.
 */
public interface a_2<R> {
    R c();
}
