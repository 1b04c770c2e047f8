package cn.com.evsano.im.common.util.string

object StringUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
