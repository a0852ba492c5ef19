// Stand-in for the host platform's RQL statement: parses the query language forms the project
// uses (comparisons of properties with ?N parameters or constants, AND, OR, NOT, parentheses,
// ALL, INCLUDES [ANY|ALL], IS [NOT] NULL, ID IN { ... }, ORDER BY ... SORT ASC|DESC CASE
// IGNORECASE, RANGE +count) and runs them through a view's query builder.
package atg.repository.rql;

import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.repository.SortDirective;
import atg.repository.SortDirectives;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A parsed RQL statement, run with its parameters. */
public class RqlStatement {
  private static final Pattern TOKEN =
      Pattern.compile("\\s*(\\?\\d+|\"(?:[^\"\\\\]|\\\\.)*\"|'[^']*'|!=|<=|>=|[=<>(),{}]|[-+]?\\d+(?:\\.\\d+)?|[A-Za-z_][\\w.]*)");

  private final String mText;
  private final BiFunction<QueryBuilder, Object[], Query> mQuery;
  private final List<SortDirective> mOrder;
  private int mCount = -1;

  private RqlStatement(String pText, BiFunction<QueryBuilder, Object[], Query> pQuery, List<SortDirective> pOrder) {
    mText = pText;
    mQuery = pQuery;
    mOrder = pOrder;
  }

  /** Parses the statement; a syntax error is a RepositoryException. */
  public static RqlStatement parseRqlStatement(String pText) throws RepositoryException {
    Parser parser = new Parser(pText);
    try {
      BiFunction<QueryBuilder, Object[], Query> query = parser.query();
      List<SortDirective> order = parser.order();
      RqlStatement statement = new RqlStatement(pText, query, order);
      // Only a count is read after RANGE in this stub. Full RQL also accepts a start index, as in
      // RANGE 10+5 or RANGE 10+, but here RANGE 10+5 is a syntax error because the count token
      // does not start with "+", and RANGE 10+ fails when the text is split into tokens.
      if (parser.accept("RANGE")) {
        String count = parser.mTokens.get(parser.mPos++);
        if (!count.startsWith("+")) throw parser.error();
        statement.mCount = Integer.parseInt(count.substring(1));
      }
      if (parser.mPos < parser.mTokens.size()) throw parser.error();
      return statement;
    } catch (IndexOutOfBoundsException exc) {
      throw new RepositoryException("Unexpected end of RQL: " + pText);
    }
  }

  /**
   * The items matching the statement with the parameters, in its order and no more than its
   * range; null when none match.
   */
  public RepositoryItem[] executeQuery(RepositoryView pView, Object[] pParams) throws RepositoryException {
    QueryBuilder builder = pView.getQueryBuilder();
    SortDirectives sort = new SortDirectives();
    for (SortDirective directive : mOrder) sort.addDirective(directive);
    RepositoryItem[] items = pView.executeQuery(mQuery.apply(builder, pParams == null ? new Object[0] : pParams), sort);
    return items != null && mCount >= 0 && items.length > mCount ? Arrays.copyOf(items, mCount) : items;
  }

  /** As executeQuery: the stand-in keeps no cache of query results. */
  public RepositoryItem[] executeQueryUncached(RepositoryView pView, Object[] pParams) throws RepositoryException {
    return executeQuery(pView, pParams);
  }

  public String toString() {
    return mText;
  }

  private static class Parser {
    final String mText;
    final List<String> mTokens = new ArrayList<>();
    int mPos;

    Parser(String pText) throws RepositoryException {
      mText = pText;
      Matcher matcher = TOKEN.matcher(pText);
      int end = 0;
      while (matcher.find() && matcher.start() == end) {
        mTokens.add(matcher.group(1));
        end = matcher.end();
      }
      if (!pText.substring(end).trim().isEmpty()) throw new RepositoryException("Bad RQL at '" + pText.substring(end) + "': " + pText);
    }

    RepositoryException error() {
      return new RepositoryException("Bad RQL at token " + (mPos < mTokens.size() ? mTokens.get(mPos) : "end") + ": " + mText);
    }

    boolean peek(String pWord) {
      return mPos < mTokens.size() && mTokens.get(mPos).equalsIgnoreCase(pWord);
    }

    boolean accept(String pWord) {
      if (!peek(pWord)) return false;
      mPos++;
      return true;
    }

    void expect(String pWord) throws RepositoryException {
      if (!accept(pWord)) throw error();
    }

    BiFunction<QueryBuilder, Object[], Query> query() throws RepositoryException {
      List<BiFunction<QueryBuilder, Object[], Query>> parts = new ArrayList<>();
      parts.add(and());
      while (accept("OR")) parts.add(and());
      if (parts.size() == 1) return parts.get(0);
      return (b, p) -> b.createOrQuery(parts.stream().map(q -> q.apply(b, p)).toArray(Query[]::new));
    }

    BiFunction<QueryBuilder, Object[], Query> and() throws RepositoryException {
      List<BiFunction<QueryBuilder, Object[], Query>> parts = new ArrayList<>();
      parts.add(not());
      while (accept("AND")) parts.add(not());
      if (parts.size() == 1) return parts.get(0);
      return (b, p) -> b.createAndQuery(parts.stream().map(q -> q.apply(b, p)).toArray(Query[]::new));
    }

    BiFunction<QueryBuilder, Object[], Query> not() throws RepositoryException {
      if (accept("NOT")) {
        BiFunction<QueryBuilder, Object[], Query> inner = not();
        return (b, p) -> b.createNotQuery(inner.apply(b, p));
      }
      if (accept("(")) {
        BiFunction<QueryBuilder, Object[], Query> inner = query();
        expect(")");
        return inner;
      }
      if (accept("ALL")) return (b, p) -> b.createUnconstrainedQuery();
      if (peek("ID") && mPos + 1 < mTokens.size() && mTokens.get(mPos + 1).equalsIgnoreCase("IN")) {
        mPos += 2;
        expect("{");
        List<BiFunction<QueryBuilder, Object[], QueryExpression>> ids = new ArrayList<>();
        do {
          ids.add(expression());
        } while (accept(","));
        expect("}");
        return (b, p) -> b.createIdMatchingQuery(ids.stream().map(e -> String.valueOf(e.apply(b, p).evaluate(null))).toArray(String[]::new));
      }
      BiFunction<QueryBuilder, Object[], QueryExpression> left = expression();
      if (accept("INCLUDES")) {
        boolean any = accept("ANY");
        boolean all = !any && accept("ALL");
        BiFunction<QueryBuilder, Object[], QueryExpression> right = expression();
        if (any) return (b, p) -> b.createIncludesAnyQuery(left.apply(b, p), right.apply(b, p));
        if (all) return (b, p) -> b.createIncludesAllQuery(left.apply(b, p), right.apply(b, p));
        return (b, p) -> b.createIncludesQuery(left.apply(b, p), right.apply(b, p));
      }
      if (accept("IS")) {
        boolean negate = accept("NOT");
        expect("NULL");
        return negate ? (b, p) -> b.createNotQuery(b.createIsNullQuery(left.apply(b, p)))
            : (b, p) -> b.createIsNullQuery(left.apply(b, p));
      }
      // Full RQL also allows STARTS WITH, ENDS WITH, CONTAINS and PATTERN MATCH after a property.
      // In this stub, any token other than the six comparison signs is a syntax error, raised by
      // operation after it steps back to that token.
      int operation = operation(mTokens.get(mPos++));
      BiFunction<QueryBuilder, Object[], QueryExpression> right = expression();
      return (b, p) -> b.createComparisonQuery(left.apply(b, p), right.apply(b, p), operation);
    }

    int operation(String pToken) throws RepositoryException {
      switch (pToken) {
        case "=": return QueryBuilder.EQUALS;
        case "!=": return QueryBuilder.NOT_EQUALS;
        case "<": return QueryBuilder.LESS_THAN;
        case ">": return QueryBuilder.GREATER_THAN;
        case "<=": return QueryBuilder.LESS_THAN_OR_EQUALS;
        case ">=": return QueryBuilder.GREATER_THAN_OR_EQUALS;
        default: mPos--; throw error();
      }
    }

    BiFunction<QueryBuilder, Object[], QueryExpression> expression() throws RepositoryException {
      String token = mTokens.get(mPos++);
      if (token.startsWith("?")) {
        int index = Integer.parseInt(token.substring(1));
        return (b, p) -> b.createConstantQueryExpression(p[index]);
      }
      if (token.startsWith("\"") || token.startsWith("'")) {
        String value = token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1");
        return (b, p) -> b.createConstantQueryExpression(value);
      }
      if (Character.isDigit(token.charAt(0)) || token.startsWith("-") || token.startsWith("+")) {
        Number value = token.contains(".") ? (Number) Double.valueOf(token) : (Number) Long.valueOf(token);
        return (b, p) -> b.createConstantQueryExpression(value);
      }
      if (token.equalsIgnoreCase("TRUE") || token.equalsIgnoreCase("FALSE")) {
        Boolean value = Boolean.valueOf(token);
        return (b, p) -> b.createConstantQueryExpression(value);
      }
      if (!Character.isLetter(token.charAt(0)) && token.charAt(0) != '_') {
        mPos--;
        throw error();
      }
      return (b, p) -> b.createPropertyQueryExpression(token);
    }

    List<SortDirective> order() throws RepositoryException {
      List<SortDirective> order = new ArrayList<>();
      if (!accept("ORDER")) return order;
      expect("BY");
      do {
        String property = mTokens.get(mPos++);
        int direction = SortDirective.DIR_ASCENDING;
        if (accept("SORT")) {
          if (accept("DESC")) direction = SortDirective.DIR_DESCENDING;
          else expect("ASC");
        }
        boolean ignoreCase = false;
        if (accept("CASE")) {
          ignoreCase = accept("IGNORECASE");
          if (!ignoreCase) expect("SENSITIVE");
        }
        order.add(new SortDirective(property, direction, ignoreCase));
      } while (accept(","));
      return order;
    }
  }
}
