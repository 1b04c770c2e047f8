package cn.com.evsano.common.base.activity

import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.permission.NPermissions

/** Base of the app's screens. */
open class CommonBaseActivity : AppCompatActivity() {
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
