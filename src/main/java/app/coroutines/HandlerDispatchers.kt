package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class HandlerDispatchers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // A failure in building the handler or in HandlerContext is dropped, so this initializer never
            // throws.
            runCatching { HandlerContext(asyncHandler(Looper.getMainLooper())) }.getOrNull()
        }

        /** Returns a new handler */
        @JvmStatic
        fun asyncHandler(looper: Looper): Handler {
            // Asynchronous handler: createAsync on API 28+, else the hidden async constructor
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsyncMethod =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                // The receiver is null because createAsync is static.
                createAsyncMethod.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // No callback; true marks posted messages asynchronous.
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Without that constructor, messages stay synchronous.
                    Handler(looper)
                }
            }
        }
    }
}
