package kotlin.jvm.internal

import java.io.Serializable

/**
 * arity is set once by the constructor; toString delegates to Reflection.renderLambdaToString(this).
 */
public abstract class m_2<out R>(public override val arity: Int): FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
