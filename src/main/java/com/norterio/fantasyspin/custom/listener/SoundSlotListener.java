/*
 * Plays a slotting sound when a slot starts. Construction and resume queue a task on a shared
 * single-thread executor; the task builds a two-stream SoundPool, loads the sound and then sets
 * mPrepared. onStartSlot plays only after preparation, when a pool exists and sound effects are
 * enabled. It checks the sticky SettingChangedEvent first and falls back to the stored setting.
 * release frees the pool and shuts the executor down, so resume must rebuild the pool before
 * sounds play again.
 */
package com.norterio.fantasyspin.custom.listener;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.SettingChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.yalan.slot.OnSlottingListener;
import tw.yalan.slot.Slot;

public class SoundSlotListener implements OnSlottingListener {
    private SoundPool soundPool;
    private int soundId;

    /**
     * The executor is static, so every instance queues its loads on the same worker thread;
     * buildSoundPool creates a new one after detoryExcutor clears it.
     */
    private static ExecutorService executorService;

    private boolean mPrepared = false;

    private Runnable buildRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                SoundPool.Builder builder = new SoundPool.Builder();
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build();
                soundPool = builder
                        .setAudioAttributes(audioAttributes)
                        .setMaxStreams(2)
                        .build();
                soundId = soundPool.load(FantasySpinApplication.getAppContext(), R.raw.sloting, 0);
                mPrepared = true;
            } catch (Exception e) {
                // After a failure mPrepared stays false, so onStartSlot stays silent and release
                // does nothing.
                AppLogger.logException(e);
            }
        }
    };

    public SoundSlotListener() {
        buildSoundPool();
    }

    private void buildSoundPool() {
        // This is cleared first so that onStartSlot and release ignore the pool until the
        // background task finishes.
        mPrepared = false;
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.submit(buildRunnable);
    }

    public void detoryExcutor() {
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    @Override
    public void onStartSlot() {
        if (!mPrepared) {
            return;
        }
        try {
            boolean soundSetting = true;
            SettingChangedEvent event = EventBus.getDefault().getStickyEvent(SettingChangedEvent.class);
            if (event != null) {
                soundSetting = event.soundEnabled;
            } else {
                soundSetting = ModelManager.get().getCommonModel().getSoundFXStatus();
            }

            if (soundSetting && soundPool != null) {
                // Plays at full volume on both channels, with priority 0, no loop and normal rate.
                soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public void release() {
        // Before preparation there is nothing to free, and the executor is left running.
        if (!mPrepared) {
            return;
        }

        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            detoryExcutor();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onSlotting(Slot slotState, long totalTime, long interval) {

    }

    @Override
    public void onEndSlot() {

    }

    public void resume() {
        buildSoundPool();
    }
}
