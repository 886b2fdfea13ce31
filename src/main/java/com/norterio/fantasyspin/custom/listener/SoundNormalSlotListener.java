/*
 * Inherits all sound loading and playback from SoundSlotListener unchanged.
 */
package com.norterio.fantasyspin.custom.listener;

public class SoundNormalSlotListener extends SoundSlotListener {

}
