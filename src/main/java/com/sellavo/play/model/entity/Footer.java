/*
 * Memberless class; an instance carries no data and is told apart only by its type.
 */
package com.sellavo.play.model.entity;

public class Footer {
}
