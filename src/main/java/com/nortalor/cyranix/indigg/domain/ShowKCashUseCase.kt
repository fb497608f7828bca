/*
 * Use case class taking a Context, which it does not store.
 */
package com.nortalor.cyranix.indigg.domain

import android.content.Context

class ShowKCashUseCase(context: Context) {

    companion object{
    }

}
