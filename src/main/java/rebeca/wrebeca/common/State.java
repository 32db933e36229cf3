/*
 * One rebec, made of its index, name, known rebecs and message storage. take removes message k and
 * runs the first public method named like it, with the message's arguments. Sends go through the
 * global state now, so they work only while a step is being explored.
 */
package rebeca.wrebeca.common;

import java.io.Serializable;
import java.util.Arrays;

import rebeca.wrebeca.dynamicNetwork.glStateDynamic;

/** A rebec whose sends reach its neighbours in the topology of the step. */
public class State implements Serializable {
	public int self;
	public String name;
	public int[] known;
	public Qu q;
	protected transient int sender;

	public void take(int k) throws Exception {
		Msg m = q.remove(k);
		sender = m.sender;
		// If no public method has that name, get throws NoSuchElementException.
		Arrays.stream(getClass().getMethods()).filter(x -> x.getName().equals(m.name)).findFirst().get().invoke(this, m.args);
	}

	protected boolean reaches(int receiver) {
		return glStateDynamic.now.linked(self, receiver);
	}

	public Msg message(String m, Object[] args) {
		return new Msg(m, self, args);
	}

	public void unicast(int receiver, String m, Object... args) {
		if (reaches(receiver))
			glStateDynamic.now.c[receiver].q.add(message(m, args));
	}

	public void broadcast(String m, Object... args) {
		for (int r = 0; r < glStateDynamic.now.c.length; r++)
			if (r != self)
				unicast(r, m, args);
	}

	public static int choose(int n) {
		return glStateDynamic.choose(n);
	}
}
