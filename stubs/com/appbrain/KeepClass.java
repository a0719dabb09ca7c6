// Stand-in for the ad SDK's KeepClass: the marker that keeps a class's members from being
// renamed or removed when the app is shrunk (its JavaScript bridges). It has no members.
package com.appbrain;

public interface KeepClass {
}
