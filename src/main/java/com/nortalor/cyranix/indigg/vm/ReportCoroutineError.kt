/*
 * Logs a coroutine failure and posts its message as an ApiError state.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState

internal fun reportCoroutineError(throwable: Throwable, vm: IndiggHomeVm) {
    throwable.printStackTrace()
    println(Unit)
    // A null message becomes the text "null".
    vm.viewLiveData.postValue(IndiggHomeDataState.ApiError(throwable.message.toString()))
}
