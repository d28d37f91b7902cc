/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.galdatix.als;

class bb_gametarget {
    bb_gametarget() {
    }
}
