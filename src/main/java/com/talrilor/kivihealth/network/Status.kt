/*
 * Outcome of a network call; the upload flow treats only SUCCESS as success.
 */
package com.talrilor.kivihealth.network

enum class Status {
    SUCCESS,
    FAILURE,
    LOADING,
    NETWORK_UNAVAILABLE
}
