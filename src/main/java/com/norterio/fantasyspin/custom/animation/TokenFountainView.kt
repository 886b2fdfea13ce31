/*
 * Same fountain as ChipsFountainView, with the token drawable in place of the coin drawable;
 * timing, motion and callbacks are inherited unchanged.
 */
package com.norterio.fantasyspin.custom.animation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.nostra13.universalimageloader.core.ImageLoader
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.PictureUtils
import com.nostra13.universalimageloader.core.assist.ImageSize

/**
 * Project: FantasySpin
 * File: TokenFountainView
 */

open class TokenFountainView : ChipsFountainView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, fps: Int) : super(context, fps)

    /**
     * Called during superclass construction, so it must not use fields declared in this class; it
     * loads the image with the same size and options as the base.
     */
    override fun createIconBitmap(): Bitmap {
        val imageLoader = ImageLoader.getInstance()
        val options = PictureUtils.getMemoryCacheDisplayImageOptions()
        return imageLoader.loadImageSync("drawable://" + R.drawable.ic_token, ImageSize(256, 256), options)
    }
}
