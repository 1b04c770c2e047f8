package cn.com.evsano.account.login.ui.fragment

/** The one-tap bind step of a phone login; its token type is [LoginQuickBindTokenType]. */
class LoginQuickBindFragment : AccountLifecycleFragment()
