// Stand-in for the ad SDK, which is not to be had here.
package com.facebook.ads;

public interface Ad {
}
