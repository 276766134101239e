/*
 * Declares no members, so a Tag carries exactly what InterfaceBean carries.
 */
package com.sellavo.play.model.entity;

public class Tag extends InterfaceBean {
}
