package com.pelnelio.droid;

/**
 * Empty subclass; all behaviour comes from h.d_2.
 */
public class MisApuestas3 extends h.d_2  {
}
