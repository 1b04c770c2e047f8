package com.nio.moments.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** Puts [fragment] in place of what the container shows. */
    @JvmStatic
    fun switchFragment(manager: FragmentManager, containerId: Int, fragment: Fragment) {
        manager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
    }

    /** Adds [fragment] over the ones shown, which are hidden; back brings them again. */
    @JvmStatic
    fun addFragment(manager: FragmentManager, containerId: Int, fragment: Fragment) {
        val transaction = manager.beginTransaction()
        manager.fragments.forEach { transaction.hide(it) }
        transaction.add(containerId, fragment)
        if (manager.fragments.isNotEmpty()) transaction.addToBackStack(null)
        transaction.commit()
    }
}
