grammar wRebeca;

options {
	output = template;
}

tokens {
	FLOAT;
}

@header {
package rebeca.translator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
}

@lexer::header {
package rebeca.translator;
}

@lexer::members {
	public void displayRecognitionError(String[] names, RecognitionException e) {
		Translate.errors.add(new errorInfo(e.line, getErrorMessage(e, names)));
	}
}

@members {
	CmethodInfo declared = new CmethodInfo();
	List<methodInfo> calls = new ArrayList<methodInfo>();
	Ctype_name vars = new Ctype_name();

	public void displayRecognitionError(String[] names, RecognitionException e) {
		Translate.errors.add(new errorInfo(e.line, getErrorMessage(e, names)));
	}

	void verifyCalls() {
		calls.forEach(call -> {
			if (!declared.Exists_name(call.getName()))
				Translate.errors.add(new errorInfo(call.getLine(), "no message server " + call.getName()));
			else if (declared.get_methodInfo_byName(call.getName()).args_differ(call))
				Translate.errors.add(new errorInfo(call.getLine(), "wrong arguments for " + call.getName()));
		});
	}

	List<List<Integer>> start(List<rebec_neighbours> rebecs) {
		List<String> ids = rebecs.stream().map(rebec_neighbours::getRebecID).collect(Collectors.toList());
		return rebecs.stream().map(r -> r.getNeighbours().stream().map(ids::indexOf).collect(Collectors.toList())).collect(Collectors.toList());
	}
}

compilationUnit
	: (c+=reactiveclass)+ m=mainBlock EOF {verifyCalls();} -> unit(classes={$c}, main={$m.st})
	;

reactiveclass
	: 'reactiveclass' ID {vars = new Ctype_name();} '{' ('statevars' '{' (v+=varDecl)* '}')? (m+=msgsrv)* '}'
		-> reactiveclass(name={$ID.text}, vars={$v}, methods={$m})
	;

type returns [List<String> sizes = new ArrayList<String>()]
	: b=('int' | 'boolean' | 'byte' | 'float' | 'double' | 'String') ('[' n=INT? ']' {$sizes.add($n == null ? "" : $n.text);})*
		-> type(base={$b.text}, dims={$sizes})
	;

varDecl
@init {
	type_name v = null;
}
	: t=type ID ('=' e=expr)? ';' {v = new type_name($t.st, $ID.text); vars.add_typeName(v);}
		-> var(v={v}, sizes={$t.sizes}, init={$e.text != null ? $e.text : v.getDefaultValue().isEmpty() ? null : v.getDefaultValue()})
	;

msgsrv
@init {
	Ctype_name params = new Ctype_name();
}
	: 'msgsrv' ID '(' (param[params] (',' param[params])*)? ')' '{' (s+=stmt)* '}'
		{
			methodInfo server = new methodInfo($ID.text, $ID.line);
			params.getCollection().forEach(p -> server.add_arg(p.getType().toString()));
			declared.add_methodInfo(server);
		}
		-> msgsrv(m={new name_type_method($ID.text, params, params, new Ctype_name(), !params.getCollection().isEmpty())}, body={$s})
	;

param[Ctype_name params]
	: t=type ID {type_name p = new type_name($t.st, $ID.text); params.add_typeName(p); vars.add_typeName(p);}
	;

stmt
@init {
	List<choice_index> alternatives = new ArrayList<choice_index>();
}
	: varDecl -> {$varDecl.st}
	| v=lhs '=' (expr ';' -> text(t={$text})
		| '?' '(' a=expr {alternatives.add(new choice_index(0, $a.text));} (',' a=expr {alternatives.add(new choice_index(alternatives.size(), $a.text));})* ')' ';'
			-> choose(c={new choice($v.text, alternatives.size())}, alternatives={alternatives}))
	| 'if' '(' c=expr ')' a=stmt (('else') => 'else' b=stmt)? -> ifs(c={$c.text}, a={$a.st}, b={$b.st})
	| 'while' '(' c=expr ')' a=stmt -> whiles(c={$c.text}, a={$a.st})
	| '{' (s+=stmt)* '}' -> block(s={$s})
	| 'unicast' '(' r=expr ',' m=call ')' t=timing ';' -> send(r={$r.text}, m={$m.name}, args={$m.args}, after={$t.after}, deadline={$t.deadline})
	| 'broadcast' '(' m=call ')' t=timing ';' -> send(m={$m.name}, args={$m.args}, after={$t.after}, deadline={$t.deadline})
	| d='delay' '(' e=args[$d.text, $d.line] ')' ';' -> delay(e={$e.list})
	;

lhs
	: ID ('[' expr ']')*
	;

call returns [String name, List<String> args]
	: ID '(' a=args[$ID.text, $ID.line] ')' {$name = $ID.text; $args = $a.list;}
	;

timing returns [List<String> after, List<String> deadline]
	: (t='after' '(' a=args[$t.text, $t.line] ')' {$after = $a.list;})? (t='deadline' '(' a=args[$t.text, $t.line] ')' {$deadline = $a.list;})?
	;

args[String name, int line] returns [List<String> list = new ArrayList<String>()]
@init {
	methodInfo call = new methodInfo(name, line);
	calls.add(call);
}
	: (arg[call, $list] (',' arg[call, $list])*)?
	;

arg[methodInfo call, List<String> list]
	: e=expr {list.add($e.text); call.add_arg($e.t);}
	;

mainBlock
@init {
	List<String> classes = new ArrayList<String>();
	List<rebec_neighbours> rebecs = new ArrayList<rebec_neighbours>();
	List<List<String>> inits = new ArrayList<List<String>>();
	List<String> known = null;
}
	: 'main' '{' (k=ID r=ID {known = new ArrayList<String>();} '(' (n=ID {known.add($n.text);} (',' n=ID {known.add($n.text);})*)? ')' ':'
		'(' a=args["initial", $r.line] ')' ';'
		{classes.add($k.text); rebecs.add(new rebec_neighbours($r.text, known)); inits.add($a.list);})* '}'
		-> main(classes={classes}, rebecs={rebecs}, start={start(rebecs)}, inits={inits})
	;

expr returns [String t]
	: a=unary {$t = $a.t;} ((ARITH | '-') unary | REL unary {$t = "boolean";})*
	;

unary returns [String t]
	: '!' unary {$t = "boolean";}
	| '-' a=unary {$t = $a.t;}
	| ('true' | 'false') {$t = "boolean";}
	| ('self' | 'sender' | INT) {$t = "int";}
	| FLOAT {$t = "double";}
	| STRING {$t = "String";}
	| ID {$t = vars.Exist_name($ID.text) ? vars.get_typeName_byName($ID.text).getType().toString() : "";} ('[' expr ']' {$t = $t.replaceFirst("\\[\\]", "");})*
	| '(' e=expr ')' {$t = $e.t;}
	;

ID : ('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '_' | '0'..'9')* ;
INT : ('0'..'9')+ ('.' ('0'..'9')+ {$type = FLOAT;})? ;
STRING : '"' (~('"' | '\\') | '\\' .)* '"' ;
REL : '<' | '>' | '<=' | '>=' | '==' | '!=' | '&&' | '||' ;
ARITH : '+' | '*' | '/' | '%' ;
WS : (' ' | '\t' | '\r' | '\n')+ {$channel = HIDDEN;} ;
COMMENT : ('//' ~('\n' | '\r')* | '/*' (options {greedy = false;} : .)* '*/') {$channel = HIDDEN;} ;
