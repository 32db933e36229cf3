package rebeca.timed;

import rebeca.wrebeca.common.Msg;
import rebeca.wrebeca.common.State;

/** A timed rebec: its local time, delay, and the after and deadline of its next send. */
public class StateTime extends State {
	public int time;
	private transient int after;
	private transient int deadline = Integer.MAX_VALUE;

	public void delay(int d) {
		time += d;
	}

	public StateTime after(int a) {
		after = a;
		return this;
	}

	public StateTime deadline(int d) {
		deadline = d;
		return this;
	}

	public Msg message(String name, Object[] args) {
		Msg m = super.message(name, args);
		m.time = time + after;
		m.deadline = deadline == Integer.MAX_VALUE ? deadline : time + deadline;
		return m;
	}

	public void take(int k) throws Exception {
		time = Math.max(time, q.get(k).time);
		super.take(k);
	}
}
