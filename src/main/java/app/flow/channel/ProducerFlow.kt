/*
 * Turns a reactive-streams Publisher into a ChannelFlow that pulls items in batches, with the
 * batch size set by the flow's capacity and overflow settings. Collection runs directly in the
 * collector's coroutine, unless this flow carries a dispatcher different from the collector's. In
 * that case it goes through produceImpl's channel, which ends in collectTo. Both paths meet in
 * collectInternal, which subscribes and emits items one by one. It requests another batch after
 * each full batch and cancels the subscriber when collection stops for any reason.
 */
package app.flow.channel

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.plus
import org.reactivestreams.Publisher

private class ProducerFlow<T>(
    private val source: Publisher<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * ChannelFlow calls this when operators such as buffer or flowOn are fused; the copy keeps the
     * same source.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ProducerFlow(source, context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<T>) {
        val interceptor = context[ContinuationInterceptor]
        // A different dispatcher means items must cross threads, so they go through a channel;
        // otherwise no channel is needed.
        if (interceptor != null && interceptor != coroutineContext[ContinuationInterceptor]) {
            collectScoped(collector)
        } else {
            collectInternal(coroutineContext + context, collector)
        }
    }

    private suspend fun collectInternal(context: CoroutineContext, collector: FlowCollector<T>) {
        val subscriber = FlowSubscriber<T>(capacity, onBufferOverflow, resolveCapacity())
        injectCoroutineContext(source, context).subscribe(subscriber)
        try {
            var capacityCount: Long = 0
            while (true) {
                val item = subscriber.takeNextOrNull() ?: break
                // Stops before emitting if the collecting coroutine has been cancelled; the
                // exception then reaches the finally block.
                coroutineContext.ensureActive()
                collector.emit(item)
                // Request the next batch once the current one has been consumed
                if (++capacityCount == resolveCapacity()) {
                    subscriber.makeRequest()
                    capacityCount = 0L
                }
            }
        } finally {
            // Runs on normal end, on a failing emit and on cancellation.
            subscriber.cancel()
        }
    }

    private suspend fun collectScoped(collector: FlowCollector<T>) {
        coroutineScope {
            collector.emitAll(produceImpl(this + context))
        }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        collectInternal(scope.coroutineContext, SendingCollector(scope.channel))
    }

    // Number of items requested from the publisher per batch
    private fun resolveCapacity(): Long = when (onBufferOverflow) {
        // For example, capacity 4 with SUSPEND gives 4, so makeRequest follows every fourth
        // emitted item.
        BufferOverflow.SUSPEND -> {
            when (capacity) {
                Channel.BUFFERED -> Channel.CHANNEL_DEFAULT_CAPACITY.toLong()
                Channel.RENDEZVOUS -> 1L
                // With Long.MAX_VALUE the batch counter never reaches the limit in practice, so
                // collectInternal does not call makeRequest.
                Channel.UNLIMITED -> Long.MAX_VALUE
                else -> capacity.toLong().also { check(it >= 1) }
            }
        }
        else -> Long.MAX_VALUE
    }
}
