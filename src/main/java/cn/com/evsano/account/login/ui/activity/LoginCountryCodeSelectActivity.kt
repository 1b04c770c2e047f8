package cn.com.evsano.account.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.evsano.account.R
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Picks the country calling code of the phone number; answers RESULT_OK with "area_code". */
class LoginCountryCodeSelectActivity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = resources.getStringArray(R.array.account_country_names)
        val codes = resources.getStringArray(R.array.account_country_codes)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names.indices.map { "${names[it]} +${codes[it]}" })
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("area_code", codes[position]))
            finish()
        }
        setContentView(list)
    }

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int) =
            activity.startActivityForResult(Intent(activity, LoginCountryCodeSelectActivity::class.java), requestCode)
    }
}
