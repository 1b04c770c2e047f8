/*
 * Callback contract with separate handlers for tag clicks and ordinary clicks, and either view may
 * be null.
 */
package cn.com.evsano.chargingpile.ui

import android.view.View

interface OnTagClickListener {
    fun onTagClick(v: View?)
    fun onClick(v: View?)
}
