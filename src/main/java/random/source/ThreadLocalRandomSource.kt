package random.source

import java.util.Random

/**
 * [AbstractRandomSource] that keeps a separate [Random] for each thread.
 */
internal class ThreadLocalRandomSource : AbstractRandomSource() {

    /**
     * Each thread gets its own Random on its first get(), so no instance is shared between
     * threads.
     */
    private val storage: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = storage.get()
}
