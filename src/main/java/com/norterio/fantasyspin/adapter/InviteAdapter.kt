/*
 * Shows invitations in a RecyclerView, using either a received layout or a sent layout chosen once
 * from the item config at construction. fillItem maps each invite to a type code (0 friend, 1
 * crew, 2 tournament, -1 other), sets the shared title and sport icon, then calls the received or
 * sent filler, which sets texts and visibilities per code. Sent-row clicks run through throttled
 * RxView streams held in a CompositeDisposable that exists only while the adapter is attached.
 * Subclasses react to clicks by overriding the empty hook methods.
 */
package com.norterio.fantasyspin.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.Inviteation
import com.norterio.fantasyspin.model.response.GetUserInvitationsResponse
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig
import io.reactivex.disposables.CompositeDisposable
import spannable.appendImage
import spannable.appendStyled
import spannable.styledText
import com.jakewharton.rxbinding2.view.RxView
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

open class InviteAdapter(list: ArrayList<InviteAdapter.ItemObject>,
                         recyclerItemConfigClass: RecyclerItemConfig<ViewHolder>)
    : BetterRecyclerView<InviteAdapter.ItemObject, InviteAdapter.ViewHolder>(list, recyclerItemConfigClass){
    /**
     * Decides which filler fillItem calls and therefore which ViewHolder subclass it casts to; it
     * is set once in init.
     */
    var isReceived = true
    /**
     * Holds the sent-row click subscriptions; while it is null, before the first attach,
     * doSentHolder registers no click handlers.
     */
    var compo : CompositeDisposable?= null

    /**
     * ItemConfig
     */
    interface InviteAdapterItemConfig{
        fun isReceived():Boolean
    }

    /** ViewHolder */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tvTitle)
        @JvmField
        var tvTitle: FSTextView? = null
        @BindView(R.id.ivSport)
        @JvmField
        var ivSport: ImageView? = null
        @BindView(R.id.tvStarts)
        @JvmField
        var tvStarts: FSTextView? = null
        @BindView(R.id.tvTime)
        @JvmField
        var tvTime: FSTextView? = null
        @BindView(R.id.btn)
        @JvmField
        var btn: AppCompatButton? = null
    }
    class SentViewHolder(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.tvLeftLabel1)
        @JvmField
        var tvLeftLabel1: FSTextView? = null
        @BindView(R.id.tvLeft1)
        @JvmField
        var tvLeft1: FSTextView? = null
        @BindView(R.id.tvLeftLabel2)
        @JvmField
        var tvLeftLabel2: FSTextView? = null
        @BindView(R.id.tvLeft2)
        @JvmField
        var tvLeft2: FSTextView? = null
        @BindView(R.id.tvRightLabel1)
        @JvmField
        var tvRightLabel1: FSTextView? = null
        @BindView(R.id.tvRight1)
        @JvmField
        var tvRight1: FSTextView? = null
        @BindView(R.id.tvSent)
        @JvmField
        var tvSent: FSTextView? = null
        @BindView(R.id.tvCancel)
        @JvmField
        var tvCancel: FSTextView? = null

        /**
         * Binding here also fills the inherited shared fields, because the matching binding class
         * extends the base binding.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
    class ReceivedViewHolder(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.tvFrom)
        @JvmField
        var tvFrom: FSTextView? = null
        @BindView(R.id.tvName)
        @JvmField
        var tvName: FSTextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /** ItemConfig */
    @ItemConfig(id = R.layout.row_invite_sent, viewHolder = InviteAdapter.SentViewHolder::class)
    class SentItemConfig : RecyclerItemConfig<SentViewHolder>(), InviteAdapterItemConfig{
        /**
         * Defaults to false, so a plain SentItemConfig selects the sent filler; setReceived only
         * matters if it is called before the adapter is constructed, since init reads the value
         * once.
         */
        private var received = false

        fun setReceived(isReceived:Boolean){
            received = isReceived
        }
        override fun isReceived(): Boolean {
            return received
        }
    }

    @ItemConfig(id = R.layout.row_invite_received, viewHolder = InviteAdapter.ReceivedViewHolder::class)
    class ReceivedItemConfig : RecyclerItemConfig<ReceivedViewHolder>(), InviteAdapterItemConfig{
        /**
         * Fixed at true, so this config always selects the received filler.
         */
        private val isReceived = true
        override fun isReceived(): Boolean {
            return isReceived
        }
    }

    init {
        // Throws ClassCastException if the config does not implement InviteAdapterItemConfig; the
        // flag must agree with the holder class the config creates, or the casts in fillItem fail.
        isReceived = (recyclerItemConfig as InviteAdapterItemConfig).isReceived()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new container is made on every attach, because RxJava disposes anything added to an
        // already disposed CompositeDisposable.
        compo = CompositeDisposable()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Ends every sent-row click subscription; the field keeps the disposed instance until the
        // next attach replaces it.
        compo?.takeUnless { it.isDisposed }?.dispose()
    }

    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {
        // The runtime class of the invite picks the code used by every later branch; any other
        // Inviteation subclass gets -1 and reaches the empty-text branches.
        val type =
            when(data.invite){
                is GetUserInvitationsResponse.FriendInvitation -> 0
                is GetUserInvitationsResponse.CrewInvitation -> 1
                is Crew.TournamentInvitation -> 2
                else -> -1
            }

        holder.tvTitle?.text =  when(type){
            0 -> "Friend invite"
            1 -> "Crew invite"
            2 -> "Tourney invite"
            else -> ""
        }

        // Only tournament invites get an icon, looked up from their league; a missing league or
        // any other type passes resource id 0.
        holder.ivSport?.setImageResource(
            when(type){
                2 -> data.toTournamentInvitation()?.league?.let {
                    Icons.SportIcon.valueOfByLeague(it).iconResId  } ?: 0
                else -> 0
            }
        )

        if(isReceived) {
            doReceivedHolder(holder as ReceivedViewHolder, position, data, type)
        }else {
            doSentHolder(holder as SentViewHolder, position, data, type)
        }
    }

    /**
     * Fills a sent-invite row: it registers the remind and cancel click streams, shows or hides
     * the left, right, sent and cancel views per type, and finally writes the entry deadline.
     */
    private fun doSentHolder(holder: SentViewHolder, position: Int, data: ItemObject, type:Int){
        compo?.run{
            // throttleFirst passes only the first click in each two-second window; taps at 0 s, 1
            // s and 2.5 s fire at 0 s and 2.5 s. btn!! throws if the view was unbound.
            add(RxView.clicks(holder.btn!!)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe{
                        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                        onClickRemind(position, data, type)
                    })
        }

        // Every branch below overwrites or hides this text.
        holder.tvLeft1?.text = data.invite.tournamentName
        // Reset to visible because a recycled holder may still be INVISIBLE from an earlier
        // tournament row.
        holder.btn?.visibility = View.VISIBLE

        when(type){
            0->{
                val invite = data.toFriendInvitation()

                holder.apply {
                    // Friend rows show only the invitee name and the cancel link; each visibility
                    // is set explicitly so a recycled row drops the previous type's layout.
                    tvLeft1?.visibility = View.GONE
                    tvLeftLabel1?.visibility = View.GONE
                    tvLeft2?.text = invite?.inviteeName?:""
                    tvRight1?.visibility = View.GONE
                    tvRightLabel1?.visibility = View.GONE
                    tvTime?.visibility = View.GONE
                    tvStarts?.visibility = View.GONE
                    tvSent?.text = ""
                    tvCancel?.visibility = View.VISIBLE
                    tvCancel?.text = styledText("CANCEL", bold = true).build()
                }
            }
            1->{
                val invite = data.toCrewInvitation()

                holder.apply {
                    tvLeft1?.visibility = View.VISIBLE
                    tvLeftLabel1?.visibility = View.VISIBLE
                    // The crew name is followed by a space and the word "Crew" styled in the
                    // #b7b7b7 colour.
                    tvLeft1?.text = styledText(invite?.crewName ?: "").append(" ")
                        .appendStyled("Crew", Color.parseColor("#b7b7b7")).build()
                    tvLeft2?.text = invite?.inviteeName
                    tvRight1?.visibility = View.GONE
                    tvRightLabel1?.visibility = View.GONE
                    tvTime?.visibility = View.GONE
                    tvStarts?.visibility = View.GONE
                    tvSent?.text = ""
                    tvCancel?.visibility = View.VISIBLE
                    tvCancel?.text = styledText("CANCEL", bold = true).build()
                }
            }
            2->{
                val invite = data.toTournamentInvitation()

                holder.apply {
                    // Hides the remind button once joined equals invited + 1: invited 3 with
                    // joined 4 hides it, and joined 3 keeps it visible.
                    btn?.visibility = if(((invite?.invited ?: 0) + 1) == (invite?.joined ?: 0)) View.INVISIBLE else View.VISIBLE
                    tvLeft1?.visibility = View.VISIBLE
                    tvLeftLabel1?.visibility = View.VISIBLE
                    tvLeft1?.text = invite?.name ?: ""
                    tvLeft2?.text = styledText(invite?.crewName ?: "").append(" ")
                        .appendStyled("Crew", Color.parseColor("#b7b7b7")).build()
                    tvRight1?.visibility = View.VISIBLE
                    tvRightLabel1?.visibility = View.VISIBLE
                    tvTime?.visibility = View.VISIBLE
                    tvStarts?.visibility = View.VISIBLE
                    tvCancel?.visibility = View.GONE
                    // Uses the same invited + 1 total as the button check, so invited 3 with
                    // joined 2 shows "2 / 4".
                    tvRight1?.text = "${invite?.joined ?: 0} / ${(invite?.invited ?: 0) + 1}"
                    tvSent?.text =
                        styledText("Sent: ")
                            .appendStyled(Utility.MY_TOURNAMENT_FORMAT.format(invite?.ct), Color.parseColor("#48fd03"))
                            .build()
                }
            }
            else->{
                // Unknown types clear these three texts and leave visibilities as they are.
                holder.tvSent?.text = ""
                holder.tvLeft1?.text = ""
                holder.tvLeft2?.text = ""
            }
        }

        // Cancel button
        compo?.run{
            // Registered for every type, including tournament rows where tvCancel is GONE, with
            // the same two-second throttle as the remind button.
            add(RxView.clicks(holder.tvCancel!!)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe{
                        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
                        onClickCancel(position, data, type)
                    })
        }

        // 顯示時間
        data.invite.enterByTime?.let{ millisUntilFinished ->
            data.invite.enterByTime?.let{ milliSecondsRemaining ->
                val diffDays = (milliSecondsRemaining / (1000*60*60*24)).toInt()
                val prefix = styledText()
                // Integer division truncates, so 90,000,000 ms gives 1 day and no icon, while
                // 50,000,000 ms gives 0 and prepends the clock icon.
                if (diffDays <= 0) {
                    prefix.appendImage(FantasySpinApplication.getInstance(), R.drawable.gameselection_icon_clock)
                }

                val tx = FormattingUtils.formatStartInDate(millisUntilFinished, null,
                        true, data.invite.enterByTime)

                holder.tvTime?.text = prefix.append(" ").append(tx).build()
            }
        }?: let{
            // Reached only when enterByTime is null, because the let chain otherwise yields Unit,
            // which is non-null; clearing both labels keeps a recycled row from showing a stale
            // deadline.
            holder.tvStarts?.text = ""
            holder.tvTime?.text = ""
        }
    }

    /**
     * Fills a received-invite row: the name line depends on type, the button forwards to
     * onItemClick, and only crew and tournament rows keep the time labels visible.
     */
    private fun doReceivedHolder(holder: ReceivedViewHolder, position: Int, data: ItemObject, type:Int){
        holder.tvName?.text =
        when(type){
            0->{
                val invite = data.toFriendInvitation()

                // Friend invites show the inviter's name, while crew and tournament invites show
                // the crew name with the styled "Crew" suffix.
                invite?.inviterName?:""
            }
            1->{
                val invite = data.toCrewInvitation()

                styledText(invite?.crewName ?: "").append(" ")
                    .appendStyled("Crew", Color.parseColor("#b7b7b7")).build()
            }
            2->{
                val invite = data.toTournamentInvitation()

                styledText(invite?.crewName ?: "").append(" ")
                    .appendStyled("Crew", Color.parseColor("#b7b7b7")).build()
            }
            else->{
                ""
            }
        }

        // Passes this row's holder, position and data to onItemClick, which is empty here.
        holder.btn?.onSafeClick {
            onItemClick(
                holder,
                position,
                data
            )
        }

        // INVISIBLE rather than GONE keeps the row's spacing for friend and unknown invites.
        holder.tvStarts?.visibility = if(type ==1||type==2) View.VISIBLE else View.INVISIBLE
        holder.tvTime?.visibility = if(type ==1||type==2) View.VISIBLE else View.INVISIBLE

        // 顯示時間
        data.invite.enterByTime?.let{ millisUntilFinished ->
            data.invite.enterByTime?.let{ milliSecondsRemaining ->
                val diffDays = (milliSecondsRemaining / (1000*60*60*24)).toInt()
                val prefix = styledText()
                // Same day-count rule as for sent rows, so 3,600,000 ms, under one full day, gets
                // the clock icon.
                if (diffDays <= 0) {
                    prefix.appendImage(FantasySpinApplication.getInstance(), R.drawable.gameselection_icon_clock)
                }
                val tx = FormattingUtils.formatStartInDate(
                    millisUntilFinished, null,
                    true, data.invite.enterByTime
                )

                holder.tvTime?.text = prefix.append(" ").append(tx).build()
            }
        }?: let{
            holder.tvStarts?.text = ""
            holder.tvTime?.text = ""
        }
    }

    /**
     * Empty here; because an override stays open, a subclass can supply the received-row button
     * action.
     */
    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject){
    }

    /**
     * No-op hook for the throttled remind button on sent rows; type is the fillItem code, 0 to 2
     * or -1.
     */
    open fun onClickRemind(position: Int, data: ItemObject, type:Int){
    }

    /**
     * No-op hook for the throttled cancel link on sent rows, taking the same arguments as
     * onClickRemind.
     */
    open fun onClickCancel(position: Int, data: ItemObject, type:Int){
    }

    /** data*/
    data class ItemObject(val invite: Inviteation)

    /**
     * Each helper safe-casts the wrapped invite and returns null for a null item or a different
     * invitation class, which is why callers fall back with ?: "".
     */
    fun ItemObject?.toCrewInvitation()=(this?.invite as? GetUserInvitationsResponse.CrewInvitation)
    fun ItemObject?.toFriendInvitation()=(this?.invite as? GetUserInvitationsResponse.FriendInvitation)
    fun ItemObject?.toTournamentInvitation()=(this?.invite as? Crew.TournamentInvitation)
}
