package Z

import java.util.Collections
import java.util.LinkedHashMap

class h_2(private val h: suspend (b_2) -> Any?) : suspend (g_2) -> g_2 {

    override suspend fun invoke(g: g_2): g_2 {
        // Work on a mutable, unfrozen copy of the current preferences.
        val map = Collections.unmodifiableMap((g as b_2).a)
        val copy = b_2(LinkedHashMap(map), false)
        h(copy)
        return copy
    }
}
