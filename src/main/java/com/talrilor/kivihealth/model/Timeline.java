package com.talrilor.kivihealth.model;

/**
 * Response of the older timeline endpoint (ApiService.getTimeline). Nothing calls that endpoint,
 * so nothing is read from it.
 */
public class Timeline {
}
