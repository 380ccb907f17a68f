package D6

import A6.f_2

class k0_2(
    @JvmField
    val f: l0_2
) : suspend (f_2) -> Unit {
    override suspend operator fun invoke(scope: f_2) {
        val state = f.M()
        // A lone l_2 state yields its e without walking any list.
        if (state is l_2) {
            scope.b(state.e)
            return
        }
        if (state !is U_2) return
        val list = state.d() ?: return
        // Walk the node list once around and yield the value of every l_2 node
        var node = list.h() as LockFreeLinkedListNode
        // The list is its own head, so meeting it again ends the walk.
        while (node != list) {
            if (node is l_2) {
                scope.b(node.e)
            }
            node = node.i()
        }
    }
}
