package com.talrilor.kivihealth.utils;

/**
 * An event posted on the EventBus: its type ("chat", "video_call", "socket_connect",
 * "disconnect_video_call") and its message, mostly the socket's JSON payload.
 */
public class MessageEvent {

    /**
     * Both values are kept as given, null included. With no setters, an event never changes after
     * it is posted.
     */
    private final String type;
    private final String message;

    public MessageEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
