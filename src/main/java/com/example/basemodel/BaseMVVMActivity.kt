/*
 * Activity base that, after BaseActivity.onCreate, gets the view model, creates the binding, ties
 * it to this activity's lifecycle, and sets its root as content. Then it calls doInit and
 * doListener in that order.
 */
package com.example.basemodel

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VM : ViewModel, B : ViewDataBinding> :
    BaseActivity(){

    lateinit var binding: B
    @JvmField
    var vm: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = getViewModel()
        binding = getViewBinding()
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        doInit()
        doListener()
    }

    abstract fun getViewBinding(): B

    @Suppress("UNCHECKED_CAST")
    open fun getViewModel(): VM? {
        // Example: class A : BaseMVVMActivity<MainVm, MainBinding> yields MainVm. If the direct
        // superclass has no type arguments, vm stays null.
        val type = javaClass.genericSuperclass
        return if (type is ParameterizedType) {
            val vmType = type.actualTypeArguments[0]
            ViewModelProvider(this).get(vmType as Class<VM>)
        } else null
    }

    abstract fun doInit()

    abstract fun doListener()
}
