/*
 * Empty base class with no members that Footer and Header extend.
 */
package com.pelnelio.droid.model;

public class RecyclerViewItem {

}
