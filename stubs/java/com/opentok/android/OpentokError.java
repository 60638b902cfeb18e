// Stand-in for OpenTok's error: a domain, a code and a message.
package com.opentok.android;

public class OpentokError {

    public enum Domain {
        SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain
    }

    /**
     * Only three codes here; the OpenTok SDK's ErrorCode defines many more.
     */
    public enum ErrorCode {
        ConnectionFailed, PublisherUnableToPublish, SubscriberInternalError
    }

    private final Domain errorDomain;
    private final ErrorCode errorCode;
    private final String message;

    OpentokError(Domain errorDomain, ErrorCode errorCode, String message) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Domain getErrorDomain() {
        return errorDomain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
