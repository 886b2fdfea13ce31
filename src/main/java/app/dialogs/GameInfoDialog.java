package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.GameInfoDialogPresenter;

/**
 * The one-line information of a game type: its title from the init config's game type info and the
 * text passed in. The arguments hold the type under KEY and the text under DATA.
 */
@UsingPresenter(value = GameInfoDialogPresenter.class, singleton = false)
public class GameInfoDialog extends BaseWithPresenterDialogFragment<GameInfoDialogPresenter, androidx.viewbinding.ViewBinding> {

    FSATextView tvTitle;
    FSTextView tvContent;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_gametype_info_old, container);
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        v.findViewById(R.id.iv_dlg_close).setOnClickListener(view -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }

    public void showGameInfo(String key, String title, String data) {
        tvTitle.setText(title);
        tvContent.setText(data);
    }
}
