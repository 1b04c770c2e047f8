package cn.com.valrenia.calrario.kit.auth

/** A user's role for a car, sent to the servers as its grant type. */
enum class Role(private val grantType: String) {
    OWNER("owner"), INVALID("invalid");

    fun toGrantTypeString(): String = grantType
}
