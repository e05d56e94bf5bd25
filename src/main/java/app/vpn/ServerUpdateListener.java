/*
 * Single-method callback taking an int status code, so a lambda can implement it.
 */
package app.vpn;

@FunctionalInterface
public interface ServerUpdateListener {
    void onUpdate(int statusCode);
}
