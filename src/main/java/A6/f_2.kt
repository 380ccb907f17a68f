package A6

/** Receives the values that a producer yields one at a time; b suspends until the value is taken. */
abstract class f_2 {
    abstract suspend fun b(value: Any?)
}
