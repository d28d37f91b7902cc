/*
 * An empty class in the package; it declares no members.
 */
package com.galdatix.als;

class bb_T_AwardScreen {
}
