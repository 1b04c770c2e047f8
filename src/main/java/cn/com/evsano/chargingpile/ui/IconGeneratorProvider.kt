/*
 * Builds a new IconGenerator on the LocationSelectionActivity context each time it is invoked, and
 * styles its text with the MarkerIcon text appearance.
 */
package cn.com.evsano.chargingpile.ui

import cn.com.evsano.map.R
import cn.com.evsano.map.android.ui.IconGenerator

class IconGeneratorProvider(private val activity:LocationSelectionActivity):() -> IconGenerator {
    override fun invoke(): IconGenerator {
        val gen = IconGenerator(activity)
        gen.setTextAppearance(R.style.MarkerIcon_TextAppearance)
        return gen
    }
}
