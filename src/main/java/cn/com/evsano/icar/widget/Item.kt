package cn.com.evsano.icar.widget

/** An entry of a section: its title and icon, what a tap does ([action]) and what its remind entry does ([remind]). */
class Item(
    val title: CharSequence? = null,
    val icon: Int = 0,
    val action: (Item) -> Unit = {},
    val remind: (Item) -> Unit = {}
)
