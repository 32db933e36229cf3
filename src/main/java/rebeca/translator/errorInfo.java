/*
 * Pairs a model line with its message, printed as "line N: text".
 */
package rebeca.translator;

public class errorInfo {
	private int line;
	private String text;

	public errorInfo(int line_, String text_) {
		this.line = line_;
		this.text = text_;
	}

	public int getLine() {
		return line;
	}

	public String toString() {
		return "line " + line + ": " + text;
	}
}
