package rebeca.classic;

import java.util.Arrays;

import rebeca.wrebeca.common.State;

/** A rebec whose sends reach its known rebecs, whatever the topology. */
public class StateClassic extends State {
	protected boolean reaches(int receiver) {
		return Arrays.stream(known).anyMatch(r -> r == receiver);
	}
}
