package com.galdatix.als;

/**
 * Declares no members, fields or methods of its own.
 */
class HttpRequest {
}
