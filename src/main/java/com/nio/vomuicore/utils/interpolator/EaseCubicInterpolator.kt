package com.nio.vomuicore.utils.interpolator

import android.view.animation.PathInterpolator

/** The cubic Bézier easing from (0,0) to (1,1) through the control points (x1,y1) and (x2,y2). */
class EaseCubicInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) : PathInterpolator(x1, y1, x2, y2)
