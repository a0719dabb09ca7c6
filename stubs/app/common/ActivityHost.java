// Stand-in for the ad SDK's host contract: an activity that wants the ad overlay attached only
// once it is ready implements it.
package app.common;

public interface ActivityHost {
  void runWhenReady(Runnable task);
}
