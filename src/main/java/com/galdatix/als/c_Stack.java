package com.galdatix.als;

// Monkey's Stack<T>: an array that grows as elements are pushed. RemoveEach compares by reference.
// Each instantiation of the game is a short subclass (c_Stack2 ... c_Stack5) holding its m_NIL.
class c_Stack<T>{
	Object[] m__data=new Object[0];
	int m__length=0;
	public final int p_Push(T t_value){
		if(m__length==m__data.length){
			// Grows to twice plus ten, so a capacity of 0 becomes 10, then 30, then 70.
			m__data=java.util.Arrays.copyOf(m__data,m__length*2+10);
		}
		m__data[m__length]=t_value;
		m__length+=1;
		return 0;
	}
	@SuppressWarnings("unchecked")
	public final T p_Get(int t_index){
		return (T)m__data[t_index];
	}
	public final int p_Length(){
		return m__length;
	}
	public final boolean p_IsEmpty(){
		return m__length==0;
	}
	public final int p_Clear(){
		for(int t_i=0;t_i<m__length;t_i=t_i+1){
			// Nulls the used slots so no references linger; the capacity stays.
			m__data[t_i]=null;
		}
		m__length=0;
		return 0;
	}
	public final int p_RemoveEach(T t_value){
		int t_i=0;
		int t_j=0;
		while(t_i<m__length){
			// Compares with !=, by reference. Kept elements slide down in order and freed slots
			// are nulled.
			if(m__data[t_i]!=t_value){
				m__data[t_j]=m__data[t_i];
				t_j+=1;
			}
			t_i+=1;
		}
		for(t_i=t_j;t_i<m__length;t_i=t_i+1){
			m__data[t_i]=null;
		}
		m__length=t_j;
		return 0;
	}
	// The other spellings the callers use.
	public final int p_Push4(T t_value){ return p_Push(t_value); }
	public final int push(T t_value){ return p_Push(t_value); }
	public final int p_Length2(){ return p_Length(); }
}
