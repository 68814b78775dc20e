/*
 * Empty marker interface with no methods; Arrow implements it.
 */
package com.privovio.interfac;

public interface ArrowGun {
}
