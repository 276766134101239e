/*
 * Memberless class whose instances carry no data, so only the type itself distinguishes them.
 */
package com.sellavo.play.model.entity;

public class Empty {
}
