/*
 * Holds the configuration tree read from JSON: spin bonus lists, per-action costs, share and
 * invite texts, offer-wall keys and switches, token switches and feature flags. The nested static
 * classes each model one sub-object, and every class is Serializable so the whole tree can be
 * passed as one object. Fields without @SerializedName take their JSON keys from the Gson naming
 * policy in use. Most fields have getters only, so deserialization is the main way they are
 * filled. Setters exist for consumption, share, watchAdGift and linkFacebookGift, and for the
 * fields of ConsumptionConfig, CostDetail and ShareInfo.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class InitConfigs implements Serializable {

    /**
     * Groups the lock, upgrade and spin costs, each given as a CostDetail.
     */
    public static class ConsumptionConfig implements Serializable {
        /**
         * All three fields are declared in one statement and stay null until set, so callers must
         * check each before reading its chip or gold.
         */
        private CostDetail costLock, costUpgrade, costSpin;

        public CostDetail getCostLock() {
            return costLock;
        }

        public CostDetail getCostSpin() {
            return costSpin;
        }

        public CostDetail getCostUpgrade() {
            return costUpgrade;
        }

        public void setCostLock(CostDetail costLock) {
            this.costLock = costLock;
        }

        public void setCostSpin(CostDetail costSpin) {
            this.costSpin = costSpin;
        }

        public void setCostUpgrade(CostDetail costUpgrade) {
            this.costUpgrade = costUpgrade;
        }
    }

    /**
     * Holds the invite URL, the invite texts and the share details for the app.
     */
    public static class Share implements Serializable {
        /**
         * This field starts non-null, so getInviteCrewURL returns a String even when the JSON
         * omits it. The other two fields stay null in that case.
         */
        private String inviteCrewURL = "";
        private InviteMessages inviteMessage;
        private ShareInfo shareAppInfo;

        public String getInviteCrewURL() {
            return inviteCrewURL;
        }

        public InviteMessages getInviteMessage() {
            return inviteMessage;
        }

        public ShareInfo getShareAppInfo() {
            return shareAppInfo;
        }

        public void setShareAppInfo(ShareInfo shareInfo) {
            this.shareAppInfo = shareInfo;
        }
    }

    /**
     * A pair of int amounts. It is reused for the three consumption costs and for watchAdGift and
     * linkFacebookGift, and each amount reads 0 when its key is absent.
     */
    public static class CostDetail implements Serializable {
        private int chip;
        private int gold;

        public int getChip() {
            return chip;
        }

        public int getGold() {
            return gold;
        }

        public void setChip(int chip) {
            this.chip = chip;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }

    /**
     * Two strings with getters only, so their values come only from deserialization.
     */
    public static class OfferWallKeys implements Serializable {
        private String chip;
        private String gold;

        public String getChip() {
            return chip;
        }

        public String getGold() {
            return gold;
        }
    }

    /**
     * Token update Switch
     */

    public static class TokenSwitch implements Serializable {
        /**
         * These are boxed Booleans set to false, so the getters return false rather than null when
         * the keys are absent.
         */
        private Boolean ios = false;
        private Boolean android = false;

        public Boolean getAndroid() {
            return android;
        }

        public Boolean getIos() {
            return ios;
        }

        /**
         * This field is declared between methods; field order has no effect on Gson mapping or on
         * the getters.
         */
        private String message = "";

        public String getMessage() {
            return message;
        }
    }

    /**
     * Three invite texts, declared in one statement and exposed only through getters.
     */
    public static class InviteMessages implements Serializable {
        private String contact, facebook, general;

        public String getContact() {
            return contact;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getGeneral() {
            return general;
        }
    }

    public static class OfferWallConfig implements Serializable {
        @SerializedName("revU") private boolean revU;
        @SerializedName("fantasySpin") private boolean fantasySpin;
        @SerializedName("pollfish") private boolean pollfish;
        @SerializedName("ironSource") private boolean ironsource;
        @SerializedName("tapJoy") private boolean tapjoy;
        @SerializedName("swingJuice") private boolean swingJuice;
        @SerializedName("fsStore") private boolean fsStore;
        @SerializedName("bitlabs") private boolean bitlabs;

        public OfferWallConfig() {
        }

        public boolean isBitlabs() {
            return bitlabs;
        }

        public boolean isFantasySpin() {
            return fantasySpin;
        }

        public boolean isFsStore() {
            return fsStore;
        }

        public boolean isIronsource() {
            return ironsource;
        }

        public boolean isPollfish() {
            return pollfish;
        }

        public boolean isRevU() {
            return revU;
        }

        public boolean isSwingJuice() {
            return swingJuice;
        }

        public boolean isTapjoy() {
            return tapjoy;
        }

        /**
         * Prints the Java field names, so ironsource and tapjoy appear in lower case rather than
         * as their JSON keys.
         */
        @Override public String toString() {
            return "OfferWallConfig{" + "revU=" + revU + ", fantasySpin=" + fantasySpin + ", pollfish=" + pollfish + ", ironsource="
                   + ironsource + ", tapjoy=" + tapjoy + ", swingJuice=" + swingJuice + ", fsStore=" + fsStore + ", bitlabs=" + bitlabs + '}';
        }
    }

    public static class ShareInfo implements Serializable {
        private String image;
        private String text;
        private String url;

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Both lists start empty and are kept when the key is absent, so their getters return an empty
     * list rather than null.
     */
    @SerializedName("dailySpinBonus") private ArrayList<Integer> dailySpinBonus = new ArrayList<>();
    @SerializedName("dailySpinTickets") private ArrayList<Integer> dailySpinTickets = new ArrayList<>();
    private ConsumptionConfig consumption;
    private ConfigInternalLinks link;
    /**
     * This map has no initializer and is null when the key is absent.
     */
    private Map<String, String> gameTypeInfo;
    private OfferWallKeys defaultOfferwalls;
    /**
     * These three fields share the type OfferWallConfigParent but are read from separate keys.
     */
    private OfferWallConfigParent enableOfferwalls;
    private OfferWallConfigParent stores;
    private OfferWallConfigParent surveys;
    private TokenSwitch enableTokens;
    private Share share;
    /**
     * These five flags are primitives and read false when the JSON omits them.
     */
    private boolean enableFeaturedOffer;
    private boolean enablePhoneVerification;
    private boolean enableOfferwall;
    private boolean enableIAP;
    private boolean enablePrizeout;
    private FSDirectConfig newFSRedirect;
    /**
     * This field and the next reuse CostDetail, so each carries a chip amount and a gold amount.
     */
    private CostDetail watchAdGift;
    private CostDetail linkFacebookGift;

    public ConsumptionConfig getConsumption() {
        return consumption;
    }

    /**
     * This returns the stored list, so a caller that edits it changes the configuration.
     */
    public ArrayList<Integer> getDailySpinBonus() {
        return dailySpinBonus;
    }

    public ArrayList<Integer> getDailySpinTickets() {
        return dailySpinTickets;
    }

    public OfferWallKeys getDefaultOfferwalls() {
        return defaultOfferwalls;
    }

    public OfferWallConfigParent getEnableOfferwalls() {
        return enableOfferwalls;
    }

    public TokenSwitch getEnableTokens() {
        return enableTokens;
    }

    public Map<String, String> getGameTypeInfo() {
        return gameTypeInfo;
    }

    public ConfigInternalLinks getLink() {
        return link;
    }

    public CostDetail getLinkFacebookGift() {
        return linkFacebookGift;
    }

    public FSDirectConfig getNewFSRedirect() {
        return newFSRedirect;
    }

    public Share getShare() {
        return share;
    }

    public OfferWallConfigParent getStores() {
        return stores;
    }

    public OfferWallConfigParent getSurveys() {
        return surveys;
    }

    public CostDetail getWatchAdGift() {
        return watchAdGift;
    }

    public boolean isEnableFeaturedOffer() {
        return enableFeaturedOffer;
    }

    public boolean isEnableIAP() {
        return enableIAP;
    }

    public boolean isEnableOfferwall() {
        return enableOfferwall;
    }

    public boolean isEnablePhoneVerification() {
        return enablePhoneVerification;
    }

    public boolean isEnablePrizeout() {
        return enablePrizeout;
    }

    public void setConsumption(ConsumptionConfig consumption) {
        this.consumption = consumption;
    }

    public void setLinkFacebookGift(CostDetail linkFacebookGift) {
        this.linkFacebookGift = linkFacebookGift;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setWatchAdGift(CostDetail watchAdGift) {
        this.watchAdGift = watchAdGift;
    }
}
