package cn.com.evsano.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The plainest host of a fragment that no screen of the code hosts: the fragment alone, the screen's extras its arguments. */
open class FragmentHost(private val make: () -> Fragment) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, make().apply { arguments = intent.extras }).commitNow()
        }
    }
}

class BConfHost : FragmentHost({ com.nio.vomconfuisdk.feature.conf.BConfFragment() })
class KeyOptionsHost : FragmentHost({ com.nio.vomconfuisdk.feature.conf.OBFragment2() })
class CommentListHost : FragmentHost({ com.nio.comment.ui.fragment.CommentListFragment() })
class CarCityHost : FragmentHost({ cn.com.evsano.account.login.ui.fragment.CarCityFragment() })
