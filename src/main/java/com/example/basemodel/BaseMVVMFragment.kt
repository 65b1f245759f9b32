/*
 * Fragment base that resolves the view model in onCreate and creates the binding in onCreateView,
 * returning its root. onViewCreated ties the binding to the view lifecycle, then calls initView
 * and doListener. The binding is rebuilt for each new view, but vm stays the instance from
 * onCreate.
 */
package com.example.basemodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VM : ViewModel, B : ViewDataBinding> :
    BaseFragment() {

    lateinit var binding: B
    @JvmField
    var vm: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        vm = getViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the EventBus registration comes before initView.
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle is used rather than the fragment's, so binding observers stop when
        // the view is destroyed even though the fragment lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        initView()
        doListener()
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    @Suppress("UNCHECKED_CAST")
    open fun getViewModel(): VM? {
        val type = javaClass.genericSuperclass
        return if (type is ParameterizedType) {
            val vmType = type.actualTypeArguments[0]
            // Passing this scopes the view model to the fragment, not to the host activity.
            ViewModelProvider(this).get(vmType as Class<VM>)
        } else null
    }
    abstract fun initView()
    abstract fun doListener()
}
