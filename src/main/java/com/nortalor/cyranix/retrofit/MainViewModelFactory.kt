/*
 * Builds MainViewModel over a UserRepository that wraps both lazily created ApiService instances
 * from RetrofitClient, and create returns it for any requested modelClass.
 */
package com.nortalor.cyranix.retrofit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nortalor.cyranix.MainViewModel

class MainViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = UserRepository(RetrofitClient.primaryApiService.value, RetrofitClient.secondaryApiService.value)
        return MainViewModel(repository) as T
    }
}
