/*
 * Single-method callback interface that implementers use to receive a clear-text notification.
 */
package com.nio.search.ui.view

interface IOnClearText
{
    fun onClearText()
}
