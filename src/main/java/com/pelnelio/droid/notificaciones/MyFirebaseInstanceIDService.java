/*
 * Empty class with no fields, methods or supertype beyond Object.
 */
package com.pelnelio.droid.notificaciones;

public class MyFirebaseInstanceIDService  {

}
