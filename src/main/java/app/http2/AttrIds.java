/*
 * Constant attribute and styleable ids copied from the generated R class.
 */
package app.http2;

public final class AttrIds {

    public static final int[] attrIds = {R.attr.attrNone};

    public static final int attrNone = R.styleable.attrIds_attrNone;
}
