package com.talrilor.kivihealth.model.response;

/**
 * empty response class for requests whose
 * response carries no data
 */

public class BlankResponse {
}
