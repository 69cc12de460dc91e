/*
 * Empty subclass of ApiConnection that adds no state or behaviour.
 */
package app.tasks;

import app.api.ApiConnection;

public class ClientStub extends ApiConnection {
}
