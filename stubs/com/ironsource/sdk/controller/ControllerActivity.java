// Stand-in for ironSource's ControllerActivity: the activity that shows an ad (the app only names its class).
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
