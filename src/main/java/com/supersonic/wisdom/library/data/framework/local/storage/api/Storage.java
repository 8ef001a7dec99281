package com.supersonic.wisdom.library.data.framework.local.storage.api;

/**
 * Where events are stored.
 */
public interface Storage {
}
