package rebeca.wrebeca.common;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** A bag: it offers any message; sorted, so that equal bags are equal states. */
public class Bag extends Qu {
	public boolean add(Msg m) {
		super.add(m);
		sort(Comparator.comparing(Msg::toString));
		return true;
	}

	public List<Integer> offers() {
		return IntStream.range(0, size()).boxed().collect(Collectors.toList());
	}
}
