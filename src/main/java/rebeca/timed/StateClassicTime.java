package rebeca.timed;

import java.util.Arrays;

/** A timed rebec whose sends reach its known rebecs, whatever the topology. */
public class StateClassicTime extends StateTime {
	protected boolean reaches(int receiver) {
		return Arrays.stream(known).anyMatch(r -> r == receiver);
	}
}
