// Stand-in for the ad SDK's install flag, which is only sent to its servers as "inst": its
// meaning is not known here, so it is always 0.
package app.common;

public final class InstallFlagSupplier implements Supplier<Integer> {
  @Override
  public Integer get() {
    return 0;
  }
}
