/*
 * Tells whether music is playing outside the game; the answer is false in every case.
 */
package com.galdatix.als;

class GlobalSound {
    public static boolean externMusicPlay() {
        return false;
    }
}
