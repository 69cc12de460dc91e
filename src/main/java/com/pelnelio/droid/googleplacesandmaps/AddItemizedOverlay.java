/*
 * Declares an empty class in this package with no fields or methods.
 */
package com.pelnelio.droid.googleplacesandmaps;

public class AddItemizedOverlay
{
}
