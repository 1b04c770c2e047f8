package cn.com.evsano.icar.widget

/** A layout setting of a section: key and value as text. */
data class KeyValue(val key: String, val value: String)
