package rebeca.timed;

import java.util.List;
import java.util.stream.Collectors;

import rebeca.wrebeca.common.Bag;

/** A timed bag: it offers the messages with the least arrival time. */
public class BagTime extends Bag {
	public int least() {
		return stream().mapToInt(m -> m.time).min().orElse(Integer.MAX_VALUE);
	}

	public List<Integer> offers() {
		int least = least();
		return super.offers().stream().filter(i -> get(i).time == least).collect(Collectors.toList());
	}
}
