/*
 * Declares PartnerScreen, a package-private class with no members.
 */
package com.galdatix.als;

class PartnerScreen
{
    
}
