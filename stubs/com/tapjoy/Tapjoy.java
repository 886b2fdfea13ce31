// Stand-in for Tapjoy's Tapjoy: imported by the app, never called.
package com.tapjoy;

public final class Tapjoy {
    private Tapjoy() {
    }
}
