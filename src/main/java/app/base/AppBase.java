/*
 * Declares an empty subclass of AppCore that adds no members.
 */
package app.base;

import core.AppCore;

public class AppBase extends AppCore {

}
