/*
 * Declares one visit overload per node class, so a tree walk can run type-specific code without
 * casts. A node's accept calls visitor.visit(this, data), and the compiler picks the overload from
 * the static type of this inside that node class. The context argument carries whatever state the
 * walk threads through. Each visit returns an Object, which accept passes back to its caller. An
 * implementation must supply every overload listed, and a node class must override accept for its
 * own overload to be reached.
 */
package io.evdezo.ast;

public interface NodeVisitor {

    Object visit(StartNode node, Object context);

    Object visit(StatementsBlockNode node, Object context);

    Object visit(VoidNode node, Object context);

    Object visit(VariableNode node, Object context);

    Object visit(AssignExprNode node, Object context);

    Object visit(ExprNode node, Object context);

    Object visit(NegateExprNode node, Object context);

    Object visit(LiteralNode node, Object context);

    Object visit(VariableValueNode node, Object context);

    Object visit(IfElseStatementNode node, Object context);

    Object visit(WhileLoopNode node, Object context);

    Object visit(DoWhileLoopNode node, Object context);

    Object visit(ForLoopNode node, Object context);

    Object visit(ForLoopConditionNode node, Object context);

    /**
     * Receives any call whose argument has the static type BaseNode rather than a more specific
     * node class.
     */
    Object visit(BaseNode node, Object context);

    Object visit(ForLoopIncrementNode node, Object context);


    Object visit(ParamNode node, Object context);

    Object visit(CatchBlockNode node, Object context);

    Object visit(DeclarationNode node, Object context);

    Object visit(ExpressionNode node, Object context);

    Object visit(PostConditionalStatementsNode node, Object context);

    Object visit(BooleanNegateExprNode node, Object context);

    Object visit(MessageNode node, Object context);

    Object visit(HeaderNode node, Object context);

    Object visit(InvokeNode node, Object context);

    Object visit(DocumentNode node, Object context);

    Object visit(ArrayNode node, Object context);

    Object visit(ButtonNode node, Object context);

    Object visit(AdditionExprNode node, Object context);

    Object visit(KeyedNode node, Object context);

    Object visit(MultiplicationExprNode node, Object context);

    Object visit(DivisionExprNode node, Object context);

    Object visit(LocatorNode node, Object context);

    Object visit(ListNode node, Object context);

    Object visit(LogicalOrNode node, Object context);

    Object visit(EqualToExprNode node, Object context);

    Object visit(NotEqualToExprNode node, Object context);

    
    Object visit(BracketNode node, Object context);

    Object visit(HeaderListNode node, Object context);

    Object visit(AttributeNode node, Object context);
}
