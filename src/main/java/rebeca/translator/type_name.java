/*
 * Pairs a variable name with its type as a StringTemplate and derives text forms of that type.
 */
package rebeca.translator;

import org.antlr.stringtemplate.StringTemplate;

public class type_name {

	private String name;
	private StringTemplate type;
	public String shortType;
	public String defaultValue;

	public type_name(StringTemplate type_, String name_) {
		this.name = name_;
		this.type = type_;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public StringTemplate getType() {
		return type;
	}

	public void setType(StringTemplate type) {
		this.type = type;
	}

	/**
	 * Each "[]" is replaced by a space, so "int[][]" becomes "int" followed by two spaces, which
	 * keeps the base type name.
	 */
	public String getShortType() {
		String str = type.toString();

		str = str.replace("[]", " ");
		str = str.replace("[]", " ");
		return str;

	}

	/**
	 * Returns "0" for int and byte, "false" for boolean, and an empty string for any other type,
	 * including arrays.
	 */
	public String getDefaultValue() {
		switch (type.toString()) {
		case ("int"): {
			return "0";
		}
		case ("boolean"): {
			return "false";

		}
		case ("byte"): {
			return "0";

		}

		default:
			return "";
		}
	}
}
