package com.norterio.fantasyspin.custom.views;

import java.util.Observable;

/**
 * Tells the instant-win animators of one spin that the reward animation has finished; the
 * argument passed on is the fountain that ended it.
 */
public class InstantWinAnimateObserver extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
