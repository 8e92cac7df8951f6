/*
 * Non-instantiable placeholder class with only a private constructor.
 */
package io.ixvilix.kmp.tor.resource.lib.tor;

public final class R_2 {

    private R_2() {}

}
