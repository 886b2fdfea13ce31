/*
 * A view that strokes one path with a configurable color, width and corner radius. It draws a
 * horizontal line near the bottom edge, and when a rect is set, the line climbs to near the top
 * across the rect's left-to-right span. Setters for values that change the geometry rebuild the
 * path; setters that only affect the paint just update the paint. Every setter then invalidates
 * the view. The path depends on the view's width and height, so it is also rebuilt on every size
 * change.
 */
package com.norterio.fantasyspin.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class SnakeLineView : View {

    var lineColor: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    var lineWidth: Float = 3f
        set(value) {
            field = value
            paint.strokeWidth = value
            // The vertical insets of the path are computed from lineWidth, so the path must be
            // rebuilt along with the stroke width.
            updatePath()
            invalidate()
        }

    var rect: Rect? = null
        set(value) {
            field = value
            // Only the rect's left and right are used; setting it to null brings back the straight
            // line.
            updatePath()
            invalidate()
        }

    var radius: Float = 4f
        set(value) {
            field = value
            // The corner rounding comes entirely from the path effect, so the path itself stays
            // the same.
            paint.pathEffect = CornerPathEffect(field)
            invalidate()
        }

    private val path = Path()
    private var paint: Paint = Paint()

    /**
     * Property initializers do not run their custom setters, so the paint is synced here; the 4f
     * matches radius's default.
     */
    init {
        paint.color = lineColor
        paint.strokeWidth = lineWidth
        paint.pathEffect = CornerPathEffect(4f)
        paint.style = Paint.Style.STROKE
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Before layout, width and height are 0, so a path built by an earlier setter is
        // degenerate and must be rebuilt here.
        updatePath()
    }

    // Line along the bottom edge; if a rect is set, it rises to the top around the rect's horizontal span.
    private fun updatePath() {
        path.reset()
        if (rect != null) {
            // Example: with height 40, lineWidth 3, width 200 and rect left 50, right 120, the
            // path runs along y=37 from 0 to 50, rises to y=3, crosses to 120, drops back, and
            // continues to 200.
            path.moveTo(0f, height - lineWidth)
            path.lineTo(rect!!.left.toFloat(), height - lineWidth)
            path.lineTo(rect!!.left.toFloat(), 0f + lineWidth)
            path.lineTo(rect!!.right.toFloat(), 0f + lineWidth)
            path.lineTo(rect!!.right.toFloat(), height - lineWidth)
            path.lineTo(width.toFloat(), height - lineWidth)
        } else {
            path.moveTo(0f, height - lineWidth)
            path.lineTo(width.toFloat(), height - lineWidth)
        }
    }

}
