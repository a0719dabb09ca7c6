package ads;

/**
 * The ad policy under the name the share screen reads it by: the same fields as policy.AdPolicy.
 */
public final class AdPolicy extends policy.AdPolicy {
    private AdPolicy() {
    }
}
