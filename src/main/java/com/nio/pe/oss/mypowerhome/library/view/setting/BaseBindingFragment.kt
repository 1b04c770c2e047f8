package com.nio.pe.oss.mypowerhome.library.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.nio.pe.oss.mypowerhome.library.model.PrivateACPowerCharger
import java.lang.reflect.ParameterizedType

/** The argument key of the charger a setting page is about. */
fun chargerArgKey() = "charger"

/** A setting page on the binding class it names: the binding's static inflate makes mBinding and the view. */
open class BaseBindingFragment<B : ViewBinding> : Fragment() {
    lateinit var mBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseBindingFragment::class.java)) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        val bindingClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        return mBinding.root
    }

    /** The charger this page is about (argument chargerArgKey()). */
    fun charger(): PrivateACPowerCharger? = arguments?.getSerializable(chargerArgKey()) as? PrivateACPowerCharger
}
