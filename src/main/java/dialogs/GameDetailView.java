package dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.GameDetailPresenter;
import app.ui.binding.GameSelectionDialogBinding;

import com.norterio.fantasyspin.adapter.GameInfoRecyclerAdapter;
import com.norterio.fantasyspin.adapter.GoldPlayerRecyclerAdapter;
import com.norterio.fantasyspin.adapter.SimpleTextRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.GameDetailPlayer;
import com.norterio.fantasyspin.model.GameInfo;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one game of a tournament: its events, the gold players of its player pool, the type
 * of the tournament and any additional rules. The presenter loads them from the game's league, key
 * and the tournament id passed in.
 */
@UsingPresenter(value = GameDetailPresenter.class, singleton = false)
public class GameDetailView extends BaseWithPresenterDialogFragment<GameDetailPresenter, GameSelectionDialogBinding> {

    /**
     * Set for a crew game, whose name is the one passed in rather than the one the server sends.
     */
    private boolean crewGame;

    /**
     * The title heads the dialog; the game gives the league (TYPE) and key (DATA) of the details
     * asked for, tournamentId the tournament (DATA2).
     */
    public static GameDetailView newInstance(String title, AvailableGame game, String tournamentId, boolean crewGame) {
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("TYPE", game.getLeague());
        args.putString("DATA", game.getKey());
        args.putString("DATA2", tournamentId);
        args.putBoolean("BOOLEAN", crewGame);
        GameDetailView dialog = new GameDetailView();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
        getPresenter().onDialogCreateView(getArguments());
    }

    public void setBooleanExtra(boolean crewGame) {
        this.crewGame = crewGame;
    }

    public void showTitle(String title) {
        binding.titleText.setText(title);
        binding.gameNameText.setText(title);
    }

    public void showGameDetail(String league, String title, List<GameInfo> info, List<String> teampool,
                               List<GameDetailPlayer> goldPlayers, String additionalInfo, String typeInfo) {
        if (!crewGame && Utility.isNotEmptyOrNull(title)) {
            binding.gameNameText.setText(title);
        }
        binding.gameDetailText.setText(typeInfo);
        binding.additionText.setText(additionalInfo);
        binding.additionText.setVisibility(Utility.isNotEmptyOrNull(additionalInfo) ? View.VISIBLE : View.GONE);

        // The events of the game, with the teams of the player pool marked.
        ArrayList<SimpleTextRecyclerAdapter.ItemObject<GameInfo>> events = new ArrayList<>();
        if (info != null) {
            for (GameInfo gameInfo : info) {
                events.add(new SimpleTextRecyclerAdapter.ItemObject<>(gameInfo));
            }
        }
        GameInfoRecyclerAdapter eventAdapter = new GameInfoRecyclerAdapter(getContext(), events, new GameInfoRecyclerAdapter.CustomItemConfig());
        RecyclerView eventList = new RecyclerView(requireContext());
        eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        eventList.setAdapter(eventAdapter);
        binding.tableLayout.removeAllViews();
        binding.tableLayout.addView(eventList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (teampool != null) {
            eventAdapter.setTeamPools(teampool);
        }

        ArrayList<GoldPlayerRecyclerAdapter.ItemObject> players = new ArrayList<>();
        if (goldPlayers != null) {
            for (GameDetailPlayer player : goldPlayers) {
                players.add(new GoldPlayerRecyclerAdapter.ItemObject(player));
            }
        }
        GoldPlayerRecyclerAdapter playerAdapter = new GoldPlayerRecyclerAdapter(getContext(), players, new GoldPlayerRecyclerAdapter.SimpleItemConfig());
        playerAdapter.setLeague(league);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(playerAdapter);
        binding.emptyPlayerText.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
