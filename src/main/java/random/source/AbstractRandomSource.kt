package random.source

import java.util.Random

/**
 * A [RandomSource] that takes its values from a [java.util.Random]; subclasses decide which one.
 */
internal abstract class AbstractRandomSource : RandomSource() {

    /** The generator the values come from. */
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
}
