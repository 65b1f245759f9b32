/*
 * Base fragment that registers with the default EventBus for each created view and unregisters
 * when that view is destroyed. It has an empty @Subscribe handleEvent for subclasses. onResume
 * sorts every resume into one of three cases: the first resume ever, a resume caused by the host
 * activity returning, or any other resume, which counts as the fragment showing itself again.
 */
package com.example.basemodel

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import event.EventBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseFragment : Fragment() {

    val TAG by lazy {
        javaClass.simpleName
    }
    /**
     * Held per fragment instance, so it survives view recreation and first=true is reported only
     * once.
     */
    private var resumedOnce = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matched by unregister in onDestroyView, so each new view of this fragment registers again.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    open fun handleEvent(eventBean: EventBean<Any>){}

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    open fun onFragmentResume(first: Boolean) {}

    open fun onActivityResume() {}

    override fun onResume() {
        super.onResume()
        var activityNotFirstResume = false
        // The first resume returns early, so it skips the log line at the end.
        if (!resumedOnce) {
            resumedOnce = true
            onFragmentResume(first = true)
            return
        } else {
            when (activity?.lifecycle?.currentState) {
                Lifecycle.State.STARTED -> {
                    // 这个分支说明 Activity 是刚从后台返回前台
                    onActivityResume()
                    activityNotFirstResume = true
                }
                Lifecycle.State.RESUMED -> {
                    // Activity 可能不是从后台返回的，可能是 Activity 打开另一个 Activity，或者手机的锁屏状态发生了变化
                }
                else -> {}
            }
            // Example: host state RESUMED, or no activity (null falls to else), leaves the flag
            // false and reports onFragmentResume(false). State STARTED reports only
            // onActivityResume.
            if (!activityNotFirstResume) {
                // 回调不是由 Activity 回来引起的，而是 Fragment 在自身切换显示
                onFragmentResume(first = false)
            }
        }
        Log.d("SampleDev", "onResume:${this.javaClass.simpleName} ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("SampleDev", "onPause:${this.javaClass.simpleName} ")

    }
}
