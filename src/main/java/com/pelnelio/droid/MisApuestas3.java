package com.pelnelio.droid;

/**
 * Empty subclass; all behaviour comes from AppCompatActivity.
 */
public class MisApuestas3 extends androidx.appcompat.app.AppCompatActivity  {
}
