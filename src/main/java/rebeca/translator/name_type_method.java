/*
 * Bundles a method's name with its parameters. The Ctype_name helpers split these into boolean and
 * non-boolean arguments, and into two-dimensional and other array arguments.
 */
package rebeca.translator;

import java.util.List;

public class name_type_method {
	private String methodID;
	private List<type_name> allVars;
	private List<type_name> arrayArgs;
	private List<type_name> arrayArgs2;
	private List<type_name> args;
	private List<type_name> argsBoolean;

	/**
	 * The 2D split must run before getCollection, because get_2demArray removes those entries from
	 * args_array_, leaving arrayArgs with only the other arrays. arrayArgs and allVars are the
	 * very lists held by the passed Ctype_name objects, so later additions there show up here.
	 */
	public name_type_method(String name_, Ctype_name mthParams, Ctype_name args_, Ctype_name args_array_,
			Boolean hasArg) {
		this.methodID = name_;
		this.argsBoolean = args_.get_booleanVars();
		this.args = args_.get_notBoolean();
		this.arrayArgs2 = args_array_.get_2demArray();
		this.arrayArgs = args_array_.getCollection();
		this.has_param = hasArg;
		this.allVars = mthParams.getCollection();
	}

	public String getMethodID() {
		return methodID;
	}

	public void setMethodID(String methodID) {
		this.methodID = methodID;
	}

	public List<type_name> getAllVars() {
		return allVars;
	}

	public List<type_name> getArrayArgs() {
		return arrayArgs;
	}

	public List<type_name> getArrayArgs2() {
		return arrayArgs2;
	}

	public List<type_name> getArgs() {
		return args;
	}

	public List<type_name> getArgsBoolean() {
		return argsBoolean;
	}

	public Boolean has_param = false;

}
