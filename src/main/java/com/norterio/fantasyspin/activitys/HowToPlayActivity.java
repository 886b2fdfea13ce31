/*
 * Shows four fixed help texts in a ViewPager with a dot indicator, plus left and right arrows that
 * move one page at a time. Each arrow press plays the click sound and reads the pager's current
 * item. A press past the first or last page finishes the activity instead of moving. The adapter
 * builds a text view per page on demand from PAGES, so that array's length drives the pager count,
 * the indicator count and the last-page check.
 */
package com.norterio.fantasyspin.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.HowToPlayBinding;

import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * The how-to-play pages, opened from the login screen. Left and right page back and forth; past
 * either end the screen closes.
 */
public class HowToPlayActivity extends AppCompatActivity {

    /**
     * The order here is the page order, and the length is used in three places, so adding a string
     * adds a page and a dot and moves the point where right closes the screen.
     */
    private static final String[] PAGES = {
            "Pick a sport and a tournament, and enter it with your chips.",
            "Spin to draw your lineup. Lock the players you like and respin the rest.",
            "Your players score in their real games. The best lineups win.",
            "Win Tokens and redeem them for prizes."
    };

    /**
     * Set in onCreate. The arrow handlers read it, so they depend on onCreate having run first.
     */
    private HowToPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HowToPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvHowToPlay.setText("HOW TO PLAY");
        binding.viewPager.setAdapter(new PagesAdapter());
        binding.indicatorView.setCount(PAGES.length);
        // The indicator listens to the pager itself, so swipes move its selection as well as arrow
        // taps.
        binding.viewPager.addOnPageChangeListener(binding.indicatorView);
        binding.ivLeft.setOnClickListener(this::showPreviousPage);
        binding.ivRight.setOnClickListener(this::showNextPage);
    }

    /**
     * Page 0 has no page before it, so left there closes the screen. On page 2, for example, it
     * goes to page 1.
     */
    private void showPreviousPage(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        int page = binding.viewPager.getCurrentItem();
        if (page == 0) {
            finish();
        } else {
            binding.viewPager.setCurrentItem(page - 1);
        }
    }

    private void showNextPage(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        int page = binding.viewPager.getCurrentItem();
        // With four pages the last index is 3: right on page 3 finishes, while on pages 0 to 2 it
        // moves one page on.
        if (page == PAGES.length - 1) {
            finish();
        } else {
            binding.viewPager.setCurrentItem(page + 1);
        }
    }

    private static class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built each time the pager asks for a page, and destroyItem removes it
            // again, so no page views are kept between visits.
            FSTextView page = new FSTextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            page.setText(PAGES[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison
            // matches each key to its view.
            return view == object;
        }
    }
}
