/*
 * A String-keyed map of TPattern values; init returns the map itself.
 */
package com.galdatix.als;

// Monkey's StringMap<TPattern>.
class TPatternMap extends c_Map<String,TPattern>{
	public final TPatternMap init(){ return this; }
}
