/*
 * Declares an empty ViewModel that holds no state of its own.
 */
package com.nortalor.cyranix.inApp

import androidx.lifecycle.ViewModel

class ShopViewModel : ViewModel()
