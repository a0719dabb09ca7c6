// Stand-in for the ad SDK's alert show rule message: which rule it holds (2: a least interval) and
// the rule.
package proto;

public final class ShowRule {
    public int ruleCase;
    public Object rule;

    public static final class Interval {
        public static final Interval DEFAULT_INSTANCE = new Interval();
        public long intervalMs;
    }
}
