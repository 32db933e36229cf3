/*
 * Reads options by whether a flag is in the list. Timed, bag and classic are off unless given,
 * while dynamic and reduction are on unless turned off.
 */
package rebeca.wrebeca.tool;

import java.util.List;

public class compileInfo {
	private List<String> options;

	public compileInfo(List<String> options_) {
		this.options = options_;
	}

	public boolean isTimed() {
		return options.contains("-timed");
	}

	public boolean isBag() {
		return options.contains("-bag");
	}

	public boolean isClassic() {
		return options.contains("-classic");
	}

	public boolean isDynamic() {
		return !options.contains("-static");
	}

	public boolean isReduction() {
		return !options.contains("-noreduction");
	}
}
