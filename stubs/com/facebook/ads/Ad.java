// Stand-in for the ad SDK, which is not to be had here: no ad network is reached.
package com.facebook.ads;

public interface Ad {
}
