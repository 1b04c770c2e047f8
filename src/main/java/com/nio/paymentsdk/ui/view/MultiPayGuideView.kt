/*
 * Draws a full-screen dimmed guide overlay. It can clear a rounded hole over a focus view and adds
 * a hint title, two hint lines and a vertical line with a circle. show() puts the overlay above
 * the activity's existing content by wrapping that content in a RelativeLayout. Layout listeners
 * registered in init receive this view. onDraw reads the internal xy and contentXY arrays to place
 * the hole relative to the content, and lays out all text from one anchor height.
 */
package com.nio.paymentsdk.ui.view

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.nio.core.utils.ViewUtils
import com.nio.paymentsdk.R

class MultiPayGuideView(context: Context, focusView: View
                   , borderType:Int, tipTextColor:Int, roundRadius:Int) : android.view.View(context) {
    /**
     * Only BorderType.ROUND_RECT clears a hole. Any other value leaves the focus view under the
     * solid dim.
     */
    private var borderType  = 0


    internal val content: ViewGroup
    //控件的坐标
    internal val xy = IntArray(2)
    /**
     * Origin of the content view. onDraw subtracts it from xy.
     */
    internal val contentXY = IntArray(2)

    private var tipTextColor = android.graphics.Color.WHITE
    private var roundRadius = 10

    private var focusView: View? = null

    /**
     * Black at alpha 180 of 255, about 70% opaque, used as the dimming layer.
     */
    private val color = android.graphics.Color.argb(180, 0, 0, 0)
    private var tipText: String? = null

    init {
        this.borderType = borderType
        this.tipTextColor = tipTextColor
        this.roundRadius = roundRadius
        this.focusView = focusView

        //获取activity的根视图
            content = (context as Activity).findViewById(android.R.id.content)
            content.viewTreeObserver.addOnGlobalLayoutListener(ContentLayoutListener(this))
            // With a software layer, the CLEAR xfermode in onDraw erases this view's own pixels,
            // so the content beneath shows through the hole.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            focusView.viewTreeObserver.addOnGlobalLayoutListener(FocusLayoutListener(this, focusView))

        setOnClickListener(GuideClickListener(this,context))
    }




    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(color)
        //换算为相对内容视图的坐标
        val xy = this.xy.copyOf()
        xy[0] -= contentXY[0]
        xy[1] -= contentXY[1]

        val width = focusView?.width?:0
        val height = focusView?.height?:0
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Example: xy (40, 300) and contentXY (0, 80) give a rectangle starting at (40, 220), the
        // size of the focus view. A null focusView gives a zero-size rectangle.
        val rectF = RectF(xy[0].toFloat(),
                         xy[1].toFloat(),
                         xy[0] + width.toFloat(),
                         xy[1] +  (height?:0).toFloat())
        if (borderType == BorderType.ROUND_RECT) {
            canvas.drawRoundRect(rectF, roundRadius.toFloat(), roundRadius.toFloat(), paint)
        }

        //绘制文本说明
        val filedsPosition = FloatArray(2);
        val center_x=this.width/2;//设备的中心x坐标
        val center_y=this.height/2;//设备的中心y坐标
        // The anchor sits 100 px above the hole. If the hole is within 100 px of the top, the
        // anchor is 200 px above the view's centre instead. Example: hole top 220 gives anchor
        // 120.
        filedsPosition[1] = (if ( xy[1]<100) { center_y- 200}else{xy[1] - 100}).toFloat();
        filedsPosition[0] = (if(xy[0]<100){center_x-200}else{xy[0] - 100}).toFloat();

        
        
        val paintStraight = Paint()
        paintStraight.color = tipTextColor
        paintStraight.style = Paint.Style.FILL
        paintStraight.isAntiAlias = true

        tipText = resources.getString(R.string.fd_pay_nio_pay_multi_function_hint_title)
        // Used by every text-drawing call as the left x of the text, 45 dp from the edge.
        val textWidth =  ViewUtils.dp2px(context,45f)

        //竖线及这条线上的圆形
        drawleftCircleAndLine(canvas, filedsPosition, paintStraight, 100)
        // Order matters: drawTopText sets the 14 dp size, drawMiddleText draws with that size, and
        // drawBottomText then switches to 24 dp bold.
        drawTopText(paintStraight, canvas, textWidth, filedsPosition)
        drawMiddleText(paintStraight, canvas, textWidth, filedsPosition)
        drawBottomText(paintStraight, canvas, textWidth, filedsPosition)
    }



    /**
     * The circle is drawn before the stroke width is set. The line runs at x = 20 dp, from 75 dp
     * above the anchor to lineLen px below it.
     */
    private fun drawleftCircleAndLine(canvas: Canvas, filedsPosition: FloatArray, paintStraight: Paint, lineLen: Int) {
        val margin_left = ViewUtils.dp2px(context, 20f)
        // left circle
        canvas.drawCircle(margin_left.toFloat(), filedsPosition[1] - ViewUtils.dp2px(context, 75f), ViewUtils.dp2px(context, 5f).toFloat(), paintStraight)
        // line below circle

        paintStraight.strokeWidth = ViewUtils.dp2px(context,1f).toFloat()
        canvas.drawLine(margin_left.toFloat(), filedsPosition[1] - ViewUtils.dp2px(context, 75f), margin_left.toFloat(), filedsPosition[1] + lineLen, paintStraight)
    }

    /**
     * tipText is assigned in onDraw before this call, which the non-null assertions depend on. The
     * title sits 60 dp above the anchor, the highest of the three texts.
     */
    private fun drawBottomText(paintStraight: Paint, canvas: Canvas, textWidth: Int, filedsPosition: FloatArray) {
        paintStraight.textSize = ViewUtils.dp2px(context,24f).toFloat()
        paintStraight.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val rect = Rect()
        paintStraight.getTextBounds(tipText, 0, tipText!!.length, rect)
        canvas.drawText(tipText!!, textWidth.toFloat(), filedsPosition[1] - ViewUtils.dp2px(context,60f), paintStraight)
    }

    /**
     * Drawn 10 dp above the anchor, the lowest text line.
     */
    private fun drawTopText(paintStraight: Paint, canvas: Canvas, textWidth: Int, filedsPosition: FloatArray) {
        val tip1 = resources.getString(R.string.fd_pay_nio_pay_multi_function_hint_two)
        paintStraight.textSize = ViewUtils.dp2px(context,14f).toFloat()
        val rect1 = Rect()
        paintStraight.getTextBounds(tip1, 0, tip1.length, rect1)
        canvas.drawText(tip1, textWidth.toFloat(), filedsPosition[1] - ViewUtils.dp2px(context, 10f), paintStraight)
    }

    /**
     * Drawn 30 dp above the anchor, between the title and the top text.
     */
    private fun drawMiddleText(paintStraight: Paint, canvas: Canvas, textWidth: Int, filedsPosition: FloatArray) {
        val tip2 = resources.getString(R.string.fd_pay_nio_pay_multi_function_hint_one)
        val rect2 = Rect()
        paintStraight.getTextBounds(tip2, 0, tip2.length, rect2)
        canvas.drawText(tip2, textWidth.toFloat(), filedsPosition[1] - ViewUtils.dp2px(context, 30f), paintStraight)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun show() {
        val contentChild = content.getChildAt(0)
        content.removeView(contentChild)

        val layout = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layout.layoutParams = layoutParams
        layout.addView(contentChild)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.addView(this, params)
        content.addView(layout)
    }
}
