package kotlin.jvm.internal

import java.io.Serializable

/**
 * arity is set once by the constructor; toString delegates to y_2.g(this).
 */
public abstract class m_2<out R>(public override val arity: Int): h_2<R>, Serializable {
    override fun toString(): String = y_2.g(this)
}
