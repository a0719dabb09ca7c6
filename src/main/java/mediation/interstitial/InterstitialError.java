/*
 * Failure kinds for mediated interstitial loads, each with a numeric code.
 */
package mediation.interstitial;

public enum InterstitialError {
  ADAPTER_NOT_FOUND(2), NO_FILL(3), ERROR(4), TIMEOUT(5);

  public final int code;

  InterstitialError(int code) {
    this.code = code;
  }
}
