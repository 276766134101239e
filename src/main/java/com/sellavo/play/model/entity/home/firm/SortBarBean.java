/*
 * Empty class with no fields or methods.
 */
package com.sellavo.play.model.entity.home.firm;

public class SortBarBean {
}
