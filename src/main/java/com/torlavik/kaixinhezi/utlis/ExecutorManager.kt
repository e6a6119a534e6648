package com.torlavik.kaixinhezi.utlis

import java.util.concurrent.Executors

/**
 * Runs work off the main thread. The member run() takes precedence over the stdlib run {} at
 * ExecutorManager.run { } call sites.
 */
object ExecutorManager {
    private val executor = Executors.newCachedThreadPool()

    fun run(block: () -> Unit) {
        executor.execute { block() }
    }
}
