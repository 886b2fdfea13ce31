/*
 * Shows a career list for one league chosen from a drop-down, together with a profile header and
 * three tab buttons, with CareerPresenter attached. Career data arrives as a map keyed by
 * lower-case league name. filterCareers reads the drop-down title, resolves it to a league, copies
 * the matching careers into defaultCareersList and pushes that list to careerAdapter. The title
 * text is the only record of the current selection, so picking an item sets the title first and
 * then re-filters. initViews creates careerAdapter and pickTextAdapter, so it must run before
 * filtering or toggling the drop-down.
 */
package com.norterio.fantasyspin.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindViews;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.CareerAdapter;
import com.norterio.fantasyspin.adapter.PickTextRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.DropDownRecyclerView;
import com.norterio.fantasyspin.custom.views.ProfileViewHolder;
import com.norterio.fantasyspin.model.AchievementCareer;
import com.norterio.fantasyspin.model.DefaultCareer;
import com.norterio.fantasyspin.model.TrophiesCareer;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import presenter.CareerPresenter;
import app.ui.binding.CareerMainDialogBinding;

@UsingPresenter(CareerPresenter.class)
public class CareerDialog extends BaseWithPresenterDialogFragment<CareerPresenter, CareerMainDialogBinding> {

    /**
     * The generated binding fills this list, then onViewCreated replaces it with the three
     * data-binding buttons in the same order: trophies, achievements, stats.
     */
    @BindViews({R.id.FSCSTrophies, R.id.FSCSachvment, R.id.FSCSstats})
    List<Button> buttonList;
    PickTextRecyclerAdapter pickTextAdapter;
    CareerAdapter careerAdapter;
    DropDownRecyclerView dropDown;
    ProfileViewHolder profileHolder;

    /**
     * filterCareers looks keys up as lower-cased league names or "all", so a key stored in any
     * other case is never found.
     */
    private Map<String, List<DefaultCareer>> careersByLeague = new HashMap<>();

    private ObservableArrayList<TrophiesCareer> trophiesList = new ObservableArrayList<>();
    private ObservableArrayList<AchievementCareer> achievementsList = new ObservableArrayList<>();
    /**
     * This list is handed to careerAdapter and refilled in place by filterCareers.
     */
    private ObservableArrayList<DefaultCareer> defaultCareersList = new ObservableArrayList<>();

    public static CareerDialog newInstance() {
        Bundle args = new Bundle();

        CareerDialog fragment = new CareerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void updateCareerList(List<DefaultCareer> careerList) {
        careerAdapter.setList(careerList);
        careerAdapter.notifyDataSetChanged();
    }

    public void initViews(ArrayList<String> leagueList, int selectedIndex) {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        careerAdapter = new CareerAdapter();
        binding.recycler.setAdapter(careerAdapter);

        // An index at or past the size, for example 3 for a three-league list, leaves the title as
        // it was.
        if (leagueList.size() > selectedIndex) {
            binding.dropTitle.setText(leagueList.get(selectedIndex));
        }

        // Index 2 is the stats button, given the order set in onViewCreated.
        buttonList.get(2).setSelected(true);
        pickTextAdapter = new PickTextRecyclerAdapter(getContext(), leagueList, new PickTextRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onItemClick(PickTextRecyclerAdapter.ViewHolder holder, int position, String item) {
                CareerDialog.this.dropDown.hide();
                CareerDialog.this.binding.dropTitle.setText(item);

                // This filter reads the title set just above, so that line has to come first.
                CareerDialog.this.filterCareers();
            }
        };

        // The list is empty unless careers were already loaded, so nothing shows until
        // setCareersByLeague runs.
        updateCareerList(defaultCareersList);

        // binding button
        binding.closeButton.setOnClickListener(this::handleCloseClick);
        binding.pickerLayout.setOnClickListener(this::handleDropDownClick);

    }

    public void showDefaultPhotoById(int defaultId) {
        this.profileHolder.loadDefaultPhoto(defaultId);
    }

    public void showDefaultPhotoByPath(String photoPath) {
        this.profileHolder.loadDefaultPhoto(photoPath);
    }

    public void toggleLeagueDropDown() {
        // The drop-down is built on the first toggle from pickTextAdapter, which initViews
        // creates, and is reused after that.
        if (dropDown == null){
            dropDown = new DropDownRecyclerView.Builder(getContext())
                    .setParentView(binding.pickerLayout)
                    .setRecyclerAdapter(pickTextAdapter)
                    .matchParentWidth()
                    .build();
        }
        dropDown.toggle();
    }

    void filterCareers() {
        defaultCareersList.clear();
        // When no league matches the title, only the exact text "All" loads careers. Any other
        // unmatched title leaves the list empty.
        LeagueType selectedType = LeagueType.valueOfByLeague(binding.dropTitle.getText().toString());

        if (selectedType != null) {
            // The key is the league constant's name in lower case, so a constant named X is looked
            // up as "x".
            List<DefaultCareer> caers = careersByLeague.get(selectedType.name().toLowerCase());

            // A league with no entry shows an empty list instead of failing on null.
            if (caers == null) {
                caers = new ArrayList<>();
            }

            defaultCareersList.addAll(caers);
        } else {
            if (binding.dropTitle.getText().toString().equals("All")) {
                List<DefaultCareer> caers = careersByLeague.get("all");

                if (caers == null) {
                    caers = new ArrayList<>();
                }

                defaultCareersList.addAll(caers);
            }
        }

        updateCareerList(defaultCareersList);
    }

    public void setAchievements(ArrayList<AchievementCareer> achievements){
        achievementsList.clear();
        achievementsList.addAll(achievements);
    }

    public void setCareersByLeague(Map<String, List<DefaultCareer>> careersByLeague) {
        // The map is kept by reference, not copied. It is re-filtered at once with the current
        // title, so initViews must already have created careerAdapter.
        this.careersByLeague = careersByLeague;
        filterCareers();
    }

    public void setTrophies(ArrayList<TrophiesCareer> trophies) {
        trophiesList.clear();
        trophiesList.addAll(trophies);
    }



    public void onClickClose(){
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }



    private void handleCloseClick(View v){
        onClickClose();
    }

    private void handleDropDownClick(View v){
        toggleLeagueDropDown();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The Career screen name is reported on every resume, not only the first.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(),
                "Career", "Career");
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileHolder = new ProfileViewHolder(binding.homeProfile, false);

        // Replacing the list here makes every entry refer to the data-binding buttons.
        buttonList = new ArrayList<>();
        buttonList.add(binding.trophiesButton);
        buttonList.add(binding.achievementButton);
        buttonList.add(binding.statsButton);

        // This call is placed after profileHolder and buttonList are built, so view methods called
        // during it find them set.
        getPresenter().onDialogCreateView(getArguments());

    }

    public void showUserAccountDetail(LoginResponse.UserAccountDetail current) {

        profileHolder.updateUserAccountDetail(current);
    }
}
