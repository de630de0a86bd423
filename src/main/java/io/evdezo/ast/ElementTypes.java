/*
 * Evaluates a tree of nodes by visiting each node and returning its value, and keeps all script
 * state in one HashMap of symbols that every visit reads and writes. Expression nodes return
 * values: numbers come from arithmetic and comparisons return Booleans. Control nodes decide which
 * children are evaluated and in what order. Fields and methods are reached by reflection, on
 * classes named in node attributes ("cl", "ol") or on objects held in symbols ("or"), and values
 * are coerced with ReflectionUtils.convertValue. Calls on the patched target go to the two
 * abstract methods a subclass supplies. Failures are rethrown unchecked with reflection wrappers
 * removed, so DocumentNode handlers see the exception that was really thrown.
 */
package io.evdezo.ast;

import io.evdezo.reflect.ReflectionUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs a parsed patch tree. Values live in a symbol table ("$#arg0", "$#this", "$#return" and the
 * script's own names). The node classes play the roles that NodeNames gives their ids: LocatorNode
 * is a var_alias (field access), InvokeNode a call, ParamNode and ListNode its values and types,
 * HeaderListNode a dialog, DocumentNode a try-catch with HeaderNode handlers, ExpressionNode and
 * PostConditionalStatementsNode conditional steps, DeclarationNode a for-loop's init, ExprNode
 * subtraction, KeyedNode modulo, AttributeNode "all", and ArrayNode, BracketNode, MessageNode and
 * VoidNode the lt, lte, gt and gte comparisons.
 */
public abstract class ElementTypes implements NodeVisitor {

    /**
     * What a call or a field access is made on.
     */
    public enum TargetType {
        /**
         * A static field or method of the class named by the node's "cl" attribute.
         */
        CLASS,
        /**
         * A new instance of the "cl" class, built with the declared constructor that matches the
         * parameter types.
         */
        CONSTRUCTOR,
        /**
         * An object held in symbols under the "or" name, or for calls a literal converted to the
         * class named by "ol"; this is also the branch taken for any other or absent type.
         */
        OBJECT,
        /**
         * An array held in symbols under "or"; the member name is a decimal index or, when
         * reading, "length".
         */
        OBJECT_ARRAY,
        /**
         * A call routed to invokeTargetMethod.
         */
        SELF,
        /**
         * A call routed to callOriginal.
         */
        SUPER
    }

    /**
     * The map is shared by every visit and is never cleared by this class; a missing name reads as
     * null.
     */
    private final HashMap<String, Object> symbols = new HashMap<String, Object>();

    /**
     * Returns the live map, so changes made by the caller are seen by later evaluation.
     */
    public HashMap<String, Object> getSymbols() {
        return symbols;
    }

    protected void putSymbol(String key, Object value) {
        symbols.put(key, value);
    }

    /**
     * Assignments and catch variables go through here; it only forwards to putSymbol, so a
     * subclass can override it to watch or redirect script writes.
     */
    protected void setSymbol(String key, Object value) {
        putSymbol(key, value);
    }

    /**
     * Calls a method of the join point's target.
     */
    protected abstract Object invokeTargetMethod(String name, Class[] paramTypes, Object[] argValues) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Calls the patched method's own body (name null), or another method of the target by name.
     */
    protected abstract Object callOriginal(String name, Class[] paramTypes, Object[] argValues) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * The node's accept calls back into the matching visit overload; no visit here uses the
     * context argument.
     */
    private Object eval(Node node) {
        return node.accept(this, null);
    }

    /**
     * Only a Boolean true counts, so null, 1 or the string "true" are all false and conditions
     * must produce real Booleans.
     */
    private static boolean truth(Object value) {
        return value instanceof Boolean && (Boolean) value;
    }

    /**
     * Attributes are read by casting to String, and a key missing from the map yields null.
     */
    private static String name(BaseNode node, String key) {
        return (String) node.attributes.get(key);
    }

    /**
     * Children are evaluated only for their side effects and their values are dropped, so blocks
     * always yield null.
     */
    private Object runChildren(BaseNode node) {
        for (int i = 0; i < node.getChildCount(); i++) {
            eval(node.getChild(i));
        }
        return null;
    }

    /**
     * Runs the steps in order and stops at the first condition that does not hold; answers whether
     * every condition held.
     */
    private Object runSteps(BaseNode node) {
        for (int i = 0; i < node.getChildCount(); i++) {
            Node child = node.getChild(i);
            Object value = eval(child);
            // Statement blocks are run, but their null result is not treated as a condition; every
            // other child must yield true. For example, [x > 0, block, y > 0] with x = 1 and y = 0
            // runs the block and then returns false.
            if (!(child instanceof StatementsBlockNode) && !truth(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unwraps an InvocationTargetException to the exception the reflected method threw, then
     * throws that exception without wrapping. The return type lets callers write throw rethrow(e),
     * so the compiler sees the branch end; the return statement is never reached.
     */
    private static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof InvocationTargetException && thrown.getCause() != null) {
            thrown = thrown.getCause();
        }
        ElementTypes.<RuntimeException>throwUnchecked(thrown);
        return null;
    }

    /**
     * The cast to the type parameter is erased at run time, so a checked exception passes the
     * compiler as a RuntimeException and is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static boolean isDecimal(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    /**
     * With a String on either side, + becomes concatenation, so "n=" + 5 gives "n=5". A Character
     * becomes its code, so 'a' + 1 gives 98. Any other non-Number operand fails the cast with
     * ClassCastException.
     */
    private static Object arithmetic(char op, Object left, Object right) {
        if (op == '+' && (left instanceof String || right instanceof String)) {
            return String.valueOf(left) + right;
        }
        if (left instanceof Character) {
            left = (int) (Character) left;
        }
        if (right instanceof Character) {
            right = (int) (Character) right;
        }
        Number a = (Number) left;
        Number b = (Number) right;
        // A Float or Double on either side means the work is done in double. The result is a
        // Double if either side was a Double, else it is narrowed back to Float, so 1.5f * 2 gives
        // 3.0f.
        if (isDecimal(a) || isDecimal(b)) {
            double x = a.doubleValue();
            double y = b.doubleValue();
            double r = op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : op == '/' ? x / y : x % y;
            return (a instanceof Double || b instanceof Double) ? (Object) r : (Object) (float) r;
        }
        // Whole numbers are computed in long and narrowed to int unless a Long took part: 7 % 3
        // gives Integer 1, and Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE at the cast.
        // Integer division or modulo by zero throws ArithmeticException.
        long x = a.longValue();
        long y = b.longValue();
        long r = op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : op == '/' ? x / y : x % y;
        return (a instanceof Long || b instanceof Long) ? (Object) r : (Object) (int) r;
    }

    /**
     * Both operands are evaluated left to right before the operator is applied.
     */
    private Object fold(char op, BaseNode node) {
        return arithmetic(op, eval(node.getChild(0)), eval(node.getChild(1)));
    }

    /**
     * Numbers of any boxed kind compare by double value, so Integer 2 sorts below Double 2.5.
     * Other values need a Comparable left side of a compatible type; a null left side throws
     * NullPointerException.
     */
    private int compare(BaseNode node) {
        Object left = eval(node.getChild(0));
        Object right = eval(node.getChild(1));
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        return ((Comparable) left).compareTo(right);
    }

    /**
     * Numbers are equal by double value, so Integer 1 equals Long 1 and Double 1.0; other values
     * use equals, and null equals only null.
     */
    private boolean equal(BaseNode node) {
        Object left = eval(node.getChild(0));
        Object right = eval(node.getChild(1));
        if (left instanceof Number && right instanceof Number) {
            return ((Number) left).doubleValue() == ((Number) right).doubleValue();
        }
        return left == null ? right == null : left.equals(right);
    }

    /**
     * Searches the class and then each superclass for a declared field of any access and makes it
     * accessible; interfaces are not searched.
     */
    private static Field findField(Class cls, String name) throws NoSuchFieldException {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Searches declared methods up the superclass chain with exact parameter classes, then falls
     * back to public methods through getMethod, which throws NoSuchMethodException when nothing
     * matches. Because matching is exact, Integer.class finds m(Integer) but not m(int).
     */
    private static Method findMethod(Class cls, String name, Class[] types) throws NoSuchMethodException {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
            }
        }
        return cls.getMethod(name, types);
    }

    /**
     * Removes the first and last character when the text starts with a double quote, so a class
     * name written in quotes loses them; null and unquoted text pass through unchanged.
     */
    private static String unquote(String text) {
        return text != null && text.length() > 1 && text.charAt(0) == '"' ? text.substring(1, text.length() - 1) : text;
    }

    @Override
    public Object visit(StartNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(StatementsBlockNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(VoidNode node, Object context) {
        return compare(node) >= 0;
    }

    @Override
    public Object visit(VariableNode node, Object context) {
        // Yields the variable's name rather than its value; an assignment evaluates its target
        // this way to get the symbol key.
        return name(node, "name");
    }

    @Override
    public Object visit(AssignExprNode node, Object context) {
        // The right side is evaluated before the target is inspected. The assigned value is also
        // the result, so an assignment can sit inside an expression.
        Node target = node.getChild(0);
        Object value = eval(node.getChild(1));
        if (target instanceof LocatorNode) {
            LocatorNode field = (LocatorNode) target;
            try {
                TargetType type = (TargetType) field.attributes.get("type");
                String fieldName = name(field, "mn");
                // For arrays, "mn" holds the index as text, so "2" writes element 2 after the
                // value is converted to the array's component type; a non-numeric index throws
                // NumberFormatException.
                if (type == TargetType.OBJECT_ARRAY) {
                    Object array = symbols.get(name(field, "or"));
                    Array.set(array, Integer.parseInt(fieldName), ReflectionUtils.convertValue(array.getClass().getComponentType(), value));
                } else if (type == TargetType.CLASS) {
                    Field f = findField(ReflectionUtils.classForName(name(field, "cl")), fieldName);
                    f.set(null, ReflectionUtils.convertValue(f.getType(), value));
                } else {
                    // Any other type writes an instance field of the object held under "or"; if
                    // that symbol is missing, the lookup yields null and getClass throws
                    // NullPointerException.
                    Object object = symbols.get(name(field, "or"));
                    Field f = findField(object.getClass(), fieldName);
                    f.set(object, ReflectionUtils.convertValue(f.getType(), value));
                }
            } catch (Exception e) {
                throw rethrow(e);
            }
        } else {
            // A plain variable: evaluating the target yields its name, which becomes the symbol
            // key.
            setSymbol((String) eval(target), value);
        }
        return value;
    }

    @Override
    public Object visit(ExprNode node, Object context) {
        return fold('-', node);
    }

    @Override
    public Object visit(NegateExprNode node, Object context) {
        // Computed as 0 - x, so Integer stays Integer, Double stays Double and Float stays Float.
        return arithmetic('-', 0, eval(node.getChild(0)));
    }

    @Override
    public Object visit(LiteralNode node, Object context) {
        return node.attributes.get("value");
    }

    @Override
    public Object visit(VariableValueNode node, Object context) {
        return symbols.get(name(node, "name"));
    }

    @Override
    public Object visit(IfElseStatementNode node, Object context) {
        // Branches are tried in order. A step node, run through runSteps, which also runs its
        // block, ends the chain once it yields true. A bare StatementsBlockNode acts as the else
        // and runs when it is reached. With x = 5 and branches [x < 0 then A, x < 10 then B, else
        // C], only B runs.
        for (int i = 0; i < node.getChildCount(); i++) {
            Node child = node.getChild(i);
            if (child instanceof StatementsBlockNode) {
                return eval(child);
            }
            if (truth(eval(child))) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Object visit(WhileLoopNode node, Object context) {
        // Re-evaluates child 0 until it yields anything other than Boolean true; any work done on
        // each pass happens inside that child's evaluation.
        while (truth(eval(node.getChild(0)))) {
        }
        return null;
    }

    @Override
    public Object visit(DoWhileLoopNode node, Object context) {
        while (truth(eval(node.getChild(0)))) {
        }
        return null;
    }

    @Override
    public Object visit(ForLoopNode node, Object context) {
        // Children are sorted by type; any child that is not init, condition or increment is taken
        // as the body, and the last such child wins. Init runs once, then each pass checks the
        // condition, runs the body and then the increment. With no condition node, the loop ends
        // only through an exception.
        Node init = null, condition = null, increment = null, body = null;
        for (int i = 0; i < node.getChildCount(); i++) {
            Node child = node.getChild(i);
            if (child instanceof DeclarationNode) {
                init = child;
            } else if (child instanceof ForLoopConditionNode) {
                condition = child;
            } else if (child instanceof ForLoopIncrementNode) {
                increment = child;
            } else {
                body = child;
            }
        }
        if (init != null) {
            eval(init);
        }
        while (condition == null || truth(eval(condition))) {
            if (body != null) {
                eval(body);
            }
            if (increment != null) {
                eval(increment);
            }
        }
        return null;
    }

    @Override
    public Object visit(ForLoopConditionNode node, Object context) {
        // A non-Boolean result counts as false and ends the loop.
        return truth(eval(node.getChild(0)));
    }

    @Override
    public Object visit(BaseNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(ForLoopIncrementNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(ParamNode node, Object context) {
        // Arguments are kept in child order; the InvokeNode visit converts this array in place.
        Object[] values = new Object[node.getChildCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = eval(node.getChild(i));
        }
        return values;
    }

    @Override
    public Object visit(CatchBlockNode node, Object context) {
        // Handlers are chosen and run by the DocumentNode visit, not by visiting this node.
        return null;
    }

    @Override
    public Object visit(DeclarationNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(ExpressionNode node, Object context) {
        return runSteps(node);
    }

    @Override
    public Object visit(PostConditionalStatementsNode node, Object context) {
        return runSteps(node);
    }

    @Override
    public Object visit(BooleanNegateExprNode node, Object context) {
        return !truth(eval(node.getChild(0)));
    }

    @Override
    public Object visit(MessageNode node, Object context) {
        return compare(node) > 0;
    }

    @Override
    public Object visit(HeaderNode node, Object context) {
        return runChildren(node);
    }

    @Override
    public Object visit(InvokeNode node, Object context) {
        // Arguments come from a ParamNode, parameter types from a ListNode, and any other child
        // gives the literal receiver for OBJECT calls; when there are several of one kind, the
        // last one wins.
        Object[] args = null;
        Class[] types = null;
        Object literal = null;
        for (int i = 0; i < node.getChildCount(); i++) {
            Node child = node.getChild(i);
            if (child instanceof ParamNode) {
                args = (Object[]) eval(child);
            } else if (child instanceof ListNode) {
                types = (Class[]) eval(child);
            } else {
                literal = eval(child);
            }
        }
        // Without explicit types, each argument's runtime class is used and null counts as Object,
        // so (5, "a") gives (Integer, String), and these must match the declared parameters
        // exactly.
        if (args != null && types == null) {
            types = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = args[i] == null ? Object.class : args[i].getClass();
            }
        }
        // Each argument is converted to its parameter type before the call; arguments beyond the
        // end of the type list are left as they are.
        if (args != null) {
            for (int i = 0; i < args.length && i < types.length; i++) {
                args[i] = ReflectionUtils.convertValue(types[i], args[i]);
            }
        }
        // Missing types or arguments become empty arrays for the reflective lookups, which then
        // look for a no-argument member.
        Class[] paramTypes = types == null ? new Class[0] : types;
        Object[] argValues = args == null ? new Object[0] : args;
        TargetType type = (TargetType) node.attributes.get("type");
        String methodName = name(node, "mn");
        Object result;
        try {
            if (type == TargetType.SELF) {
                result = invokeTargetMethod(methodName, paramTypes, args);
            } else if (type == TargetType.SUPER) {
                result = callOriginal(methodName, paramTypes, args);
            } else if (type == TargetType.CONSTRUCTOR) {
                Constructor constructor = ReflectionUtils.classForName(name(node, "cl")).getDeclaredConstructor(paramTypes);
                constructor.setAccessible(true);
                result = constructor.newInstance(argValues);
            } else if (type == TargetType.CLASS) {
                result = findMethod(ReflectionUtils.classForName(name(node, "cl")), methodName, paramTypes).invoke(null, argValues);
            } else {
                Object target;
                // With an "ol" attribute, the receiver is the literal converted to the class "ol"
                // names, with quotes removed; otherwise it is the object held in symbols under
                // "or".
                if (node.attributes.get("ol") != null) {
                    target = ReflectionUtils.convertValue(ReflectionUtils.classForName(unquote(name(node, "ol"))), literal);
                } else {
                    target = symbols.get(name(node, "or"));
                }
                result = findMethod(target.getClass(), methodName, paramTypes).invoke(target, argValues);
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
        // A declared return type "mrt" converts a non-null result to that class; "void" and null
        // results are returned as they are.
        String returnType = name(node, "mrt");
        if (returnType != null && result != null && !returnType.equals("void")) {
            result = ReflectionUtils.convertValue(ReflectionUtils.classForName(returnType), result);
        }
        return result;
    }

    @Override
    public Object visit(DocumentNode node, Object context) {
        // The CatchBlockNode child holds the handlers and any other child is the try body, the
        // last one winning; anything thrown in the body is caught, errors included.
        Node body = null;
        CatchBlockNode handlers = null;
        for (int i = 0; i < node.getChildCount(); i++) {
            Node child = node.getChild(i);
            if (child instanceof CatchBlockNode) {
                handlers = (CatchBlockNode) child;
            } else {
                body = child;
            }
        }
        try {
            if (body != null) {
                eval(body);
            }
        } catch (Throwable thrown) {
            if (handlers != null) {
                // Handlers are tried in order, and the first whose quoted "classname" matches the
                // thrown object wins, so a broader type listed first hides later ones. Its "vn"
                // variable, if given, receives the exception before the handler runs.
                for (int i = 0; i < handlers.getChildCount(); i++) {
                    HeaderNode handler = (HeaderNode) handlers.getChild(i);
                    Class type = ReflectionUtils.classForName(unquote(name(handler, "classname")));
                    if (type.isInstance(thrown)) {
                        String variable = name(handler, "vn");
                        if (variable != null) {
                            setSymbol(variable, thrown);
                        }
                        return eval(handler);
                    }
                }
            }
            // When no handler matches, the exception continues outward unchanged, except that an
            // InvocationTargetException is unwrapped.
            throw rethrow(thrown);
        }
        return null;
    }

    @Override
    public Object visit(ArrayNode node, Object context) {
        return compare(node) < 0;
    }

    @Override
    public Object visit(ButtonNode node, Object context) {
        // A dialog action is a map holding "title" and "action" strings.
        HashMap<String, String> button = new HashMap<String, String>();
        button.put("title", name(node, "title"));
        button.put("action", name(node, "action"));
        return button;
    }

    @Override
    public Object visit(AdditionExprNode node, Object context) {
        return fold('+', node);
    }

    @Override
    public Object visit(KeyedNode node, Object context) {
        return fold('%', node);
    }

    @Override
    public Object visit(MultiplicationExprNode node, Object context) {
        return fold('*', node);
    }

    @Override
    public Object visit(DivisionExprNode node, Object context) {
        return fold('/', node);
    }

    @Override
    public Object visit(LocatorNode node, Object context) {
        TargetType type = (TargetType) node.attributes.get("type");
        String fieldName = name(node, "mn");
        try {
            if (type == TargetType.OBJECT_ARRAY) {
                Object array = symbols.get(name(node, "or"));
                // Reading "length" gives the array size; any other name is parsed as an index, so
                // an out-of-range index throws ArrayIndexOutOfBoundsException.
                return "length".equals(fieldName) ? ReflectionUtils.getArrayLength(array) : Array.get(array, Integer.parseInt(fieldName));
            }
            if (type == TargetType.CLASS) {
                return findField(ReflectionUtils.classForName(name(node, "cl")), fieldName).get(null);
            }
            Object object = symbols.get(name(node, "or"));
            return findField(object.getClass(), fieldName).get(object);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object visit(ListNode node, Object context) {
        // Each child must evaluate to a class-name String; the names are resolved in order with
        // ReflectionUtils.classForName.
        Class[] types = new Class[node.getChildCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ReflectionUtils.classForName((String) eval(node.getChild(i)));
        }
        return types;
    }

    @Override
    public Object visit(LogicalOrNode node, Object context) {
        // Short-circuits: the right side is not evaluated when the left is true, so its side
        // effects are skipped.
        return truth(eval(node.getChild(0))) || truth(eval(node.getChild(1)));
    }

    @Override
    public Object visit(EqualToExprNode node, Object context) {
        return equal(node);
    }

    @Override
    public Object visit(NotEqualToExprNode node, Object context) {
        return !equal(node);
    }

    @Override
    public Object visit(BracketNode node, Object context) {
        return compare(node) <= 0;
    }

    @Override
    public Object visit(HeaderListNode node, Object context) {
        // Builds a plain map for the dialog; its actions list holds the evaluated children in
        // order, such as the maps ButtonNode visits produce.
        HashMap<String, Object> dialog = new HashMap<String, Object>();
        dialog.put("title", node.attributes.get("title"));
        dialog.put("message", node.attributes.get("message"));
        dialog.put("occurrence", node.attributes.get("occurrence"));
        ArrayList<Object> actions = new ArrayList<Object>();
        for (int i = 0; i < node.getChildCount(); i++) {
            actions.add(eval(node.getChild(i)));
        }
        dialog.put("actions", actions);
        return dialog;
    }

    @Override
    public Object visit(AttributeNode node, Object context) {
        // Both sides must be Boolean true, and the right side is skipped once the left side is
        // not.
        return truth(eval(node.getChild(0))) && truth(eval(node.getChild(1)));
    }
}
