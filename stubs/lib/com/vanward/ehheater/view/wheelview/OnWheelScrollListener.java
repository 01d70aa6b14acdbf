// Stand-in for the vanward copy of android-wheel, which no registry serves: told when the user starts
// and stops turning a wheel.
package com.vanward.ehheater.view.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
