/*
 * Compound row that shows an earned amount next to a currency icon. Every constructor inflates the
 * row's layout into this view and binds its two child views. After that, setEarnValue fills the
 * text and picks the icon through setCurrency.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;

public class InstantWinEarnView extends LinearLayout {

    @BindView(R.id.tvEarn)
    public TextView tvEarn;

    @BindView(R.id.ivEarnCurrency)
    public ImageView ivEarnCurrency;

    public InstantWinEarnView(Context context) {
        super(context);
        init();
    }

    public InstantWinEarnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstantWinEarnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InstantWinEarnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout.
     * Binding has to come after inflation, because it looks up tvEarn and ivEarnCurrency inside
     * the inflated tree.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_instantwin_earn, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Only CHIPS and TOKEN map to an icon. Any other currency, null included, leaves whatever
     * image was shown before.
     */
    private void setCurrency(Currency currency) {

        if (currency == Currency.CHIPS) {
            ivEarnCurrency.setImageResource(R.drawable.offer_wall_home_chips);
        } else if (currency == Currency.TOKEN) {
            ivEarnCurrency.setImageResource(R.drawable.token_for_submit_team);
        }
    }

    /**
     * When isWin is false the text is "N/A" and value is ignored. The currency icon is still
     * updated in both cases.
     */
    public void setEarnValue(String value, Currency currency, boolean isWin) {

        if (isWin) {
            tvEarn.setText(value);
        } else {
            tvEarn.setText("N/A");
        }
        setCurrency(currency);
    }
}
