/*
 * View model base whose launchFlow starts a coroutine in viewModelScope on the IO dispatcher and
 * passes the API call and callbacks to requestFlow. The work is cancelled when the view model is
 * cleared.
 */
package com.example.basemodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.provider.BaseResponse
import com.example.provider.error.ApiException
import com.example.provider.flow.requestFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel:ViewModel() {

    fun <T> launchFlow(
        onFailure: ((ApiException) -> Unit)? = null,
        api: suspend () -> BaseResponse<out T>?,
        onSuccess: (T) -> Unit,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The wrapper turns a null onFailure into a no-op.
            requestFlow({ onFailure?.invoke(it) }, api, onSuccess, onComplete)
        }
    }
}
