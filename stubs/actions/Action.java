// Stand-in for a Play Games listener that a games notifier calls (compile only).
package actions;

public interface Action {
    void perform();
}
