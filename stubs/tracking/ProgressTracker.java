package tracking;

/**
 * Stands in for the ad SDK's tracker that the home menu's promotion button (PuzzleView) is handed;
 * nothing is called on it.
 */
public final class ProgressTracker {
}
