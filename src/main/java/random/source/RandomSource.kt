package random.source

import java.io.Serializable

/**
 * A source of random values.
 */
public abstract class RandomSource {

    /**
     * Returns a random [Int] number.
     */
    public abstract fun nextInt(): Int

    /**
     * Default [RandomSource]; every call goes to [instance].
     */
    public companion object Default : RandomSource(), Serializable {

        /** The random source that [Default] delegates to. */
        internal val instance: RandomSource = ThreadLocalRandomSource()

        /**
         * Default keeps no state of its own; every value comes from instance.
         */
        override fun nextInt(): Int = instance.nextInt()

        /** Serializes [Default] as a proxy that resolves back to it. */
        private fun writeReplace(): Any = SerializedDefaultRandomSource
        private object SerializedDefaultRandomSource : Serializable {
            private const val serialVersionUID = 0L
            /**
             * Deserializing always resolves to the RandomSource companion, so the Default
             * singleton is never duplicated.
             */
            private fun readResolve(): Any = RandomSource
        }
    }
}
