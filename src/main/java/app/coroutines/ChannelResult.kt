package app.coroutines

/** Where TrySendBlocking sends its element: d suspends until the element is taken. */
interface SendChannel {
    suspend fun d(element: Any?)
}

/** The outcome of a send: Unit when the element was taken, or a j_2 when the channel was closed. */
class l_2(@JvmField val value: Any?)

/** A closed channel, with the cause it was closed with (null when closed normally). */
class j_2(@JvmField val cause: Throwable?)
