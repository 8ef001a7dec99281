/*
 * Holds the EventMapper it is given in a final public field, for the code that maps rows.
 */
package com.supersonic.wisdom.library.data.framework.local.mapper;

import com.supersonic.wisdom.library.domain.mapper.EventMapper;

/**
 * Maps stored rows to events.
 */
public class ContentValuesMapper {
    public final EventMapper eventMapper;

    public ContentValuesMapper(EventMapper eventMapper) {
        this.eventMapper = eventMapper;
    }
}
