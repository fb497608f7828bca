/*
 * Activity event hierarchy with a single case that carries no data.
 */
package com.nortalor.cyranix.indigg.states.home

sealed class IndiggActivityEventState {
    class InitiateLiveMatchAsyncApi(): IndiggActivityEventState()
}
