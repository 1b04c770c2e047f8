package cn.com.evsano.icar.widget

/** One section of the car home page: its items, and the layout keys (see [Attr]) that its view reads. */
class Section(var items: List<Item>? = null, var attrs: List<KeyValue> = emptyList()) {
    fun attr(key: String): String? = attrs.lastOrNull { it.key == key }?.value
}
