/*
 * Shows a list of video-watch rewards. Each row gets an image looked up by its position, a value,
 * and one of three states picked by comparing its position with `watched`. Rows before `watched`
 * show an earned icon, the row at `watched` shows a watch button that calls `onClickWatch`, and
 * later rows show a lock. Setting `hasEarned` before a rebind makes the row just before `watched`
 * blink once, and then the flag is cleared.
 */
package com.norterio.fantasyspin.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView
import com.norterio.fantasyspin.common.utils.Utility
import com.grasea.grandroid.adapter.ItemConfig
import com.grasea.grandroid.adapter.RecyclerItemConfig
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ValueAnimator
import databinding.RowVideoWallBinding
import extensions.onMultiClick

open class VideoWallRecyclerAdapter(context: Context, list:ArrayList<VideoWallRecyclerAdapter.ItemObject>, recyclerItemConfigClass: RecyclerItemConfig<ViewHolder>) : BetterRecyclerView<VideoWallRecyclerAdapter.ItemObject, VideoWallRecyclerAdapter.ViewHolder>(list,recyclerItemConfigClass) {
    internal var context: Context
    var onClickWatch:((ViewHolder, Int, ItemObject) -> Unit)? = null
    /**
     * Index of the row that can be watched now; at -1 every position is greater, so all rows show
     * as locked.
     */
    var watched = -1
    /**
     * One-shot flag read and cleared by fillItem, so only the next bind of the newest earned row
     * animates.
     */
    var hasEarned = false

    @ItemConfig(id = R.layout.row_video_wall, viewHolder = ViewHolder::class)
    class SimpleItemConfig :RecyclerItemConfig<ViewHolder>()

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var binding:RowVideoWallBinding = RowVideoWallBinding.bind(itemView)
    }

    init {
        this.context = context
    }

    class ItemObject(var dataObject: Int
    )

    override fun fillItem(holder: ViewHolder, position: Int, data: ItemObject) {
        /**
         * Drawable names are 1-based, so position 0 loads "reward_1".
         */
        val rewardDrawable = Utility.getDrawableByName(context, String.format("reward_%d", position + 1))

        Glide.with(context)
            .load(rewardDrawable)
            .into(holder.binding.rewardImage)
        holder.binding.rewardValue.text = data.dataObject.toString()
        /**
         * All three views are reset first because holders are recycled, and a reused row would
         * otherwise keep its earlier state.
         */
        holder.binding.lockedIcon.visibility = View.GONE
        holder.binding.earnedIcon.visibility = View.GONE
        holder.binding.btnWatch.visibility = View.VISIBLE
        if(position==watched){
            holder.binding.btnWatch.apply {
                onMultiClick {
                    onClickWatch?.invoke(holder, position, data)
                }
            }
        }else if(position<watched){
            holder.binding.btnWatch.visibility = View.GONE
            holder.binding.earnedIcon.visibility = View.VISIBLE
            // Stops any running fade and restores full opacity left over on a recycled holder.
            holder.binding.earnedIcon.clearAnimation()
            holder.binding.earnedIcon.alpha = 1f

            // Blink the most recently earned reward once
            if(hasEarned && position==watched-1){
                // Cleared before animating so later rebinds of this row do not blink again.
                hasEarned = false
                startTextColorAnimation(holder.binding.earnedIcon)
            }

        }else{
            holder.binding.lockedIcon.visibility = View.VISIBLE
        }
    }
    open fun startTextColorAnimation( v:View?) {
        if (v==null)
            return

        // Fades from 1 to 0 over 500 ms; with repeatCount 3 in RESTART mode it plays 4 times,
        // about 2 seconds in all.
        val animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(500);
        animator.repeatCount = 3

        animator.addUpdateListener { animation ->
            AppLogger.i("update alpha:"+(animation.animatedValue as Float)+" , v= "+v)
            v?.alpha = animation.animatedValue as Float
        }
        animator.repeatMode = ValueAnimator.RESTART
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // The last frame leaves alpha at 0, so the icon is set back to fully visible.
                v?.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        animator.start();
        AppLogger.i("startTextColorAnimation v= "+v)
    }
    /**
     * Row taps do nothing; the watch button handles clicks instead.
     */
    override fun onItemClick(holder: ViewHolder, index: Int, item: ItemObject) {

    }
}
