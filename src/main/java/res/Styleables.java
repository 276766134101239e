/*
 * Each int[] here is what obtainStyledAttributes takes, and the ints listed after it are indices
 * into the TypedArray that call returns; an index is valid only with the array it is listed under.
 */
package res;

import com.sellavo.play.R;

/**
 * Attribute sets of the app's own views; each stands for the R.styleable field of that set or of
 * one attribute's index in it.
 */
public final class Styleables {

    /**
     * Constants only; never instantiated.
     */
    private Styleables() {
    }

    /**
     * MENU_VIEW is the same array object as R.styleable.MenuViewAttrs, not a copy, so it must not
     * be modified.
     */
    public static final int[] MENU_VIEW = R.styleable.MenuViewAttrs;
    public static final int TITLE = R.styleable.MenuViewAttrs_menuView_title;
    public static final int TITLE_SIZE = R.styleable.MenuViewAttrs_titleSize;
    public static final int TITLE_COLOR = R.styleable.MenuViewAttrs_titleColor;
    public static final int SUB_TITLE = R.styleable.MenuViewAttrs_subTitle;
    public static final int SUB_TITLE_SIZE = R.styleable.MenuViewAttrs_subTitleSize;
    public static final int SUB_TITLE_COLOR = R.styleable.MenuViewAttrs_subTitleColor;
    public static final int HINT = R.styleable.MenuViewAttrs_hint;
    public static final int HINT_SIZE = R.styleable.MenuViewAttrs_hintSize;
    public static final int HINT_COLOR = R.styleable.MenuViewAttrs_hintColor;
    public static final int ICON = R.styleable.MenuViewAttrs_menuView_icon;
    public static final int ARROW_VISIBLE = R.styleable.MenuViewAttrs_arrowVisible;

    /**
     * BOLD_ATTR is read from a TypedArray obtained with TEXT_VIEW_STYLEABLE.
     */
    public static final int[] TEXT_VIEW_STYLEABLE = R.styleable.KipoTextView;
    public static final int BOLD_ATTR = R.styleable.KipoTextView_boldAttr;

    public static final int[] RatioImageView = R.styleable.RatioImageView;
    public static final int RatioImageView_ratio = R.styleable.RatioImageView_ratio;

    /**
     * MaxRatioLayout reads two attributes from one set, maxRatio and maxHeight, both indexed in
     * the MaxRatioLayout array.
     */
    public static final int[] MaxRatioLayout = R.styleable.MaxRatioLayout;
    public static final int MaxRatioLayout_maxRatio = R.styleable.MaxRatioLayout_maxRatio;
    public static final int MaxRatioLayout_maxHeight = R.styleable.MaxRatioLayout_maxHeight;
}
