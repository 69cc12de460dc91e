/*
 * Empty Serializable class that declares no fields or methods of its own.
 */
package com.pelnelio.droid.googleplacesandmaps;

import java.io.Serializable;

public class PlacesList implements Serializable {

}
