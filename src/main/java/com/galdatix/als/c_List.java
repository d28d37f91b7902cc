/*
 * A circular doubly linked list around a sentinel head: head.m__succ is the first element and
 * head.m__pred the last, and an empty list has the head linked to itself. Each walk starts at
 * head.m__succ and follows m__succ until it is back at the head. Enumerators come from
 * p_ObjectEnumerator, which typed subclasses may override. The long run of alias methods at the
 * end forwards each spelling to the same few operations, so they all behave the same.
 */
package com.galdatix.als;

// Monkey's List<T>: a doubly linked list around a head node. Remove and Contains compare by
// reference. First, Last, RemoveFirst and RemoveLast give null on an empty list (the head's data).
// Each instantiation of the game is a short subclass (c_List3 ... c_List47 and others) that returns
// its own enumerator class.
class c_List<T> implements Iterable<T>{
	/**
	 * Created with each list and never removed; it marks both ends of every walk.
	 */
	c_Node<T> m__head=(new c_Node<T>()).m_Node_new2();
	public c_List<T> m_List_new(){
		return this;
	}
	/**
	 * The new node gets the head as its successor and the old last node as its predecessor, which
	 * puts it at the end; the node is returned.
	 */
	public final c_Node<T> p_AddLast(T t_data){
		return (new c_Node<T>()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Placed between the head and the old first node.
	 */
	public final c_Node<T> p_AddFirst(T t_data){
		return (new c_Node<T>()).m_Node_new(m__head.m__succ,m__head,t_data);
	}
	/**
	 * Removes every matching node, not just the first. The successor is saved before unlinking so
	 * the walk goes on past a removed node. Example: [a,b,a] with a gives [b].
	 */
	public final int p_RemoveEach(T t_value){
		c_Node<T> t_node=m__head.m__succ;
		while(t_node!=m__head){
			c_Node<T> t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Compares references with ==, never equals().
	 */
	public final boolean p_Contains(T t_value){
		c_Node<T> t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	/**
	 * Walks the whole list, so the cost grows with its size.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node<T> t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final int p_Clear(){
		// Only the head is relinked to itself; the old nodes are dropped without being unlinked
		// one by one.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final T p_First(){
		return m__head.m__succ.m__data;
	}
	public final T p_Last(){
		return m__head.m__pred.m__data;
	}
	public final T p_RemoveFirst(){
		// The data is read before the node is unlinked.
		T t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove();
		return t_data;
	}
	public final T p_RemoveLast(){
		T t_data=m__head.m__pred.m__data;
		m__head.m__pred.p_Remove();
		return t_data;
	}
	/**
	 * iterator() and objectEnumerator() both call this, so a subclass that overrides it changes
	 * both. A subclass that overrides only objectEnumerator leaves for-each loops on a plain
	 * c_Enumerator.
	 */
	public c_Enumerator<T> p_ObjectEnumerator(){
		return (new c_Enumerator<T>()).m_Enumerator_new(this);
	}
	public c_Enumerator<T> objectEnumerator(){
		return p_ObjectEnumerator();
	}
	/**
	 * Makes the list usable in Java for-each loops.
	 */
	public final java.util.Iterator<T> iterator(){
		return p_ObjectEnumerator();
	}
	// The other spellings the callers use.
	public final c_Node<T> addLast(T t_data){ return p_AddLast(t_data); }
	/**
	 * Like RemoveEach, this removes all matching nodes.
	 */
	public final int remove(T t_value){ return p_RemoveEach(t_value); }
	public final int removeEach(T t_value){ return p_RemoveEach(t_value); }
	public final boolean contains(T t_value){ return p_Contains(t_value); }
	public final int count(){ return p_Count(); }
	public final int clear(){ return p_Clear(); }
	public final T first(){ return p_First(); }
	public final T last(){ return p_Last(); }
	public final T removeFirst(){ return p_RemoveFirst(); }
	/**
	 * Each numbered AddLast variant appends at the end, exactly like p_AddLast.
	 */
	public final c_Node<T> p_AddLast2(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast3(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast4(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast5(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast6(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast7(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast8(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast9(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast10(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast11(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast13(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast15(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast22(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast23(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast27(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast28(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast29(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast31(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast32(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast34(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast39(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast40(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast41(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast42(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast43(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast44(T t_data){ return p_AddLast(t_data); }
	public final c_Node<T> p_AddLast47(T t_data){ return p_AddLast(t_data); }
	/**
	 * Each numbered Remove variant removes every node holding that reference.
	 */
	public final int p_Remove2(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove3(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove4(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove5(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove6(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove9(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove11(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove13(T t_value){ return p_RemoveEach(t_value); }
	public final int p_Remove15(T t_value){ return p_RemoveEach(t_value); }
	public final int remove3(T t_value){ return p_RemoveEach(t_value); }
}
