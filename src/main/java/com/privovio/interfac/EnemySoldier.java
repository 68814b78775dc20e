/*
 * Empty interface with no methods; implementing it only adds this type.
 */
package com.privovio.interfac;

public interface EnemySoldier {
}
