/*
 * Recursive-descent parser that reads tokens from TokenManager and builds a tree of node objects
 * on the shared NodeStack nodeScopes; parseRoot is the entry point and returns the finished
 * StartNode. All state is static, so the constructor may run only once, and reInit resets the
 * stream and counters for a new input. Each parse method peeks the next kind through nextKind and
 * fetchNextKind, dispatches on it, and takes expected kinds with consumeToken. On a mismatch
 * consumeToken throws the ParseException built by generateParseException. Choice points stamp
 * la1Gens with tokenGen so the error can list every kind accepted at the failing position, and the
 * scan methods give parsePrimary a two-token lookahead whose record rescanLookaheads replays to
 * add multi-token expectations.
 */
package io.evdezo.ast;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field below is static, so only one parse can run at a time and all methods read and write
 * the same token chain, counters and node stack.
 */
public class Parser implements ParserConstants, NodeNames {

  public static TokenManager tokenManager;
  /**
   * Character source shared with the token manager; reInit reuses this instance, so the
   * constructor must have run before reInit is called.
   */
  static SimpleCharStream charStream;
  /**
   * Last consumed token. Its next links hold the tokens already read ahead, which consumeToken,
   * fetchNextKind and scanToken all extend and reuse.
   */
  public static Token token;
  /**
   * Set by fetchNextKind to the token after token, or to null when none was buffered yet.
   */
  public static Token cachedToken;
  /**
   * Kind of the token after token, or -1 when it has not been looked up; consumeToken resets it to
   * -1 so the next peek fetches again.
   */
  private static int nextKind;
  /**
   * Token the current lookahead scan stands on; ordered alternatives save it and restore it so
   * each one retries from the same point.
   */
  private static Token scanPos;
  /**
   * Furthest token the current scan has reached; only a step past it spends a unit of laDepth.
   */
  private static Token lastPos;
  /**
   * Tokens still to be matched before a scan counts as a success; scanToken throws
   * lookaheadSuccess when a match brings it to 0 at the frontier.
   */
  private static int laDepth;
  /**
   * Number of tokens consumed since the last constructor or reInit call; a choice point whose
   * la1Gens entry equals it was tried at the current position.
   */
  private static int tokenGen;
  /**
   * For each choice point, bit j marks kind j as accepted there; la1Masks1 and la1Masks2 cover
   * kinds 32 to 63 and 64 to 95 in the same way.
   */
  private static int[] la1Masks0;
  private static int[] la1Masks1;
  private static int[] la1Masks2;
  /**
   * Scratch array holding the expected-kind sequence most recently built for expansions.
   */
  private static int[] currentExpansion;
  /**
   * Length of the expected-kind sequence being built in lastTokens while a lookahead is replayed.
   */
  private static int lastTokenCount;
  /**
   * Stack of open and finished nodes; every method that builds a node opens a scope here before
   * parsing what belongs to it, then closes or clears that scope.
   */
  protected static NodeStack nodeScopes = new NodeStack();
  /**
   * Guards the single allowed constructor call; reInit leaves it set.
   */
  private static boolean initialized = false;
  // Generation in which each choice point last failed to match, used to build error messages
  private static final int[] la1Gens = new int[104];
  /**
   * Head of the one chain of recorded lookahead attempts. Its length of one matches the only
   * lookahead call, in parsePrimary, the index 0 used by saveLookahead and the loop bound in
   * rescanLookaheads.
   */
  private static final LookaheadCall[] lookaheadCalls;
  /**
   * True only while rescanLookaheads runs; it makes scanToken report each kind it tests to
   * addErrorToken.
   */
  private static boolean rescanning;
  /**
   * Successful consumes since the last pruning of lookaheadCalls; consumeToken prunes on every
   * 101st successful consume.
   */
  private static int callCount;
  /**
   * One shared instance is thrown for every successful scan, so no new Error, and no new stack
   * trace, is created per lookahead.
   */
  private static final LookaheadSuccess lookaheadSuccess;
  /**
   * Expected-kind sequences gathered for one error report; generateParseException clears the list
   * at its start.
   */
  private static List<int[]> expansions;
  /**
   * Kind that the failing consumeToken asked for, or -1 for none; generateParseException adds it
   * to the expected set and resets it.
   */
  private static int errorKind;
  /**
   * Expected kinds by position after token, filled by addErrorToken during a replay; the 100 slots
   * bound the positions it keeps.
   */
  private static int[] lastTokens;

  static {
    // The mask tables must be filled before any error report reads them, and the shared lookahead
    // objects are made once here; the constructor only fills the chain heads.
    initMasks0();
    initMasks1();
    initMasks2();
    lookaheadCalls = new LookaheadCall[1];
    rescanning = false;
    callCount = 0;
    lookaheadSuccess = new LookaheadSuccess();
    expansions = new ArrayList<>();
    errorKind = -1;
    lastTokens = new int[100];
  }

  /**
   * Constructor with InputStream.
   * 
   * @throws Error
   * @throws RuntimeException
   */
  public Parser(InputStream stream) {
    this(stream, null);
  }

  /**
   * Constructor with InputStream and supplied encoding
   * 
   * @throws Error
   * @throws RuntimeException
   */
  public Parser(InputStream stream, String encoding) {
    // The parser state is static, so a second instance would share every field of the first; a
    // second construction prints advice and fails with an Error instead.
    if (initialized) {
      System.out.println("ERROR: Second call to constructor of static parser.  ");
      System.out.println("       You must either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    initialized = true;
    try {
      // Line and column counting start at 1 and 1; an unknown encoding name comes out as a
      // RuntimeException wrapping UnsupportedEncodingException.
      charStream = new SimpleCharStream(stream, encoding, 1, 1);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
    tokenManager = new TokenManager(charStream);
    // A fresh empty token is the head of the chain: the first real token is linked as its next,
    // and tokenGen starts at 0 for the new input.
    token = new Token();
    nextKind = -1;
    tokenGen = 0;
    // -1 marks a choice point as not yet tried, since tokenGen counts up from 0.
    for (int i = 0; i < 104; i++) {
      la1Gens[i] = -1;
    }
    // Each construction starts with an empty lookahead record.
    for (int i = 0; i < lookaheadCalls.length; i++) {
      lookaheadCalls[i] = new LookaheadCall();
    }
  }

  /**
   * Reads the attribute list of a method call into one InvokeNode. Attributes may appear in
   * any order and any number of times, and each may be followed by an optional kind-94 separator.
   * The list ends at the first kind outside the accepted set; the caller consumes the closing
   * token.
   */
  public static final void parseMethodCall() throws ParseException {
    // The scope is opened before any attribute is read, so every node built while reading them,
    // such as by parseValue or the argument lists, is pushed inside this scope.
    InvokeNode node = new InvokeNode(24);
    nodeScopes.openNodeScope(node);
    // Tells the finally block whether the catch has already cleared the scope, so a failed parse
    // clears it once and a successful one closes it once.
    boolean scopeOpen = true;
    try {
      outer: while (true) {
        // This first switch only decides whether another attribute follows; any other kind, such
        // as the caller's closing kind, ends the list and stamps choice point 59 for the error
        // report.
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 48:
          case 50:
          case 55:
          case 56:
          case 57:
          case 58:
          case 59:
          case 62:
            break;
          default:
            la1Gens[59] = tokenGen;
            break outer;
        }
        // The second switch parses the attribute chosen above; each arm consumes its leading kind,
        // then its value, then an optional kind 94.
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 48:
            consumeToken(48);
            consumeToken(69);
            // The value token loses its first and last characters, so an image of length 5 keeps
            // the characters at indexes 1 to 3; an image shorter than two characters makes
            // substring throw.
            node.attributes.put("or", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[60] = tokenGen;
            }
            break;
          case 50:
            consumeToken(50);
            consumeToken(72);
            node.attributes.put("cl", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[61] = tokenGen;
            }
            break;
          // Kind 62 opens a nested list of kind-66 argument lists and kind-67 argument type lists,
          // each closed by kind 91 and optionally followed by 94; the nested list may be empty and
          // always ends with kind 89.
          case 62:
            consumeToken(62);
            inner: while (true) {
              switch (nextKind == -1 ? fetchNextKind() : nextKind) {
                case 66:
                case 67:
                  break;
                default:
                  la1Gens[68] = tokenGen;
                  break inner;
              }
              switch (nextKind == -1 ? fetchNextKind() : nextKind) {
                case 66:
                  consumeToken(66);
                  parseArgumentList();
                  consumeToken(91);
                  if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                    consumeToken(94);
                  } else {
                    la1Gens[69] = tokenGen;
                  }
                  break;
                case 67:
                  consumeToken(67);
                  parseArgumentTypeList();
                  consumeToken(91);
                  if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                    consumeToken(94);
                  } else {
                    la1Gens[70] = tokenGen;
                  }
                  break;
                default:
                  la1Gens[71] = tokenGen;
                  // consumeToken(-1) raises the error; with no wanted kind, the expected set comes
                  // only from the choice points stamped at this position.
                  consumeToken(-1);
                  throw new ParseException();
              }
            }
            consumeToken(89);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[72] = tokenGen;
            }
            break;
          case 55:
            consumeToken(55);
            consumeToken(72);
            // Unlike the other attributes, this image is stored without dropping its first and
            // last characters, and a value read by parseValue must follow it.
            node.attributes.put("ol", token.image);
            parseValue();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[62] = tokenGen;
            }
            break;
          case 56:
            consumeToken(56);
            consumeToken(72);
            node.attributes.put("mn", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[63] = tokenGen;
            }
            break;
          case 57:
            consumeToken(57);
            consumeToken(72);
            node.attributes.put("mrt", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[64] = tokenGen;
            }
            break;
          case 58:
            consumeToken(58);
            consumeToken(72);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[65] = tokenGen;
            }
            break;
          case 59: {
            consumeToken(59);
            ElementTypes.TargetType type;
            // Kinds 64, 53 and 54 are accepted here but not in parseFieldAccess's type list, which
            // takes kind 52 instead.
            switch (nextKind == -1 ? fetchNextKind() : nextKind) {
              case 49:
                consumeToken(49);
                type = ElementTypes.TargetType.OBJECT;
                break;
              case 51:
                consumeToken(51);
                type = ElementTypes.TargetType.CLASS;
                break;
              case 64:
                consumeToken(64);
                type = ElementTypes.TargetType.CONSTRUCTOR;
                break;
              case 53:
                consumeToken(53);
                type = ElementTypes.TargetType.SELF;
                break;
              case 54:
                consumeToken(54);
                type = ElementTypes.TargetType.SUPER;
                break;
              default:
                la1Gens[66] = tokenGen;
                consumeToken(-1);
                throw new ParseException();
            }
            node.attributes.put("type", type);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[67] = tokenGen;
            }
            break;
          }
          default:
            la1Gens[73] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        // On the normal path the scope is still open here and is closed with condition true.
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Zero or more operands separated by kind 94. The case list is the same as parseOperand's
   * accepted kinds; any other kind gives an empty ParamNode without consuming anything.
   */
  public static final void parseArgumentList() throws ParseException {
    ParamNode node = new ParamNode(25);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      // If this list and parseOperand's drift apart, a valid operand would be read as an empty
      // list and the caller's kind-91 check would fail on it. Peeking does not consume, so an
      // empty list leaves the next kind for the caller.
      switch (nextKind == -1 ? fetchNextKind() : nextKind) {
        case 6:
        case 8:
        case 12:
        case 17:
        case 18:
        case 19:
        case 22:
        case 23:
        case 24:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 69:
        case 73:
        case 74:
        case 78:
        case 83:
        case 84:
        case 85:
        case 88:
          // Each kind 94 must be followed by another operand: operand 94 91 fails in parseOperand
          // at the 91.
          while (true) {
            parseOperand();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
              la1Gens[74] = tokenGen;
              break;
            }
            consumeToken(94);
          }
          break;
        default:
          la1Gens[75] = tokenGen;
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Same shape as parseArgumentList, but it builds a ListNode. An empty list is
   * allowed.
   */
  public static final void parseArgumentTypeList() throws ParseException {
    ListNode node = new ListNode(26);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      // Only the node type differs from parseArgumentList, so the accepted kinds and the separator
      // loop should change in both places together.
      switch (nextKind == -1 ? fetchNextKind() : nextKind) {
        case 6:
        case 8:
        case 12:
        case 17:
        case 18:
        case 19:
        case 22:
        case 23:
        case 24:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 69:
        case 73:
        case 74:
        case 78:
        case 83:
        case 84:
        case 85:
        case 88:
          while (true) {
            parseOperand();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
              la1Gens[76] = tokenGen;
              break;
            }
            consumeToken(94);
          }
          break;
        default:
          la1Gens[77] = tokenGen;
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Reads one button: kind 88, then title (25), action (29) and kinds 30 and 31, each with its
   * value and an optional kind 94, in any order and number, then kind 89. With no catch block, the
   * finally block closes the ButtonNode scope on failure as well as on success.
   */
  public static final void parseAlertButton() throws ParseException {
    ButtonNode node = new ButtonNode(27);
    nodeScopes.openNodeScope(node);
    try {
      consumeToken(88);
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 25:
          case 29:
          case 30:
          case 31:
            break;
          default:
            la1Gens[78] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 25:
            consumeToken(25);
            consumeToken(72);
            // As elsewhere, the first and last characters of the value image are dropped before it
            // is stored.
            node.attributes.put("title", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[79] = tokenGen;
            }
            break;
          case 29:
            consumeToken(29);
            consumeToken(72);
            node.attributes.put("action", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[80] = tokenGen;
            }
            break;
          case 30:
            consumeToken(30);
            consumeToken(85);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[81] = tokenGen;
            }
            break;
          case 31:
            consumeToken(31);
            consumeToken(85);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[82] = tokenGen;
            }
            break;
          default:
            la1Gens[83] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
      consumeToken(89);
    } finally {
      nodeScopes.closeNodeScopeConditionally(node, true);
    }
  }

  /**
   * Reads an operator kind from 33 to 37, one or more operands separated by kind 94, then kind 91.
   * The first operand is parsed outside any operator node and each later one opens a node closed
   * with arity 2, so a lone operand gets no operator node and three nest to the left: 33 a 94 b 94
   * c 91 yields AdditionExprNode(AdditionExprNode(a, b), c).
   */
  public static final void parseArithmetic() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 33:
        consumeToken(33);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[84] = tokenGen;
            break;
          }
          consumeToken(94);
          // Opened only after the separator, so the operand already on the stack and the one
          // parsed next make its two children.
          AdditionExprNode node = new AdditionExprNode(28);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      // Kind 34 builds ExprNode, 35 MultiplicationExprNode, 36 DivisionExprNode and 37 KeyedNode,
      // all in the same shape as kind 33.
      case 34:
        consumeToken(34);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[85] = tokenGen;
            break;
          }
          consumeToken(94);
          ExprNode node = new ExprNode(29);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 35:
        consumeToken(35);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[86] = tokenGen;
            break;
          }
          consumeToken(94);
          MultiplicationExprNode node = new MultiplicationExprNode(30);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 36:
        consumeToken(36);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[87] = tokenGen;
            break;
          }
          consumeToken(94);
          DivisionExprNode node = new DivisionExprNode(31);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 37:
        consumeToken(37);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[88] = tokenGen;
            break;
          }
          consumeToken(94);
          KeyedNode node = new KeyedNode(32);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      default:
        la1Gens[89] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
    // All five arms share this closing kind 91; the default arm throws before it is reached.
    consumeToken(91);
  }

  /**
   * Kinds 39 and 40 start a chain of unary conditions joined by kind 94 and ended by 91, paired
   * into AttributeNode and LogicalOrNode with arity 2 and nested to the left as in
   * parseArithmetic. Every other accepted kind goes to parseComparison without being consumed
   * here.
   */
  public static final void parseLogical() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 39:
        consumeToken(39);
        parseUnaryCondition();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[90] = tokenGen;
            break;
          }
          consumeToken(94);
          AttributeNode node = new AttributeNode(33);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseUnaryCondition();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        consumeToken(91);
        break;
      case 40:
        consumeToken(40);
        parseUnaryCondition();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[91] = tokenGen;
            break;
          }
          consumeToken(94);
          LogicalOrNode node = new LogicalOrNode(34);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseUnaryCondition();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        consumeToken(91);
        break;
      // This case list is the union of the kinds parseComparison accepts, so the two must change
      // together.
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 69:
      case 85:
      case 88:
        parseComparison();
        break;
      default:
        la1Gens[92] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * Kinds 42 to 47 read an operand chain joined by kind 94 and closed by 91, pairing operands with
   * arity 2 into EqualToExprNode, NotEqualToExprNode, ArrayNode, BracketNode, MessageNode or
   * VoidNode respectively.
   */
  public static final void parseComparison() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 41:
      case 69:
      case 85:
      case 88:
        parseUnaryCondition();
        // Return rather than break: a unary condition deals with its own ending, and the kind-91
        // consume after the switch must be skipped.
        return;
      case 42:
        consumeToken(42);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[93] = tokenGen;
            break;
          }
          consumeToken(94);
          EqualToExprNode node = new EqualToExprNode(35);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 43:
        consumeToken(43);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[94] = tokenGen;
            break;
          }
          consumeToken(94);
          NotEqualToExprNode node = new NotEqualToExprNode(36);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 44:
        consumeToken(44);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[95] = tokenGen;
            break;
          }
          consumeToken(94);
          ArrayNode node = new ArrayNode(37);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 45:
        consumeToken(45);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[96] = tokenGen;
            break;
          }
          consumeToken(94);
          BracketNode node = new BracketNode(38);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 46:
        consumeToken(46);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[97] = tokenGen;
            break;
          }
          consumeToken(94);
          MessageNode node = new MessageNode(39);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      case 47:
        consumeToken(47);
        parseOperand();
        while (true) {
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[98] = tokenGen;
            break;
          }
          consumeToken(94);
          VoidNode node = new VoidNode(40);
          nodeScopes.openNodeScope(node);
          boolean scopeOpen = true;
          try {
            parseOperand();
          } catch (Throwable thrown) {
            if (scopeOpen) {
              nodeScopes.clearNodeScope(node);
              scopeOpen = false;
            }
            if (thrown instanceof RuntimeException) {
              throw (RuntimeException) thrown;
            }
            if (thrown instanceof ParseException) {
              throw (ParseException) thrown;
            }
            throw (Error) thrown;
          } finally {
            if (scopeOpen) {
              nodeScopes.closeNodeScopeWithArity(node, 2);
            }
          }
        }
        break;
      default:
        la1Gens[99] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
    consumeToken(91);
  }

  /**
   * Kind 6, then any number of kind-7 items, each with a kind-72 value, and blocks, each
   * optionally followed by 94, then kind 89. No node is built here, so the blocks' nodes land in
   * whichever scope the caller has open.
   */
  public static final void parseSequence() throws ParseException {
    consumeToken(6);
    while (true) {
      int kind = nextKind == -1 ? fetchNextKind() : nextKind;
      // Every exit from the loop goes through this check, which also consumes the closing 89.
      if (kind != 5 && kind != 7) {
        la1Gens[100] = tokenGen;
        consumeToken(89);
        return;
      }
      switch (nextKind == -1 ? fetchNextKind() : nextKind) {
        case 7:
          consumeToken(7);
          consumeToken(72);
          if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
            consumeToken(94);
          } else {
            la1Gens[101] = tokenGen;
          }
          break;
        case 5:
          parseBlock();
          if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
            consumeToken(94);
          } else {
            la1Gens[102] = tokenGen;
          }
          break;
        default:
          la1Gens[103] = tokenGen;
          consumeToken(-1);
          throw new ParseException();
      }
    }
  }

  /**
   * Kinds come from errorKind and from every choice point whose stamp equals tokenGen, that is,
   * tried since the last consume; each becomes a one-kind sequence. The recorded lookahead is then
   * replayed to add multi-kind sequences, and the exception carries the last consumed token, the
   * sequences and tokenImage.
   */
  public static ParseException generateParseException() {
    expansions.clear();
    // 96 slots cover the three 32-bit mask words.
    boolean[] la1Tokens = new boolean[96];
    if (errorKind >= 0) {
      la1Tokens[errorKind] = true;
      errorKind = -1;
    }
    for (int i = 0; i < 104; i++) {
      if (la1Gens[i] == tokenGen) {
        // Bit j in word 0, 1 or 2 stands for kind j, j + 32 or j + 64; for example bit 3 set in
        // la1Masks1[i] adds kind 35.
        for (int j = 0; j < 32; j++) {
          int bit = 1 << j;
          if ((la1Masks0[i] & bit) != 0) {
            la1Tokens[j] = true;
          }
          if ((la1Masks1[i] & bit) != 0) {
            la1Tokens[j + 32] = true;
          }
          if ((la1Masks2[i] & bit) != 0) {
            la1Tokens[j + 64] = true;
          }
        }
      }
    }
    // Kinds are added in ascending order, one single-element array each.
    for (int i = 0; i < 96; i++) {
      if (la1Tokens[i]) {
        currentExpansion = new int[1];
        currentExpansion[0] = i;
        expansions.add(currentExpansion);
      }
    }
    // lastTokenCount must be 0 before the replay so that addErrorToken begins a new sequence at
    // position 1.
    lastTokenCount = 0;
    rescanLookaheads();
    // Position 0 ends the last sequence built during the replay without starting another.
    addErrorToken(0, 0);
    int[][] expectedSequences = new int[expansions.size()][];
    for (int i = 0; i < expansions.size(); i++) {
      expectedSequences[i] = expansions.get(i);
    }
    return new ParseException(token, expectedSequences, tokenImage);
  }

  // Syntactic lookahead: each scan method returns true when the scanned input does NOT match.

  private static boolean scanParallelKeyword() {
    if (scanToken(18))
      return true;
    return false;
  }

  private static boolean scanCallKeyword() {
    if (scanToken(38))
      return true;
    return false;
  }

  private static boolean scanSequentialKeyword() {
    if (scanToken(17))
      return true;
    return false;
  }

  private static boolean scanLoopKeyword() {
    if (scanToken(8))
      return true;
    return false;
  }

  private static boolean scanModuloKeyword() {
    if (scanToken(37))
      return true;
    return false;
  }

  private static boolean scanDivideKeyword() {
    if (scanToken(36))
      return true;
    return false;
  }

  private static boolean scanMultiplyKeyword() {
    if (scanToken(35))
      return true;
    return false;
  }

  private static boolean scanSubtractKeyword() {
    if (scanToken(34))
      return true;
    return false;
  }

  private static boolean scanAddKeyword() {
    if (scanToken(33))
      return true;
    return false;
  }

  private static boolean scanIf() {
    if (scanIfKeyword())
      return true;
    return false;
  }

  /**
   * Ordered choice: each alternative restarts from the saved scanPos, and the whole fails,
   * returning true, only if kinds 33 to 37 all fail.
   */
  private static boolean scanArithmeticKeyword() {
    Token saved = scanPos;
    if (scanAddKeyword()) {
      scanPos = saved;
      if (scanSubtractKeyword()) {
        scanPos = saved;
        if (scanMultiplyKeyword()) {
          scanPos = saved;
          if (scanDivideKeyword()) {
            scanPos = saved;
            if (scanModuloKeyword()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private static boolean scanParallel() {
    if (scanParallelKeyword())
      return true;
    return false;
  }

  private static boolean scanSequential() {
    if (scanSequentialKeyword())
      return true;
    return false;
  }

  private static boolean scanTry() {
    if (scanTryKeyword())
      return true;
    return false;
  }

  /**
   * Same ordered-choice shape over the loop, try, sequential, parallel and if forms, kinds 8, 12,
   * 17, 18 and 19.
   */
  private static boolean scanControlKeyword() {
    Token saved = scanPos;
    if (scanLoop()) {
      scanPos = saved;
      if (scanTry()) {
        scanPos = saved;
        if (scanSequential()) {
          scanPos = saved;
          if (scanParallel()) {
            scanPos = saved;
            if (scanIf()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private static boolean scanLoop() {
    if (scanLoopKeyword())
      return true;
    return false;
  }

  private static boolean scanSequence() {
    if (scanSequenceKeyword())
      return true;
    return false;
  }

  /**
   * Kind 88, one block, kind 89 and then kind 0, so nothing may follow the closing kind. On
   * success the closed StartNode is returned; on failure its scope is cleared and the exception
   * propagates.
   */
  public static final StartNode parseRoot() throws ParseException {
    StartNode node = new StartNode(0);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(88);
      parseBlock();
      consumeToken(89);
      consumeToken(0);
      // Closed before the return so that the finally block, seeing scopeOpen false, does not close
      // it a second time.
      nodeScopes.closeNodeScopeConditionally(node, true);
      scopeOpen = false;
      return node;
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      } else {
        // A throw after the close finds the StartNode already closed, so it is popped instead of
        // cleared.
        nodeScopes.popNode();
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Position counts tokens after token, starting at 1. A call at the next position extends the
   * sequence in lastTokens; any other position ends it as an array in currentExpansion and, when
   * above 0, starts a new one that keeps the first position - 1 kinds and puts kind last. With [a,
   * b, c] pending, kind d at position 2 leaves [a, d].
   */
  private static void addErrorToken(int kind, int position) {
    // Positions of 100 and above are dropped, since lastTokens has 100 slots.
    if (position >= 100) {
      return;
    }
    if (position == lastTokenCount + 1) {
      lastTokens[lastTokenCount++] = kind;
    } else if (lastTokenCount != 0) {
      currentExpansion = new int[lastTokenCount];
      for (int i = 0; i < lastTokenCount; i++) {
        currentExpansion[i] = lastTokens[i];
      }
      entries: for (int[] oldEntry : expansions) {
        if (oldEntry.length == currentExpansion.length) {
          int i = 0;
          while (true) {
            if (i < currentExpansion.length) {
              if (oldEntry[i] != currentExpansion[i]) {
                break;
              }
              i++;
              continue;
            }
            expansions.add(currentExpansion);
            break entries;
          }
        }
      }
      if (position != 0) {
        lastTokenCount = position;
        lastTokens[position - 1] = kind;
      }
    }
  }

  public static void reInit(InputStream stream) {
    reInit(stream, null);
  }

  /**
   * Resets all per-input state for a new stream without building a new parser. It relies on
   * charStream from the constructor and, unlike the constructor, also clears nodeScopes.
   */
  public static void reInit(InputStream stream, String encoding) {
    try {
      charStream.reInit(stream, encoding, 1, 1);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
    TokenManager.reInit(charStream);
    token = new Token();
    nextKind = -1;
    nodeScopes.clearNodes();
    tokenGen = 0;
    for (int i = 0; i < 104; i++) {
      la1Gens[i] = -1;
    }
    for (int i = 0; i < lookaheadCalls.length; i++) {
      lookaheadCalls[i] = new LookaheadCall();
    }
  }

  /**
   * Checks up to depth tokens past token and returns true when they fit scanGroup's pattern,
   * either fully or once depth tokens matched and LookaheadSuccess ended the scan. Nothing is
   * consumed; tokens fetched while scanning stay linked after token for the real parse. The
   * finally records the attempt for error reports whatever the result.
   */
  private static boolean lookahead(int depth) {
    laDepth = depth;
    // Both start at token, so the first scanToken call steps to the token after it.
    lastPos = scanPos = token;
    try {
      // The scan methods return true on a mismatch, hence the negation.
      return !scanGroup();
    } catch (LookaheadSuccess success) {
      return true;
    } finally {
      saveLookahead(0, depth);
    }
  }

  private static boolean scanTryKeyword() {
    if (scanToken(12))
      return true;
    return false;
  }

  private static boolean scanArithmetic() {
    if (scanArithmeticKeyword())
      return true;
    return false;
  }

  private static boolean scanCall() {
    if (scanCallKeyword())
      return true;
    return false;
  }

  private static boolean scanControl() {
    if (scanControlKeyword())
      return true;
    return false;
  }

  private static boolean scanInvocation() {
    if (scanInvocationKeyword())
      return true;
    return false;
  }

  /**
   * Together the alternatives accept the kinds parseExpression dispatches on: 22 to 24, 8, 12, 17
   * to 19, 38, 33 to 37 and 6. Keep the two in step, or parsePrimary will pick the wrong branch
   * after kind 88.
   */
  private static boolean scanExpressionStart() {
    Token saved = scanPos;
    if (scanInvocation()) {
      scanPos = saved;
      if (scanControl()) {
        scanPos = saved;
        if (scanCall()) {
          scanPos = saved;
          if (scanArithmetic()) {
            scanPos = saved;
            if (scanSequence()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private static boolean scanAlertKeyword() {
    if (scanToken(24))
      return true;
    return false;
  }

  private static boolean scanSequenceKeyword() {
    if (scanToken(6))
      return true;
    return false;
  }

  private static boolean scanFieldAccessKeyword() {
    if (scanToken(23))
      return true;
    return false;
  }

  /**
   * Kinds 22, 23 and 24, the three arms of parseInvocation.
   */
  private static boolean scanInvocationKeyword() {
    Token saved = scanPos;
    if (scanMethodCallKeyword()) {
      scanPos = saved;
      if (scanFieldAccessKeyword()) {
        scanPos = saved;
        if (scanAlertKeyword()) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean scanMethodCallKeyword() {
    if (scanToken(22))
      return true;
    return false;
  }

  private static boolean scanGroup() {
    if (scanParenthesizedExpression())
      return true;
    return false;
  }

  /**
   * Kind 88 followed by an expression start; with depth 2 the scan stops after these two tokens,
   * so the rest of the group is left to the real parse.
   */
  private static boolean scanParenthesizedExpression() {
    if (scanToken(88))
      return true;
    if (scanExpressionStart())
      return true;
    return false;
  }

  private static boolean scanIfKeyword() {
    if (scanToken(19))
      return true;
    return false;
  }

  /**
   * Accepted kinds 0 to 31 per choice point, indexed like la1Gens, so its 104 entries must stay
   * aligned with that array and the other two tables.
   */
  private static void initMasks0() {
    la1Masks0 = new int[] { 0, 0, 30282048, 0, 0, 0, 30282048, 0, 0, 30282048, 0, 921856, 2560, 0, 0, 2560, 3146784,
                            0, 0, 0, 0, 3146784, 24576, 0, 0, 24576, 0, 32800, 0, 0, 0, 32800, 1056, 0, 0, 1056, 1056,
                            0, 0, 1056, 0, 0, 503316480, 0, 0, 0, 0, 0, 0, 503316480, 29360128, 0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30282048, 0, 30282048, -503316480, 0,
                            0, 0, 0, -503316480, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 160, 0, 0, 160 };
  }

  private static void initMasks1() {
    la1Masks1 = new int[] { 0, 0, 126, 0, 0, 0, 127, 0, 0, 126, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 512, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 805634048, 0, 0, 0,
                            0, 1703936, 0, 805634048, 1334116352, 0, 0, 0, 0, 0, 0, 6946816, 0, 0, 0, 0, 0, 0,
                            1334116352, 0, 127, 0, 127, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 62, 0, 0, 65408, 0, 0, 0, 0,
                            0, 0, 65024, 0, 0, 0, 0 };
  }

  private static void initMasks2() {
    la1Masks2 = new int[] { 16777216, 1073741824, 0, 16777248, 1073741824, 1073741824, 20465184, 3687968, 3687936,
                            3687968, 16777216, 0, 0, 1073741824, 1073741824, 0, 0, 1073741824, 1073741824, 1073741824,
                            1073741824, 0, 0, 1073741824, 1073741824, 0, 1073741824, 16, 1073741824, 1073741824,
                            1073741824, 16, 0, 1073741824, 1073741824, 0, 0, 1073741824, 1073741824, 0, 18874400,
                            18874400, 0, 1073741824, 1073741824, 1073741824, 1073741824, 1090519040, 1073741824, 0, 0,
                            16, 1073741824, 1073741824, 1073741824, 1073741824, 0, 1073741824, 16, 0, 1073741824,
                            1073741824, 1073741824, 1073741824, 1073741824, 1073741824, 1, 1073741824, 12, 1073741824,
                            1073741824, 12, 1073741824, 0, 1073741824, 20465184, 1073741824, 20465184, 0, 1073741824,
                            1073741824, 1073741824, 1073741824, 0, 1073741824, 1073741824, 1073741824, 1073741824,
                            1073741824, 0, 1073741824, 1073741824, 18874400, 1073741824, 1073741824, 1073741824,
                            1073741824, 1073741824, 1073741824, 18874400, 0, 1073741824, 1073741824, 0 };
  }

  /**
   * Peeks without consuming: it takes the token already linked after token, or fetches one, and
   * caches its kind. The idiom nextKind == -1 ? fetchNextKind() : nextKind used throughout calls
   * it at most once per position.
   */
  private static int fetchNextKind() {
    if ((cachedToken = token.next) == null) {
      // The fetched token is linked as token.next so that the next consumeToken takes it instead
      // of reading past it.
      return nextKind = (token.next = TokenManager.getNextToken()).kind;
    }
    return nextKind = cachedToken.kind;
  }

  /**
   * Replays each recorded lookahead whose gen is above tokenGen, from its start token and with its
   * depth, while rescanning makes scanToken feed addErrorToken; the scan results themselves are
   * ignored.
   */
  private static void rescanLookaheads() {
    rescanning = true;
    for (int i = 0; i < 1; i++) {
      try {
        LookaheadCall call = lookaheadCalls[i];
        do {
          // Entries whose gen is not above tokenGen came from earlier positions, pruned entries
          // with a null first among them, and are skipped.
          if (call.gen > tokenGen) {
            laDepth = call.arg;
            lastPos = scanPos = call.first;
            if (i == 0) {
              scanGroup();
            }
          }
          call = call.next;
        } while (call != null);
      } catch (LookaheadSuccess success) {
      }
    }
    rescanning = false;
  }

  /**
   * Advances token to the buffered next token or fetches one, and returns it when its kind equals
   * kind; otherwise the error from generateParseException is thrown. nextKind is reset either way.
   */
  private static Token consumeToken(int kind) throws ParseException {
    Token oldToken = token;
    if (token.next != null) {
      token = token.next;
    } else {
      token = token.next = TokenManager.getNextToken();
    }
    nextKind = -1;
    if (token.kind != kind) {
      // Restoring token makes the error point at the last good token, and the rejected token stays
      // buffered as token.next.
      token = oldToken;
      // The dispatch defaults pass -1 here, which adds no kind; such an error lists only the
      // stamped choice points.
      errorKind = kind;
      throw generateParseException();
    }
    // Only successful consumes move tokenGen, so stamps made before a failure still match when the
    // error is built.
    tokenGen++;
    // Records older than the current generation drop their start token, so they are not replayed
    // and no longer keep old tokens reachable.
    if (++callCount > 100) {
      callCount = 0;
      for (int i = 0; i < lookaheadCalls.length; i++) {
        for (LookaheadCall call = lookaheadCalls[i]; call != null; call = call.next) {
          if (call.gen < tokenGen) {
            call.first = null;
          }
        }
      }
    }
    return token;
  }

  /**
   * Kind 5, then groups while the next kind is 88, ended by kind 91. A run of groups joined by 94
   * ends at any other kind, and the outer loop starts a new run if 88 follows, so 5 G 94 G G 91,
   * each G starting with 88, holds three groups.
   */
  public static final void parseBlock() throws ParseException {
    StatementsBlockNode node = new StatementsBlockNode(1);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(5);
      while ((nextKind == -1 ? fetchNextKind() : nextKind) == 88) {
        while (true) {
          parseGroup();
          if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
            la1Gens[1] = tokenGen;
            break;
          }
          consumeToken(94);
        }
      }
      // Stamped on the way out so that choice point 0's kinds join the error report if kind 91 is
      // missing.
      la1Gens[0] = tokenGen;
      consumeToken(91);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Reuses the first entry in the chain whose gen is not above tokenGen, appending one if none is
   * free, and stores gen = tokenGen + depth - laDepth. With depth 2 and a mismatch on the first
   * scanned token, laDepth is left at 1, so gen = tokenGen + 1; a full match leaves 0 and gives
   * tokenGen + 2.
   */
  private static void saveLookahead(int index, int depth) {
    LookaheadCall call = lookaheadCalls[index];
    while (call.gen > tokenGen) {
      if (call.next == null) {
        call = call.next = new LookaheadCall();
        break;
      }
      call = call.next;
    }
    call.gen = tokenGen + depth - laDepth;
    call.first = token;
    call.arg = depth;
  }

  /**
   * The expression consumes its own closing kind, 89 or 91, before this kind 89, so a sequence
   * group ends 89 89 and an arithmetic group ends 91 89.
   */
  public static final void parseGroup() throws ParseException {
    consumeToken(88);
    parseExpression();
    consumeToken(89);
  }

  /**
   * Moves scanPos one token on and returns true on a kind mismatch. Stepping from lastPos into new
   * ground spends one laDepth unit and fetches and links a token if needed; a rescan by a later
   * alternative just follows next. A match that brings laDepth to 0 at the frontier throws
   * lookaheadSuccess.
   */
  private static boolean scanToken(int kind) {
    if (scanPos == lastPos) {
      laDepth--;
      if (scanPos.next == null) {
        lastPos = scanPos = scanPos.next = TokenManager.getNextToken();
      } else {
        lastPos = scanPos = scanPos.next;
      }
    } else {
      scanPos = scanPos.next;
    }
    if (rescanning) {
      // During a replay, i is scanPos's distance from token, 1 for the next token, and becomes
      // addErrorToken's position; a scanPos not reachable from token adds nothing.
      int i = 0;
      Token tok = token;
      while (tok != null && tok != scanPos) {
        i++;
        tok = tok.next;
      }
      if (tok != null) {
        addErrorToken(kind, i);
      }
    }
    if (scanPos.kind != kind) {
      return true;
    }
    if (laDepth == 0 && scanPos == lastPos) {
      throw lookaheadSuccess;
    }
    return false;
  }

  /**
   * Each form consumes its own ending: the sequence, control and invocation forms end with kind
   * 89, arithmetic and call with kind 91. This case list must match scanExpressionStart.
   */
  public static final void parseExpression() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 6:
        parseSequence();
        break;
      case 8:
      case 12:
      case 17:
      case 18:
      case 19:
        parseControl();
        break;
      case 22:
      case 23:
      case 24:
        parseInvocation();
        break;
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
        parseArithmetic();
        break;
      case 38:
        parseCall();
        break;
      default:
        la1Gens[2] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * The target is either a kind-69 name held by a VariableNode or 88 23 field access 89 89. Each
   * kind-94 operand after it opens an AssignExprNode closed with arity 2, pairing it with what
   * precedes it; parseCall consumes the final kind 91.
   */
  public static final void parseCallTarget() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 69: {
        consumeToken(69);
        VariableNode nameNode = new VariableNode(3);
        nodeScopes.openNodeScope(nameNode);
        boolean scopeOpen = true;
        try {
          // The leaf is closed at once with no children; the name is set afterwards on the same
          // object.
          nodeScopes.closeNodeScopeConditionally(nameNode, true);
          scopeOpen = false;
          nameNode.attributes.put("name", token.image.substring(1, token.image.length() - 1));
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(nameNode, true);
          }
        }
        break;
      }
      case 88:
        consumeToken(88);
        consumeToken(23);
        parseFieldAccess();
        consumeToken(89);
        consumeToken(89);
        break;
      default:
        la1Gens[3] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
    while (true) {
      if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
        la1Gens[4] = tokenGen;
        return;
      }
      consumeToken(94);
      AssignExprNode argumentNode = new AssignExprNode(4);
      nodeScopes.openNodeScope(argumentNode);
      boolean scopeOpen = true;
      try {
        parseOperand();
      } catch (Throwable thrown) {
        if (scopeOpen) {
          nodeScopes.clearNodeScope(argumentNode);
          scopeOpen = false;
        }
        if (thrown instanceof RuntimeException) {
          throw (RuntimeException) thrown;
        }
        if (thrown instanceof ParseException) {
          throw (ParseException) thrown;
        }
        throw (Error) thrown;
      } finally {
        if (scopeOpen) {
          nodeScopes.closeNodeScopeWithArity(argumentNode, 2);
        }
      }
    }
  }

  /**
   * Kind 32 wraps one primary in a NegateExprNode closed with arity 1; every other accepted kind
   * goes to parsePrimary unchanged, including kind 88, which parsePrimary handles only in its
   * lookahead branch.
   */
  public static final void parseOperand() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 6:
      case 8:
      case 12:
      case 17:
      case 18:
      case 19:
      case 22:
      case 23:
      case 24:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 69:
      case 73:
      case 74:
      case 78:
      case 83:
      case 84:
      case 85:
      case 88:
        parsePrimary();
        break;
      case 32: {
        consumeToken(32);
        NegateExprNode node = new NegateExprNode(6);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          parsePrimary();
        } catch (Throwable thrown) {
          if (scopeOpen) {
            nodeScopes.clearNodeScope(node);
            scopeOpen = false;
          }
          if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
          }
          if (thrown instanceof ParseException) {
            throw (ParseException) thrown;
          }
          throw (Error) thrown;
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeWithArity(node, 1);
          }
        }
        break;
      }
      default:
        la1Gens[6] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * Used by the kind-55 attribute: a kind-69 token becomes a LiteralNode holding the image without
   * its first and last characters, and the other literal kinds go through parseLiteral.
   */
  public static final void parseValue() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 69: {
        consumeToken(69);
        LiteralNode node = new LiteralNode(7);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          node.attributes.put("value", token.image.substring(1, token.image.length() - 1));
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(node, true);
          }
        }
        break;
      }
      case 73:
      case 74:
      case 78:
      case 83:
      case 84:
      case 85:
        parseLiteral();
        break;
      default:
        la1Gens[7] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * The scope is closed right after the single token is consumed, so the value is set on a node
   * without children. A NumberFormatException from parsing the image propagates after the node is
   * already closed.
   */
  public static final void parseLiteral() throws ParseException {
    LiteralNode node = new LiteralNode(7);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      switch (nextKind == -1 ? fetchNextKind() : nextKind) {
        case 73:
          consumeToken(73);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          // Kind 73 stores null as the value.
          node.attributes.put("value", null);
          break;
        case 74:
          consumeToken(74);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          // A trailing L or l selects long: 42L stores Long 42, while 42 stores Integer 42; a
          // number without suffix beyond the int range makes Integer.parseInt throw.
          if (!token.image.endsWith("L") && !token.image.endsWith("l")) {
            node.attributes.put("value", Integer.parseInt(token.image));
          } else {
            // Long.parseLong does not accept the type suffix
            node.attributes.put("value", Long.parseLong(token.image.substring(0, token.image.length() - 1)));
          }
          break;
        case 78:
          consumeToken(78);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          // Without a D or d suffix the value is a Float: 1.5 stores 1.5f and 1.5d stores Double
          // 1.5, since Double.parseDouble accepts the suffix.
          if (!token.image.endsWith("D") && !token.image.endsWith("d")) {
            node.attributes.put("value", Float.parseFloat(token.image));
          } else {
            node.attributes.put("value", Double.parseDouble(token.image));
          }
          break;
        case 83: {
          consumeToken(83);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          // Only the first character between the delimiters is kept, so the inner text must not be
          // empty.
          String text = token.image.substring(1, token.image.length() - 1);
          node.attributes.put("value", text.charAt(0));
          break;
        }
        case 84:
          consumeToken(84);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          node.attributes.put("value", token.image.substring(1, token.image.length() - 1));
          break;
        case 85:
          consumeToken(85);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          // Boolean.parseBoolean gives true only for the word true in any letter case; every other
          // image gives false.
          node.attributes.put("value", Boolean.parseBoolean(token.image));
          break;
        default:
          la1Gens[8] = tokenGen;
          consumeToken(-1);
          throw new ParseException();
      }
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  public static final void parsePrimary() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 6:
      case 8:
      case 12:
      case 17:
      case 18:
      case 19:
      case 22:
      case 23:
      case 24:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
        parseExpression();
        break;
      case 69: {
        consumeToken(69);
        VariableValueNode node = new VariableValueNode(8);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          node.attributes.put("name", token.image.substring(1, token.image.length() - 1));
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(node, true);
          }
        }
        break;
      }
      case 73:
      case 74:
      case 78:
      case 83:
      case 84:
      case 85:
        parseLiteral();
        break;
      default:
        la1Gens[9] = tokenGen;
        // Kind 88 falls here because both branches start with it; lookahead(2) checks the second
        // token, so 88 followed by 22 picks parseGroup, while 88 followed by 69 fails the scan and
        // goes to parseParenthesizedCondition.
        if (lookahead(2)) {
          parseGroup();
        } else if ((nextKind == -1 ? fetchNextKind() : nextKind) == 88) {
          parseParenthesizedCondition();
        } else {
          la1Gens[10] = tokenGen;
          consumeToken(-1);
          throw new ParseException();
        }
    }
  }

  /**
   * Kinds 8, 12, 17, 18 and 19 select the loop, try-catch, sequential, parallel and if-else forms,
   * each of which ends with kind 89.
   */
  public static final void parseControl() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 8:
        parseLoop();
        break;
      case 12:
        parseTryCatch();
        break;
      case 17:
        parseSequential();
        break;
      case 18:
        parseParallel();
        break;
      case 19:
        parseIfElse();
        break;
      default:
        la1Gens[11] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * Kind 8, then any number of items, kind 9 with a step list or kind 11 with a block, each closed
   * by 89 and optionally followed by 94, then the final 89. Zero items are allowed, and the items
   * sit under one IfElseStatementNode in input order.
   */
  public static final void parseLoop() throws ParseException {
    IfElseStatementNode node = new IfElseStatementNode(9);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(8);
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 9:
          case 11:
            break;
          default:
            la1Gens[12] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 9:
            consumeToken(9);
            parseStepList();
            consumeToken(89);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[13] = tokenGen;
            }
            break;
          case 11:
            consumeToken(11);
            parseBlock();
            consumeToken(89);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[14] = tokenGen;
            }
            break;
          default:
            la1Gens[15] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Kind 17, a step list and kind 89 under a WhileLoopNode; parseParallel differs only in kind 18,
   * parseStepSet and DoWhileLoopNode.
   */
  public static final void parseSequential() throws ParseException {
    WhileLoopNode node = new WhileLoopNode(10);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(17);
      parseStepList();
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  public static final void parseParallel() throws ParseException {
    DoWhileLoopNode node = new DoWhileLoopNode(11);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(18);
      parseStepSet();
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Condition, then and else parts, and bare blocks may appear in any order and any number of
   * times. Their order becomes the child order under the ForLoopNode. Every part except a bare block
   * gets its own wrapper node.
   */
  public static final void parseIfElse() throws ParseException {
    ForLoopNode node = new ForLoopNode(12);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(19);
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 5:
          case 10:
          case 20:
          case 21:
            break;
          default:
            la1Gens[16] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 5:
            // A bare block puts its StatementsBlockNode straight under the ForLoopNode, with no
            // wrapper.
            parseBlock();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[18] = tokenGen;
            }
            break;
          case 10: {
            // The wrapper is opened before kind 10 is consumed, so the condition's nodes fall
            // inside it.
            ForLoopConditionNode conditionNode = new ForLoopConditionNode(13);
            nodeScopes.openNodeScope(conditionNode);
            boolean conditionOpen = true;
            try {
              consumeToken(10);
              parseCondition();
              if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                consumeToken(94);
              } else {
                la1Gens[17] = tokenGen;
              }
            } catch (Throwable thrown) {
              if (conditionOpen) {
                nodeScopes.clearNodeScope(conditionNode);
                conditionOpen = false;
              }
              if (thrown instanceof RuntimeException) {
                throw (RuntimeException) thrown;
              }
              if (thrown instanceof ParseException) {
                throw (ParseException) thrown;
              }
              throw (Error) thrown;
            } finally {
              if (conditionOpen) {
                nodeScopes.closeNodeScopeConditionally(conditionNode, true);
              }
            }
            break;
          }
          case 20: {
            // Kind 20, a block and kind 89, all inside a DeclarationNode.
            DeclarationNode thenNode = new DeclarationNode(14);
            nodeScopes.openNodeScope(thenNode);
            boolean thenOpen = true;
            try {
              consumeToken(20);
              parseBlock();
              consumeToken(89);
              if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                consumeToken(94);
              } else {
                la1Gens[19] = tokenGen;
              }
            } catch (Throwable thrown) {
              if (thenOpen) {
                nodeScopes.clearNodeScope(thenNode);
                thenOpen = false;
              }
              if (thrown instanceof RuntimeException) {
                throw (RuntimeException) thrown;
              }
              if (thrown instanceof ParseException) {
                throw (ParseException) thrown;
              }
              throw (Error) thrown;
            } finally {
              if (thenOpen) {
                nodeScopes.closeNodeScopeConditionally(thenNode, true);
              }
            }
            break;
          }
          case 21: {
            // Kind 21, a block and kind 89, all inside a ForLoopIncrementNode.
            ForLoopIncrementNode elseNode = new ForLoopIncrementNode(15);
            nodeScopes.openNodeScope(elseNode);
            boolean elseOpen = true;
            try {
              consumeToken(21);
              parseBlock();
              consumeToken(89);
              if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                consumeToken(94);
              } else {
                la1Gens[20] = tokenGen;
              }
            } catch (Throwable thrown) {
              if (elseOpen) {
                nodeScopes.clearNodeScope(elseNode);
                elseOpen = false;
              }
              if (thrown instanceof RuntimeException) {
                throw (RuntimeException) thrown;
              }
              if (thrown instanceof ParseException) {
                throw (ParseException) thrown;
              }
              throw (Error) thrown;
            } finally {
              if (elseOpen) {
                nodeScopes.closeNodeScopeConditionally(elseNode, true);
              }
            }
            break;
          }
          default:
            la1Gens[21] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Kind 12, then any number of kind-13 parts, a block then 89, and kind-14 parts, catch clauses
   * then 91, each optionally followed by 94, then kind 89, all under a DocumentNode.
   */
  public static final void parseTryCatch() throws ParseException {
    DocumentNode node = new DocumentNode(16);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(12);
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 13:
          case 14:
            break;
          default:
            la1Gens[22] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 13:
            consumeToken(13);
            parseBlock();
            consumeToken(89);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[23] = tokenGen;
            }
            break;
          case 14:
            consumeToken(14);
            parseCatchClauses();
            consumeToken(91);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[24] = tokenGen;
            }
            break;
          default:
            la1Gens[25] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * One or more catch clauses separated by kind 94 under a CatchBlockNode; the first clause is
   * parsed without a check, so an empty list fails.
   */
  public static final void parseCatchClauses() throws ParseException {
    CatchBlockNode node = new CatchBlockNode(17);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      parseCatchClause();
      while (true) {
        if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
          la1Gens[26] = tokenGen;
          break;
        }
        consumeToken(94);
        parseCatchClause();
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Kind 88, then a class name (15), a variable name (68) and blocks in any order and number, each
   * optionally followed by 94, then 89. The class name image is stored whole, while vn loses its
   * first and last characters.
   */
  public static final void parseCatchClause() throws ParseException {
    HeaderNode node = new HeaderNode(18);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      consumeToken(88);
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 5:
          case 15:
          case 68:
            break;
          default:
            la1Gens[27] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 15:
            consumeToken(15);
            consumeToken(72);
            node.attributes.put("classname", token.image);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[28] = tokenGen;
            }
            break;
          case 68:
            consumeToken(68);
            consumeToken(72);
            node.attributes.put("vn", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[29] = tokenGen;
            }
            break;
          case 5:
            parseBlock();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[30] = tokenGen;
            }
            break;
          default:
            la1Gens[31] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
      consumeToken(89);
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Zero or more conditions, kind 10 followed by a logical condition, and blocks, each optionally
   * followed by 94, under an ExpressionNode; the caller consumes the closing 89.
   */
  public static final void parseStepList() throws ParseException {
    ExpressionNode node = new ExpressionNode(19);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 5:
          case 10:
            break;
          default:
            la1Gens[32] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 10:
            consumeToken(10);
            parseCondition();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[33] = tokenGen;
            }
            break;
          case 5:
            parseBlock();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[34] = tokenGen;
            }
            break;
          default:
            la1Gens[35] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Same grammar as parseStepList, but it builds a PostConditionalStatementsNode.
   */
  public static final void parseStepSet() throws ParseException {
    PostConditionalStatementsNode node = new PostConditionalStatementsNode(20);
    nodeScopes.openNodeScope(node);
    boolean scopeOpen = true;
    try {
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 5:
          case 10:
            break;
          default:
            la1Gens[36] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 10:
            consumeToken(10);
            parseCondition();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[37] = tokenGen;
            }
            break;
          case 5:
            parseBlock();
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[38] = tokenGen;
            }
            break;
          default:
            la1Gens[39] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
    } catch (Throwable thrown) {
      if (scopeOpen) {
        nodeScopes.clearNodeScope(node);
        scopeOpen = false;
      }
      if (thrown instanceof RuntimeException) {
        throw (RuntimeException) thrown;
      }
      if (thrown instanceof ParseException) {
        throw (ParseException) thrown;
      }
      throw (Error) thrown;
    } finally {
      if (scopeOpen) {
        nodeScopes.closeNodeScopeConditionally(node, true);
      }
    }
  }

  /**
   * Called only from parsePrimary when the kind-88 lookahead fails, so whatever follows 88 is read
   * as a logical condition.
   */
  public static final void parseParenthesizedCondition() throws ParseException {
    consumeToken(88);
    parseLogical();
    consumeToken(89);
  }

  /**
   * Conditions after kind 10 and inside kind-88 atoms come through here.
   */
  public static final void parseCondition() throws ParseException {
    parseLogical();
  }

  /**
   * Kind 41 wraps one atom in a BooleanNegateExprNode with arity 1 and then requires kind 91;
   * kinds 69, 85 and 88 are bare atoms with no closing kind of their own.
   */
  public static final void parseUnaryCondition() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 41: {
        consumeToken(41);
        BooleanNegateExprNode node = new BooleanNegateExprNode(21);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          parseConditionAtom();
        } catch (Throwable thrown) {
          if (scopeOpen) {
            nodeScopes.clearNodeScope(node);
            scopeOpen = false;
          }
          if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
          }
          if (thrown instanceof ParseException) {
            throw (ParseException) thrown;
          }
          throw (Error) thrown;
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeWithArity(node, 1);
          }
        }
        consumeToken(91);
        break;
      }
      case 69:
      case 85:
      case 88:
        parseConditionAtom();
        break;
      default:
        la1Gens[40] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * An atom is a kind-69 variable reference, a kind-85 boolean literal, or a nested condition
   * between kinds 88 and 89.
   */
  public static final void parseConditionAtom() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 69: {
        consumeToken(69);
        VariableValueNode node = new VariableValueNode(8);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          node.attributes.put("name", token.image.substring(1, token.image.length() - 1));
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(node, true);
          }
        }
        break;
      }
      case 85: {
        // The scope opens before the consume here, unlike in parseLiteral, but the finished
        // LiteralNode holds the same kind of value.
        LiteralNode node = new LiteralNode(7);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          consumeToken(85);
          nodeScopes.closeNodeScopeConditionally(node, true);
          scopeOpen = false;
          node.attributes.put("value", Boolean.parseBoolean(token.image));
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(node, true);
          }
        }
        break;
      }
      case 88:
        consumeToken(88);
        parseCondition();
        consumeToken(89);
        break;
      default:
        la1Gens[41] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * Kind 38, a call target with its assigned operands, then kind 91.
   */
  public static final void parseCall() throws ParseException {
    consumeToken(38);
    parseCallTarget();
    consumeToken(91);
  }

  /**
   * Kinds 22 and 23 read method-call or field-access attributes and share the kind-89 ending after
   * the switch. Kind 24 builds a HeaderListNode from title (25), message (26), occurrence (27) and
   * button list (28), consumes its own 89, and returns so the shared ending is skipped.
   */
  public static final void parseInvocation() throws ParseException {
    switch (nextKind == -1 ? fetchNextKind() : nextKind) {
      case 22:
        consumeToken(22);
        parseMethodCall();
        break;
      case 23:
        consumeToken(23);
        parseFieldAccess();
        break;
      case 24: {
        HeaderListNode node = new HeaderListNode(22);
        nodeScopes.openNodeScope(node);
        boolean scopeOpen = true;
        try {
          consumeToken(24);
          loop: while (true) {
            switch (nextKind == -1 ? fetchNextKind() : nextKind) {
              case 25:
              case 26:
              case 27:
              case 28:
                break;
              default:
                la1Gens[42] = tokenGen;
                break loop;
            }
            switch (nextKind == -1 ? fetchNextKind() : nextKind) {
              case 25:
                consumeToken(25);
                consumeToken(72);
                node.attributes.put("title", token.image.substring(1, token.image.length() - 1));
                if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                  consumeToken(94);
                } else {
                  la1Gens[43] = tokenGen;
                }
                break;
              case 26:
                consumeToken(26);
                consumeToken(72);
                node.attributes.put("message", token.image.substring(1, token.image.length() - 1));
                if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                  consumeToken(94);
                } else {
                  la1Gens[44] = tokenGen;
                }
                break;
              case 27:
                consumeToken(27);
                consumeToken(72);
                node.attributes.put("occurrence", token.image.substring(1, token.image.length() - 1));
                if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                  consumeToken(94);
                } else {
                  la1Gens[45] = tokenGen;
                }
                break;
              case 28: {
                consumeToken(28);
                int kind;
                // An optional kind 94 may come before each button, and the list goes on while the
                // next kind is 88 or 94, then ends with 91: 28 B 94 B B 91 reads three buttons. A
                // 94 not followed by a button start fails in parseAlertButton.
                do {
                  if ((nextKind == -1 ? fetchNextKind() : nextKind) != 94) {
                    la1Gens[46] = tokenGen;
                  } else {
                    consumeToken(94);
                  }
                  parseAlertButton();
                  kind = nextKind == -1 ? fetchNextKind() : nextKind;
                } while (kind == 88 || kind == 94);
                la1Gens[47] = tokenGen;
                consumeToken(91);
                if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
                  consumeToken(94);
                } else {
                  la1Gens[48] = tokenGen;
                }
                break;
              }
              default:
                la1Gens[49] = tokenGen;
                consumeToken(-1);
                throw new ParseException();
            }
          }
          consumeToken(89);
        } catch (Throwable thrown) {
          if (scopeOpen) {
            nodeScopes.clearNodeScope(node);
            scopeOpen = false;
          }
          if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
          }
          if (thrown instanceof ParseException) {
            throw (ParseException) thrown;
          }
          throw (Error) thrown;
        } finally {
          if (scopeOpen) {
            nodeScopes.closeNodeScopeConditionally(node, true);
          }
        }
        return;
      }
      default:
        la1Gens[50] = tokenGen;
        consumeToken(-1);
        throw new ParseException();
    }
    consumeToken(89);
  }

  /**
   * Attributes or (48 with a kind-69 value), cl (50), mn (68), kind 61 and type (60) come in any
   * order and number, each optionally followed by 94, under a LocatorNode. No closing kind is
   * consumed here; parseInvocation or parseCallTarget takes it. The finally closes the scope on
   * failure as well.
   */
  public static final void parseFieldAccess() throws ParseException {
    LocatorNode node = new LocatorNode(23);
    nodeScopes.openNodeScope(node);
    try {
      loop: while (true) {
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 48:
          case 50:
          case 60:
          case 61:
          case 68:
            break;
          default:
            la1Gens[51] = tokenGen;
            break loop;
        }
        switch (nextKind == -1 ? fetchNextKind() : nextKind) {
          case 48:
            consumeToken(48);
            consumeToken(69);
            node.attributes.put("or", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[52] = tokenGen;
            }
            break;
          case 50:
            consumeToken(50);
            consumeToken(72);
            node.attributes.put("cl", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[53] = tokenGen;
            }
            break;
          case 68:
            consumeToken(68);
            consumeToken(72);
            node.attributes.put("mn", token.image.substring(1, token.image.length() - 1));
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[54] = tokenGen;
            }
            break;
          case 61:
            consumeToken(61);
            consumeToken(72);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[55] = tokenGen;
            }
            break;
          case 60: {
            consumeToken(60);
            ElementTypes.TargetType type;
            // Field access accepts OBJECT_ARRAY (52) but not the CONSTRUCTOR, SELF or SUPER kinds
            // that parseMethodCall allows.
            switch (nextKind == -1 ? fetchNextKind() : nextKind) {
              case 49:
                consumeToken(49);
                type = ElementTypes.TargetType.OBJECT;
                break;
              case 51:
                consumeToken(51);
                type = ElementTypes.TargetType.CLASS;
                break;
              case 52:
                consumeToken(52);
                type = ElementTypes.TargetType.OBJECT_ARRAY;
                break;
              default:
                la1Gens[56] = tokenGen;
                consumeToken(-1);
                throw new ParseException();
            }
            node.attributes.put("type", type);
            if ((nextKind == -1 ? fetchNextKind() : nextKind) == 94) {
              consumeToken(94);
            } else {
              la1Gens[57] = tokenGen;
            }
            break;
          }
          default:
            la1Gens[58] = tokenGen;
            consumeToken(-1);
            throw new ParseException();
        }
      }
    } finally {
      nodeScopes.closeNodeScopeConditionally(node, true);
    }
  }

  /**
   * Record of one lookahead attempt: gen is the generation up to which it is replayed, first the
   * token the scan started from, arg its depth, and next the following record in the chain.
   */
  static final class LookaheadCall {
    int gen;
    Token first;
    int arg;
    LookaheadCall next;
  }

  /**
   * As an Error it passes unchecked through the scan methods, which declare no exceptions, up to
   * lookahead or rescanLookaheads.
   */
  private static final class LookaheadSuccess extends Error {
  }
}
