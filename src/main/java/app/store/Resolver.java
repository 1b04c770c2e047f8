/*
 * Declares a single lookup that maps a string key to an Endpoint.
 */
package app.store;

public interface Resolver {
    Endpoint resolve(String key);
}
