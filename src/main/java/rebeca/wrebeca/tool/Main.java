/*
 * Takes the last argument as the model and exits with 2 if it is not a file. It then translates
 * the model with all arguments as options, prints each error, and exits with 1 if there is any.
 */
package rebeca.wrebeca.tool;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rebeca.translator.Translate;
import rebeca.translator.errorInfo;

public class Main {
	public static void main(String[] args) {
		File model = new File(args.length == 0 ? "" : args[args.length - 1]);
		if (!model.isFile()) {
			System.err.println("usage: java -jar wrebeca.jar [-bag] [-classic|-static] [-noreduction] [-timed] model.rebeca");
			System.exit(2);
		}
		List<errorInfo> errors = new Translate(model.getAbsolutePath()).doTranslatation(new compileInfo(Arrays.asList(args)));
		errors.forEach(System.out::println);
		if (!errors.isEmpty())
			System.exit(1);
		// The output folder sits beside the model and is named by the text before its first dot,
		// so flood.rebeca gives flood.
		System.out.println("Java files written to " + model.getAbsoluteFile().getParent() + "/" + model.getName().split("\\.")[0]);
	}
}
