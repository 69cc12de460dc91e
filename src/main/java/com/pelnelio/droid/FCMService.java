package com.pelnelio.droid;

/**
 * Declared with no members.
 */
public class FCMService {
}
