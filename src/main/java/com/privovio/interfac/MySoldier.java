/*
 * Empty marker interface with no methods; Barricade implements it.
 */
package com.privovio.interfac;

public interface MySoldier {
}
