package rebeca.wrebeca.common;

import java.util.ArrayList;
import java.util.List;

/** A rebec's storage as a queue: it offers the oldest message. */
public class Qu extends ArrayList<Msg> {
	public List<Integer> offers() {
		return isEmpty() ? List.of() : List.of(0);
	}
}
