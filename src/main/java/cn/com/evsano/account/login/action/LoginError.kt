package cn.com.evsano.account.login.action

/** Why a login step failed: the server's result code and message (code null when the request never got an answer). */
class LoginError(val code: String?, val message: String?)
