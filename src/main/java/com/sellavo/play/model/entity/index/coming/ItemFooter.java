package com.sellavo.play.model.entity.index.coming;

/**
 * Marker row for the coming-soon list's footer; it has no data of its own.
 */
public class ItemFooter {
}
