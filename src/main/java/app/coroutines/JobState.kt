package app.coroutines

/**
 * A node in a job's ring of handlers. The ring's head is a node too; h() gives the next element
 * and i() the next node.
 */
open class LockFreeLinkedListNode {
    @JvmField
    var next: LockFreeLinkedListNode = this

    fun h(): Any = next

    fun i(): LockFreeLinkedListNode = next

    /** Links node in just before this head, at the end of the ring. */
    fun addLast(node: LockFreeLinkedListNode) {
        var last = this
        while (last.next !== this) {
            last = last.next
        }
        node.next = this
        last.next = node
    }
}

/** A job state that is not final yet; d() gives its ring of handlers, if it has one. */
interface Incomplete {
    fun d(): LockFreeLinkedListNode?
}

/** A handler node that stands for the child job e. */
class ChildHandleNode(@JvmField val e: Any?) : LockFreeLinkedListNode(), Incomplete {
    override fun d(): LockFreeLinkedListNode? = null
}

/** A job; M() gives its current state: a lone child node, a state with a ring, or a final value. */
open class JobSupport(@JvmField var state: Any?) {
    fun M(): Any? = state
}
