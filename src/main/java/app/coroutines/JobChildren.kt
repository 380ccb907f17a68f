package app.coroutines

class JobChildren(
    @JvmField
    val f: JobSupport
) : suspend (SequenceScope) -> Unit {
    override suspend operator fun invoke(scope: SequenceScope) {
        val state = f.M()
        // A lone ChildHandleNode state yields its e without walking any list.
        if (state is ChildHandleNode) {
            scope.b(state.e)
            return
        }
        if (state !is Incomplete) return
        val list = state.d() ?: return
        // Walk the node list once around and yield the value of every ChildHandleNode node
        var node = list.h() as LockFreeLinkedListNode
        // The list is its own head, so meeting it again ends the walk.
        while (node != list) {
            if (node is ChildHandleNode) {
                scope.b(node.e)
            }
            node = node.i()
        }
    }
}
