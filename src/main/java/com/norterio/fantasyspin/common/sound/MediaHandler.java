/*
 * Plays the app's raw sound resources through a process-wide singleton. Each play request first
 * checks the sound setting from the sticky SettingChangedEvent. It then creates and starts a new
 * MediaPlayer on a single background thread, so requests run one at a time in submission order.
 * One-shot players release themselves through onCompletion. Looping players are wrapped in a
 * SoundController and passed to the caller's listener, which then owns pausing, resuming and
 * stopping them.
 */
package com.norterio.fantasyspin.common.sound;

import android.media.MediaPlayer;
import android.os.Handler;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.event.SettingChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaHandler implements MediaPlayer.OnCompletionListener {

    /**
     * Maps each sound to its raw resource id for MediaPlayer.create.
     */
    public enum Sound {
        Transition(R.raw.transition),
        RedBoxGlow(R.raw.red_box_glow),
        Slotting(R.raw.sloting),
        Click(R.raw.btn_click),
        DropDownMech(R.raw.drop_down_mech),
        DailySpin_Slotting(R.raw.daily_spin_tumble),
        DailySpin_Stop_Slot(R.raw.daily_spin_tumble_stop),
        PlayerStatusOpen(R.raw.player_status_whoosh),
        ConfirmLock(R.raw.confirm_lock_whoosh),
        DailySpin_Win(R.raw.daily_spin_on_win),
        Tournament_Entered(R.raw.tournament_entered),
        Score_Center_Loop(R.raw.score_center_loop),
        Instant_Chip(R.raw.instant_chips),
        Instant_Gold(R.raw.instant_gold);

        int soundRaw;
        Sound(int soundRaw) {
            this.soundRaw = soundRaw;
        }
        public int  getSoundRaw() {
            return soundRaw;
        }
    }
    private static MediaHandler ourInstance = new MediaHandler();

    /**
     * Player creation and start run off the caller's thread, one task at a time.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    Handler handler = new Handler();
    public static MediaHandler getInstance() {
        return ourInstance;
    }

    private MediaHandler() {

    }

    public boolean isCanPlay() {
        // Sound plays by default until a SettingChangedEvent has been posted as sticky. The check
        // happens when play is called, not when the queued task runs.
        SettingChangedEvent event = EventBus.getDefault().getStickyEvent(SettingChangedEvent.class);
        if(event != null) {
            return event.soundEnabled;
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Frees the player's resources once a non-looping sound ends; the player can't be used
        // afterwards.
        mp.reset();
        mp.release();
    }

    public void play(final Sound sound) {
        if (!isCanPlay()) return;

        mExecutorService.submit(() -> {
            MediaPlayer mediaPlayer = MediaPlayer.create(FantasySpinApplication.getAppContext(), sound.getSoundRaw());
            mediaPlayer.setOnCompletionListener(this);
            try {
                mediaPlayer.start();

            }catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public void playClick() {
        play(Sound.Click);
    }

    public void playLoop(final Sound sound, final SoundController.OnSoundControllerPreparedListener listener) {
        if (!isCanPlay()) {
            return;
        }

        mExecutorService.submit(() -> {
            MediaPlayer mediaPlayer = MediaPlayer.create(FantasySpinApplication.getAppContext(), sound.getSoundRaw());
            mediaPlayer.setOnCompletionListener(MediaHandler.this);
            // A looping player never completes, so onCompletion won't release it; only
            // SoundController.stop does.
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.start();
                SoundController soundController = new SoundController(mediaPlayer,sound);
                if (listener != null) {
                    // The listener runs on the executor thread, not the caller's thread, so UI
                    // work there needs its own hand-off.
                    listener.OnSoundControllerPrepared(soundController);
                }
            }catch (Exception e) {
                AppLogger.error(e);
            }

        });
    }

    public static class SoundController {
        private MediaPlayer mp;
        private MediaHandler.Sound sound;
        public SoundController(MediaPlayer mp,MediaHandler.Sound sound) {
            this.mp = mp;
            this.sound = sound;
        }

        public MediaPlayer getMeidaPlayer() {
            return mp;
        }

        public MediaHandler.Sound getSound() {
            return sound;
        }

        public void pause() {
            try {
                if (mp != null && mp.isPlaying()) {
                    mp.pause();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * start also resumes from a paused state; once stop has cleared mp, this does nothing.
         */
        public void resume() {
            try {
                if (mp != null) {
                    mp.start();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void stop() {
            try {
                // Stop and release happen only while the player is playing. Afterwards mp is null,
                // so later pause, resume and stop calls do nothing.
                if (mp != null && mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = null;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public interface OnSoundControllerPreparedListener {
            void OnSoundControllerPrepared(SoundController soundController);
        }
    }
}
