package r5;

import android.os.Bundle;

import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.BaseDialogFragment;

/**
 * The partners dialog only shows its layout, so the presenter only starts its views. The quick pick
 * entered dialog uses it the same way, so its view is any dialog.
 */
public class PartnersPresenter extends BaseDialogPresenter<BaseDialogFragment> {

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        getContract().initViews();
    }

    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogDestroy() {
    }
}
