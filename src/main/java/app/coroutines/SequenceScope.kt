package app.coroutines

/** Receives the values that a producer yields one at a time; b suspends until the value is taken. */
abstract class SequenceScope {
    abstract suspend fun b(value: Any?)
}
