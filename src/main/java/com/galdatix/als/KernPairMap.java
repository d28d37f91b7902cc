/*
 * A String-keyed map of kerning pairs; init just returns the map.
 */
package com.galdatix.als;

// Monkey's StringMap<KernPair>.
class KernPairMap extends c_Map<String,KernPair>{
	public final KernPairMap init(){ return this; }
}
