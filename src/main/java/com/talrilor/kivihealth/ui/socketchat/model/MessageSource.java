/*
 * Marks a message's sender as the local user, an external user, or GENERAL.
 */
package com.talrilor.kivihealth.ui.socketchat.model;

public enum MessageSource {
    LOCAL_USER,
    EXTERNAL_USER,
    GENERAL
}
