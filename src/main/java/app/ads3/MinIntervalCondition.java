/*
 * Condition that holds when its configured minimum interval is at least the rule's interval, with
 * a floor of 5000 ms; a rule of any other case counts as interval zero.
 */
package app.ads3;

import proto.ShowRule;

public final class MinIntervalCondition implements ConditionSet.Condition {
  public final long minIntervalMs;
  public MinIntervalCondition(long minIntervalMs) {
    this.minIntervalMs = minIntervalMs;
  }

  @Override
  public boolean matches(ShowRule data) {
    int type = data.ruleCase;
    ShowRule.Interval adLoading = type == 2 ? (ShowRule.Interval) data.rule : ShowRule.Interval.DEFAULT_INSTANCE;
    long minTime = adLoading.intervalMs;
    // For example, a rule of 3000 ms is raised to 5000, so a minIntervalMs of 4000 fails and 6000
    // passes.
    return minIntervalMs >= Math.max(minTime, 5000);
  }
}
