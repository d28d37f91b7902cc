/*
 * Declares no fields or methods, only a package-private constructor.
 */
package com.galdatix.als;

class ObjectivesShow {
    ObjectivesShow() {
    }
}
