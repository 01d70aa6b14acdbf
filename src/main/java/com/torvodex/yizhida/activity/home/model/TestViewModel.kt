/*
 * Tries out coroutine patterns on viewModelScope: a suspending token lookup backed by a
 * CompletableDeferred, and a launch that starts two delayed steps side by side.
 */
package com.torvodex.yizhida.activity.home.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torvodex.yizhida.base.BaseViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestViewModel(application: Application): BaseViewModel(application) {


    /**
     * With true, suspends about one second and returns "1234". With false, completes the deferred
     * exceptionally right away, so await rethrows that Throwable to the caller.
     */
    suspend fun getMyToken(isSuccess: Boolean): String {
        val deferred = CompletableDeferred<String>()

        if (!isSuccess) {
            deferred.completeExceptionally(Throwable("Error"))
        } else {
            delay(1000)
            deferred.complete("1234")
        }

        return deferred.await()
    }


    fun secondApiCall() {
        // Coroutines in viewModelScope are cancelled when the ViewModel is cleared, which stops
        // both steps mid-delay.
        viewModelScope.launch {
            // Both steps run concurrently; their results are not awaited
            async {
                step1()
            }

            async {
                step2()
            }
        }
    }

    suspend fun step1(): String {
        delay(2000)
        return "1"
    }

    suspend fun step2(): String {
        delay(2000)
        return "2"
    }
}
