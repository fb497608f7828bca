/*
 * Fills the whole view with a three-color radial gradient set from XML attributes. The
 * constructors read the attributes into color and fraction fields once; onMeasure turns the
 * fractions into pixels and installs the shader on the Paint; onDraw only paints a full-size
 * rectangle with that Paint, so a measure pass must run before a draw shows the gradient.
 */
package com.nortalor.cyranix.utils.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.nortalor.cyranix.R

class GradientBgView : View {

    private lateinit var paint: Paint
    private var innerColor = Color.WHITE
    private var middleColor = Color.GRAY
    private var outerColor = Color.BLACK
    /**
     * Radius and center x are fractions of the measured width and center y of the height; the XML
     * default for the radius is 1, not this initial 0.5.
     */
    private var radiusFraction = 0.5f
    private var centerXFraction = 0.5f
    private var centerYFraction = 0.5f


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientBgView, 0, 0)
        innerColor = typedArray.getColor(R.styleable.GradientBgView_gradientInnerColor, Color.WHITE)
        middleColor = typedArray.getColor(R.styleable.GradientBgView_gradientMiddleColor, Color.GRAY)
        outerColor = typedArray.getColor(R.styleable.GradientBgView_gradientOuterColor, Color.BLACK)
        radiusFraction = typedArray.getFloat(R.styleable.GradientBgView_gradientRadius, 1f)
        centerXFraction = typedArray.getFloat(R.styleable.GradientBgView_gradientCenterX, 0.5f)
        centerYFraction = typedArray.getFloat(R.styleable.GradientBgView_gradientCenterY, 0.5f)
        // The TypedArray is recycled right after the reads, so no attribute can be read from it
        // afterwards.
        typedArray.recycle()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, h, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // RadialGradient rejects a radius of zero or less, so in that case the previous shader is
        // kept.
        if (width * radiusFraction <= 0f) {
            return
        }

        // With null positions the colors are spaced evenly, with inner at the center, middle
        // halfway out and outer at the radius, and CLAMP fills past the radius with the outer
        // color. Example: a 400x800 view with defaults gets center (200, 400) and radius 400.
        val gradient = RadialGradient(
            width * centerXFraction,
            height * centerYFraction,
            width * radiusFraction,
            intArrayOf(innerColor, middleColor, outerColor),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }

}
