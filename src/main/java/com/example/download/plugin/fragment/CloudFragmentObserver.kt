/*
 * Adapts a lambda into a LiveData Observer whose equality is the wrapped function's, so separate
 * wrappers around one function compare equal.
 */
package com.example.download.plugin.fragment

import androidx.lifecycle.Observer

/** 将函数适配为 LiveData 观察者。 */
internal class CloudFragmentObserver<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is CloudFragmentObserver<*>) && (function == other.function)
    }

    /**
     * Hashes only the function, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
