package com.example.basemodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.provider.BaseResponse
import com.example.provider.error.ApiException
import com.example.provider.flow.requestFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel:ViewModel() {

    fun <T: Any> launchFlow(
        errorCall: ((ApiException) -> Unit)? = null,
        requestCall: suspend () -> BaseResponse<T>,
        successBlock: (T) -> Unit,
        onCompletion: (() -> Unit)? = null
    ) {
        // Runs on Dispatchers.IO and is cancelled with viewModelScope when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The wrapper turns a null errorCall into a no-op.
            requestFlow({ errorCall?.invoke(it) }, requestCall, successBlock, onCompletion)
        }
    }
}
