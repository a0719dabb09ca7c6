// Stand-in for the Play Games binder result base (compile only).
package app.playgames.callbacks;

public abstract class ResultBase {
}
