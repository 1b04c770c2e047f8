package cn.com.evsano.user.app.utils

/** Values kept in memory between the user screens, by key. */
class DataHolder private constructor() {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        private val INSTANCE = DataHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
