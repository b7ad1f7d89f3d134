package com.beldator.common.mvp;

/**
 * Marker for the data side of a screen; each screen's contract Model extends it.
 */
public interface IModel {
}
