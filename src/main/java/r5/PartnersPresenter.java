package r5;

import android.os.Bundle;

import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.dialog.legal.PartnersDialog;

/**
 * The partners dialog only shows its layout, so the presenter only starts its views.
 */
public class PartnersPresenter extends BaseDialogPresenter<PartnersDialog> {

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
