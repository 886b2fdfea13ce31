package ads;

import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.OfferWallConfigParent;

/**
 * Which offer-wall and survey providers the init config turns on for Android.
 */
public final class AdConfig {

    private AdConfig() {
    }

    private static InitConfigs.OfferWallConfig android(OfferWallConfigParent parent) {
        return parent != null ? parent.getAndroid() : null;
    }

    public static final class Offerwall {
        public static final Offerwall provider = new Offerwall();

        /**
         * True when any offer wall is enabled for Android.
         */
        public boolean isEnabled() {
            InitConfigs config = ModelManager.get().getInitConfig();
            InitConfigs.OfferWallConfig android = config != null ? android(config.getEnableOfferwalls()) : null;
            return android != null && (android.isIronsource() || android.isTapjoy() || android.isFantasySpin() || android.isRevU());
        }
    }

    public static final class Survey {
        public static final Survey provider = new Survey();

        /**
         * True when a survey provider is enabled for Android.
         */
        public boolean isAvailable() {
            InitConfigs config = ModelManager.get().getInitConfig();
            InitConfigs.OfferWallConfig android = config != null ? android(config.getSurveys()) : null;
            return android != null && (android.isPollfish() || android.isBitlabs());
        }
    }
}
