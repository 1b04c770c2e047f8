package cn.com.evsano.pinguarder.security.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.pinguarder.GetEncryptPinResult
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.getInvalidNormalPinOperationResult
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel

internal fun fragmentManagerInit(activity: SecurityCodeActivity): FragmentManager = activity.supportFragmentManager

internal fun viewModelInit(activity: SecurityCodeActivity): SecurityCodeViewModel =
    ViewModelProvider(activity).get(SecurityCodeViewModel::class.java)

/** A verify or set result goes to the caller of a normal PIN operation; the screen closes. */
internal class NormalPinOperationResultObserver(private val activity: SecurityCodeActivity) : Observer<NormalPinOperationResult?> {
    override fun onChanged(result: NormalPinOperationResult?) {
        SecurityCodeActivity.normalPinResultOb?.onNext(result ?: getInvalidNormalPinOperationResult())
        SecurityCodeActivity.normalPinResultOb = null
        activity.finish()
    }
}

/** A modify or reset result goes to whichever caller waits for one; the screen closes. */
internal class ModifyPinObserver(private val activity: SecurityCodeActivity) : Observer<NormalPinOperationResult?> {
    override fun onChanged(result: NormalPinOperationResult?) {
        val value = result ?: getInvalidNormalPinOperationResult()
        SecurityCodeActivity.modifyPinResultOb?.onNext(value)
        SecurityCodeActivity.modifyPinResultOb = null
        SecurityCodeActivity.normalPinResultOb?.onNext(value)
        SecurityCodeActivity.normalPinResultOb = null
        activity.finish()
    }
}

internal class EncryptedPinObserver(private val activity: SecurityCodeActivity) : Observer<GetEncryptPinResult?> {
    override fun onChanged(result: GetEncryptPinResult?) {
        SecurityCodeActivity.getEncryptPinObserver?.onNext(result ?: GetEncryptPinResult(null, null))
        SecurityCodeActivity.getEncryptPinObserver = null
        activity.finish()
    }
}

internal class NavibarLeftIconClickListener(private val activity: SecurityCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}

/** The back arrow shows only while the page may be left. */
internal class CanBackObserver(private val activity: SecurityCodeActivity) : Observer<Boolean> {
    override fun onChanged(canBack: Boolean?) {
        activity.findViewById<ImageView>(R.id.navibarLeftIcon).visibility = if (canBack == false) View.GONE else View.VISIBLE
    }
}
