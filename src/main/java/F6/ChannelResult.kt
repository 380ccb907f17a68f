package F6

/** Where n_2 sends its element: d suspends until the element is taken. */
interface v_2 {
    suspend fun d(element: Any?)
}

/** The outcome of a send: Unit when the element was taken, or a j_2 when the channel was closed. */
class l_2(@JvmField val value: Any?)

/** A closed channel, with the cause it was closed with (null when closed normally). */
class j_2(@JvmField val cause: Throwable?)
