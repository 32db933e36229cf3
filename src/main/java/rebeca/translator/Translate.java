/*
 * Translates one Rebeca model file into Java source files. An ANTLR lexer and parser, driven by a
 * StringTemplate group loaded from the classpath, render the model into one text. Placeholder
 * words in that text are then replaced according to the compileInfo options, and the text is split
 * into one file per class. The input path and the error list are static, so all instances share
 * them; doTranslatation resets the error list on each call and returns it.
 */
package rebeca.translator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.stringtemplate.StringTemplateGroup;

import rebeca.classic.StateClassic;
import rebeca.timed.BagTime;
import rebeca.timed.StateClassicTime;
import rebeca.timed.StateTime;
import rebeca.timed.glStateDynamicTime;
import rebeca.wrebeca.common.Bag;
import rebeca.wrebeca.common.Qu;
import rebeca.wrebeca.common.State;
import rebeca.wrebeca.dynamicNetwork.glStateDynamic;
import rebeca.wrebeca.dynamicNetwork.glStateDynamicWithTau;
import rebeca.wrebeca.staticNetwork.StateStatic;
import rebeca.wrebeca.staticNetwork.glStateStatic;
import rebeca.wrebeca.tool.compileInfo;

public class Translate {
	/**
	 * This is read by doTranslatation and set by both constructors and by setInputPath, so the
	 * last value set applies to every instance.
	 */
	private static String reading_path;

	public static String getInputPath() {
		return reading_path;
	}

	public static void setInputPath(String path) {
		Translate.reading_path = path;
	}

	private static String Grammer_path = "";
	public static List<errorInfo> errors;

	public Translate(String path) {
		Translate.errors = new ArrayList<errorInfo>();
		reading_path = path;
	}

	public Translate() {
		Translate.errors = new ArrayList<errorInfo>();
		reading_path = "";
	}

	public List<errorInfo> doTranslatation(compileInfo info) {
		Translate.errors = new ArrayList<errorInfo>();
		String pkgName;
		String writing_path = "";

		// With a null path nothing is read, and the new, empty error list is returned.
		if (reading_path != null) {
			// Timed and untimed models use different template groups from the classpath resources.
			if (info.isTimed()) {
				Grammer_path = "wRebeca-time.stg";
			} else {
				Grammer_path = "wRebeca.stg";
			}
			try (FileInputStream inputStream = new FileInputStream(reading_path)) {
				ANTLRInputStream input = new ANTLRInputStream(inputStream);

				// The package name is the file name up to its first dot. For example,
				// "/models/net.rebeca" gives package "net" and output directory "/models/net".
				pkgName = Paths.get(reading_path).getFileName().toString().split("\\.")[0];
				writing_path = Paths.get(reading_path).getParent() + "/" + pkgName;
				File outputDir = new File(writing_path);
				outputDir.mkdirs();

				// An Output subdirectory is also created inside the generated package directory.
				outputDir = new File(writing_path + "/Output");
				outputDir.mkdirs();

				Reader targetReader = new InputStreamReader(this.getClass().getClassLoader().getResourceAsStream(Grammer_path));

				StringTemplateGroup templates = new StringTemplateGroup(targetReader);
				targetReader.close();
				wRebecaLexer lexer = new wRebecaLexer(input);
				CommonTokenStream tokens = new CommonTokenStream(lexer);
				wRebecaParser parser = new wRebecaParser(tokens);
				// The parser renders through the loaded templates, so compilationUnit returns a
				// template whose text is the whole generated program.
				parser.setTemplateLib(templates);
				wRebecaParser.compilationUnit_return r = parser.compilationUnit();
				String tempFile = r.getTemplate().toString();

				// StorageType becomes the message storage class: Bag or Qu for untimed models,
				// depending on isBag, and BagTime for every timed model.
				if (info.isTimed() == false) {
					if (info.isBag()) {
						tempFile = tempFile.replaceAll("StorageType", Bag.class.getSimpleName());
					} else {
						tempFile = tempFile.replaceAll("StorageType", Qu.class.getSimpleName());
					}
				} else {
					tempFile = tempFile.replaceAll("StorageType", BagTime.class.getSimpleName());
				}

				// StateType and selectedGlState are chosen together. Classic models take the
				// classic state classes. Non-classic dynamic models take State or StateTime, and
				// reduction picks glStateDynamic over glStateDynamicWithTau only when the model is
				// untimed. Static networks take StateStatic.
				if (info.isClassic()) {
					if (info.isTimed()) {
						tempFile = tempFile.replaceAll("StateType", StateClassicTime.class.getSimpleName());
						tempFile = tempFile.replaceAll("selectedGlState", glStateDynamicTime.class.getSimpleName());
					} else {
						tempFile = tempFile.replaceAll("StateType", StateClassic.class.getSimpleName());
						tempFile = tempFile.replaceAll("selectedGlState", glStateDynamic.class.getSimpleName());
					}
				} else {
					if (info.isDynamic()) {
						if (info.isTimed()) {
							tempFile = tempFile.replaceAll("StateType", StateTime.class.getSimpleName());
							tempFile = tempFile.replaceAll("selectedGlState", glStateDynamicTime.class.getSimpleName());
						} else {
							tempFile = tempFile.replaceAll("StateType", State.class.getSimpleName());
							if (info.isReduction()) {
								tempFile = tempFile.replaceAll("selectedGlState", glStateDynamic.class.getSimpleName());
							} else {
								tempFile = tempFile.replaceAll("selectedGlState", glStateDynamicWithTau.class.getSimpleName());
							}
						}
					} else { // if user uses static network
						tempFile = tempFile.replaceAll("StateType", StateStatic.class.getSimpleName());
						if (info.isReduction()) {
							tempFile = tempFile.replaceAll("selectedGlState", glStateStatic.class.getSimpleName());
							// This uses replace rather than replaceAll because the text holds
							// parentheses that a regular expression would read as groups. Static
							// networks build the topology from start instead of from
							// possible_topologies.
							tempFile = tempFile.replace("Topology tops = new Topology(c, new possible_topologies());", "Topology tops = new Topology(c, start);");
						} else {
							tempFile = tempFile.replaceAll("selectedGlState", glStateDynamic.class.getSimpleName());
							tempFile = tempFile.replace("Topology tops = new Topology(c, new possible_topologies());", "Topology tops = new Topology(c, start);");
						}
					}
				}

				if (tempFile.indexOf("selectedGlState") != -1)
					tempFile = tempFile.replaceAll("glStateType", glStateDynamic.class.getSimpleName());

				// The generated text is cut at each "//Start New Part" marker. Part 0 is a shared
				// header copied into every output file, and each later part becomes its own class
				// file.
				String[] fileClasses = tempFile.split("//Start New Part");

				for (int i = 1; i < fileClasses.length; i++) {
					Path outputFile = Paths.get(writing_path + "/" + findClassName(fileClasses[i]) + ".java");

					// The old file is deleted first because the writer below opens in append mode
					// and would otherwise add to the old content.
					if (Files.exists(outputFile))
						Files.delete(outputFile);

					FileWriter file = new FileWriter(writing_path + "/" + findClassName(fileClasses[i]) + ".java", true);

					// Each file gets the package line, then the header, then its own part.
					file.write("package " + pkgName + ";"); // write package name
					file.write(fileClasses[0]); // write header
					file.write(fileClasses[i]);

					file.close();
				}

			} catch (IOException | RecognitionException e) {
				// I/O and parse failures are recorded as one errorInfo holding 0 and the exception
				// text, and the method then returns normally.
				errors.add(new errorInfo(0, e.toString()));
			}
		}
		return errors;
	}

	/**
	 * Takes the name from the first line containing "class": the text between "class " and the
	 * space before "extends" or "implements". For example, "public class Foo extends Bar {" gives
	 * "Foo". If that line has neither keyword, or no line contains "class", the result is the
	 * literal "class".
	 */
	private static String findClassName(String classString) {

		Scanner input = new Scanner(classString);
		String className = "class";
		while (input.hasNextLine()) {

			String line = input.nextLine();

			if (line.matches(".*class.*")) {
				if (line.matches(".*extends.*"))
					className = line.substring(line.indexOf("class") + "class".length() + 1, line.indexOf("extends") - 1);
				else if (line.matches(".*implements.*"))
					className = line.substring(line.indexOf("class") + "class".length() + 1, line.indexOf("implements") - 1);
				break;
			} else
				className = "class";
		}
		input.close();
		return className;
	}

}
