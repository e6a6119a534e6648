/*
 * Base fragment that inflates the ViewBinding class named as its first type argument by reflection
 * and lazily gets a ViewModel of the class the subclass reports. onCreateView builds the binding
 * and captures the hosting activity as mContext. onViewCreated then calls the subclass hooks in a
 * fixed order: initArgs (only when arguments exist), startOperate, clickListener,
 * observeViewModel.
 */
package com.torlavik.kaixinhezi.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var mBinding: VB
        protected set

    protected lateinit var mContext: Context

    /**
     * Created on first access through a provider scoped to this fragment. Later accesses,
     * including after a configuration change, return the instance the provider keeps.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }

    protected abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only the direct superclass is inspected, so a concrete fragment must extend
        // BaseFragment<SomeBinding, …> itself. Otherwise mBinding stays unset and mBinding.root
        // throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val clazz = type.actualTypeArguments[0] as Class<*>
            val method: Method = clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // Uses the static inflate(LayoutInflater, ViewGroup, Boolean) with false, because the
            // fragment manager attaches the returned root to the container itself.
            mBinding = method.invoke(null, inflater, container, false) as VB
        }
        mContext = activity as Context
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { initArgs(it) }
        startOperate()
        clickListener()
        observeViewModel()
    }

    open fun initArgs(arguments: Bundle) {}

    abstract fun startOperate()

    protected abstract fun observeViewModel()

    abstract fun clickListener()

}
