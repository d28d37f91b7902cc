package com.galdatix.als;

// Monkey's Map<K,V>, kept in key order. Get gives null for a missing key. Each instantiation of
// the game is a short subclass (c_StringMap, c_StringMap3, c_StringMap5 and others).
class c_Map<K,V>{
	/**
	 * TreeMap keeps keys sorted, so keys must be mutually comparable, and a null key throws.
	 */
	java.util.TreeMap<K,c_MapNode<K,V>> m__nodes=new java.util.TreeMap<K,c_MapNode<K,V>>();
	// True when the key is new; an existing key gets the new value.
	public final boolean p_Set(K t_key,V t_value){
		c_MapNode<K,V> t_node=m__nodes.get(t_key);
		if(t_node!=null){
			t_node.m_value=t_value;
			return false;
		}
		m__nodes.put(t_key,(new c_MapNode<K,V>()).m_Node_new(t_key,t_value));
		return true;
	}
	public final boolean p_Insert(K t_key,V t_value){
		return p_Set(t_key,t_value);
	}
	/**
	 * A key stored with a null value also reads as null; p_Contains tells the two apart.
	 */
	public final V p_Get(K t_key){
		c_MapNode<K,V> t_node=m__nodes.get(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	public final boolean p_Contains(K t_key){
		return m__nodes.containsKey(t_key);
	}
	public final c_NodeEnumerator<K,V> p_ObjectEnumerator(){
		// Walks the live map: adding a key mid-walk makes next throw, but replacing a value does
		// not.
		return (new c_NodeEnumerator<K,V>()).m_NodeEnumerator_new(m__nodes.values().iterator());
	}
	// The other spellings the callers use.
	public final boolean set(K t_key,V t_value){ return p_Set(t_key,t_value); }
	public final boolean set4(K t_key,V t_value){ return p_Set(t_key,t_value); }
	public final boolean insert(K t_key,V t_value){ return p_Insert(t_key,t_value); }
	public final V get(K t_key){ return p_Get(t_key); }
	public final V get2(K t_key){ return p_Get(t_key); }
	public final boolean contains(K t_key){ return p_Contains(t_key); }
}
