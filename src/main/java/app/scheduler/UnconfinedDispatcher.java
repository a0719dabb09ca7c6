/*
 * Holds one shared INSTANCE and adds no members of its own.
 */
package app.scheduler;

public final class UnconfinedDispatcher extends AbstractCoroutineContextElement {

    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
}
