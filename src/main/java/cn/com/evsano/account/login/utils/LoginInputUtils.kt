package cn.com.evsano.account.login.utils

/** Checks of what the user types on the login screens. */
object LoginInputUtils {
    private val MAINLAND = Regex("^861[3-9]\\d{9}$")
    private val OTHER = Regex("^\\d{8,15}$")

    /**
     * [number] is the country code and the number joined: a mainland number (code 86) has 11 digits starting with
     * 13-19; one of another country has 8 to 15 digits with its code.
     */
    @JvmStatic
    fun isValidPhoneNumber(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        return if (number.startsWith("86")) MAINLAND.matches(number) else OTHER.matches(number)
    }
}
