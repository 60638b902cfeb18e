/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.talrilor.kivihealth.ui.registration;

public abstract class RegistrationBase {
}
