/*
 * Lists printable node names in one fixed order. Any code that looks a name up by position depends
 * on that order, so inserting or reordering an entry shifts every index after it. As an interface
 * field the array is implicitly public, static and final, and any implementing class can use it
 * unqualified.
 */
package io.evdezo.ast;

public
interface NodeNames {
  
  /* Node Names */
  final String[] nodeNames = {
      "Start",
      "StatementsBlock",
      "void",
      "Variable",
      "AssignExpr",
      "Expr",
      "NegateExpr",
      "Literal",
      "VariableValue",
      "IfElseStatement",
      "WhileLoop",
      "DoWhileLoop",
      "ForLoop",
      "ForLoopCondition",
      "ForLoopInit",
      "ForLoopIncrement",
      "TryCatchStatement",
      "CatchBlock",
      "ExceptionHandler",
      "PreConditionalStatements",
      "PostConditionalStatements",
      "BooleanNegateExpr",
      "Message",
      "VarAlias",
      "Invoke",
      "FnParameters",
      "FnTypes",
      "Button",
      "AdditionExpr",
      "SubtractionExpr",
      "MultiplicationtionExpr",
      "DivisionExpr",
      "ModExpr",
      "LogicalAnd",
      "LogicalOr",
      "EqualToExpr",
      "NotEqualToExpr",
      "LessThanExpr",
      "LessThanEqualToExpr",
      "GreaterThanExpr",
      "GreaterThanEqualToExpr",
  };

}
