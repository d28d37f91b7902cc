/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galdatix.als;

class EditProfileScreen {}
