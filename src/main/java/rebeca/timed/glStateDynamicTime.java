/*
 * Limits each step to the rebecs whose next event comes earliest, then shifts every successor so
 * that its least local time is 0. A rebec's event is the later of its own time and the earliest
 * arrival in its queue, or never if the queue is empty. The casts require every rebec to be a
 * StateTime with a BagTime queue.
 */
package rebeca.timed;

import java.util.Arrays;
import java.util.List;

import rebeca.wrebeca.common.State;
import rebeca.wrebeca.dynamicNetwork.glStateDynamic;

/** Timed: only the rebecs with the earliest next event step; times shift so that the least is 0. */
public class glStateDynamicTime extends glStateDynamic {
	private static int event(State r) {
		return r.q.isEmpty() ? Integer.MAX_VALUE : Math.max(((StateTime) r).time, ((BagTime) r.q).least());
	}

	protected boolean ready(State r) {
		return event(r) == Arrays.stream(c).mapToInt(glStateDynamicTime::event).min().getAsInt();
	}

	protected List<Object[]> next() throws Exception {
		List<Object[]> out = super.next();
		out.forEach(step -> ((glStateDynamicTime) step[1]).settle());
		return out;
	}

	private void settle() {
		int least = Arrays.stream(c).mapToInt(r -> ((StateTime) r).time).min().getAsInt();
		for (State r : c) {
			int time = ((StateTime) r).time -= least;
			// Taking a message moves the clock to the later of the two times, so time + least, the
			// unshifted clock, is compared with the unshifted arrival and deadline before any
			// shift.
			r.q.removeIf(m -> Math.max(time + least, m.time) > m.deadline);
			r.q.forEach(m -> {
				m.time -= least;
				if (m.deadline != Integer.MAX_VALUE)
					m.deadline -= least;
			});
		}
	}
}
