/*
 * Binds each account row: it turns the account type string into an icon enum, shows that icon and
 * the type name, and picks whether the link or the unlink button is visible. Clicks on either
 * button are forwarded to the abstract onClickLink and onClickUnlink, at most one every two
 * seconds, so a subclass must supply both handlers. Tapping the row itself does nothing. The row
 * layout and holder type come from SimpleItemConfig, and the holder binds its views through
 * ButterKnife.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.AccountInfo;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Adapter for linked accounts
 */
public abstract class LinkAccountsRecyclerAdapter extends GrandroidRecyclerAdapter<LinkAccountsRecyclerAdapter.ItemObject, LinkAccountsRecyclerAdapter.ViewHolder> {
    /**
     * Used only to read the status string resource in fillItem.
     */
    Context context;

    public LinkAccountsRecyclerAdapter(Context context, ArrayList<LinkAccountsRecyclerAdapter.ItemObject> dataArray, RecyclerItemConfig simpleConfig) {
        super(dataArray, simpleConfig);
        this.context = context;
    }

    @Override
    public void onItemClick(LinkAccountsRecyclerAdapter.ViewHolder holder, int i, LinkAccountsRecyclerAdapter.ItemObject object) {

    }


    @Override
    public void fillItem(ViewHolder holder, int position, LinkAccountsRecyclerAdapter.ItemObject object) {
        Icons.LinkAccount account = null;
        // Spaces are stripped so that a type such as "Some Type" matches an enum constant named
        // SomeType. If no constant matches, valueOf throws, and a null accountType makes
        // replaceAll throw. Either way the catch logs the type and account stays null.
        try {
            account = Icons.LinkAccount.valueOf(object.dataObject.accountType.replaceAll(" ", ""));
        } catch (Exception e) {
            AppLogger.i("Parse Account failed : " + object.dataObject.accountType);
        }
        if (account != null) {
            Picasso.get().load(account.getIconResId()).into(holder.ivIcon);
            holder.tvAccountTypeName.setText(object.dataObject.accountType);
            // The status text is the same login string for every parsed account, whatever isLinked
            // returns.
            holder.tvLinkStatus.setText(context.getString(R.string.account_status_login));

            // The lambdas below need an effectively final copy, because account is reassigned
            // inside the try block.
            Icons.LinkAccount finalAccount = account;
            // Throttle repeated clicks on the link button
            RxView.clicks(holder.btnLink)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> onClickLink(holder, position, object, finalAccount));

            // This one account type always shows only the unlink button. Every other type shows
            // exactly one of the two buttons, chosen by isLinked().
            if (account == Icons.LinkAccount.FantasySpin) {
                holder.btnUnlink.setVisibility(View.VISIBLE);
                holder.btnLink.setVisibility(View.GONE);
            } else {
                holder.btnUnlink.setVisibility(object.dataObject.isLinked() ? View.VISIBLE : View.GONE);
                holder.btnLink.setVisibility(object.dataObject.isLinked() ? View.GONE : View.VISIBLE);
            }

            // This uses the same throttleFirst as the link button: the first click in each
            // two-second window goes through, and later clicks within that window are dropped.
            RxView.clicks(holder.btnUnlink)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> onClickUnlink(holder, position, object, finalAccount));
        }
    }

    /**
     * Called from the throttled link-button clicks with the row's holder, position, item and
     * parsed account.
     */
    public abstract void onClickLink(LinkAccountsRecyclerAdapter.ViewHolder holder, int position, LinkAccountsRecyclerAdapter.ItemObject object, Icons.LinkAccount account);

    public abstract void onClickUnlink(LinkAccountsRecyclerAdapter.ViewHolder holder, int position, LinkAccountsRecyclerAdapter.ItemObject object, Icons.LinkAccount account);

    /**
     * Item Object
     */
    public static class ItemObject {
        /**
         * Read directly by fillItem; its accountType string drives the icon lookup.
         */
        AccountInfo dataObject;

        public ItemObject(AccountInfo dataObject) {
            this.dataObject = dataObject;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_account_type_name)
        FSTextView tvAccountTypeName;
        @BindView(R.id.tv_link_status)
        FSTextView tvLinkStatus;
        @BindView(R.id.FSLAlnkacct)
        FSTextView btnLink;
        @BindView(R.id.FSLAunlnkacct)
        FSTextView btnUnlink;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @ItemConfig(id = R.layout.row_link_account, viewHolder = LinkAccountsRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<LinkAccountsRecyclerAdapter.ViewHolder> {
    }
}
