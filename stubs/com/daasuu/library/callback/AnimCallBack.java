// Stand-in for FPSAnimator's AnimCallBack: called at a point of an animation.
package com.daasuu.library.callback;

public interface AnimCallBack {
    void call();
}
