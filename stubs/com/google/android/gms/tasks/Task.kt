// Stand-in for Google Play services' Tasks API (com.google.android.gms:play-services-tasks), which no
// registry here serves. A Task completes once; listeners added without an executor run on the main
// thread, as the real library delivers them; kotlinx-coroutines-play-services' await() runs on it.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class Task<TResult> internal constructor() {
    private val lock = Any()
    private var complete = false
    private var value: TResult? = null
    private var error: Exception? = null
    private val pending = mutableListOf<Pair<Executor, OnCompleteListener<TResult>>>()

    val isComplete: Boolean get() = synchronized(lock) { complete }
    /**
     * Never true here, since nothing can cancel a task; a real Task reports true once cancelled.
     */
    val isCanceled: Boolean get() = false
    val isSuccessful: Boolean get() = synchronized(lock) { complete && error == null }
    val exception: Exception? get() = synchronized(lock) { error }

    val result: TResult
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            error?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            value as TResult
        }

    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        error?.let { if (exceptionType.isInstance(it)) throw it else throw RuntimeExecutionException(it) }
        @Suppress("UNCHECKED_CAST")
        value as TResult
    }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> {
        val now = synchronized(lock) { if (complete) true else { pending += executor to listener; false } }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> =
        addOnCompleteListener(MainThread, listener)

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> =
        addOnCompleteListener { if (it.isSuccessful) listener.onSuccess(it.result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> =
        addOnCompleteListener { task -> task.exception?.let { listener.onFailure(it) } }

    internal fun finish(result: TResult?, e: Exception?) {
        val listeners = synchronized(lock) {
            check(!complete) { "Task is already complete" }
            complete = true; value = result; error = e
            pending.toList().also { pending.clear() }
        }
        listeners.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
    }

    private object MainThread : Executor {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        override fun execute(command: Runnable) { handler.post(command) }
    }
}

class TaskCompletionSource<TResult> {
    val task: Task<TResult> = Task()
    fun setResult(result: TResult?) = task.finish(result, null)
    fun setException(e: Exception) = task.finish(null, e)
}

object Tasks {
    fun <TResult> forResult(result: TResult): Task<TResult> = TaskCompletionSource<TResult>().also { it.setResult(result) }.task
    fun <TResult> forException(e: Exception): Task<TResult> = TaskCompletionSource<TResult>().also { it.setException(e) }.task
}
