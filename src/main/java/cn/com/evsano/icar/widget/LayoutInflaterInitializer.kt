package cn.com.evsano.icar.widget

import android.content.Context
import android.view.LayoutInflater

/** Makes the adapter's inflater when it is first needed. */
internal class LayoutInflaterInitializer(private val context: Context) : () -> LayoutInflater {
    override fun invoke(): LayoutInflater = LayoutInflater.from(context)
}
