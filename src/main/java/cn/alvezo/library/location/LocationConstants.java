/*
 * Holds no members; the private constructor prevents any instance.
 */
package cn.alvezo.library.location;

public final class LocationConstants {
    private LocationConstants() {
    }

}
