/*
 * Sorts RankedTarget entries for the share picker; both arguments must be RankedTarget or the
 * casts throw.
 */
package app.share;

import java.util.Comparator;

public final class TargetComparator implements Comparator
{
    public final SharePickerHistory history;

    public TargetComparator(SharePickerHistory history) {
        this.history = history;
    }
    
    // Higher scores first, ties ordered by label
    @Override
    public final int compare(final Object first, final Object second) {
        final SharePickerHistory.RankedTarget x = (SharePickerHistory.RankedTarget)first;
        final SharePickerHistory.RankedTarget y = (SharePickerHistory.RankedTarget)second;
        // Only the sign of the difference is used: scores 3.18 and 3.0 give 0.18, so the first
        // sorts earlier.
        final float diff = x.score - y.score;
        if (diff != 0.0f) {
            if (diff > 0.0f) {
                return -1;
            }
            else {
                return 1;
            }
        }
        else {
            // Labels are compared case-sensitively with String.compareTo.
            return x.target.getLabel().compareTo(y.target.getLabel());
        }
    }
}
