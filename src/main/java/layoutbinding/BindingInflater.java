package layoutbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Inflates a view binding class found at run time through its generated static
 * {@code inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /**
     * The parent only supplies the layout params; the caller adds the root view itself.
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Class<VB> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (VB) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
