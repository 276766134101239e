/*
 * Maps transport Priority values to integer codes and back. A HashMap holds the forward direction,
 * and a SparseArray filled from it in the static block holds the reverse, so the two tables always
 * agree.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {


    private static SparseArray<Priority> valueToPriority = new SparseArray<>();
    private static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = priorityToValue.get(priority);
        // Only DEFAULT, VERY_LOW and HIGHEST are mapped, so any other Priority ends up here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = valueToPriority.get(value);
        if (priority != null) {
            return priority;
        } else {
            // For example, fromValue(3) finds no entry and throws.
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}
