/*
 * Holds the fully qualified visitor detail ViewModel class name as a string.
 */
package com.sellavo.play.ui.visitor.detail;

public final class VisitorDetailViewModelName {

    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.visitor.detail.VisitorDetailViewModel";
    }
}
