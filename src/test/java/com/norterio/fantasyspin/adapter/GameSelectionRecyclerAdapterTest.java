/*
 * Drives a GameSelectionRecyclerAdapter inside a real RecyclerView under Robolectric. It checks
 * that each bound row shows date, team-count and colour labels taken from its game. It also checks
 * that row taps and info-button taps reach the adapter's overridden callbacks with the matching
 * position and the very same item object. The anonymous subclass records each callback as a string
 * in a shared list, and the test compares that list in tap order.
 */
package com.norterio.fantasyspin.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.AvailableGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Game rows bind their game and report row and info taps with the row's position and item. */
@RunWith(RobolectricTestRunner.class)
public class GameSelectionRecyclerAdapterTest {

    /**
     * Sets only the fields a row binds: entry deadline, first start, and a team pool of `teams`
     * entries that are all null strings, since only the pool's size matters here.
     */
    private static AvailableGame game(long enterBy, long firstStart, int teams) {
        AvailableGame game = new AvailableGame();
        game.setEnterBy(enterBy);
        game.setFirstGameStart(firstStart);
        game.setTeampool(new ArrayList<>(Arrays.asList(new String[teams])));
        return game;
    }

    @Test
    public void rowsBindTheirGameAndReportTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Epoch millisecond instants; they only matter through the date formatting done in the
        // assertions.
        long march = 1_710_000_000_000L;
        long june = 1_718_000_000_000L;
        ArrayList<GameSelectionRecyclerAdapter.ItemObject> items = new ArrayList<>();
        // The two rows differ in the boolean flag and in entry deadline, the first having a
        // deadline of 0.
        items.add(new GameSelectionRecyclerAdapter.ItemObject(false, game(0, march, 3)));
        items.add(new GameSelectionRecyclerAdapter.ItemObject(true, game(june, march, 5)));
        List<String> taps = new ArrayList<>();
        GameSelectionRecyclerAdapter adapter = new GameSelectionRecyclerAdapter(activity, items,
                new GameSelectionRecyclerAdapter.NewCrewTournamentItemConfig()) {
            @Override
            public void onItemClick(ViewHolder holder, int index, ItemObject obj) {
                // Appends the position and whether the passed object is the same instance held in
                // the list, so "row 1true" proves identity, not mere equality.
                taps.add("row " + index + (obj == items.get(index)));
            }

            @Override
            public void onItemInfoButtonClick(int index, ItemObject obj) {
                taps.add("info " + index + (obj == items.get(index)));
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper and then measuring and laying out makes the RecyclerView create
        // and bind its holders; without a layout pass findViewHolderForAdapterPosition returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        GameSelectionRecyclerAdapter.ViewHolder first = (GameSelectionRecyclerAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        GameSelectionRecyclerAdapter.ViewHolder second = (GameSelectionRecyclerAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        // Without an entry deadline the date comes from the first game; with one, from the deadline.
        assertEquals(new SimpleDateFormat("MMM", Locale.US).format(march).toUpperCase(), first.tvLabel1.getText().toString());
        assertEquals(new SimpleDateFormat("dd", Locale.US).format(june), second.tvLabel2.getText().toString());
        // The pool was built with three null entries, so the count shown comes from the pool's
        // size.
        assertEquals("3 TEAMS", first.tvTeam.getText().toString());
        assertEquals(activity.getColor(R.color.game_selcetion_orange), first.tvLabel1.getCurrentTextColor());
        assertEquals(Color.WHITE, second.tvLabel1.getCurrentTextColor());

        // Taps go to the second row first and then to the first info button, so the expected list
        // order also shows each callback fired once, in the order performed.
        second.itemView.performClick();
        first.ivInfo.performClick();
        assertEquals(Arrays.asList("row 1true", "info 0true"), taps);
    }
}
