/*
 * An unchecked exception whose message is always the same fixed text.
 */
package com.galdatix.als;

class ThrowableObject extends RuntimeException {
	ThrowableObject() {
		super("Uncaught Monkey Exception");
	}
}
