package Z

class c_2(private val h: suspend (g_2) -> Any?) : suspend (g_2) -> g_2 {

    override suspend fun invoke(g: g_2): g_2 {
        val result = h(g) as g_2
        // Freeze the returned preferences so they can no longer be changed.
        (result as b_2).b.set(true)
        return result
    }
}
