package com.talrilor.kivihealth.model.response;

/**
 * The response of calls whose outcome is carried by the envelope alone (status and message).
 */
public class DefaultResponse {
}
