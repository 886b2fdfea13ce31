/*
 * Groups store items into three lists (chip, gold and special) alongside an offerwall config
 * object.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.StoreItem;

import java.util.ArrayList;

public class GoodListResponse extends BaseResponse {
    private ArrayList<StoreItem> chip;
    /**
     * Only enableOfferwalls lacks a setter; the three item lists can be swapped out afterwards
     * through their own setters.
     */
    private InitConfigs.OfferWallConfig enableOfferwalls;
    private ArrayList<StoreItem> gold;
    private ArrayList<StoreItem> special;

    public ArrayList<StoreItem> getChip() {
        return chip;
    }

    public InitConfigs.OfferWallConfig getEnableOfferwalls() {
        return enableOfferwalls;
    }

    public ArrayList<StoreItem> getGold() {
        return gold;
    }

    public ArrayList<StoreItem> getSpecial() {
        return special;
    }

    public void setChip(ArrayList<StoreItem> chip) {
        this.chip = chip;
    }

    public void setGold(ArrayList<StoreItem> gold) {
        this.gold = gold;
    }

    public void setSpecial(ArrayList<StoreItem> special) {
        this.special = special;
    }
}
