/*
 * Holds the server's answer to a login as a plain data object. The outer class carries
 * account-wide flags (daily spin, gambling, device change, phone verification, registration), the
 * balance, feature set, redirect config, register type and widget list. It nests the user profile
 * with its score, last-spin picks, linked accounts and ad-watch counters. The message, reason and
 * result accessors read and write fields inherited from BaseResponse. Accessors only store and
 * return fields, except UserAccountDetail.isValidTokenUser, which derives its answer from the
 * nested verify result, and three UserAccountDetail setters, which return this for chaining.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.FSDirectConfig;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.UserFeatures;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, so for Java serialization of a whole instance to succeed, every
 * non-transient field type it holds must be serializable too; this includes any nested value type
 * added here.
 */
public class LoginResponse extends BaseResponse implements Serializable {
    private Balance balance;

    private boolean canDailySpin;

    private boolean canGambling;
    /**
     * Public, unlike most neighbouring fields, and has no setter, so code can assign it directly
     * as well as read it through isDeviceChanged; needPhoneVerification below is the same.
     */
    public boolean deviceChanged;
    private UserFeatures features;
    public boolean needPhoneVerification;

    private boolean needRegister;
    private FSDirectConfig newFSRedirect;

    /**
     * Boxed, so it stays null when no register type was given; unboxing getRegisterType() into an
     * int without a null check throws NullPointerException.
     */
    private Integer registerType;
    private UserAccountDetail user;

    /**
     * Starts as null rather than an empty list, and no setter is declared, so callers of
     * getWidgets must handle null.
     */
    private List<Widget> widgets = null;

    public Balance getBalance() {
        return this.balance;
    }

    public UserFeatures getFeatures() {
        return this.features;
    }

    /**
     * Returns the message field inherited from BaseResponse; getReason and getResult below do the
     * same for their inherited fields.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public FSDirectConfig getNewFSRedirect() {
        return this.newFSRedirect;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    public Integer getRegisterType() {
        return this.registerType;
    }

    @Override
    public int getResult() {
        return this.result;
    }

    public UserAccountDetail getUser() {
        return this.user;
    }

    public List<Widget> getWidgets() {
        return this.widgets;
    }

    public boolean isCanDailySpin() {
        return this.canDailySpin;
    }

    public boolean isCanGambling() {
        return this.canGambling;
    }

    public boolean isDeviceChanged() {
        return this.deviceChanged;
    }

    public boolean isNeedPhoneVerification() {
        return this.needPhoneVerification;
    }

    public boolean isNeedRegister() {
        return this.needRegister;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setCanDailySpin(boolean canDailySpin) {
        this.canDailySpin = canDailySpin;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public void setResult(int result) {
        this.result = result;
    }

    public void setUser(UserAccountDetail user) {
        this.user = user;
    }

    /**
     * Prints only user, balance and canDailySpin; the user part expands through
     * UserAccountDetail.toString.
     */
    @Override
    public String toString() {
        return "LoginResponse{user=" + this.user + ", balance=" + this.balance + ", canDailySpin=" + this.canDailySpin + '}';
    }

    /**
     * User profile, also reused by UpdateMemberResponse and UploadMemberPhotoResponse. regts,
     * name, _id, userId and birthday default to empty strings and age to -1, so these read as
     * empty or -1 rather than null when unset. country, deviceId, email, phone, image, state and
     * sharingURL have no default and can be null.
     */
    public static class UserAccountDetail implements Serializable {
        public static final int LOGIN_POSITION_LOGIN = 2;
        public static final int LOGIN_POSITION_REGISTER = 3;
        /**
         * The three position constants are distinct: splash 1, login 2, register 3.
         */
        public static final int LOGIN_POSITION_SPLASH = 1;

        private String country;
        private String deviceId;
        private String email;
        private Map<String, String> favorite;
        private int grade;
        private String image;
        private long lastDailySpin;
        private LastSpinDetail lastSpin;

        private long llt;
        private int loginType;

        private String phone;
        private long premium_expire;
        private long regt;

        private UserAccountScore score;
        private String sharingURL;
        private String state;
        /**
         * Input to isValidTokenUser; while it is null that method returns false.
         */
        private VerifyTokenResponse verifyResult;
        private WatchAd watchAd;
        private String regts = "";
        private String name = "";
        private String _id = "";
        private String userId = "";
        /**
         * -1 stands for no age set, since a real age cannot be negative; setAge accepts any int
         * without checking.
         */
        private int age = -1;

        private boolean needTutorial = false;
        private boolean needCrewTutorial = false;

        private boolean hasSpecialActivity = false;

        /**
         * Starts as an empty LinkedAccount, so getLinked() is non-null until setLinked is given
         * null; both strings inside start null.
         */
        private LinkedAccount linked = new LinkedAccount();

        private String birthday = "";
        private boolean validTokenUser = false;

        public int getAge() {
            return this.age;
        }

        public String getBirthday() {
            return this.birthday;
        }

        public String getCountry() {
            return this.country;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public String getEmail() {
            return this.email;
        }

        public Map<String, String> getFavorite() {
            return this.favorite;
        }

        public int getGrade() {
            return this.grade;
        }

        public String getImage() {
            return this.image;
        }

        public long getLastDailySpin() {
            return this.lastDailySpin;
        }

        public LastSpinDetail getLastSpin() {
            return this.lastSpin;
        }

        public LinkedAccount getLinked() {
            return this.linked;
        }

        public long getLlt() {
            return this.llt;
        }

        public int getLoginType() {
            return this.loginType;
        }

        public String getName() {
            return this.name;
        }

        public String getPhone() {
            return this.phone;
        }

        public long getPremium_expire() {
            return this.premium_expire;
        }

        public long getRegt() {
            return this.regt;
        }

        public String getRegts() {
            return this.regts;
        }

        public UserAccountScore getScore() {
            return this.score;
        }

        public String getSharingURL() {
            return this.sharingURL;
        }

        public String getState() {
            return this.state;
        }

        public String getUserId() {
            return this.userId;
        }

        public VerifyTokenResponse getVerifyResult() {
            return this.verifyResult;
        }

        public WatchAd getWatchAd() {
            return this.watchAd;
        }

        public String get_id() {
            return this._id;
        }

        public boolean isHasSpecialActivity() {
            return this.hasSpecialActivity;
        }

        public boolean isNeedCrewTutorial() {
            return this.needCrewTutorial;
        }

        public boolean isNeedTutorial() {
            return this.needTutorial;
        }

        /**
         * Returns true only when verifyResult is non-null and its getValidated() reports true. The
         * null check comes first, so a missing verify result gives false instead of a
         * NullPointerException; for example, after setVerifyResult(null) this returns false.
         */
        public boolean isValidTokenUser() {
            if (this.getVerifyResult() != null && this.getVerifyResult().getValidated()) {
                return true;
            }
            return false;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Returns this, like setValidTokenUser and setVerifyResult, so these three can be chained,
         * e.g. detail.setBirthday(b).setVerifyResult(r); the other setters return void.
         */
        public UserAccountDetail setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFavorite(Map<String, String> favorite) {
            this.favorite = favorite;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHasSpecialActivity(boolean hasSpecialActivity) {
            this.hasSpecialActivity = hasSpecialActivity;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLastDailySpin(long lastDailySpin) {
            this.lastDailySpin = lastDailySpin;
        }

        public void setLastSpin(LastSpinDetail lastSpin) {
            this.lastSpin = lastSpin;
        }

        /**
         * Replaces the default empty LinkedAccount; passing null makes getLinked() return null
         * from then on.
         */
        public void setLinked(LinkedAccount linked) {
            this.linked = linked;
        }

        public void setLlt(long llt) {
            this.llt = llt;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedTutorial(boolean needTutorial) {
            this.needTutorial = needTutorial;
        }

        public void setPremium_expire(long premium_expire) {
            this.premium_expire = premium_expire;
        }

        public void setRegt(long regt) {
            this.regt = regt;
        }

        public void setRegts(String regts) {
            this.regts = regts;
        }

        public void setScore(UserAccountScore score) {
            this.score = score;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public UserAccountDetail setValidTokenUser(boolean validTokenUser) {
            this.validTokenUser = validTokenUser;
            return this;
        }

        public UserAccountDetail setVerifyResult(VerifyTokenResponse response) {
            this.verifyResult = response;
            return this;
        }

        public void setWatchAd(WatchAd watchAd) {
            this.watchAd = watchAd;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Includes email but leaves out deviceId, phone, sharingURL, birthday, linked,
         * verifyResult, watchAd, needCrewTutorial and validTokenUser. score and lastSpin are
         * printed through their own toString; their classes do not override it, so they show as
         * class name and hash code.
         */
        @Override
        public String toString() {
            return "UserAccountDetail{image='" + this.image + '\'' + ", score=" + this.score + ", regt=" + this.regt + ", llt=" + this.llt + ", regts='" + this.regts + '\'' + ", grade=" + this.grade + ", name='" + this.name + '\'' + ", lastSpin=" + this.lastSpin + ", _id='" + this._id + '\'' + ", userId='" + this.userId + '\'' + ", premium_expire=" + this.premium_expire + ", email='" + this.email + '\'' + ", state='" + this.state + '\'' + ", country='" + this.country + '\'' + ", lastDailySpin=" + this.lastDailySpin + ", loginType=" + this.loginType + ", age=" + this.age + ", favorite=" + this.favorite + ", needTutorial=" + this.needTutorial + ", hasSpecialActivity=" + this.hasSpecialActivity + '}';
        }

        /**
         * Wraps a single list of picked players under the field NFL, which is null until set.
         */
        public static class LastSpinDetail implements Serializable {
            private List<PickedPlayer> NFL;

            public List<PickedPlayer> getNFL() {
                return this.NFL;
            }

            public void setNFL(List<PickedPlayer> nFL) {
                this.NFL = nFL;
            }
        }

        /**
         * Has getters but no setters, so code using this class cannot change its two strings
         * through its methods; both start null.
         */
        public static class LinkedAccount implements Serializable {
            private String facebook;
            private String google;

            public String getFacebook() {
                return this.facebook;
            }

            public String getGoogle() {
                return this.google;
            }
        }

        /**
         * lv, xp and xpNext default to 0 and rank to an empty string; the setters store values
         * without checking them against each other.
         */
        public static class UserAccountScore implements Serializable {
            private int lv;
            private String rank = "";
            private int xp;
            private int xpNext;

            public int getLv() {
                return this.lv;
            }

            public String getRank() {
                return this.rank;
            }

            public int getXp() {
                return this.xp;
            }

            public int getXpNext() {
                return this.xpNext;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setXp(int xp) {
                this.xp = xp;
            }

            public void setXpNext(int xpNext) {
                this.xpNext = xpNext;
            }
        }
    }

    /**
     * Two int counters reached through UserAccountDetail.getWatchAd(); both default to 0, and this
     * class enforces no relation between them.
     */
    public static class WatchAd implements Serializable {
        private int available;
        private int limitation;

        public int getAvailable() {
            return this.available;
        }

        public int getLimitation() {
            return this.limitation;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setLimitation(int limitation) {
            this.limitation = limitation;
        }
    }
}
