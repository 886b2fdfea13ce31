/*
 * Reads the lock state of a row of SlotLayout views to count, index and total the locked players,
 * and to find unlocked slots. It also manages an in-memory cache of team jersey bitmaps held in
 * the game model. The slot queries are static synchronized, so they share the class lock and never
 * run at the same time as each other; the jersey methods are not synchronized. hasCacheJersey and
 * loadCacheJerseyBitmap both treat the cache as valid only for the model's currently selected
 * league, which they read but never set.
 */
package com.norterio.fantasyspin.common.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.Team;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpinHelper {
    /**
     * 取得鎖定的檔位數量
     */
    public static synchronized int getLockCount(List<SlotLayout> slotLayouts) {
        if (slotLayouts == null) {
            return 0;
        }
        int count = 0;
        for (SlotLayout slotLayout : slotLayouts) {
            if (slotLayout.isLockingPlayer()) {
                count++;
            }
        }

        return count;
    }

    /**
     * 取得檔位鎖定的座標
     */
    public static synchronized ArrayList<Integer> getLockingPlayersIndex(List<SlotLayout> slotLayouts) {
        // Returns positions in list order; with locks at slots 0 and 2 of five, it returns [0, 2].
        // Unlike getLockCount, this expects a non-null list.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < slotLayouts.size(); i++) {
            if (slotLayouts.get(i).isLockingPlayer()) {
                arrayList.add(i);
            }
        }

        return arrayList;
    }

    /**
     * 取得出發分數
     */
    public static synchronized double getStartScore(List<SlotLayout> slotLayouts) {
        // Locked slots without a player add nothing; two locked players worth 12.5 and 8 points
        // give 20.5.
        double startScore = 0;
        for (int i = 0; i < slotLayouts.size(); i++) {
            if (slotLayouts.get(i).isLockingPlayer() &&
                    slotLayouts.get(i).getPlayer() != null) {
                startScore = startScore + slotLayouts.get(i).getPlayer().getPoints();
            }
        }

        return startScore;
    }

    /**
     * 找到第一個沒被鎖住的格子
     */
    public static synchronized SlotLayout findFirstNotLockingSlotLayout(List<SlotLayout> slotLayouts) {
        if (slotLayouts == null) {
            return null;
        }
        for (int i = 0; i < slotLayouts.size(); i++) {
            if (!slotLayouts.get(i).isLockingPlayer()) {
                return slotLayouts.get(i);
            }
        }
        return null;
    }

    /**
     * 找到下一個沒被鎖住的格子
     */
    public static synchronized SlotLayout findNextNotLockingSlotLayout(List<SlotLayout> slotLayouts, int currentIndex) {
        if (slotLayouts == null) {
            return null;
        }
        // Scanning starts after currentIndex, so -1 behaves like findFirstNotLockingSlotLayout;
        // null means no unlocked slot remains to the right.
        for (int i = currentIndex + 1; i < slotLayouts.size(); i++) {
            if (!slotLayouts.get(i).isLockingPlayer()) {
                return slotLayouts.get(i);
            }
        }

        return null;
    }

    /**
     * 找到最後一個沒被鎖住的格子
     */
    public static synchronized SlotLayout findLastNotLockingSlotLayout(List<SlotLayout> slotLayouts) {
        if (slotLayouts == null) {
            return null;
        }
        SlotLayout returnSlotLayout = null;
        // Walks the whole list and keeps the latest unlocked slot, so the last match wins; the
        // result is null when every slot is locked or the list is empty.
        for (int i = 0; i < slotLayouts.size(); i++) {
            if (!slotLayouts.get(i).isLockingPlayer()) {
                returnSlotLayout = slotLayouts.get(i);
            }
        }

        return returnSlotLayout;
    }

    /**
     * 是否有可用的快取球衣圖
     */
    public static boolean hasCacheJersey(String league){
        // league must be non-null; a cache built for any league other than the selected one counts
        // as absent.
        Map<String, Bitmap> teamPictures = ModelManager.get().getGameModel().getTeamPictures();
        if (league.equals(ModelManager.get().getGameModel().getSelectedLeague()) &&
                teamPictures != null && teamPictures.size() != 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 把這一聯盟的球衣圖載入記憶體
     */
    public static void loadCacheJerseyBitmap(String league) {
        // Creates the map on first use, so the rest of the method can work on it directly.
        if (ModelManager.get().getGameModel().getTeamPictures() == null) {
            ModelManager.get().getGameModel().putTeamPictures(new HashMap<String, Bitmap>());
        }
        Map<String, Bitmap> teamPictures = ModelManager.get().getGameModel().getTeamPictures();
        // 同一聯盟且已有快取時不重新載入
        if (league.equals(ModelManager.get().getGameModel().getSelectedLeague()) &&
                teamPictures.size() != 0) {
            AppLogger.info("skip recycler.Same League.");
            return;
        }
        // Recycling frees bitmap memory before the map is cleared, so any view still holding one
        // of these bitmaps can no longer draw it.
        for(Bitmap bitmap: teamPictures.values()){
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        System.gc();
        teamPictures.clear();
        // The target decode size comes from the slot_width and slot_height dimensions, passed
        // through dpToPixel.
        int slotWidth = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(),
                (int) FantasySpinApplication.getAppContext().getResources().getDimension(R.dimen.slot_width));
        int slotHeight = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(),
                (int) FantasySpinApplication.getAppContext().getResources().getDimension(R.dimen.slot_height));
        HashMap<String, Team> teamHashMap = ModelManager.get().getCommonModel().getLeagueMap().get(league);
        AppLogger.info("載入:"+league);
        if (teamHashMap != null) {
            for (Team team : teamHashMap.values()) {
                if (team.getJersey() != null){
                    AppLogger.info("start to load:" + APIHelper.getImageHost("https://api.slotgame.example")+team.getJersey().getImage());
                    // loadImageSync blocks until each image is fetched and decoded, so this loop
                    // does all of its work on the calling thread, one team after another.
                    Bitmap jersey = ImageLoader.getInstance()
                            .loadImageSync(APIHelper.getImageHost("https://api.slotgame.example")+team.getJersey().getImage(),
                                    new ImageSize(slotWidth, slotHeight),
                                    PictureUtils.
                                            getJerseyDisplayImageOptions());
                    if(jersey!=null){
                        // The cache key is the league concatenated with the team key, e.g. league
                        // "L1" and key "7" give "L17"; failed loads that return null are not
                        // stored.
                        ModelManager.get().getGameModel().getTeamPictures().put(league + team.getKey(), jersey);
                    }
                }

            }
        }
    }
}
