package com.talrilor.kivihealth.utils

/**
 * Wraps a value posted through LiveData so that it is handled once: consume returns the content
 * the first time and null afterwards.
 */
class SingleEvent<T>(private val content: T?) {

    private var consumed = false

    fun consume(): T? {
        // A null content and an event already consumed both return null, so callers cannot tell
        // them apart.
        if (consumed) return null
        consumed = true
        return content
    }
}
