package com.sellavo.play.model.entity.index.coming;

/**
 * Marker row for the coming-soon list's header; it has no data of its own.
 */
public class ItemHeader {
}
