/*
 * Lists the kinds of chat rows, and caches values() once in a shared array for repeated lookups.
 */
package com.talrilor.kivihealth.ui.socketchat.chatadapter.message.messageItem;

public enum MessageItemType {
    INCOMING_MEDIA,
    INCOMING_TEXT,
    OUTGOING_MEDIA,
    OUTGOING_TEXT,
    SPINNER,
    GENERAL_TEXT,
    GENERAL_OPTIONS;

    public static final MessageItemType[] values = MessageItemType.values();
    }
