/*
 * Implements the suspend function type that coroutine builders accept, so an instance can be
 * launched as is. invoke only builds the Toast and shows it.
 */
package com.fendavo

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

/**
 * Shows message as a short Toast; HHApplication.showMessage launches it on its main-thread scope.
 */
class ShowMessageTask(private val context: Context, private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
