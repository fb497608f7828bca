/*
 * Parses a token list into expression Node trees and Statement trees by recursive descent, with
 * one shared cursor, tokenIndex, that nextToken moves forward and the parse methods move back by
 * one when they read a token that does not belong to them. Operator precedence comes from the call
 * chain: parseConditional calls parseLogical, then parseComparison, parseAdditive,
 * parseMultiplicative, parsePostfix and parsePrimary, while parseStatement and parseBlock build
 * statements on top of parseConditional. Each node or statement built is passed through internNode
 * or internStatement, so equal results share one instance held in static maps common to every
 * parser object. Syntax errors are thrown as u144b tagged with errorPosition.
 */
package app.dispatch4;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u144b;

import app.library.TypedHolder;
import app.holder.ExpressionItemParser;
import app.parsing.OwnerItemParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Recursive-descent parser over a token list; built nodes and statements are interned in shared caches.
public final class ScriptParser {
    /**
     * Index of the next token to read; it starts at 0, nextToken advances it, and a parse method
     * decrements it to push back a token it examined but did not consume.
     */
    public int tokenIndex=0;
    /**
     * Position reported in each u144b thrown here; only parseBlock increments it, once per
     * statement and once per closing token, so it counts statements rather than tokens.
     */
    public int errorPosition=0;
    /**
     * Current block depth; parseBlock raises it before reading statements and lowers it after the
     * closing token, and IfStatement receives the value in effect when it is built.
     */
    public byte nestingDepth=0;
    static {
        StringFog.decrypt("", "");
    }
    /**
     * Keyword texts compared with token text in parsePrimary and parseStatement, decrypted once at
     * class load; keywordTheta also serves as the opening token of object literals and blocks.
     */
    public static final String keywordAlpha=StringFog.decrypt("", "");
    public static final String keywordBeta=StringFog.decrypt("","");
    public static final String keywordGamma=StringFog.decrypt("", "");
    public static final String keywordDelta=StringFog.decrypt("","");
    public static final String keywordEpsilon=StringFog.decrypt("","");
    public static final String keywordZeta=StringFog.decrypt("","");
    public static final String keywordEta=StringFog.decrypt("","");
    public static final String keywordTheta=StringFog.decrypt("","");
    public static final String keywordIota=StringFog.decrypt("","");
    public static final String keywordKappa=StringFog.decrypt("","");
    public static final String keywordLambda=StringFog.decrypt("","");
    public static final String keywordMu=StringFog.decrypt("","");
    public static final String keywordNu=StringFog.decrypt("","");
    /**
     * Maps a node to its canonical instance through Node equals and hashCode; being static, it is
     * shared by every ScriptParser, and no code here removes entries.
     */
    public static final HashMap<Node, Node> nodeCache=new HashMap<>();
    public static final HashMap<Statement, Statement> statementCache=new HashMap<>();

    /**
     * Returns the instance already stored under an equal statement, or stores obj as its own
     * canonical value and returns it, so callers must treat the result as possibly shared with
     * earlier parses.
     */
    public static Statement internStatement(Statement obj) {
        Statement existing=statementCache.get(obj);
        if(existing==null){
            statementCache.put(obj,obj);
            return obj;
        }else{
            return existing;
        }
    }

    /**
     * Same lookup-or-store rule as internStatement, applied to expression nodes; the first equal
     * node stored wins and later equal ones are discarded.
     */
    public static Node internNode(Node obj){
        Node ex=nodeCache.get(obj);
        if(ex==null){
            nodeCache.put(obj,obj);
            return obj;
        }
        return ex;
    }

    /**
     * Builds an error message: a decrypted prefix, then str, then a decrypted separator followed
     * by obj only when obj is non-null, then str2 through StringHelper.appendTo, and str3 through
     * oc_2.k when str3 is non-null.
     */
    public static String formatError(String str, String str2, Object obj, String str3) {
        String sb = obj != null ? StringFog.decrypt("", "") + obj : "";
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        builder.append(str);
        builder.append(sb);
        StringHelper.appendTo("", "", str2, builder);
        if (str3 != null) {
            builder.append(com.google.android.gms.internal.ads.oc_2.k("", "", str3));
        } else {
            builder.append("");
        }
        return builder.toString();
    }

    /**
     * Returns the token under the cursor without advancing, or null once tokenIndex reaches the
     * list size; any exception from the list is rewrapped as u144b at errorPosition.
     */
    public final Token peekToken(ArrayList<Token> list) {
        try {
            if (tokenIndex < list.size()) {
                return list.get(tokenIndex);
            }
            return null;
        } catch (Exception e) {
            throw new u144b(errorPosition, e, StringFog.decrypt("", ""));
        }
    }

    /**
     * Folds multiplicative operands into a left-associative chain of BinaryOp with code 3 for as
     * long as that operator repeats. Three other operator texts end the loop with a return: two
     * wrap the left operand in IncrementOp or DecrementOp, and one builds a ChainOp with code 0
     * whose right side recurses into parseAdditive. An unmatched token is pushed back.
     */
    public final Node parseAdditive(ArrayList<Token> list){
        Node parseMultiplicative=parseMultiplicative(list);
        while(tokenIndex<list.size()){
            String str=nextToken(list).text;
            int hashCode=str.hashCode();
            // operator tokens are dispatched by hash code first, then by text
            if(hashCode!=43){
                if(hashCode!=45){
                    if(hashCode!=1376){
                        if(hashCode==1440 && str.equals(StringFog.decrypt("", ""))){
                            // The cast requires the left operand to be a NameNode; any other node
                            // type raises ClassCastException here.
                            return internNode(new DecrementOp((NameNode)parseMultiplicative));
                        }
                    }else if(str.equals(StringFog.decrypt("", ""))){
                        return internNode(new IncrementOp((NameNode)parseMultiplicative));
                    }
                }else if(str.equals(StringFog.decrypt("", ""))){
                    // Continuing the loop keeps this operator left-associative: operands a, b, c
                    // give BinaryOp(BinaryOp(a, b, 3), c, 3).
                    parseMultiplicative=internNode(new BinaryOp(parseMultiplicative,parseMultiplicative(list),3));
                    continue;
                }
            }else if(str.equals(StringFog.decrypt("", ""))){
                // Returns instead of looping because the recursive right side has already consumed
                // every later operator at this level, so a, b, c nest as ChainOp(a, ChainOp(b, c,
                // 0), 0).
                return internNode(new ChainOp(parseMultiplicative,parseAdditive(list),0));
            }
            // An unmatched token is pushed back so the calling level can test it as its own
            // operator.
            tokenIndex--;
            break;
        }
        return parseMultiplicative;
    }

    /**
     * Parses one comparison and, when the next token is one of two logical operator texts, builds
     * a ChainOp with code 2 or 1 around a recursive parseLogical call, so a chain nests to the
     * right. At end of input it returns the comparison without reading.
     */
    public final Node parseLogical(ArrayList<Token> arrayList){
        Node parseComparison=parseComparison(arrayList);
        if(tokenIndex>=arrayList.size()){
            return parseComparison;
        }
        String str=nextToken(arrayList).text;
        int hashCode=str.hashCode();
        char symbol;
        if(hashCode!=1216) {
            if (hashCode == 3968 && str.equals(StringFog.decrypt("", ""))) {
                symbol = 1;
            } else {
                // A char cannot hold -1, so 65535 acts as the no-match value; a token whose hash
                // matches but whose text differs also lands here.
                symbol = 65535;
            }
        }else{
            if(str.equals(StringFog.decrypt("", ""))){
                symbol=0;
            } else {
                symbol = 65535;
            }
        }
        if(symbol==0){
            return internNode(new ChainOp(parseComparison,parseLogical(arrayList),2));
        }
        if(symbol!=1){
            // The consumed token was not a logical operator, so it is returned to the stream for
            // the caller.
            tokenIndex--;
            return parseComparison;
        }
        return internNode(new ChainOp(parseComparison,parseLogical(arrayList),1));
    }

    /**
     * Wraps a primary in successive suffixes while tokens remain. One operator text hands off to
     * parseCallSuffix; another starts an index expression that must be followed by a closing
     * token. The loop lets suffixes chain left to right, so two index suffixes in a row give
     * FieldAccess(FieldAccess(p, i), j).
     */
    public final Node parsePostfix(ArrayList<Token> arrayList){
        Node parsePrimary=parsePrimary(arrayList);
        while(tokenIndex<arrayList.size()) {
            String str = nextToken(arrayList).text;
            int hashCode = str.hashCode();
            char symbol;
            if(hashCode!=46){
                if(hashCode==91 && str.equals(StringFog.decrypt("", ""))){
                    symbol=1;
                } else {
                    symbol = 65535;
                }
            }else{
                if(str.equals(StringFog.decrypt("", ""))){
                    symbol=0;
                } else {
                    symbol = 65535;
                }
            }
            if(symbol==0){
                parsePrimary=parseCallSuffix(parsePrimary,arrayList);
            }else if(symbol!=1){
                tokenIndex--;
                break;
            }else{
                Node parseConditional=parseConditional(arrayList);
                // The index expression must be followed by its closing text, otherwise checkToken
                // throws with the index node as context.
                checkToken(nextToken(arrayList),StringFog.decrypt("", ""),parseConditional,StringFog.decrypt("", ""));
                Token nextToken2 = nextToken(arrayList);
                // The token is consumed before the test; a specific text makes a MemberAccess
                // whose third part is a further conditional, and the else branch undoes the read
                // and builds a plain FieldAccess.
                if (nextToken2.text.equals(StringFog.decrypt("", ""))) {
                    parsePrimary = internNode(new MemberAccess(parsePrimary, parseConditional, parseConditional(arrayList)));
                } else {
                    this.tokenIndex--;
                    parsePrimary = internNode(new FieldAccess(parsePrimary, parseConditional));
                }
            }
        }
        return parsePrimary;
    }

    /**
     * Three operator texts map to BinaryOp codes 1, 0 and 2, each folding into the left operand,
     * so a, b, c joined by one of them give BinaryOp(BinaryOp(a, b, k), c, k). Operands come from
     * parsePostfix, so suffixes bind tighter than these operators.
     */
    public final Node parseMultiplicative(ArrayList<Token> arrayList){
        Node parsePostfix=parsePostfix(arrayList);
        while(tokenIndex<arrayList.size()){
            String str=nextToken(arrayList).text;
            int hashCode=str.hashCode();
            char symbol;
            if(hashCode!=37){
                if(hashCode!=42){
                    if(hashCode==47 && str.equals(StringFog.decrypt("", ""))){
                        symbol=1;
                    } else {
                        symbol = 65535;
                    }
                }else{
                    if(str.equals(StringFog.decrypt("", ""))){
                        symbol=0;
                    } else {
                        symbol = 65535;
                    }
                }
            }else{
                if(str.equals(StringFog.decrypt("", ""))){
                    symbol=2;
                } else {
                    symbol = 65535;
                }
            }
            if(symbol==0){
                parsePostfix=internNode(new BinaryOp(parsePostfix,parsePostfix(arrayList),1));
                continue;
            }
            if(symbol==1){
                parsePostfix=internNode(new BinaryOp(parsePostfix,parsePostfix(arrayList),0));
                continue;
            }
            if(symbol==2){
                parsePostfix=internNode(new BinaryOp(parsePostfix,parsePostfix(arrayList),2));
                continue;
            }
            // No multiplicative operator matched; the token is pushed back for parseAdditive to
            // test.
            tokenIndex=tokenIndex-1;
            break;
        }
        return parsePostfix;
    }

    /**
     * Parses a logical expression and, when the next token is the conditional marker, consumes it,
     * parses the true branch, requires the separator token, and parses the false branch. Both
     * branches recurse into parseConditional, so a conditional in the false branch groups to the
     * right. The size check comes first because peekToken returns null at the end.
     */
    public final Node parseConditional(ArrayList<Token> list){
        Node parseLogical=parseLogical(list);
        if(tokenIndex<list.size()&&peekToken(list).text.equals(StringFog.decrypt("", ""))){
            tokenIndex++;
            Node whenTrue=parseConditional(list);
            checkToken(nextToken(list),StringFog.decrypt("", ""),whenTrue,StringFog.decrypt("", ""));
            Node whenFalse=parseConditional(list);
            return internNode(new ConditionalExpression(parseLogical,whenTrue,whenFalse));
        }
        return parseLogical;
    }

    /**
     * Consumes one token and chooses by its TokenType. After an identifier it reads one more
     * token: one text makes an Assignment, another starts an argument list for an ItemParserCall,
     * and any other is pushed back, leaving a plain NameNode. Literal types become Literal nodes
     * with a kind code, keywords and operators select special forms, and any other type fails.
     */
    public final Node parsePrimary(ArrayList<Token> list){
        Token token=nextToken(list);
        TokenType tokenType=TokenType.IDENTIFIER;
        int i=-1;
        Node node=null;
        if(token.type==tokenType){
            String str = token.text;
            // This second read throws u144b when the identifier is the last token, so an
            // identifier at the end of input is an error here.
            String str2 = nextToken(list).text;
            switch(str2.hashCode()){
                case 40:
                    if(str2.equals(StringFog.decrypt("", ""))){
                        i=1;
                    }
                    break;
                case 61:
                    if(str2.equals(StringFog.decrypt("", ""))){
                        i=0;
                    }
                    break;
            }
            if(i==0){
                Node internNode=internNode(new NameNode(str));
                // The value side is a full conditional, which can reach parsePrimary again, so
                // chained assignments nest to the right.
                Node parseConditional=parseConditional(list);
                return internNode(new Assignment((NameNode)internNode,parseConditional));
            }else{
                if(i!=1){
                    this.tokenIndex--;
                    return internNode(new NameNode(str));
                }
                ArrayList<Node> exprList=parseList(list,StringFog.decrypt("",""),new ExpressionItemParser(this,13));
                return internNode(new ItemParserCall(str,exprList));
            }

        }
        // Literal kind codes: 4 for int, 1 for long, 0 for double, 2 for boolean and 3 for text
        // produced by Unquoter.
        if(token.type==TokenType.STRING || token.type==TokenType.INTEGER || token.type==TokenType.DECIMAL || token.type==TokenType.BOOLEAN){
            if(token.type==TokenType.INTEGER){
                    // Integer text tries int first, then long: 3000000000 exceeds 2147483647,
                    // fails Integer.parseInt and becomes a long Literal of kind 1; text that fits
                    // neither falls through to the kind 3 Literal below.
                    try {
                        return internNode(new Literal(Integer.parseInt(token.text), 4));
                    } catch (Exception e) {
                        try {
                            return internNode(new Literal(Long.parseLong(token.text), 1));
                        } catch (Exception e2) {
                            // not a whole number; kept as text below
                        }
                    }
            }else if(token.type==TokenType.DECIMAL){
                // NumberFormatException from malformed decimal text is not caught here and
                // propagates to the caller.
                return internNode(new Literal(Double.parseDouble(token.text), 0));

            }else if(token.type==TokenType.BOOLEAN){
                // Boolean.parseBoolean yields true only for the text true in any letter case and
                // false for every other text.
                return internNode(new Literal(Boolean.parseBoolean(token.text), 2));

            }
            return internNode(new Literal(Unquoter.unquote(token.text), 3));

        }else if (token.type == TokenType.STRING_LITERAL) {
            // STRING_LITERAL keeps its raw token text in a StringLiteral, whereas STRING goes
            // through Unquoter above.
            return internNode(new StringLiteral(token.text));

        }else if(token.type==TokenType.KEYWORD){
            // keywordLambda yields the shared UndefinedValue.INSTANCE, which is not passed through
            // internNode; keywordMu requires one specific following token and then parses a call
            // suffix on a NameNode holding keywordMu; any other keyword returns node, which is
            // still null here.
            String str3 = token.text;
            int i5 = str3.hashCode();
            char symbol;
            if(i5!=3392903){
                if(i5==109801339 && str3.equals(keywordMu)){
                    symbol=1;
                } else {
                    symbol = 65535;
                }
            }else{
                if(str3.equals(keywordLambda)){
                    symbol=0;
                } else {
                    symbol = 65535;
                }
            }
            if(symbol!=0){
                if(symbol!=1){
                    return node;
                }
                checkToken(nextToken(list),StringFog.decrypt("", ""),token,StringFog.decrypt("", ""));
                return parseCallSuffix(internNode(new NameNode(keywordMu)),list);
            }
            synchronized (UndefinedValue.class) {
                return UndefinedValue.INSTANCE;
            }

        }else if(token.type==TokenType.OPERATOR){
            // Five operator texts start a primary: a SpreadOp over one postfix operand, a
            // parenthesised Grouping, a unary form, an ArrayLiteral, and an ObjectLiteral; any
            // other operator fails.
            String str4 = token.text;
            int i6 = str4.hashCode();
            char symbol;
            if(i6!=33){
                if(i6!=40){
                    if(i6!=45){
                        if(i6!=91){
                            if(i6==123 && str4.equals(keywordTheta)){
                                symbol=4;
                            } else {
                                symbol = 65535;
                            }
                        }else{
                            if(str4.equals(StringFog.decrypt("", ""))){
                                symbol=3;
                            } else {
                                symbol = 65535;
                            }
                        }
                    }else{
                        if(str4.equals(StringFog.decrypt("", ""))){
                            symbol=2;
                        } else {
                            symbol = 65535;
                        }
                    }
                }else{
                    if(str4.equals(StringFog.decrypt("", ""))){
                        symbol=1;
                    } else {
                        symbol = 65535;
                    }
                }
            }else{
                if(str4.equals(StringFog.decrypt("", ""))){
                    symbol=0;
                } else {
                    symbol = 65535;
                }
            }
            if(symbol==0){
                // The operand comes from parsePostfix, so a following multiplicative operator
                // applies to the whole SpreadOp rather than being inside it.
                return internNode(new SpreadOp(parsePostfix(list)));

            }else if(symbol==1){
                Node parseConditional=parseConditional(list);
                // The Grouping is interned before the closing check so that a missing closing
                // token is reported with this node as context.
                node=internNode(new Grouping(parseConditional));
                checkToken(nextToken(list),StringFog.decrypt("", ""),node,StringFog.decrypt("", ""));
                return node;
            }else if(symbol==2){

                // The unary form is expressed as BinaryOp code 3 with an int zero Literal on the
                // left, the same code parseAdditive uses for its looping operator.
                return internNode(new BinaryOp(internNode(new Literal(Integer.valueOf(0), 4)),parsePostfix(list),3));
            }else if (symbol == 3) {
                return internNode(new ArrayLiteral(parseList(list,StringFog.decrypt("",""),new ExpressionItemParser(this,13))));

            }else if (symbol == 4) {
                // Key and value pairs from TypedHolder are copied into a HashMap, so a repeated
                // key keeps the value that appears last.
                HashMap hashMap = new HashMap();
                ArrayList<Pair<String, Node>> parseList = parseList(list, StringFog.decrypt("",""), new TypedHolder(this, 13));

                int size = parseList.size();
                for (int i7 = 0; i7 < size; i7++) {
                    Pair<String, Node> pair = parseList.get(i7);
                    hashMap.put((String) pair.first, (Node) pair.second);
                }
                return internNode(new ObjectLiteral(hashMap));

            }
            // fail always throws u144b, so neither this case nor the unknown-type case below
            // returns a node.
            fail(StringFog.decrypt("","")+token.text);
            return node;
        }
        fail(StringFog.decrypt("","")+token);
        return node;
    }

    /**
     * Reads the first token, maps it by hash then text to a case number, and builds the matching
     * statement: an empty statement, a block, a return, an IfStatement with optional else, a
     * ForInStatement, two LoopControl forms, a WhileStatement, a three-part ForStatement, or a
     * StatementList. When no case matches, the token is pushed back and the statement is parsed as
     * an expression followed by a terminator.
     */
    public final Statement parseStatement(ArrayList<Token> list){
        String str = nextToken(list).text;
        int pos=-1;
        switch (str.hashCode()) {
            case -934396624:
                if (str.equals(keywordEpsilon)) {
                    pos=2;
                }
                break;
            case -567202649:
                if (str.equals(keywordEta)) {
                    pos=8;
                }
                break;
            case 59:
                if (str.equals(StringFog.decrypt("", ""))) {
                    pos=0;
                }
                break;
            case 123:
                if (str.equals(keywordTheta)) {
                    pos=1;
                }
                break;
            case 3357:
                if (str.equals(keywordAlpha)) {
                    pos=3;
                }
                break;
            case 101577:
                if (str.equals(keywordGamma)) {
                    pos=5;
                }
                break;
            case 115131:
                if (str.equals(keywordIota)) {
                    pos=7;
                }
                break;
            case 116519:
                if (str.equals(keywordNu)) {
                    pos=11;
                }
                break;
            case 94001407:
                if (str.equals(keywordZeta)) {
                    pos=12;
                }
                break;
            case 113101617:
                if (str.equals(keywordDelta)) {
                    pos=9;
                }
                break;
            }
        if (pos != 0) {
            if (pos == 1) {
                // The opening token was consumed by the read above, which is the state parseBlock
                // requires.
                return parseBlock(list);
            }
            if (pos == 2) {
                Statement expressionStatement;
                // When the terminator follows at once, the ReturnStatement holds null; either way
                // checkToken then consumes that terminator.
                if (peekToken(list).text.equals(StringFog.decrypt("",""))) {
                    expressionStatement = internStatement(new ReturnStatement(null));
                } else {
                    expressionStatement = internStatement(new ReturnStatement(parseConditional(list)));
                }
                checkToken(nextToken(list), StringFog.decrypt("",""), expressionStatement, StringFog.decrypt("",""));
            
                return expressionStatement;

            } else if (pos == 3) {
                expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                Node parseConditional = parseConditional(list);
                checkToken(nextToken(list), StringFog.decrypt("",""), parseConditional, StringFog.decrypt("",""));
                Statement statement = null;
                Statement parseStatement = parseStatement(list);
                // The else part is tested straight after the innermost then-statement, so an else
                // following nested ifs attaches to the nearest IfStatement.
                if (tokenIndex < list.size() && peekToken(list).text.equals(keywordBeta)) {
                    tokenIndex++;
                    Statement parseStatement2 = parseStatement(list);
                    statement = parseStatement2;
                }

                return internStatement(new IfStatement(parseConditional, parseStatement, statement, this.nestingDepth));

            } else if (pos != 5) {
                if (pos == 7) {
                    // Reads an opening token, a block, keywordKappa, a token, an identifier name,
                    // another token and a second block, building ForInStatement(firstBlock,
                    // secondBlock, name).
                    expectToken(keywordTheta, StringFog.decrypt("",""), list);
                    Block parseBlock = parseBlock(list);
                    expectToken(keywordKappa, StringFog.decrypt("",""), list);
                    expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                    Token nextToken = nextToken(list);
                    TokenType tokenType = TokenType.IDENTIFIER;
                    String sb = StringFog.decrypt("","");
                    if (nextToken.type.equals(tokenType)) {
                        Node internNode = internNode(new NameNode(nextToken.text));
                        expectToken(StringFog.decrypt("",""), StringFog.decrypt("",""), list);
                        expectToken(keywordTheta, StringFog.decrypt("",""), list);
                        return internStatement(new ForInStatement(parseBlock, parseBlock(list), (NameNode) internNode));

                    }
                    // A non-identifier in the name position fails with a message comparing the
                    // expected and actual TokenType; fail throws, so control never reaches the
                    // expression fallback.
                    fail(formatError(tokenType.toString(), nextToken.type.toString(), parseBlock, sb));

                } else if (pos == 8) {
                    expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                    // Cases 8 and 12 each require one terminator token and yield LoopControl codes
                    // 1 and 0.
                    return internStatement(new LoopControl(1));

                } else if (pos != 9) {
                    if (pos == 11) {
                        // Items are parsed by a DispatchWrapper with code 14 until parseList meets
                        // its closing text.
                        return internStatement(new StatementList(parseList(list, StringFog.decrypt("",""), new DispatchWrapper(this, 14))));

                    } else if (pos == 12) {
                        expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                        return internStatement(new LoopControl(0));

                    }
                } else {
                    expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                    Node parseConditional2 = parseConditional(list);
                    expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                    // A condition wrapped between two required tokens, followed by one body
                    // statement.
                    return internStatement(new WhileStatement(parseConditional2, parseStatement(list)));

                }
            } else {
                // Three parts: the first and third may be empty, in which case they stay null and
                // checkToken consumes their terminator directly; the middle part is always parsed.
                expectToken(StringFog.decrypt("",""),StringFog.decrypt("",""),list);
                String separator = StringFog.decrypt("", "");
                Node parseConditional3 = null;
                if (!peekToken(list).text.equals(separator)) {
                    parseConditional3 = parseConditional(list);
                }
                checkToken(nextToken(list), separator, parseConditional3, com.google.android.gms.internal.ads.oc_2.k("", "", separator));
                Node parseConditional4 = parseConditional(list);
                checkToken(nextToken(list), StringFog.decrypt("",""), parseConditional4, StringFog.decrypt("",""));

                String closing = StringFog.decrypt("", "");
                Node parseConditional5 = null;
                if (!peekToken(list).text.equals(closing)) {
                    parseConditional5 = parseConditional(list);
                }
                checkToken(nextToken(list), closing, parseConditional5, com.google.android.gms.internal.ads.oc_2.k("", "", closing));
                return internStatement(new ForStatement(parseConditional3, parseConditional4, parseConditional5, parseStatement(list)));

            }
        } else {
            // A lone terminator yields an ExpressionStatement holding null.
            return internStatement(new ExpressionStatement(null));

        }
        // Undoes the read of the first token so it becomes the start of an expression statement,
        // which must end with a terminator.
        this.tokenIndex--;
        Node parseConditional6 = parseConditional(list);
        checkToken(nextToken(list), StringFog.decrypt("",""), parseConditional6, StringFog.decrypt("",""));
        return internStatement(new ExpressionStatement(parseConditional6));

    }

    /**
     * Six operator texts build ComparisonOp with codes 0 to 3 or EqualityOp with codes 0 and 1,
     * each with a recursive right side, so a, b, c joined by them nest as Op(a, Op(b, c)). With no
     * operator or at end of input, the additive expression is returned alone.
     */
    public final Node parseComparison(ArrayList<Token>list){
        Node parseAdditive=parseAdditive(list);
        if(tokenIndex<list.size()){
            String str=nextToken(list).text;
            int hashCode=str.hashCode();
            if(hashCode!=60) {
                if (hashCode != 62) {
                    if (hashCode != 1084) {
                        if (hashCode != 1921) {
                            if (hashCode != 1952) {
                                if (hashCode == 1983 && str.equals(StringFog.decrypt("", ""))) {
                                    return internNode(new ComparisonOp(parseAdditive,parseComparison(list),0));
                                }
                            } else if (str.equals(StringFog.decrypt("", ""))) {
                                return internNode(new EqualityOp(parseAdditive,parseComparison(list),0));
                            }
                        } else if (str.equals(StringFog.decrypt("", ""))) {
                            return internNode(new ComparisonOp(parseAdditive,parseComparison(list),2));
                        }
                    } else if (str.equals(StringFog.decrypt("", ""))) {
                        return internNode(new EqualityOp(parseAdditive,parseComparison(list),1));
                    }
                } else if (str.equals(StringFog.decrypt("", ""))) {
                    return internNode(new ComparisonOp(parseAdditive,parseComparison(list),1));
                }
            }else if(str.equals(StringFog.decrypt("", ""))){
                return internNode(new ComparisonOp(parseAdditive,parseComparison(list),3));
            }
            tokenIndex=tokenIndex-1;
        }
        return parseAdditive;
    }

    /**
     * Parses statements until the peeked token equals the closing text, then consumes that token;
     * the caller must already have consumed the opening token. The depth is raised before the
     * loop, so a block entered at depth 0 records depth 1, and an IfStatement parsed directly
     * inside it also records 1.
     */
    public final Block parseBlock(ArrayList<Token> tokenList) {
        ArrayList<Statement> statements = new ArrayList<>();
        nestingDepth = (byte) (nestingDepth + 1);
        byte blockDepth = nestingDepth;
        
        Token currentToken = peekToken(tokenList);
        
        // peekToken is used so the closing token is not consumed inside the loop but by the
        // increment after it.
        while (!currentToken.text.equals(StringFog.decrypt("", ""))) {
            errorPosition++;
            Statement statement = parseStatement(tokenList);
            statements.add(statement);
            currentToken = peekToken(tokenList);
        }
        
        tokenIndex++;
        errorPosition++;
        
        nestingDepth = (byte) (nestingDepth - 1);
        
        Block blockResult = new Block(statements, blockDepth);
        // The cast relies on the cached statement equal to this Block being a Block as well.
        return (Block) internStatement(blockResult);
    }

    /**
     * Returns the token under the cursor and advances by one. At the end of the list the u144b
     * thrown inside the try is caught by the catch below and rewrapped, so the caller receives a
     * u144b whose cause is the first one.
     */
    public final Token nextToken(List<Token> list){
        try {
            if (tokenIndex < list.size()) {
                List<Token> list2 = list;
                int tokenIndex2 = tokenIndex;
                tokenIndex = tokenIndex2 + 1;
                return list2.get(tokenIndex2);
            }
            throw new u144b(errorPosition,null,StringFog.decrypt("",""));
        } catch (Exception cause) {
            throw new u144b(errorPosition, cause, StringFog.decrypt("",""));
        }
    }

    /**
     * Called after the member operator; requires an identifier name, then reads one more token.
     * One text opens a first list parsed with OwnerItemParser, followed by a required token and
     * then an argument list; another text opens the argument list directly, leaving the first list
     * null; any other token is pushed back and a PropertyAccess results.
     */
    public final Node parseCallSuffix(Node node,ArrayList<Token>tokens){
        ArrayList<Node> list=null;
        Token nextToken = nextToken(tokens);
        if(nextToken.type!=TokenType.IDENTIFIER) {
            throw new u144b(errorPosition, null, StringFog.decrypt("", "") + nextToken);
        }
        String str2 = nextToken.text;
        Token nextToken2 = nextToken(tokens);
        String decrypt = StringFog.decrypt("","");
        if(nextToken2.text.equals(decrypt)){
            list=parseList(tokens,StringFog.decrypt("",""),new OwnerItemParser(this,13));
            checkToken(nextToken(tokens),StringFog.decrypt("",""),list,StringFog.decrypt("", ""));
        }else{
            String decrypt2 = StringFog.decrypt("", "");
            if(!nextToken2.text.equals(decrypt2)){
                tokenIndex--;
                return internNode(new PropertyAccess(node,str2));
            }
        }
        ArrayList<Node> list2 = parseList(tokens, StringFog.decrypt("",""), new ExpressionItemParser(this, 13));

        return internNode(new CallExpression(node, str2, list, list2));
    }

    /**
     * Parses a comma-style list ending at the closing text string; the opening token must already
     * be consumed. If the first token is the closing one, the list is empty. Otherwise items come
     * from itemParser.parse, split by a separator token, and the token after the last item must
     * equal string: item, separator, item, closing gives two items with the cursor past the
     * closing token. Element types depend on the item parser, such as Pair values from
     * TypedHolder.
     */
    public final ArrayList parseList(ArrayList<Token> arrayList,String string,ItemParser itemParser){
        ArrayList arrayList2 = new ArrayList<>();
        if (!nextToken(arrayList).text.equals(string)) {
            tokenIndex--;
            arrayList2.add(itemParser.parse(arrayList));
            Token nextToken = nextToken(arrayList);
            while (nextToken.text.equals(StringFog.decrypt("",""))) {
                arrayList2.add(itemParser.parse(arrayList));
                nextToken= nextToken(arrayList);
            }
            StringBuilder builder = new StringBuilder();
            StringHelper.appendTo("", "", string, builder);
            checkToken(nextToken, string, arrayList2, StringHelper.finish("", "", builder));
        }
        return arrayList2;
    }

    /**
     * The token has already been consumed by the caller; when its text differs from str, fail
     * throws a message built by formatError from the expected text, the found text, the context
     * obj and str2.
     */
    public final void checkToken(Token token,String str,Object obj,String str2){
        if(!token.text.equals(str)){
            StringBuilder builder = new StringBuilder();
            StringHelper.appendTo("", "", str, builder);
            fail(formatError(StringHelper.finish("", "", builder),
                    StringHelper.finish("", "", new StringBuilder().append(StringFog.decrypt("","")).append(token.text)),
                    obj,str2));
        }
    }
    /**
     * Always throws u144b at the current errorPosition and never returns.
     */
    public final void fail(String str) {
        throw new u144b(errorPosition, null, str);
    }
    /**
     * Consumes the next token and requires its text to equal str, with no context object in the
     * message.
     */
    public final void expectToken(String str, String str2,ArrayList<Token>arrayList){
        checkToken(nextToken(arrayList),str,null,str2);
    }
}
