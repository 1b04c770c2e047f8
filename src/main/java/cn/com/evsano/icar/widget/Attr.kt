/*
 * Fixed key-value attributes. Two pick a strip layout by resource id, stored as a decimal string.
 * The other two turn the close entry on or off.
 */
package cn.com.evsano.icar.widget

import com.calrario.R

object Attr {

  val layoutStrip = KeyValue("layoutResId", R.layout.icar_layout_strip.toString())
  val layoutStripRemind = KeyValue(
      "layoutResId", R.layout.icar_layout_strip_remind.toString())
  val displayCloseEntry = KeyValue(
      "isDisplayCloseEntry", "true")

  val hideCloseEntry = KeyValue(
      "isDisplayCloseEntry", "false")
}
