/*
 * Inflates the leagues layout, wires the close button, then passes the arguments to the presenter.
 * showLeagues is the method that fills the rows, and it can run once layoutLeagues has been found.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.LeagueLight;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;

import app.presenter.LeaguesDialogPresenter;

/**
 * The leagues ModelManager keeps, one name a row.
 */
@UsingPresenter(value = LeaguesDialogPresenter.class, singleton = false)
public class LeaguesDialog extends BaseWithPresenterDialogFragment<LeaguesDialogPresenter, androidx.viewbinding.ViewBinding> {

    LinearLayout layoutLeagues;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_leagues, container);
        layoutLeagues = v.findViewById(R.id.layout_leagues);
        v.findViewById(R.id.iv_dlg_close).setOnClickListener(view -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
        // Comes after layoutLeagues is assigned, so a showLeagues call made while the presenter
        // handles the arguments finds the container.
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    /**
     * Replaces the rows with one per league; a null list leaves none.
     */
    public void showLeagues(ArrayList<LeagueLight> leagues) {
        // Clearing first makes a repeated call replace the rows instead of adding to them.
        layoutLeagues.removeAllViews();
        if (leagues == null) {
            return;
        }
        for (LeagueLight league : leagues) {
            // Each row is a plain text view with the league name and no click handling.
            FSTextView row = new FSTextView(getContext());
            row.setText(league.getName());
            layoutLeagues.addView(row);
        }
    }
}
