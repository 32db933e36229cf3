/*
 * Describes a method signature by name, line and an ordered list of argument classes. add_arg
 * appends a Java class or a type name, and args_differ compares two signatures by their argument
 * classes.
 */
package rebeca.translator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class methodInfo {
	private String name;
	private int line;
	/**
	 * Keys are the positions 0, 1, 2 and so on, each taken from args.size() at insertion, so the
	 * map acts as an ordered list of argument classes.
	 */
	private Map<Integer, Class<?>> args;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getArgSize() {
		return args.size();
	}

	public methodInfo(String name_, int line_) {
		this.name = name_;
		this.line = line_;
		args = new HashMap<Integer, Class<?>>();
	}

	public void add_arg(Class<?> t) {
		args.put(args.size(), t);
	}

	/**
	 * Maps a type name to a boxed class, and both "self" and "int" become Integer.
	 */
	public void add_arg(String name) {
		synchronized (this) {
			switch (name) {
				case "self": {
					args.put(args.size(), Integer.class);
					break;
				}

				case "int": {
					args.put(args.size(), Integer.class);
					break;
				}

				case "float": {
					args.put(args.size(), Float.class);
					break;
				}

				case "double": {
					args.put(args.size(), Double.class);
					break;
				}

				case "boolean": {
					args.put(args.size(), Boolean.class);
					break;
				}
				case "String": {
					args.put(args.size(), String.class);
					break;
				}

				// Also accepts Class.toString() forms such as "class java.lang.Integer". Any other
				// name, including an unknown type, falls back to String.class.
				default: {
					if (name.equals(Integer.class.toString())) {
						args.put(args.size(), Integer.class);
					} else if (name.equals(Float.class.toString())) {
						args.put(args.size(), Float.class);
					} else if (name.equals(Double.class.toString())) {
						args.put(args.size(), Double.class);
					} else if (name.equals(Boolean.class.toString())) {
						args.put(args.size(), Boolean.class);
					} else {
						args.put(args.size(), String.class);
					}

					break;

				}

			}
		}
	}

	/**
	 * Returns false only when both argument value collections, copied into lists, are equal
	 * element by element in iteration order. A different number of arguments always counts as a
	 * difference.
	 */
	public boolean args_differ(methodInfo other) {
		if (new ArrayList<Class<?>>(other.args.values()).equals(new ArrayList<Class<?>>(args.values())))
			return false;

		return true;
	}

}
