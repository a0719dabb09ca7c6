// Stand-in for the ad SDK's alert show conditions: each matches an alert's show rule or not.
package app.ads3;

import proto.ShowRule;

public final class ConditionSet {
    public interface Condition {
        boolean matches(ShowRule rule);
    }
}
