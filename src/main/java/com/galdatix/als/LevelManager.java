package com.galdatix.als;

/**
 * Placeholder type with no state or behaviour.
 */
class LevelManager {
    LevelManager() {
    }
}
