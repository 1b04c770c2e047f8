package cn.com.evsano.account.login.ui.fragment

import androidx.fragment.app.Fragment

/** Base of the login screens' fragments. */
open class AccountLifecycleFragment : Fragment()
