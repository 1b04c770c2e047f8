package cn.com.evsano.chargingpile.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.map.R

/**
 * A charging screen under a title bar: the subclass reads its intent ([handleIntent]), gives its content
 * ([createContentView]) and fills it ([initView]), for the starting intent and each new one.
 */
abstract class ChargingPileTitleActivity : TransBaseActivity() {
    protected lateinit var navigationBar: CommonNavigationBarView
    private lateinit var rightImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_title_activity)
        navigationBar = findViewById(R.id.title_bar)
        rightImage = navigationBar.optIconView
        navigationBar.setBackListener { onBackPressed() }
        findViewById<FrameLayout>(R.id.title_content).addView(createContentView())
        onNewIntent(intent)
    }

    /** The intent is read and the content filled again. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        initView()
    }

    abstract fun handleIntent(intent: Intent)

    abstract fun createContentView(): View

    abstract fun initView()

    fun setRightImage(@DrawableRes resId: Int) = navigationBar.setOptIcon(resId)

    fun setRightImageVisible(visible: Boolean) = navigationBar.setOptIconVisibility(visible)

    fun setOnRightClickListener(listener: CommonNavigationBarView.OnRightTitleClickedListener) =
        navigationBar.setOptIconListener { listener.onRightTitleClicked(it) }

    fun setOnBackClickListener(listener: CommonNavigationBarView.OnImageClickedListener) =
        navigationBar.setBackListener { listener.onImageClicked(it) }
}
