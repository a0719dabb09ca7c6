package handlers;

/** A share handler of the chooser that, like FirstShareHandler, leaves every target to it. */
public final class FourthShareHandler extends FirstShareHandler {
}
